/*
 * Builds the main menu dialog from two arrays read by the same index: string pairs for each row's
 * title and description, and the opener each row runs. All five openers share one
 * SessionContinuation over an EventChannel of the host activity. Tapping a row dismisses the
 * dialog, then runs its opener. The neutral button casts the host to BaseActivity and asks it to
 * show the import fragment under the tag "import".
 */
package com.quatanix.presentation.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.matrix.pro.R;

import unnamed.ApnActivityHandler;
import unnamed.BaseActivity;
import unnamed.BatteryOptimizationHandler;
import unnamed.EventChannel;
import unnamed.NetworkActivityHandler;
import unnamed.RadioInfoActivityHandler;
import unnamed.SessionContinuation;
import unnamed.VoiceInputHandler;

/**
 * The main screen's menu (UiAction.ShowMenu): a MenuActionView per system screen; a tap closes it and opens that screen.
 * Its neutral button opens the config import screen.
 */
public final class MenuDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        // The same openers the page reaches through DtStartApnActivity and the others.
        SessionContinuation channel = new SessionContinuation(6, new EventChannel(requireActivity()));
        // Each texts row is paired by position with the actions entry of the same index. The loop
        // runs over texts.length, so a text row added without a matching action throws
        // ArrayIndexOutOfBoundsException.
        int[][] texts = {{R.string.menu_apn, R.string.menu_apn_info}, {R.string.menu_network, R.string.menu_network_info},
                {R.string.menu_radio, R.string.menu_radio_info}, {R.string.menu_battery, R.string.menu_battery_info},
                {R.string.menu_voice, R.string.menu_voice_info}};
        Runnable[] actions = {new ApnActivityHandler(channel)::execute, new NetworkActivityHandler(channel)::execute,
                new RadioInfoActivityHandler(channel)::execute, new BatteryOptimizationHandler(channel)::execute,
                new VoiceInputHandler(channel)::execute};
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < texts.length; i++) {
            MenuActionView item = new MenuActionView(context);
            item.setTitleAndDescription(getString(texts[i][0]), getString(texts[i][1]));
            ((ImageView) item.binding.second).setImageResource(R.drawable.ic_action_menu);
            // The element is copied into a local for the click lambda, because the loop index i
            // changes and can't be captured.
            Runnable action = actions[i];
            item.setOnClickListener(v -> {
                dismiss();
                action.run();
            });
            list.addView(item);
        }
        // The list sits in a ScrollView so rows past the dialog's height can still be reached.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        return new AlertDialog.Builder(context).setTitle(R.string.main_menu).setView(scroll)
                .setNeutralButton(R.string.menu_import, (d, which) -> ((BaseActivity) requireActivity()).showDialogFragment("unnamed.ConfigImportFragment", "import"))
                .create();
    }
}
