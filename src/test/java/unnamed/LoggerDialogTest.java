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
    private MainActivity activity;

    /** Launches the app, lets it write the given lines to its log and taps the log button. */
    private LoggerDialogFragment open(String... lines) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppGlobals.resolve(AppComponent.class).logs.clear();
        for (String line : lines) {
            AppGlobals.resolve(Logger2.class).info(line);
        }
        activity.findViewById(R.id.logActionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LoggerDialogFragment dialog = (LoggerDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("logger");
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    private RecyclerView list(LoggerDialogFragment dialog) {
        RecyclerView list = ((LayoutLoggerBinding) dialog.requireBinding()).logRecyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    private void tap(LoggerDialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String clip() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    @Test
    public void listsTheLinesAndTappingOneCopiesIt() {
        LoggerDialogFragment dialog = open("core started");
        VpnServiceHolder.logger.add("SSH VPN started");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = list(dialog);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView row = (TextView) list.getChildAt(1);
        assertEquals("SSH VPN started", row.getText().toString());
        row.performClick();
        assertEquals(row.getText().toString(), clip());
    }

    @Test
    public void copyPutsAllLinesOnTheClipboard() {
        LoggerDialogFragment dialog = open("core started", "tunnel up");
        tap(dialog, R.id.copyLogButton);
        assertEquals(AppGlobals.resolve(AppComponent.class).logs.text(), clip());
        assertTrue(clip().contains("core started") && clip().contains("tunnel up"));
        assertEquals(activity.getString(R.string.log_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensTheChooserWithTheText() {
        LoggerDialogFragment dialog = open("core started");
        tap(dialog, R.id.exportLogButton);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("core started"));
    }

    @Test
    public void clearEmptiesTheList() {
        LoggerDialogFragment dialog = open("core started", "tunnel up");
        tap(dialog, R.id.clearLogButton);
        assertEquals(0, list(dialog).getAdapter().getItemCount());
        assertEquals("", AppGlobals.resolve(AppComponent.class).logs.text());
    }

    @Test
    public void closeDismisses() {
        LoggerDialogFragment dialog = open("core started");
        tap(dialog, R.id.closeLogButton);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("logger"));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void emptyLogCopyAndShareOnlyTellSo() {
        LoggerDialogFragment dialog = open();
        tap(dialog, R.id.copyLogButton);
        assertEquals(activity.getString(R.string.log_empty_copy), ShadowToast.getTextOfLatestToast());
        assertNull(clip());
        tap(dialog, R.id.exportLogButton);
        assertEquals(activity.getString(R.string.log_empty_export), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
