package unnamed;

import android.view.View;
import android.view.Window;

/** The toolbar wrapper (appcompat ToolbarWidgetWrapper): its view, title, window callback and menu-prepared flag. */
public class uc3 {
    public View a;
    public CharSequence h;
    public Window.Callback k;
    public boolean l;
}
