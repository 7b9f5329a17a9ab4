/*
 * Single-method callback contract that receives one Event per call.
 */
package unnamed;

public interface EventListener {
   void onEvent(Event event);
}
