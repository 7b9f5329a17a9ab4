/*
 * Builds a MenuActionView in an AppCompat-themed context, sets its title and description, and
 * checks that the two text views show them and that the content description joins them as "Title.
 * Description".
 */
package com.quatanix.presentation.ui.dialog;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.matrix.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuActionViewTest {

    @Test
    public void showsTitleAndDescription() {
        // The application is wrapped in Theme.AppCompat so the view is inflated under an AppCompat
        // theme.
        MenuActionView view = new MenuActionView(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat));

        view.setTitleAndDescription("Settings", "Open options");

        assertEquals("Settings", ((TextView) view.findViewById(R.id.actionTitleText)).getText().toString());
        assertEquals("Open options", ((TextView) view.findViewById(R.id.actionDescriptionText)).getText().toString());
        // The content description is the title, ". ", then the description: "Settings" and "Open
        // options" give "Settings. Open options".
        assertEquals("Settings. Open options", view.getContentDescription().toString());
    }
}
