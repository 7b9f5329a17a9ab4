package unnamed;

import android.webkit.JavascriptInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** DtGetConfigs: the page reads every config as a JSON array. */
public final class GetConfigsHandler {
    public final VpnHolder holder;

    public GetConfigsHandler(VpnHolder holder) {
        this.holder = holder;
    }

    /**
     * Each config is an object with the keys of DtGetDefaultConfig (id, category_id, name,
     * description, mode, sorter, icon); an empty array until the config data is known.
     */
    @JavascriptInterface
    public final String execute() {
        CategoryBundle data = holder.session.configData.getValue();
        JSONArray configs = new JSONArray();
        if (data != null) {
            try {
                for (ProfileProvider config : data.configs) {
                    JSONObject item = new JSONObject();
                    item.put("id", config.getId());
                    item.put("category_id", config.getCategoryId());
                    item.put("name", config.getName());
                    item.put("description", config.getDescription() == null ? "" : config.getDescription());
                    item.put("mode", config.getMode());
                    item.put("sorter", config.getSorter());
                    item.put("icon", config.getIcon() == null ? "" : config.getIcon());
                    configs.put(item);
                }
            } catch (JSONException error) {
                throw new IllegalStateException(error);
            }
        }
        return configs.toString();
    }
}
