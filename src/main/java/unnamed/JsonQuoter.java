package unnamed;

import org.json.JSONObject;

/** Writes JSON text piece by piece. */
public final class JsonQuoter {
    private JsonQuoter() {
    }

    /** Appends the text as a quoted, escaped JSON string. */
    public static void appendQuoted(String text, StringBuilder out) {
        out.append(JSONObject.quote(text));
    }
}
