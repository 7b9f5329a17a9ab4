package unnamed;

import android.graphics.Color;

import com.matrix.pro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The logger dialog's observers, by kind: 0 the localization (the title), 1 the screens'
 * defaults (the card and text colors from the app config), 2 the log lines.
 */
public final class LoggerObserver implements Function1<Object, Object> {
    public final LoggerDialogFragment fragment;
    public final int kind;

    public LoggerObserver(LoggerDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        LayoutLoggerBinding binding = (LayoutLoggerBinding) fragment.requireBinding();
        switch (kind) {
            case 0: {
                LocalizedText title = ((Localization) value).texts.get("LBL_LOGGER_TITLE");
                binding.loggerHeader.loggerTitleText.setText(title != null ? title.toCharSequence() : fragment.getString(R.string.main_logs));
                break;
            }
            case 1: {
                KeyValueStore config = fragment.viewModel().store;
                Integer cardColor = parseColor(config.getString("APP_DIALOG_LOGGER_COLOR", ""));
                if (cardColor != null) {
                    binding.loggerCard.setCardBackgroundColor(cardColor);
                }
                // The rows take the app's text color; setting it lets updateLogList show the rows.
                Integer textColor = parseColor(config.getString("APP_TEXT_COLOR", ""));
                fragment.lastCount = textColor != null ? textColor : fragment.hostContext().getColor(R.color.text_primary);
                fragment.updateLogList();
                break;
            }
            default:
                fragment.updateLogList();
                break;
        }
        return Unit.INSTANCE;
    }

    /** A color such as "#FF1E2A36"; null when unset or unreadable. */
    private static Integer parseColor(String color) {
        try {
            return color.isEmpty() ? null : Color.parseColor(color);
        } catch (IllegalArgumentException unreadable) {
            return null;
        }
    }
}
