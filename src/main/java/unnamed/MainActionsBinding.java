package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

/** View binding of the main screen's action row: log, menu, page and update buttons and the VPN toggle. */
public final class MainActionsBinding implements Buildable {
    public final LinearLayout root;
    public final AppCompatImageButton logActionButton;
    public final AppCompatImageButton menuActionButton;
    public final AppCompatImageButton pageActionButton;
    public final LinearLayout updateActionButton;
    public final ImageView updateActionIcon;
    public final AppCompatButton vpnToggleButton;

    public MainActionsBinding(LinearLayout root, AppCompatImageButton logActionButton, AppCompatImageButton menuActionButton, AppCompatImageButton pageActionButton, LinearLayout updateActionButton, ImageView updateActionIcon, AppCompatButton vpnToggleButton) {
        this.root = root;
        this.logActionButton = logActionButton;
        this.menuActionButton = menuActionButton;
        this.pageActionButton = pageActionButton;
        this.updateActionButton = updateActionButton;
        this.updateActionIcon = updateActionIcon;
        this.vpnToggleButton = vpnToggleButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
