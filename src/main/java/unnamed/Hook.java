package unnamed;

import java.io.IOException;

/**
 * Hooks a reader runs: gRPC's buffer read operation, run on each buffer a composite read walks
 * (it reads length bytes of buffer into destination and gives the next value), and a reset that
 * brings its owner back to its first state.
 */
public interface Hook {
    int write(OutputWriter buffer, int length, Object destination, int value) throws IOException;

    void reset();
}
