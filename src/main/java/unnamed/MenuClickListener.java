package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class MenuClickListener implements View.OnClickListener {

    public final uc3 source;
    public final l4 menuItem;
    @Override
    public final void onClick(View view) {
        uc3 source = this.source;
        Window.Callback window = source.k;
        if (window != null && source.l) {
            window.onMenuItemSelected(0, this.menuItem);
        }
    }

    public MenuClickListener(uc3 switchSource) {
        this.source = switchSource;
        Context context = switchSource.a.getContext();
        CharSequence charSequence = switchSource.h;
        l4 item = new l4();
        item.U = 4096;
        item.W = 4096;
        item.b0 = null;
        item.c0 = null;
        item.d0 = false;
        item.e0 = false;
        item.f0 = 16;
        item.Y = context;
        item.Q = charSequence;
        this.menuItem = item;
    }
}
