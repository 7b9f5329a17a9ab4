/*
 * Callback contract for listener addition, removal, and events flagged as cache-served.
 */
package unnamed;

public interface ChangeListener {
   void onAdded(ResultCallbackBase changeListenerBase);

   void onRemoved(ResultCallbackBase changeListenerBase);

   void onEvent(Event event, boolean fromCache);
}
