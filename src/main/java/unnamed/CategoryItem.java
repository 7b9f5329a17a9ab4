/*
 * Wraps a Category with the tint and theme its header row uses; equality and hash span all three,
 * so a change to only the tint gives a different item.
 */
package unnamed;

import java.util.Objects;

/** A category header row of the config picker, drawn in the category's color or the theme's. */
public final class CategoryItem implements ConfigListItem {
    public final Category category;
    public final int tintColor;
    public final ThemeColor textStyle;

    public CategoryItem(Category category, int color, ThemeColor theme) {
        this.category = category;
        // A color of zero falls back to the theme's rowColor, so fully transparent black can never
        // be a category's own tint.
        this.tintColor = color != 0 ? color : theme.rowColor;
        this.textStyle = theme;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CategoryItem)) {
            return false;
        }
        CategoryItem that = (CategoryItem) other;
        return tintColor == that.tintColor && category.equals(that.category) && textStyle.equals(that.textStyle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(category, tintColor, textStyle);
    }
}
