/*
 * One click listener serves several controls of ConfigImportFragment, and the action code given at
 * construction picks its branch. Codes 0, 3 and 4, and any other code, send an event or action to
 * the fragment's settings view model and return. Codes 1 and 2 read the current connection state
 * from the main holder and then change notifications or deactivation through its controllers.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements android.view.View.OnClickListener {
   /**
    * Selects the onClick branch, so any value outside 0 to 4 falls through to the retry action.
    */
   public final int action;
   public final ConfigImportFragment fragment;

   public ClickHandler(ConfigImportFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // Stays null when no connection state is available, and the null branches below handle that
      // case.
      Boolean enabled = null;
      NotificationPrefs prefs;
      ControllerHolder controllers;
      NoOp unit;
      switch(this.action) {
      case 0:
         this.fragment.settingsViewModel.getValue().events.set(AddRouteClick.INSTANCE);
         return;
      case 1:
         SwitchState state = this.fragment.mainHolder().connectionState.current();
         if (state != null) {
            enabled = state.notificationsEnabled;
         }

         // With notifications on, a PermissionEvent with false is posted. When they are off,
         // prefs.flags is set, a PermissionEvent with true is posted and Notifier2.update runs.
         if (Intrinsics.areEqual(enabled, true)) {
            prefs = this.fragment.mainHolder().controllers().prefs;
            prefs.getClass();
            unit = NoOp.INSTANCE;
            EventBus.post(new PermissionEvent(prefs, false));
         } else if (Intrinsics.areEqual(enabled, false)) {
            prefs = this.fragment.mainHolder().controllers().prefs;
            prefs.flags = 8578;
            unit = NoOp.INSTANCE;
            EventBus.post(new PermissionEvent(prefs, true));
            Notifier2.update();
         } else if (enabled == null) {
            prefs = this.fragment.mainHolder().controllers().prefs;
            prefs.flags = 8578;
            unit = NoOp.INSTANCE;
            EventBus.post(new PermissionEvent(prefs, true));
            Notifier2.update();
         } else {
            ErrorHandler.unreachable();
         }
         break;
      case 2:
         state = this.fragment.mainHolder().connectionState.current();
         if (state != null) {
            enabled = state.deactivateEnabled;
         }

         // With deactivate on, the deactivate method is called through a reference if the
         // deactivatable state is active; otherwise the controllers' fallback runs.
         if (Intrinsics.areEqual(enabled, true)) {
            controllers = this.fragment.mainHolder().controllers();
            controllers.getClass();
            DeactivatableState deactivatable = controllers.deactivatable;
            MethodReference deactivate = new MethodReference(0, deactivatable, DeactivatableState.class, "deactivate", "deactivate()Z", 0, 14);
            if (deactivatable.active) {
               deactivate.call();
            } else {
               controllers.fallback.run();
            }
         } else if (Intrinsics.areEqual(enabled, false)) {
            this.fragment.mainHolder().reconnect();
         } else if (enabled == null) {
            this.fragment.mainHolder().reconnect();
         } else {
            ErrorHandler.unreachable();
         }
         break;
      case 3:
         this.fragment.settingsViewModel.getValue().dispatch(ConnectAction.INSTANCE);
         return;
      case 4:
         this.fragment.settingsViewModel.getValue().dispatch(DisconnectAction.INSTANCE);
         return;
      default:
         this.fragment.settingsViewModel.getValue().dispatch(RetryAction.INSTANCE);
         return;
      }

   }
}
