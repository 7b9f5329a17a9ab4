/*
 * Checks that airplane mode requests from the in-app web page and from the import screen's button
 * go through the voice assistant when the app is the active voice interaction service, and open
 * the system airplane mode settings when it is not. Each test calls launch, then calls JavaScript
 * names on the page through PageCalls.js. With the assistant, the outcome is read from the voice
 * activity intent of a session built by shownSession. Without it, the outcome is the next started
 * activity. shownSession reads the service field, which is set only by launch(true).
 */
package com.quatanix.framework.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.service.voice.VoiceInteractionSession;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.matrix.pro.R;
import com.quatanix.presentation.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowVoiceInteractionService;
import org.robolectric.shadows.ShadowVoiceInteractionSession;

import unnamed.PageCalls;

/** Airplane mode switched through the app's voice assistant, from the page and the import screen. */
@RunWith(RobolectricTestRunner.class)
public class AssistantServiceTest {
    /**
     * The Robolectric application; its shadow grants permissions here and records the activities
     * the app starts, which the second test pops one by one.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so tapImportAirplaneButton can reach the same activity and cycle it through pause and
     * resume.
     */
    private ActivityController<MainActivity> controller;
    private WebView page;
    /**
     * Stays null after launch(false), so shownSession can be used only in the assistant test.
     */
    private AssistantService service;

    /** Starts the app, whose first-run setup starts the voice interaction side; the system runs the assistant's service when it is the app. */
    private void launch(boolean assistant) {
        // Without this grant the first launch starts a permission request activity, which would
        // sit first in the queue that the second test reads with getNextStartedActivity.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Set before the activity is built so its setup already sees AssistantService as the
        // active service, or no active service when null.
        ShadowVoiceInteractionService.setActiveService(assistant ? new ComponentName(app, AssistantService.class) : null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        page = controller.get().findViewById(R.id.supportWebView);
        if (assistant) {
            // Robolectric does not start the service on its own, so it is created here and given
            // onReady as the system would.
            service = Robolectric.buildService(AssistantService.class).create().get();
            service.onReady();
        }
    }

    /** As the system does with the session that the service asked for: makes it and shows it; the voice activity it started. */
    private Intent shownSession() {
        // Runs work posted on the main looper, so the service's latest session request has been
        // made before its bundle is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The bundle from the service's most recent session request; it is passed unchanged to
        // both onNewSession and onShow.
        Bundle args = ((ShadowVoiceInteractionService) Shadow.extract(service)).getLastSessionBundle();
        // A fresh session is built on each call, so the returned intent reflects only the latest
        // request.
        VoiceInteractionSession session = Robolectric.buildService(AssistantSessionService.class).create().get().onNewSession(args);
        ShadowVoiceInteractionSession shadow = Shadow.extract(session);
        shadow.create();
        // Showing the session is what lets it start its voice activity; getLastVoiceActivityIntent
        // then returns the intent passed to that start.
        session.onShow(args, 0);
        return shadow.getLastVoiceActivityIntent();
    }

    /**
     * Checks that the intent is the airplane mode voice control action and then returns the
     * requested state.
     */
    private static boolean enabled(Intent voiceActivity) {
        assertEquals(Settings.ACTION_VOICE_CONTROL_AIRPLANE_MODE, voiceActivity.getAction());
        // Because presence is asserted first, a false result comes from the extra itself and not
        // from the default in getBooleanExtra.
        assertNotNull(voiceActivity.getExtras().get(Settings.EXTRA_AIRPLANE_MODE_ENABLED));
        return voiceActivity.getBooleanExtra(Settings.EXTRA_AIRPLANE_MODE_ENABLED, false);
    }

    /** Opens the import screen from the menu with airplane mode on and taps its airplane mode button. */
    private void tapImportAirplaneButton() {
        MainActivity activity = controller.get();
        // Airplane mode is on when the import screen opens, and the assistant test expects this
        // button to ask for it to be turned off.
        Settings.Global.putInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        activity.findViewById(R.id.menuActionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu dialog is found by its fragment tag; its neutral button opens the import
        // screen.
        DialogFragment menu = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("menu");
        ((AlertDialog) menu.getDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The activity goes through pause and resume, and the looper is idled, before the "import"
        // fragment is looked up; the lookup expects the screen to exist by then.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment screen = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("import");
        screen.requireView().findViewById(R.id.deactivateButton).performClick();
    }

    @Test
    public void theAssistantSwitchesAirplaneModeAsAsked() throws Exception {
        launch(true);
        // With AssistantService active, the page's check for the current assistant returns true.
        assertEquals(true, PageCalls.js(page, "DtAppIsCurrentAssistant", "execute"));
        PageCalls.js(page, "DtAirplaneActivate", "execute");
        // Activate asks the session for airplane mode on (true); the deactivate call after it asks
        // for off (false).
        assertEquals(true, enabled(shownSession()));
        PageCalls.js(page, "DtAirplaneDeactivate", "execute");
        assertFalse(enabled(shownSession()));
        // The import screen's button takes the same assistant path as the page's deactivate call.
        tapImportAirplaneButton();
        assertFalse(enabled(shownSession()));
    }

    @Test
    public void withoutTheAssistantEachRequestOpensTheAirplaneSettings() throws Exception {
        launch(false);
        // No active service, so the page's check returns false.
        assertEquals(false, PageCalls.js(page, "DtAppIsCurrentAssistant", "execute"));
        PageCalls.js(page, "DtAirplaneActivate", "execute");
        // Each getNextStartedActivity call removes the intent it returns, so each assertion sees
        // only the start caused by the call just before it.
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        PageCalls.js(page, "DtAirplaneDeactivate", "execute");
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        tapImportAirplaneButton();
        // An extra idle before the check, so any start the import button posted has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
