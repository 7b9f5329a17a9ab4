/*
 * Holds one category as an immutable value, comparing and hashing over all four fields, so two
 * categories match only when id, name, color and sort order all agree.
 */
package unnamed;

import java.util.Objects;

/** A category of server configs: its id, name, color (text such as "#FF0000") and sort order. */
public final class Category {
    private final int id;
    private final String name;
    private final String color;
    private final int sorter;

    public Category(int id, String name, String color, int sorter) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.sorter = sorter;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public int getSorter() {
        return sorter;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Category)) {
            return false;
        }
        Category that = (Category) other;
        // Objects.equals lets a null name or color equal another null, and the int fields are
        // checked first, so most mismatches skip the string comparisons.
        return id == that.id && sorter == that.sorter && Objects.equals(name, that.name) && Objects.equals(color, that.color);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, color, sorter);
    }
}
