/*
 * Gives WebView JavaScript the selected profile as a hand-built JSON object string, or null when
 * no profile is selected. Keys come in a fixed order: id, category_id, name, description, mode,
 * sorter, icon; the three int values are appended bare and every key and string value passes
 * through JsonQuoter.appendQuoted.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class ConfigJsBridge {

    public final VpnHolder mainViewModel;

    public ConfigJsBridge(VpnHolder mainViewModel) {
        this.mainViewModel = mainViewModel;
    }

    @JavascriptInterface
    public final String execute() {
        ProfileProvider profile = this.mainViewModel.session.selectedConfig.getValue();
        if (profile == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        sb.append('{');
        int id = profile.getId();
        JsonQuoter.appendQuoted("id", sb);
        sb.append(':');
        sb.append(id);
        sb.append(',');
        int categoryId = profile.getCategoryId();
        JsonQuoter.appendQuoted("category_id", sb);
        sb.append(':');
        sb.append(categoryId);
        sb.append(',');
        String name = profile.getName();
        JsonQuoter.appendQuoted("name", sb);
        sb.append(':');
        JsonQuoter.appendQuoted(name, sb);
        sb.append(',');
        String description = profile.getDescription();
        // A null description or icon is sent as an empty string, so those keys are always present;
        // name and mode are passed as returned.
        if (description == null) description = "";
        JsonQuoter.appendQuoted("description", sb);
        sb.append(':');
        JsonQuoter.appendQuoted(description, sb);
        sb.append(',');
        String mode = profile.getMode();
        JsonQuoter.appendQuoted("mode", sb);
        sb.append(':');
        JsonQuoter.appendQuoted(mode, sb);
        sb.append(',');
        int sorter = profile.getSorter();
        JsonQuoter.appendQuoted("sorter", sb);
        sb.append(':');
        sb.append(sorter);
        sb.append(',');
        String icon = profile.getIcon();
        if (icon == null) icon = "";
        JsonQuoter.appendQuoted("icon", sb);
        sb.append(':');
        JsonQuoter.appendQuoted(icon, sb);
        sb.append('}');
        return sb.toString();
    }
}
