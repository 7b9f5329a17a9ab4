package unnamed;

import android.app.Activity;

/** An activity that an ActivityHook attaches to. */
public class HostActivity extends Activity {
}
