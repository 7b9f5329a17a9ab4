package unnamed;

/** The view holder of a category header row. */
public final class CategoryHolder extends ItemHolder {
    public final ItemCategoryBinding binding;

    public CategoryHolder(ItemCategoryBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
