/*
 * Holds an immutable status code, description and cause. withDescription and withCause return
 * changed copies rather than altering the receiver, and isOk tests the code alone.
 */
package unnamed;

/** gRPC's Status: a code, an optional description and cause; BASE is UNAVAILABLE (code 14). */
public final class Status implements CallStatus {
    /**
     * Shared starting status with no description and no cause, meant to be refined through the
     * with-methods.
     */
    public static final Status BASE = new Status(14, null, null);

    public final int code;
    public final String description;
    public final Throwable cause;

    public Status(int code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    /**
     * Keeps code and cause. For example, BASE.withDescription("down") gives code 14 with
     * description "down", and BASE itself stays unchanged.
     */
    public Status withDescription(String description) {
        return new Status(code, description, cause);
    }

    public Status withCause(Throwable cause) {
        return new Status(code, description, cause);
    }

    /** Code 0 is OK. */
    @Override
    public boolean isOk() {
        return code == 0;
    }

    @Override
    public String toString() {
        // A null description or cause prints as "null".
        return "Status{code=" + code + ", description=" + description + ", cause=" + cause + "}";
    }
}
