/*
 * Adapter for a list of category headers and config entries. Items live in a ListDiffer whose
 * diffing work runs on a shared two-thread pool and whose results reach this adapter through
 * AdapterUpdateCallback. Every count, id and view-type lookup reads the differ's readOnlyList.
 * Binding fills either a category row or a config row and marks the row whose config id equals
 * selectedId; a "selection" payload rebinds only that mark. Clicks on config rows are sent to the
 * host ActionDispatcher through ConfigClickListener.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.matrix.pro.R;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.text.StringsKt;

public final class ConfigListAdapter extends ListAdapterBase {

    public final ActionDispatcher host;

    /**
     * Holds the current items. Its readOnlyList is the only source used here to map a position to
     * an item.
     */
    public final ListDiffer<ItemHolder, ConfigListItem> differ;

    public Map extras;

    /**
     * Config id of the selected entry, or null when none is selected. It is compared with each
     * config's getId() whenever a config row is bound.
     */
    public Integer selectedId;

    public ListState listener;

    public ConfigListAdapter(ActionDispatcher actionDispatcher) {

        // Registered on the differ below so that this adapter hears about list changes.
        ListChangeListener changeListener = new ListChangeListener(this);
        Object mainExecutor = ListDiffer.MAIN_EXECUTOR;
        AdapterUpdateCallback updateCallback = new AdapterUpdateCallback(4, this);
        // Lazily create the shared background pool
        synchronized (ExecutorManager.LOCK) {
            // The check and the creation both run under ExecutorManager.LOCK, so concurrent
            // constructors create a single two-thread pool and later adapters reuse it.
            if (ExecutorManager.executor == null) {
                ExecutorManager.executor = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService executor = ExecutorManager.executor;
        DifferConfig differConfig = new DifferConfig(5, executor);
        // The differ takes updateCallback to deliver results to this adapter and differConfig to
        // run its background work on the shared pool.
        differ = new ListDiffer<>(updateCallback, differConfig);

        differ.listeners.add(changeListener);

        host = actionDispatcher;

        // Stable ids may only be switched on before any observer is registered
        if (hasObservers()) {
            ThrowHelper.illegalState(
                    "Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
            throw null;
        }
        // With stable ids turned on, the values from getItemId identify rows across list updates.
        setHasStableIds(true);

        extras = java.util.Collections.emptyMap();

    }

    @Override
    public final int getItemCount() {
        return differ.readOnlyList.size();
    }

    @Override
    public final long getItemId(int i) {
        // The id is derived from the item at position i, not from i itself.
        return IdHelper.stableId(differ.readOnlyList.get(i));
    }

    @Override
    public final int getItemViewType(int i) {
        // Category items map to view type 1 and config items to type 2, matching
        // onCreateViewHolder. Any other item reaches ErrorHandler.unreachable.
        ConfigListItem configListItem = differ.readOnlyList.get(i);
        if (configListItem instanceof CategoryItem) {
            return 1;
        }
        if (configListItem instanceof ConfigItem) {
            return 2;
        }
        ErrorHandler.unreachable();
        return 0;
    }

    @Override
    public final void onBindViewHolder(ItemHolder itemHolder, int i, List list) {
        // A "selection" payload on a config row only toggles the selection icon and skips the full
        // bind. Example: with selectedId 7, a row with config id 7 shows the icon, while any other
        // id, or a null selectedId, sets it to GONE. Category rows and other payloads fall through
        // to the full bind.
        if (itemHolder instanceof ConfigHolder && list.contains("selection")) {

            ConfigItem configItem = (ConfigItem) differ.readOnlyList.get(i);
            ConfigHolder configHolder = (ConfigHolder) itemHolder;
            int configId = configItem.config.getId();
            Integer selected = selectedId;
            boolean isSelected = selected != null && configId == selected.intValue();
            configHolder.binding.selectionIcon.setVisibility(isSelected ? View.VISIBLE : View.GONE);

            return;
        }

        ConfigListItem listItem = differ.readOnlyList.get(i);

        if (listItem instanceof CategoryItem) {
            CategoryHolder categoryHolder = (CategoryHolder) itemHolder;
            CategoryItem categoryItem = (CategoryItem) listItem;

            ItemCategoryBinding binding = categoryHolder.binding;
            View container = binding.container;
            TextView nameText = binding.nameText;
            // The tint and the text color come from the list item itself, not from the holder.
            container.setBackgroundTintList(ColorStateList.valueOf(categoryItem.tintColor));
            nameText.setText(categoryItem.category.getName());
            nameText.setTextColor(categoryItem.textStyle.textColor);

        } else if (listItem instanceof ConfigItem) {
            ConfigItemBinding binding = ((ConfigHolder) itemHolder).binding;
            ConfigItem configItem = (ConfigItem) listItem;

            ProfileProvider configData = configItem.config;
            int configId = configData.getId();
            Integer selected = selectedId;
            boolean isSelected = selected != null && configId == selected.intValue();

            View container = binding.container;
            TextView nameText = binding.nameText;
            TextView modeText = binding.modeText;
            TextView descriptionText = binding.descriptionText;
            container.setBackgroundTintList(ColorStateList.valueOf(configItem.tintColor));
            nameText.setText(configData.getName());
            ThemeColor style = configItem.style;
            int textColor = style.textColor;
            // A single text color taken from the item's style is shared by the name, description
            // and mode texts.
            nameText.setTextColor(textColor);
            String description = configItem.description;
            descriptionText.setText(description);
            descriptionText.setTextColor(textColor);
            // An empty description hides its view (GONE) instead of leaving a blank line.
            descriptionText.setVisibility(description.length() > 0 ? View.VISIBLE : View.GONE);
            String mode = configData.getMode();
            // A null mode is shown as empty text. Whether the mode view is visible at all depends
            // only on style.showMode.
            modeText.setText(mode == null ? "" : mode);
            modeText.setTextColor(textColor);
            modeText.setVisibility(style.showMode ? View.VISIBLE : View.GONE);
            binding.selectionIcon.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            View iconContainer = binding.iconContainer;
            String iconUrl = configData.getIcon();
            // The icon container is shown only for a non-null, non-blank icon string. IconLoader
            // still receives the raw value on the line below, null or blank included.
            iconContainer.setVisibility(iconUrl != null && !StringsKt.isBlank(iconUrl) ? View.VISIBLE : View.GONE);
            ImageTint.apply(binding.selectionIcon, style.iconTint);
            IconLoader.load(binding.iconImage, configData.getIcon());
            // Each bind installs a new listener that carries this row's config to the host.
            binding.container.setOnClickListener(new ConfigClickListener(0, host, configData));

        } else {
            ErrorHandler.unreachable();
        }
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if (viewType == 1) {
            // Passing false returns the inflated row itself rather than the parent, and leaves
            // attaching the row to the list.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category, viewGroup, false);
            LinearLayout layout = (LinearLayout) view;
            // A missing child causes a NullPointerException that names the resource of the missing
            // view.
            TextView nameText = (TextView) ProfileMapper.findChildViewById(view, R.id.categoryNameText);
            if (nameText != null) {
                ItemCategoryBinding binding = new ItemCategoryBinding(layout, layout, nameText, 29);
                return new CategoryHolder(binding);
            }
            ThrowHelper.nullPointer("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.categoryNameText)));
            return null;
        }
        if (viewType == 2) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_config, viewGroup, false);
            LinearLayout layout = (LinearLayout) view;
            // missingId is advanced just before each lookup, so a failure reports the first
            // missing child. For example, if the icon image is absent, missingId already holds
            // configIconImage when the error is built.
            int missingId = R.id.configDescriptionText;
            TextView descriptionText = (TextView) ProfileMapper.findChildViewById(view, R.id.configDescriptionText);
            if (descriptionText != null) {
                missingId = R.id.configIconContainer;
                FrameLayout iconContainer = (FrameLayout) ProfileMapper.findChildViewById(view, R.id.configIconContainer);
                if (iconContainer != null) {
                    missingId = R.id.configIconImage;
                    ImageView iconImage = (ImageView) ProfileMapper.findChildViewById(view, R.id.configIconImage);
                    if (iconImage != null) {
                        missingId = R.id.configModeText;
                        TextView modeText = (TextView) ProfileMapper.findChildViewById(view, R.id.configModeText);
                        if (modeText != null) {
                            missingId = R.id.configNameText;
                            TextView nameText = (TextView) ProfileMapper.findChildViewById(view, R.id.configNameText);
                            if (nameText != null) {
                                missingId = R.id.configSelectionIcon;
                                ImageView selectionIcon = (ImageView) ProfileMapper.findChildViewById(view, R.id.configSelectionIcon);
                                if (selectionIcon != null) {
                                    ConfigItemBinding binding = new ConfigItemBinding(layout, layout, descriptionText,
                                            iconContainer, iconImage, modeText, nameText, selectionIcon);
                                    return new ConfigHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
            ThrowHelper.nullPointer("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
            return null;
        }
        // Any view type other than 1 or 2 is rejected, and its value is included in the error.
        ErrorHandler.reject(viewType, "Unsupported viewType: ");
        return null;
    }

}
