/*
 * When cleared, drops both the primary and the secondary reference held by the inherited state
 * object. Every kind value runs the same steps.
 */
package unnamed;

public final class FieldResetter extends SessionChannel {
   public final int kind;

   public FieldResetter(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final void onCleared() {
      switch (kind) {
         case 0: {
            // The state reference is read before checkState runs, and the assignment then goes
            // through that saved reference.
            JSchClient first = this.state;
            checkState();
            first.primary = null;
            JSchClient second = this.state;
            checkState();
            second.secondary = null;
            break;
         }
         case 1: {
            JSchClient first = this.state;
            checkState();
            first.primary = null;
            JSchClient second = this.state;
            checkState();
            second.secondary = null;
            break;
         }
         default: {
            JSchClient first = this.state;
            checkState();
            first.primary = null;
            JSchClient second = this.state;
            checkState();
            second.secondary = null;
         }
      }

   }
}
