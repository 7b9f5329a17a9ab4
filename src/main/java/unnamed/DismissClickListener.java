/*
 * Click listener that dismisses the DismissableDialog it was built with on each click; kind
 * selects a switch branch, and every branch calls dismiss().
 */
package unnamed;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
   public final int kind;
   public final DismissableDialog dialog;

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            this.dialog.dismiss();
            return;
         default:
            this.dialog.dismiss();
      }
   }

   public DismissClickListener(DismissableDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }
}
