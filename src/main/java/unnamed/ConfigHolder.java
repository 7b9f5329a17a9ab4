package unnamed;

/** The view holder of a config row. */
public final class ConfigHolder extends ItemHolder {
    public final ConfigItemBinding binding;

    public ConfigHolder(ConfigItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
