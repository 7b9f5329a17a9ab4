package unnamed;

import java.util.List;

public abstract class ConnectErrorMessages {

    /**
     * Three connection error messages, kept in the order written.
     */
    public static final List CONNECT_ERROR_MESSAGES = ArrayUtils.asList(new String[]{
            "Closed due to user request",
            "There was a problem during connect",
            "The connect timeout expired"

    });

}
