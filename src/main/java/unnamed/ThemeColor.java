package unnamed;

import java.util.Objects;

/**
 * The colors the config picker draws with, from the app config: the text, the selection icon's
 * tint, the row background (used where a category has no color of its own), the dialog card, and
 * whether rows show the connection mode.
 */
public final class ThemeColor {
    public final int textColor;
    public final int iconTint;
    public final int rowColor;
    public final int cardColor;
    public final boolean showMode;

    public ThemeColor(int textColor, int iconTint, int rowColor, int cardColor, boolean showMode) {
        this.textColor = textColor;
        this.iconTint = iconTint;
        this.rowColor = rowColor;
        this.cardColor = cardColor;
        this.showMode = showMode;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ThemeColor)) {
            return false;
        }
        ThemeColor that = (ThemeColor) other;
        return textColor == that.textColor && iconTint == that.iconTint && rowColor == that.rowColor
                && cardColor == that.cardColor && showMode == that.showMode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(textColor, iconTint, rowColor, cardColor, showMode);
    }
}
