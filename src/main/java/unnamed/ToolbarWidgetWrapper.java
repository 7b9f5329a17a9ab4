package unnamed;

import android.view.View;
import android.view.Window;

/** The toolbar wrapper (appcompat ToolbarWidgetWrapper): its view, title, window callback and menu-prepared flag. */
public class ToolbarWidgetWrapper {
    public View toolbar;
    public CharSequence title;
    public Window.Callback windowCallback;
    public boolean menuPrepared;
}
