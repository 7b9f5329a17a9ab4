/*
 * Shows a dialog listing configs grouped under their categories in a RecyclerView. inflateBinding
 * checks that each required view exists, createDialog puts the binding's root into a ConfigDialog,
 * and bind wires the adapter and close button, restores the saved scroll position and observes the
 * view model's flows on the view lifecycle. refresh turns config data, the selected config and
 * themeColor into header and item rows, either resubmitting the whole list or, when only the
 * selection moved, notifying the two affected rows.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.matrix.pro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigDialogFragment extends DialogHolder<ConfigDialogBinding, Dialog> {

    /**
     * Read through getViewModel, which casts to VpnSession; the data, selection and event flows
     * used by bind and refresh all come from it.
     */
    public final Lazy viewModel;
    public final LazyValue adapter;

    /**
     * refresh does nothing while this is null; it is also compared against the adapter's saved
     * ListState, so a new theme forces the rows to be rebuilt.
     */
    public ThemeColor themeColor;

    {
        ConfigAction configAction = new ConfigAction(this, 0);
        this.adapter = new LazyValue(configAction);
        ProducerLambda providerFactory = new ProducerLambda(6, this);
        Lazy lazyViewModel = LazyUtils.lazy(3, new ProducerLambda(this, providerFactory, 7));
        this.viewModel = lazyViewModel;
    }

    @Override
    public final Dialog createDialog(Buildable buildable) {
        ConfigDialogBinding configDialogBinding = (ConfigDialogBinding) buildable;
        ConfigDialog configDialog = new ConfigDialog(hostContext());
        configDialog.setContentView(configDialogBinding.rootView);
        return configDialog;
    }

    @Override
    public final Buildable inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the returned view is the layout root itself, which the binding
        // later holds as a LinearLayout.
        View view = layoutInflater.inflate(R.layout.dialog_config, viewGroup, false);
        // missingId is set to each view's ID just before that lookup, so a null result names the
        // first absent view; if the RecyclerView is missing, the checks stop with missingId equal
        // to R.id.recyclerCategory.
        int missingId = R.id.btnCloseConfig;
        ImageView imageView = (ImageView) ProfileMapper.findChildViewById(view, R.id.btnCloseConfig);
        if (imageView != null) {
            missingId = R.id.configDialogCard;
            CardView cardView = (CardView) ProfileMapper.findChildViewById(view, R.id.configDialogCard);
            if (cardView != null) {
                missingId = R.id.configNotFoundText;
                TextView textView = (TextView) ProfileMapper.findChildViewById(view, R.id.configNotFoundText);
                if (textView != null) {
                    missingId = R.id.linearLayout;
                    LinearLayout linearLayout = (LinearLayout) ProfileMapper.findChildViewById(view, R.id.linearLayout);
                    if (linearLayout != null) {
                        missingId = R.id.recyclerCategory;
                        RecyclerView recyclerView = (RecyclerView) ProfileMapper.findChildViewById(view, R.id.recyclerCategory);
                        if (recyclerView != null) {
                            missingId = R.id.titleConfig;
                            TextView textView2 = (TextView) ProfileMapper.findChildViewById(view, R.id.titleConfig);
                            if (textView2 != null) {
                                return new ConfigDialogBinding((LinearLayout) view, imageView, cardView, textView, recyclerView, textView2);
                            }
                        }
                    }
                }
            }
        }
        Preconditions.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void unbind(Buildable buildable, Dialog dialog) {
        RecyclerView recyclerView = ((ConfigDialogBinding) buildable).recyclerCategory;
        // Detaching the adapter stops the old binding's RecyclerView from keeping a reference to
        // it.
        recyclerView.setAdapter(null);
    }

    @Override
    public final void bind(Buildable buildable, Dialog dialog) {
        ConfigDialogBinding configDialogBinding = (ConfigDialogBinding) buildable;
        RecyclerView recyclerView = ((ConfigDialogBinding) requireBinding()).recyclerCategory;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // With no item animator, inserts, removals and selection changes appear without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter((ConfigListAdapter) this.adapter.getValue());
        SettingsReader.bind(((ConfigDialogBinding) requireBinding()).btnCloseConfig, new ConfigAction(this, 1));
        RecyclerView recyclerView2 = ((ConfigDialogBinding) requireBinding()).recyclerCategory;
        RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();
        LinearLayoutManager linearManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearManager != null) {
            // Mode 0 opens the scroll_position preferences privately; with nothing saved both
            // values default to 0, the first row at the top, and the restore is posted so it runs
            // after the current UI-thread work.
            SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("scroll_position", 0);
            int index = sharedPreferences.getInt("scroll_position_index", 0);
            int offset = sharedPreferences.getInt("scroll_position_offset", 0);
            recyclerView2.post(new ScrollRestorer(linearManager, index, offset));
        }
        RecyclerView recyclerView3 = ((ConfigDialogBinding) requireBinding()).recyclerCategory;
        ScrollSaver scrollListener = new ScrollSaver(0, this);
        recyclerView3.addOnScrollListener(scrollListener);
        Localization localization = Localization.current();
        FlowCollectors.collectLocalization(viewLifecycle(), new ObserverAction(this, 2));
        ClipboardHelper clipboardHelper = Defaults.DEFAULT;
        FlowCollectors.collectDefaults(viewLifecycle(), new ObserverAction(this, 3));
        // Each view model flow is observed through an ObserverWrapper on viewLifecycle; close and
        // dismiss events each get their own DismissAction over this dialog.
        StateFlowHolder stateFlowHolder = getViewModel().configData;
        ViewLifecycle lifecycleOwner = viewLifecycle();
        ObserverAction observerAction = new ObserverAction(this, 0);
        stateFlowHolder.observe(lifecycleOwner, new ObserverWrapper(observerAction, 1));
        StateFlowHolder stateFlowHolder2 = getViewModel().selectedConfig;
        ViewLifecycle lifecycleOwner2 = viewLifecycle();
        ObserverAction observerAction2 = new ObserverAction(this, 1);
        stateFlowHolder2.observe(lifecycleOwner2, new ObserverWrapper(observerAction2, 1));
        StateFlowHolder stateFlowHolder3 = getViewModel().closeEvent;
        ViewLifecycle lifecycleOwner3 = viewLifecycle();
        DismissAction dismissAction = new DismissAction(dialog, 0);
        stateFlowHolder3.observe(lifecycleOwner3, new ObserverWrapper(dismissAction, 1));
        StateFlowHolder stateFlowHolder4 = getViewModel().dismissEvent;
        ViewLifecycle lifecycleOwner4 = viewLifecycle();
        DismissAction dismissAction2 = new DismissAction(dialog, 1);
        stateFlowHolder4.observe(lifecycleOwner4, new ObserverWrapper(dismissAction2, 1));
    }

    public final VpnSession getViewModel() {
        return (VpnSession) this.viewModel.getValue();
    }

    /**
     * Returns early, leaving configNotFoundText untouched, while configData or themeColor is null;
     * otherwise it updates the adapter and sets that text's visibility.
     */
    public final void refresh() {
        CategoryBundle categoryBundle = getViewModel().configData.getValue();
        if (categoryBundle == null) {
            return;
        }
        ThemeColor themeColor = this.themeColor;
        if (themeColor == null) {
            return;
        }
        List list = categoryBundle.categories;
        List list2 = categoryBundle.configs;
        ConfigListAdapter configListAdapter = (ConfigListAdapter) this.adapter.getValue();
        ProfileProvider selectedProfile = getViewModel().selectedConfig.getValue();
        // The selection is tracked by id, so a new profile object with the same id counts as the
        // same selection.
        Integer currentId = selectedProfile != null ? Integer.valueOf(selectedProfile.getId()) : null;
        ListState listState = configListAdapter.listener;
        // unchanged holds only when the adapter already has a ListState whose theme, categories
        // and configs equal the current ones.
        boolean unchanged = listState != null && Intrinsics.areEqual(listState.theme, themeColor) && listState.categories.equals(list) && listState.configs.equals(list2);
        // Nothing is rebuilt or notified when both the lists and the selected id are as before.
        if (!unchanged || !Intrinsics.areEqual(currentId, configListAdapter.selectedId)) {
            // The old id is kept so the row that lost the selection can be located and redrawn.
            Integer previousId = configListAdapter.selectedId;
            configListAdapter.selectedId = currentId;
            if (!unchanged) {
                List categoryCopy = ListUtils.copyOf(list);
                List configCopy = ListUtils.copyOf(list2);
                ListState listState2 = new ListState(categoryCopy, configCopy, themeColor);
                Iterable sortedConfigs = ListUtils.sortedWith(configCopy, new Selector(1));
                // Group the configs by their category id
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Configs are added in sorted order, so each group keeps that order; configs x and
                // y in category 1 and z in category 3 give {1: [x, y], 3: [z]}.
                for (Object config : sortedConfigs) {
                    Integer categoryId = ((ProfileProvider) config).getCategoryId();
                    Object group = linkedHashMap.get(categoryId);
                    if (group == null) {
                        group = new ArrayList();
                        linkedHashMap.put(categoryId, group);
                    }
                    ((List) group).add(config);
                }
                RowList rows = MessageBinder.newBuilder();
                // Rows follow the category sort order, and configs whose category id matches no
                // category get no rows.
                for (Category category : (List<Category>) ListUtils.sortedWith(categoryCopy, new Selector(2))) {
                    List list3 = (List) linkedHashMap.get(category.getId());
                    if (list3 == null) {
                        list3 = EmptyItems.INSTANCE;
                    }
                    // A category with no configs gets no header; with categories 1, 2 and 3 and
                    // the groups above, category 2 is skipped.
                    if (list3.isEmpty()) {
                        continue;
                    }
                    // A missing color becomes 0, and an unparsable one such as "#12" makes
                    // Color.parseColor throw, is caught as a Failure and also becomes 0.
                    String colorText = category.getColor();
                    int color;
                    if (colorText == null) {
                        color = 0;
                    } else {
                        Object parsed;
                        try {
                            parsed = Color.parseColor(colorText);
                        } catch (Throwable th) {
                            parsed = new Failure(th);
                        }
                        Integer fallback = 0;
                        if (parsed instanceof Failure) {
                            parsed = fallback;
                        }
                        color = ((Number) parsed).intValue();
                    }
                    rows.add(new CategoryItem(category, color, themeColor));
                    for (ProfileProvider profileProvider : (List<ProfileProvider>) list3) {
                        // Each TextCleaner.PATTERN match is replaced by a space, the result is
                        // trimmed, and a null description becomes an empty string.
                        String description = profileProvider.getDescription();
                        String cleanDescription = description != null
                                ? StringUtils.trim(TextCleaner.PATTERN.nativePattern.matcher(description).replaceAll(" ")).toString()
                                : null;
                        rows.add(new ConfigItem(profileProvider, cleanDescription == null ? "" : cleanDescription, color, themeColor));
                    }
                }
                RowList builtRows = MessageBinder.build(rows);
                // The new state is stored before the list is submitted, so a later refresh with
                // equal data counts as unchanged.
                configListAdapter.listener = listState2;
                RunnableTask runnableTask = new RunnableTask(8, configListAdapter, previousId);
                ListDiffer listDiffer = configListAdapter.differ;
                ListUpdateCallback listUpdates = listDiffer.updateCallback;
                // Each submission bumps the generation counter and passes the new value to
                // DiffTask.
                int generation = listDiffer.generation + 1;
                listDiffer.generation = generation;
                RowList rowList = listDiffer.currentList;
                // Same instance: only the callback runs. Null rows: every old row is removed, so
                // oldSize 12 gives onRemoved(0, 12). No previous list: all rows inserted at once.
                // Otherwise the diff runs on config.backgroundExecutor.
                if (builtRows == rowList) {
                    runnableTask.run();
                } else if (builtRows == null) {
                    int oldSize = rowList.getSize();
                    listDiffer.currentList = null;
                    listDiffer.readOnlyList = Collections.EMPTY_LIST;
                    listUpdates.onRemoved(0, oldSize);
                    listDiffer.onListChanged(runnableTask);
                } else if (rowList == null) {
                    listDiffer.currentList = builtRows;
                    listDiffer.readOnlyList = Collections.unmodifiableList(builtRows);
                    listUpdates.onInserted(0, builtRows.getSize());
                    listDiffer.onListChanged(runnableTask);
                } else {
                    listDiffer.config.backgroundExecutor.execute(new DiffTask(listDiffer, rowList, builtRows, generation, runnableTask));
                }
            } else {
                // Selection-only path: the old and new ids are looked up in extras, and each one
                // with a stored position gets a single-row change with payload "selection" instead
                // of a rebuild.
                ItemRangeNotifier adapterNotifier = configListAdapter.notifier;
                if (!Intrinsics.areEqual(previousId, currentId)) {
                    if (previousId != null) {
                        Integer previousPosition = (Integer) configListAdapter.extras.get(previousId);
                        if (previousPosition != null) {
                            adapterNotifier.notifyChanged(previousPosition.intValue(), 1, "selection");
                        }
                    }
                    if (currentId != null) {
                        Integer currentPosition = (Integer) configListAdapter.extras.get(currentId);
                        if (currentPosition != null) {
                            adapterNotifier.notifyChanged(currentPosition.intValue(), 1, "selection");
                        }
                    }
                }
            }
        }
        ((ConfigDialogBinding) requireBinding()).configNotFoundText.setVisibility(list2.isEmpty() ? 0 : 8);
    }
}
