/*
 * Drives MainActivity's controls through Robolectric. The tests cover credentials surviving a
 * restart, the password and UUID visibility toggles, the action buttons' labels, the intents
 * started by the menu items, the page and update buttons, and app config switches that hide
 * buttons. The helpers share one flow: launch grants notifications so setup starts nothing, click
 * idles the main looper so posted work has run before asserting, and nextStarted pops the next
 * started activity. appConfig resolves the same KeyValueStore the app reads; some tests write it
 * before launch so setup sees the values, and one writes it after launch so only the next click
 * sees it.
 */
package com.quatanix.presentation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.matrix.pro.R;
import com.quatanix.presentation.ui.dialog.MenuActionView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppGlobals;
import unnamed.KeyValueStore;

/** The main screen's credentials, toggles, menu, page and update buttons and app config switches. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenControlsTest {

    private static MainActivity launch() {
        // Notifications allowed, so the first-run setup asks nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idling after the click runs anything the click posted, such as showing a dialog or starting
     * an activity.
     */
    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(MainActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * Removes the returned intent from the recorded queue; returns null when nothing was started.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static KeyValueStore appConfig() {
        return AppGlobals.resolve(KeyValueStore.class);
    }

    @Test
    public void typedCredentialsShowAgainAfterARestart() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        ((EditText) first.get().findViewById(R.id.usernameInput)).setText("alice");
        ((EditText) first.get().findViewById(R.id.passwordInput)).setText("s3cret");
        ((EditText) first.get().findViewById(R.id.uuidInput)).setText("9b2c6a1e-0000-4000-8000-000000000001");
        // The first activity is fully destroyed, so the values can only reach the second one
        // through what the app kept.
        first.pause().stop().destroy();

        MainActivity second = launch();
        assertEquals("alice", text(second, R.id.usernameInput));
        assertEquals("s3cret", text(second, R.id.passwordInput));
        assertEquals("9b2c6a1e-0000-4000-8000-000000000001", text(second, R.id.uuidInput));
    }

    /** The word that stands beside or under a control: the view after it in its parent. */
    private static TextView word(MainActivity activity, int id) {
        View control = activity.findViewById(id);
        ViewGroup parent = (ViewGroup) control.getParent();
        return (TextView) parent.getChildAt(parent.indexOfChild(control) + 1);
    }

    /** The colour of a toggle's placeholder in the toggle's present state. */
    private static int colour(MainActivity activity, int id) {
        ImageView toggle = activity.findViewById(id);
        // getCurrent picks the drawable for the toggle's present state, and its default colour
        // turns that state into an int the tests compare.
        return ((GradientDrawable) toggle.getDrawable().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void togglesShowAndHideThePasswordAndTheUuid() {
        MainActivity activity = launch();
        // Each pair is an input and the toggle beside it.
        int[][] pairs = {{R.id.passwordInput, R.id.passwordVisibilityToggle}, {R.id.uuidInput, R.id.uuidVisibilityToggle}};
        for (int[] pair : pairs) {
            EditText input = activity.findViewById(pair[0]);
            // The label stays "Ver" in both states; only the colour and the input's masking
            // change.
            assertEquals("Ver", word(activity, pair[1]).getText().toString());
            // The hidden state's colour is taken before the first click, so a show then hide cycle
            // must change it and then restore it exactly.
            int hiddenColour = colour(activity, pair[1]);
            assertTrue(input.getTransformationMethod() instanceof PasswordTransformationMethod);
            click(activity, pair[1]);
            assertFalse(input.getTransformationMethod() instanceof PasswordTransformationMethod);
            assertNotEquals(hiddenColour, colour(activity, pair[1]));
            click(activity, pair[1]);
            assertTrue(input.getTransformationMethod() instanceof PasswordTransformationMethod);
            assertEquals(hiddenColour, colour(activity, pair[1]));
        }
    }

    @Test
    public void actionButtonsShowTheirWords() {
        MainActivity activity = launch();
        int[] buttons = {R.id.logActionButton, R.id.menuActionButton, R.id.pageActionButton};
        // Labels listed in the same order as the buttons.
        String[] words = {"Logs", "Menu", "Pagina"};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(words[i], word(activity, buttons[i]).getText().toString());
            // isShown is true only if the label and all its ancestors are visible.
            assertTrue(word(activity, buttons[i]).isShown());
        }
    }

    @Test
    public void menuItemsOpenWhatTheyName() {
        MainActivity activity = launch();
        // Expected results in menu order; an explicit intent is compared by component class name
        // and any other by action, which is why the RadioInfo entry is a class name.
        String[] opened = {Settings.ACTION_APN_SETTINGS, Settings.ACTION_NETWORK_OPERATOR_SETTINGS,
                "com.android.phone.settings.RadioInfo", Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Settings.ACTION_VOICE_INPUT_SETTINGS};
        for (int i = 0; i < opened.length; i++) {
            // The menu is reopened on each pass because tapping an item closes it, as the
            // assertion on isAdded below shows.
            click(activity, R.id.menuActionButton);
            DialogFragment menu = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("menu");
            List<MenuActionView> items = new ArrayList<>();
            collect(menu.getDialog().getWindow().getDecorView(), items);
            // Exactly five items must be found, so index i lines up with opened[i].
            assertEquals(opened.length, items.size());
            items.get(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(menu.isAdded());
            Intent intent = nextStarted();
            assertEquals(opened[i], intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction());
        }
    }

    /**
     * Depth-first in child order, so items come out in their display order; it does not look
     * inside a MenuActionView.
     */
    private static void collect(View view, List<MenuActionView> items) {
        if (view instanceof MenuActionView) {
            items.add((MenuActionView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), items);
            }
        }
    }

    @Test
    public void pageButtonOpensTheConfiguredPageAndNothingWithoutOne() {
        MainActivity activity = launch();
        click(activity, R.id.pageActionButton);
        // With no APP_WEB_VIEW value set, the page button starts nothing.
        assertNull(nextStarted());

        // Written after launch, so the value is read when the button is clicked, not at setup.
        appConfig().putString("APP_WEB_VIEW", "https://page.example/help");
        click(activity, R.id.pageActionButton);
        Intent intent = nextStarted();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://page.example/help", intent.getStringExtra("URL"));
    }

    @Test
    public void updateButtonOpensTheDownloadOfANewerVersion() {
        // Set before launch with a version the test expects to count as newer, so the update
        // button opens the download URL.
        appConfig().putString("APP_CURRENT_VERSION", "99.0");
        appConfig().putString("APP_DOWNLOAD_URL", "https://download.example/app.apk");
        MainActivity activity = launch();
        click(activity, R.id.updateActionButton);
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://download.example/app.apk", intent.getDataString());
    }

    @Test
    public void appConfigSwitchesHideTheButtons() {
        // Set before launch so setup hides both buttons.
        appConfig().putBoolean("APP_BTN_MENU_ENABLED", false);
        appConfig().putBoolean("APP_BTN_PAGE_ENABLED", false);
        MainActivity activity = launch();
        // A hidden button's word goes with it.
        for (int id : new int[] {R.id.menuActionButton, R.id.pageActionButton}) {
            assertFalse(activity.findViewById(id).isShown());
            assertFalse(word(activity, id).isShown());
        }
        // The log button has no switch set here, so it and its label stay shown.
        assertTrue(activity.findViewById(R.id.logActionButton).isShown());
        assertTrue(word(activity, R.id.logActionButton).isShown());
    }
}
