package unnamed;

import android.view.View;

/** A dropdown popup shown under an anchor view (AppCompatSpinner's DropdownPopup). */
public class PopupController {
    public View anchorView;
}
