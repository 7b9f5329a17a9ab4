/*
 * Holds three connection error messages in a fixed-size list backed by the array, so elements
 * cannot be added or removed.
 */
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

public abstract class ConnectErrorMessages {

    public static final List CONNECT_ERROR_MESSAGES = ArraysKt.asList(new String[]{
            "Closed due to user request",
            "There was a problem during connect",
            "The connect timeout expired"

    });

}
