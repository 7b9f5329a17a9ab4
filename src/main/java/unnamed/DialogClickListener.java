package unnamed;

import android.view.View;

/**
 * The location dialog's buttons, by kind: 0 the positive one asks for the location permission,
 * 1 the negative one records the refusal. Either closes the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final LocationFragment fragment;
    public final int kind;

    public DialogClickListener(LocationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ConfirmDialog dialog = fragment.permissionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (kind == 0) {
            fragment.requestPermission();
        } else {
            fragment.recordDenial();
        }
    }
}
