/*
 * Opens WebViewActivity with an intent that carries the page in its "URL" extra. It checks that
 * the WebView loaded that URL, then that system back and the toolbar's navigation button each
 * finish the activity. A second activity is opened for the navigation button check because the
 * first is already finishing.
 */
package com.quatanix.presentation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.matrix.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WebViewActivity shows its URL under the toolbar; back and the up button close it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static WebViewActivity open(String url) {
        // An explicit intent with the same "URL" extra key that MainScreenControlsTest expects the
        // page button to send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("URL", url);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsItsUrlAndFinishesOnBack() {
        WebViewActivity activity = open("https://page.example/news");
        // The shadow WebView records the last URL given to loadUrl.
        assertEquals("https://page.example/news", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        // Back goes through the OnBackPressedDispatcher, so any registered back callback runs, as
        // system back would.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());

        WebViewActivity other = open("https://page.example/other");
        Toolbar toolbar = other.findViewById(R.id.toolbar);
        navigationButton(toolbar).performClick();
        assertTrue(other.isFinishing());
    }

    /**
     * Returns the first ImageButton child of the toolbar, which is where the navigation button is;
     * fails the test when there is none.
     */
    private static View navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("The toolbar has no up button");
    }
}
