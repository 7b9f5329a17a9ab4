package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * Gson's TypeAdapterFactory as the tree builds it. Kind 6, the only one the tree makes, is the
 * factory of Object's adapter (Gson's ObjectTypeAdapter), which reads numbers with the given
 * strategy; it hands on to Gson's own factory.
 */
public final class TypeAdapterImpl implements TypeAdapterFactory {
    public final TypeDescriptor strategy;
    public final int kind;
    private final TypeAdapterFactory factory;

    public TypeAdapterImpl(TypeDescriptor strategy, int kind) {
        this.strategy = strategy;
        this.kind = kind;
        this.factory = ObjectTypeAdapter.getFactory(strategy);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return factory.create(gson, type);
    }
}
