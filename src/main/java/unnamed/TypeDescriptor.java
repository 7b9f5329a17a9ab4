package unnamed;

import com.google.gson.ToNumberStrategy;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

/** Gson's ToNumberStrategy as the tree holds it: hands each number read on to a real policy. */
public final class TypeDescriptor implements ToNumberStrategy {
    public final ToNumberStrategy policy;

    public TypeDescriptor(ToNumberStrategy policy) {
        this.policy = policy;
    }

    @Override
    public Number readNumber(JsonReader in) throws IOException {
        return policy.readNumber(in);
    }
}
