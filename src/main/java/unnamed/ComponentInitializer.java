/*
 * Contract for code that initializes from a context, a component registry and a list of strings.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ComponentInitializer {
   public abstract void initialize(Context context, ComponentRegistry componentRegistry, List<String> list);
}
