/*
 * Drives the log dialog in Robolectric and checks what the user sees. `open` launches
 * MainActivity, empties the shared log, writes the given lines through CoreLogger and clicks the
 * log button. Each test then reads the list's rows, the clipboard, the latest toast or the next
 * started intent. The helpers share the `activity` field, so `clip` only works after `open` has
 * run. A line added once the dialog is showing, whether through VpnServiceHolder.logger,
 * CoreLogger or the log list itself, reaches the rows only after the main looper is idled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.matrix.pro.R;
import com.quatanix.presentation.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The logger dialog, opened from the main screen's log button, over the app's log. */
@RunWith(RobolectricTestRunner.class)
public class LoggerDialogTest {
    /**
     * Set by `open`; `clip` and the assertions on toasts and intents read from it.
     */
    private MainActivity activity;

    /** Launches the app, lets it write the given lines to its log and taps the log button. */
    private LoggerDialogFragment open(String... lines) {
        // Granted before the activity starts, so that `setup()` is not held up by a notification
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cleared after launch, so the counts only include the lines given here. For example,
        // `open("core started")` plus one more line gives exactly 2 rows.
        AppGlobals.resolve(AppComponent.class).logs.clear();
        for (String line : lines) {
            AppGlobals.resolve(CoreLogger.class).info(line);
        }
        activity.findViewById(R.id.logActionButton).performClick();
        // Runs the posted fragment transaction, so that the dialog is attached under the tag
        // "logger" before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        LoggerDialogFragment dialog = (LoggerDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("logger");
        // Fails here if the button did not open the dialog, rather than later on a null view.
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    private RecyclerView list(LoggerDialogFragment dialog) {
        RecyclerView list = ((LayoutLoggerBinding) dialog.requireBinding()).logRecyclerView;
        // A RecyclerView has no child rows until it is measured and laid out. The 1000 by 1000 box
        // gives the few test lines room, so `getChildAt` finds every row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    private void tap(LoggerDialogFragment dialog, int id) {
        // The buttons live in the dialog's window, not the activity's. Idling afterwards runs the
        // work the click posted, such as toasts and clipboard writes.
        dialog.getDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String clip() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Null when nothing was ever copied; the empty-log test relies on that.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    @Test
    public void listsTheLinesAndTappingOneCopiesIt() {
        LoggerDialogFragment dialog = open("core started");
        // Added from the test after the dialog is already open. The idle that follows lets the
        // list pick it up, giving the count of 2 below.
        VpnServiceHolder.logger.add("SSH VPN started");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = list(dialog);
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 1 is the second row, the line just added.
        TextView row = (TextView) list.getChildAt(1);
        assertEquals("SSH VPN started", row.getText().toString());
        row.performClick();
        assertEquals(row.getText().toString(), clip());
    }

    /** The text of the list's rows, one per line. */
    private String rows(LoggerDialogFragment dialog) {
        RecyclerView list = list(dialog);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.append(i > 0 ? "\n" : "").append(((TextView) list.getChildAt(i)).getText());
        }
        return shown.toString();
    }

    /** The log with a line in the app's markup, and the text of the list's rows. */
    private String shownText(LoggerDialogFragment dialog) {
        // Added as raw markup. The assertion below shows that the rows display the rendered text,
        // with tags dropped and &quot; turned into a quote. Copy and share are therefore compared
        // with this rendered text, not with the markup.
        AppGlobals.resolve(AppComponent.class).logs.add("<font color=\"#00FF7F\"><b>ADS &quot;Sdk&quot; initialized</b></font>");
        shadowOf(Looper.getMainLooper()).idle();
        String shown = rows(dialog);
        assertTrue(shown, shown.endsWith("ADS \"Sdk\" initialized"));
        return shown;
    }

    @Test
    public void aLineFromAnotherThreadThenOneFromTheScreenBothShowInOrder() throws InterruptedException {
        LoggerDialogFragment dialog = open("core started");
        // `join` makes the thread's line land before the screen's line, so the expected order is
        // fixed.
        Thread core = new Thread(() -> VpnServiceHolder.logger.add("Xray core stopped"));
        core.start();
        core.join();
        AppGlobals.resolve(CoreLogger.class).info("tunnel closed");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("core started\nXray core stopped\ntunnel closed", rows(dialog));
        tap(dialog, R.id.copyLogButton);
        // Copy gives the same three lines, joined as the rows show them.
        assertEquals(rows(dialog), clip());
    }

    @Test
    public void copyPutsAllLinesOnTheClipboardAsTheListShowsThem() {
        LoggerDialogFragment dialog = open("core started", "tunnel up");
        String shown = shownText(dialog);
        tap(dialog, R.id.copyLogButton);
        assertEquals(shown, clip());
        // A successful copy also confirms itself with the log_copied toast.
        assertEquals(activity.getString(R.string.log_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensTheChooserWithTheTextAsTheListShowsIt() {
        LoggerDialogFragment dialog = open("core started");
        String shown = shownText(dialog);
        tap(dialog, R.id.exportLogButton);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(shown, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void clearEmptiesTheList() {
        LoggerDialogFragment dialog = open("core started", "tunnel up");
        tap(dialog, R.id.clearLogButton);
        assertEquals(0, list(dialog).getAdapter().getItemCount());
        // The clear empties both the adapter and the stored log, whose text is then "".
        assertEquals("", AppGlobals.resolve(AppComponent.class).logs.text());
    }

    @Test
    public void closeDismisses() {
        LoggerDialogFragment dialog = open("core started");
        tap(dialog, R.id.closeLogButton);
        // Dismissing removes the fragment from the manager, not just the dialog from the screen.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("logger"));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void emptyLogCopyAndShareOnlyTellSo() {
        // No lines are given, so the log is empty. Copy must leave the clipboard unset and share
        // must start nothing, each showing its own toast instead.
        LoggerDialogFragment dialog = open();
        tap(dialog, R.id.copyLogButton);
        assertEquals(activity.getString(R.string.log_empty_copy), ShadowToast.getTextOfLatestToast());
        assertNull(clip());
        tap(dialog, R.id.exportLogButton);
        assertEquals(activity.getString(R.string.log_empty_export), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
