/*
 * Shows the app log in a dialog. inflateBinding builds a binding from the logger layout,
 * createDialog puts its root into a LoggerDialog, bind wires the RecyclerView, header buttons and
 * observers, and unbind detaches the adapter. updateLogList compares the view model's entries with
 * the adapter's copy and sends the narrowest insert, remove or change notifications, then queues a
 * scroll to the last row. lastCount gates updateLogList and becomes the adapter's colour index.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.matrix.pro.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LoggerDialogFragment extends DialogHolder<LayoutLoggerBinding, Dialog> {
    /**
     * Built on the first getValue, after which bind and updateLogList share the same LogAdapter
     * instance.
     */
    public final LazyValue adapterHolder = new LazyValue(new LogActions(this, 0));
    public final kotlin.Lazy viewModelLazy;
    /**
     * Stays null until assigned, and while it is null updateLogList does nothing. Each update
     * copies it into the adapter's colorIndex.
     */
    public Integer lastCount;

    public LoggerDialogFragment() {
        ProducerLambda ownerProducer = new ProducerLambda(12, this);
        // Resolved on the first viewModel call, after which the same instance is returned.
        this.viewModelLazy = LazyUtils.lazy(3, new ProducerLambda(this, ownerProducer, 13));
    }

    @Override
    public final Buildable inflateBinding(LayoutInflater layoutInflater,
             ViewGroup viewGroup) {
        // Required views are looked up in order, with i and i2 holding the id being checked so a
        // missing view is reported by its resource name.
        View view = layoutInflater.inflate(R.layout.layout_logger, viewGroup, false);
        int i = R.id.logRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ProfileMapper.findChildViewById(view, R.id.logRecyclerView);
        if (recyclerView != null) {
            i = R.id.loggerCard;
            CardView cardView = (CardView) ProfileMapper.findChildViewById(view, R.id.loggerCard);
            if (cardView != null) {
                i = R.id.loggerHeader;
                View header = ProfileMapper.findChildViewById(view, R.id.loggerHeader);
                if (header != null) {
                    int i2 = R.id.clearLogButton;
                    ImageButton clearBtn = (ImageButton) ProfileMapper.findChildViewById(header, R.id.clearLogButton);
                    if (clearBtn != null) {
                        i2 = R.id.closeLogButton;
                        ImageButton closeBtn = (ImageButton) ProfileMapper.findChildViewById(header, R.id.closeLogButton);
                        if (closeBtn != null) {
                            // Copy, export and the action row may be null and are not checked
                            // here, so bind tests them before use.
                            ImageButton copyBtn = (ImageButton) ProfileMapper.findChildViewById(header, R.id.copyLogButton);
                            ImageButton exportBtn = (ImageButton) ProfileMapper.findChildViewById(header, R.id.exportLogButton);
                            LinearLayout actions = (LinearLayout) ProfileMapper.findChildViewById(header, R.id.loggerActions);
                            i2 = R.id.loggerTitleText;
                            TextView titleText = (TextView) ProfileMapper.findChildViewById(header, R.id.loggerTitleText);
                            if (titleText != null) {
                                HeaderBinding headerBinding = new HeaderBinding((ConstraintLayout) header, clearBtn, closeBtn, copyBtn, exportBtn, titleText);
                                return new LayoutLoggerBinding((ConstraintLayout) view, recyclerView, cardView, headerBinding);
                            }
                        }
                    }
                    // A missing header child is named through the header's resources, because i2
                    // is an id inside the header.
                    Preconditions.fail("Missing required view with ID: ".concat(header.getResources().getResourceName(i2)));
                    return null;
                }
            }
        }
        Preconditions.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Clearing the adapter lets the RecyclerView release it, while adapterHolder keeps it for the
     * next bind.
     */
    @Override
    public final void unbind(Buildable binding, Dialog dialog) {
        ((LayoutLoggerBinding) binding).logRecyclerView.setAdapter(null);
    }

    @Override
    public final void bind(Buildable binding, Dialog dialog) {
        RecyclerView recyclerView = ((LayoutLoggerBinding) requireBinding()).logRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext()));
        // The same lazily built adapter is attached on every bind.
        recyclerView.setAdapter((LogAdapter) adapterHolder.getValue());
        HeaderBinding headerBinding = ((LayoutLoggerBinding) requireBinding()).loggerHeader;
        SettingsReader.bind(headerBinding.closeLogButton, new LogActions(this, 1));
        SettingsReader.bind(headerBinding.clearLogButton, new LogActions(this, 2));
        ImageButton exportBtn = headerBinding.exportLogButton;
        // Export and copy get handlers only when present, since inflateBinding does not require
        // them.
        if (exportBtn != null) {
            SettingsReader.bind(exportBtn, new LogActions(this, 3));
        }
        ImageButton copyBtn = headerBinding.copyLogButton;
        if (copyBtn != null) {
            SettingsReader.bind(copyBtn, new LogActions(this, 4));
        }
        Localization localization = Localization.current();
        // Each observer is registered against the view lifecycle rather than the fragment's own
        // lifecycle.
        FlowCollectors.collectLocalization(viewLifecycle(), new LoggerObserver(this, 0));
        ClipboardHelper defaults = Defaults.DEFAULT;
        FlowCollectors.collectDefaults(viewLifecycle(), new LoggerObserver(this, 1));
        viewModel().logs.entries.observe(viewLifecycle(), new ObserverWrapper(new LoggerObserver(this, 2), 3));
        StateFlowHolder logState = viewModel().connection.stateFlow;
        ViewLifecycle lifecycle = viewLifecycle();
        // Connection state changes go to SocketSupplier kind 4, which is also given the dialog.
        SocketSupplier collector = new SocketSupplier(4, dialog, this);
        logState.observe(lifecycle, new ObserverWrapper(collector, 3));
    }

    public final AppComponent viewModel() {
        return (AppComponent) this.viewModelLazy.getValue();
    }

    // Picks the narrowest adapter notification for the change between the shown and the new log entries.
    public final void updateLogList() {
        Integer scrollTarget = this.lastCount;
        // Nothing happens until lastCount has been set.
        if (scrollTarget != null) {
            int targetPosition = scrollTarget;
            // oldList holds the view model's latest entries, read as empty when null, while
            // existing is what the adapter currently shows.
            List oldList = (List) viewModel().logs.entries.getValue();
            if (oldList == null) {
                oldList = EmptyItems.INSTANCE;
            }
            LogAdapter adapter = (LogAdapter) this.adapterHolder.getValue();
            List existing = adapter.items;
            ItemRangeNotifier listUpdate = adapter.observable;
            // The colour index from the last update, compared with lastCount to decide whether
            // rows need recolouring.
            int previousCount = adapter.colorIndex;

            // 1: unchanged, 2: cleared, 3: appended, 4: shifted by one, 5: other change
            int strategy;
            // Equal lists need no structural update, and this case also covers both lists being
            // empty.
            if (existing.equals(oldList)) {
                strategy = 1;
            } else if (oldList.isEmpty()) {
                strategy = 2;
            } else if (oldList.size() > existing.size()) {
                int prefixSize = existing.size();
                int j = 0;
                boolean isPrefix = true;
                while (true) {
                    if (j >= prefixSize) break;
                    if (!Intrinsics.areEqual(oldList.get(j), existing.get(j))) {
                        isPrefix = false;
                        break;
                    }
                    j++;
                }
                strategy = isPrefix ? 3 : 5;
            } else if (oldList.size() != existing.size()) {
                // A shorter but non-empty new list is treated as a general change.
                strategy = 5;
            } else {
                // With equal sizes, the lists count as shifted when new entry j equals shown entry
                // j+1 for each j, such as shown [a,b,c] and new [b,c,d]. With one entry each the
                // loop never runs, so [a] to [b] also counts as a shift.
                int size = CollectionsKt.getLastIndex(oldList);
                int j = 0;
                boolean shiftedByOne = false;
                while (true) {
                    if (j >= size) {
                        shiftedByOne = true;
                        break;
                    }
                    int next = j + 1;
                    Object current = oldList.get(j);
                    Object following = existing.get(next);
                    if (!Intrinsics.areEqual(current, following)) {
                        break;
                    }
                    j = next;
                }
                strategy = shiftedByOne ? 4 : 5;
            }

            // Read before colorIndex is overwritten below.
            boolean countChanged = previousCount != targetPosition;
            List currentCopy = existing;
            // Only an unchanged list keeps the adapter's existing list object.
            if (strategy != 1) {
                currentCopy = ListUtils.toMutableList(oldList);
            }

            adapter.items = currentCopy;
            adapter.colorIndex = targetPosition;
            // The shown size before the swap, from which every notification below is computed.
            int lastActiveSize = existing.size();
            if (strategy == 1) {
                // Unchanged rows are still recoloured when lastCount moved, sent with a "color"
                // payload so each row can rebind partially.
                if (countChanged && !currentCopy.isEmpty()) {
                    listUpdate.notifyChanged(0, currentCopy.size(), "color");
                }
            } else {
                // Ordinal 0 sends nothing, ordinals 1 to 4 each send their own set, and any other
                // ordinal goes to Fail.unreachable.
                int strategyOrdinal = KeyTypeFormatter.ordinal(strategy);
                if (strategyOrdinal != 0) {
                    if (strategyOrdinal != 1) {
                        if (strategyOrdinal != 2) {
                            if (strategyOrdinal != 3) {
                                if (strategyOrdinal != 4) {
                                    Fail.unreachable();
                                    return;
                                } else {
                                    // The overlap is marked changed and the size difference
                                    // removed or inserted. For example, 5 shown and 3 new gives
                                    // removed(3, 2) and changed(0, 3).
                                    int sharedSize = Math.min(lastActiveSize, currentCopy.size());
                                    if (lastActiveSize > currentCopy.size()) {
                                        listUpdate.notifyRemoved(currentCopy.size(), lastActiveSize - currentCopy.size());
                                    }
                                    if (sharedSize > 0) {
                                        listUpdate.notifyChanged(0, sharedSize, null);
                                    }
                                    if (currentCopy.size() > lastActiveSize) {
                                        listUpdate.notifyInserted(lastActiveSize, currentCopy.size() - lastActiveSize);
                                    }
                                }
                            } else {
                                // The first row is removed and one row is inserted at the last
                                // index. With 4 rows that is removed(0, 1) and inserted(3, 1), and
                                // rows 0 to 2 are recoloured if the count changed.
                                listUpdate.notifyRemoved(0, 1);
                                listUpdate.notifyInserted(CollectionsKt.getLastIndex(currentCopy), 1);
                                int rangeSize = CollectionsKt.getLastIndex(currentCopy);
                                if (countChanged && rangeSize > 0) {
                                    listUpdate.notifyChanged(0, rangeSize, "color");
                                }
                            }
                        } else {
                            // Old rows are recoloured only when the count changed, and then the
                            // tail is inserted. For example, 3 shown and 5 new gives inserted(3,
                            // 2).
                            if (countChanged && lastActiveSize > 0) {
                                listUpdate.notifyChanged(0, lastActiveSize, "color");
                            }

                            listUpdate.notifyInserted(lastActiveSize, currentCopy.size() - lastActiveSize);
                        }
                    } else {
                        // Every previously shown row is removed.
                        listUpdate.notifyRemoved(0, lastActiveSize);
                    }
                }
            }

            // After any change a ScrollToPosition task for the last index is posted to the
            // RecyclerView, so it runs after the current work. An empty list posts nothing.
            if (strategy != 1) {
                int lastIndex = ((LogAdapter) this.adapterHolder.getValue()).items.size() - 1;
                if (lastIndex >= 0) {
                    ((LayoutLoggerBinding) requireBinding()).logRecyclerView.post(new ScrollToPosition(this, lastIndex));
                }
            }
        }
    }

    @Override
    public final Dialog createDialog(Buildable state) {
        // The root of the binding passed in becomes the dialog's content view.
        LayoutLoggerBinding bound = (LayoutLoggerBinding) state;
        LoggerDialog dialog = new LoggerDialog(hostContext());
        dialog.setContentView(bound.rootView);
        return dialog;
    }
}
