/*
 * Answers the config picker's observed values for its ConfigDialogFragment. Kind 2 sets the title
 * and empty-list text from the localization, falling back to bundled string resources. Kind 3
 * reads colours from the KeyValueStore, stores them as the fragment's ThemeColor, tints the dialog
 * and then refreshes. Any other kind only refreshes. Unit is returned as Kotlin's function type
 * expects.
 */
package unnamed;

import android.graphics.Color;

import com.matrix.pro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The config picker's observers, by kind: 0 the config data and 1 the selected config (both
 * rebuild the list), 2 the localization (the title and the empty-list text), 3 the screens'
 * defaults (the theme colors from the app config, then the list).
 */
public final class ObserverAction implements Function1<Object, Object> {
    public final ConfigDialogFragment fragment;
    public final int kind;

    public ObserverAction(ConfigDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        ConfigDialogBinding binding = (ConfigDialogBinding) fragment.requireBinding();
        switch (kind) {
            case 2: {
                Localization localization = (Localization) value;
                // When the key has no entry (null), the bundled string resource is shown instead.
                LocalizedText title = localization.texts.get("LBL_CONFIG_TITLE");
                binding.titleConfig.setText(title != null ? title.toCharSequence() : fragment.getString(R.string.config_title));
                LocalizedText notFound = localization.texts.get("LBL_CONFIG_NOT_FOUND");
                binding.configNotFoundText.setText(notFound != null ? notFound.toCharSequence() : fragment.getString(R.string.config_not_found));
                break;
            }
            case 3: {
                KeyValueStore config = AppGlobals.resolve(KeyValueStore.class);
                // text and card are kept in locals because each is used twice: once in ThemeColor
                // and once on the views below.
                int text = colorOr(config.getString("APP_TEXT_COLOR", ""), fragment.hostContext().getColor(R.color.text_primary));
                int card = colorOr(config.getString("APP_DIALOG_BACKGROUND_COLOR", ""), fragment.hostContext().getColor(R.color.card_background));
                // ThemeColor takes the text, icon, config card and dialog background colours, then
                // the connection-mode flag, which is true when the key is unset.
                fragment.themeColor = new ThemeColor(text,
                        colorOr(config.getString("APP_ICON_COLOR", ""), fragment.hostContext().getColor(R.color.accent)),
                        colorOr(config.getString("APP_CARD_CONFIG_COLOR", ""), fragment.hostContext().getColor(R.color.screen_background)),
                        card, config.getBoolean("APP_SHOW_CONNECTION_MODE", true));
                binding.configDialogCard.setCardBackgroundColor(card);
                binding.titleConfig.setTextColor(text);
                binding.configNotFoundText.setTextColor(text);
                binding.btnCloseConfig.setColorFilter(text);
                // refresh comes after themeColor is assigned, so a rebuild that reads it sees the
                // new colours.
                fragment.refresh();
                break;
            }
            default:
                fragment.refresh();
                break;
        }
        return Unit.INSTANCE;
    }

    /** A color such as "#FF1E2A36"; the fallback when unset or unreadable. */
    private static int colorOr(String color, int fallback) {
        try {
            // An empty string gives the fallback, "#FF1E2A36" is parsed, and text that parseColor
            // rejects, such as "#GG0000", throws IllegalArgumentException and also gives the
            // fallback.
            return color.isEmpty() ? fallback : Color.parseColor(color);
        } catch (IllegalArgumentException unreadable) {
            return fallback;
        }
    }
}
