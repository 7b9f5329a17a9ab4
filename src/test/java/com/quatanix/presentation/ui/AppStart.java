/*
 * Launches MainActivity under Robolectric with native graphics. It prints the decor view tree with
 * one line per view, indented two spaces for each level. It then measures, lays out and draws the
 * tree into a 1080 by 2280 ARGB bitmap and saves it as a PNG at the path from the screen.png
 * system property, or target/main-screen.png by default.
 */
package com.quatanix.presentation.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher does: Robolectric creates the Application from the manifest and
 * launches MainActivity. Prints the screen's view tree and writes target/main-screen.png. Not a
 * test: run it with `mvn -B test -Dtest=AppStart` (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // setup runs the activity through create, start and resume, so the views exist before
        // printing.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The tree is printed before measure and layout, so it shows the views and visibility as
        // setup left them.
        print(root, "");
        // EXACTLY specs give the root exactly the bitmap's size whatever its content wants, so the
        // drawing fills the whole image.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2280);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2280, Bitmap.Config.ARGB_8888);
        // Under the NATIVE graphics mode set on the class, this draw renders real pixels into the
        // bitmap.
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("screen.png", "target/main-screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    /**
     * Prints one view per line, e.g. `TextView #title "Hello" (gone)`, then recurses into children
     * with two more spaces of indent.
     */
    private static void print(View view, String indent) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // Ids without a resource entry, such as generated ones, raise NotFoundException
                // and are printed as numbers instead.
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String visibility = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + visibility);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
