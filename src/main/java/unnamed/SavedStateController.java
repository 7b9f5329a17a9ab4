/*
 * Restores and saves one nested Bundle of registry state for a SavedStateOwner. Restore must run
 * once, before the lifecycle reaches STARTED, and attaches the owner first if needed. Save writes
 * the unconsumed restored values plus each registered provider's current state back under the same
 * key.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class SavedStateController {
   public final SavedStateOwner owner;
   public final SavedStateRegistry registry;

   public SavedStateController(SavedStateOwner owner) {
      this.owner = owner;
      this.registry = new SavedStateRegistry(owner);
   }

   public final void attach() {
      this.owner.performAttach();
   }

   public final void performRestore(Bundle bundle) {
      SavedStateOwner owner = this.owner;
      LifecycleOwner lifecycleOwner = owner.lifecycleOwner;
      if (!owner.attached) {
         owner.performAttach();
      }

      // Restoring is only allowed while the lifecycle is below STARTED; any later state is
      // reported through Fail.illegalState with the current state.
      if (!lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
         // A second restore is an error, so isRestored guards against running this twice.
         if (!owner.isRestored) {
            Bundle restored;
            // A null bundle or a missing key still marks the owner restored, with restoredState
            // left null.
            if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
               restored = (Bundle)ArgumentChecks.getBundle(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key");
            } else {
               restored = null;
            }

            owner.restoredState = restored;
            owner.isRestored = true;
         } else {
            Preconditions.error("SavedStateRegistry was already restored.");
         }

      } else {
         Fail.illegalState(lifecycleOwner.getLifecycle().getCurrentState(), "performRestore cannot be called when owner is ");
      }
   }

   public final void performSave(Bundle bundle) {
      SavedStateOwner owner = this.owner;
      Bundle saved = ProfileMapper.bundleOf(Arrays.copyOf(new Pair[0], 0));
      Bundle restored = owner.restoredState;
      // Restored values go in first, so a provider saving under the same key overwrites its old
      // entry.
      if (restored != null) {
         saved.putAll(restored);
      }

      // The lock is held while iterating, so the providers map is not walked while another thread
      // holds the same lock.
      synchronized (owner.lock) {
         for (Map.Entry entry : (Set<Map.Entry>) owner.providers.entrySet()) {
            saved.putBundle((String)entry.getKey(), ((SavedStateProvider)entry.getValue()).saveState());
         }
      }

      // When nothing was restored and no provider exists, the outgoing bundle gets no entry at
      // all.
      if (!saved.isEmpty()) {
         bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", saved);
      }

   }
}
