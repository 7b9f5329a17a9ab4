package unnamed;

import java.io.IOException;

/** One step of opening a connection: takes the chain (its address) and hands on the chain with a connection. */
public interface Interceptor {
    Chain intercept(Chain chain) throws IOException;

    int getOrder();
}
