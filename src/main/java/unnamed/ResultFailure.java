/*
 * Returns the exception held by a kotlin Result Failure, or null for any other value, including
 * successful results.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Result.Failure;

public abstract class ResultFailure implements Serializable {
    public static final Throwable exceptionOrNull(Object obj) {
        if (!(obj instanceof Failure)) {
            return null;
        }
        return ((Failure) obj).exception;
    }
}
