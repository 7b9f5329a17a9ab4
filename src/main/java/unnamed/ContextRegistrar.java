/*
 * Handles an event whose kind picks the action: kind 0 registers the stored context as a singleton
 * definition in the given DiModule, and any other kind initializes AppGlobals with the context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ContextRegistrar implements EventHandler {
    public final int kind;
    public final Context context;

    public ContextRegistrar(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Context applicationContext = this.context;
        switch (i) {
            case 0:
                DiModule module = (DiModule) obj;
                Qualifier scope = Qualifier.ROOT_SCOPE;
                // An Application context is registered as Application and also mapped under the
                // key "qualified Context name::scope", so a lookup by either type reaches the same
                // singleton definition; any other context is registered only as Context.
                if (applicationContext instanceof Application) {
                    ContextDefinition contextDefinition = new ContextDefinition(applicationContext, 0);
                    DiDefinition defBuilder = new DiDefinition(JvmClassMappingKt.getKotlinClass(Application.class), contextDefinition, 1);
                    SingletonFactory definition = new SingletonFactory(defBuilder);
                    module.register(definition);
                    KClass classModel = JvmClassMappingKt.getKotlinClass(Context.class);
                    defBuilder.secondaryTypes.add(classModel);
                    StringBuilder sb = new StringBuilder();
                    String className = ClassNames.qualifiedName(classModel);
                    sb.append(className);
                    sb.append("::");
                    sb.append(scope);
                    String keyName = sb.toString();
                    module.mappings.put(keyName, definition);
                } else {
                    ContextDefinition contextDefinition = new ContextDefinition(applicationContext, 1);
                    DiDefinition defBuilder = new DiDefinition(JvmClassMappingKt.getKotlinClass(Context.class), contextDefinition, 1);
                    module.register(new SingletonFactory(defBuilder));
                }
                return unit;
            default:
                AppGlobals globals = (AppGlobals) obj;
                LinkedHashMap instances = AppGlobals.instances;
                // Initialized with an empty string as its second argument.
                globals.initialize(applicationContext, "");
                return unit;
        }
    }
}
