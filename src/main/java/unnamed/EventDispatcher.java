package unnamed;

import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns a remote config document into its values by key. */
public final class EventDispatcher {

    private EventDispatcher() {
    }

    /** The top-level keys of a JSON object and their values; an unreadable document gives none. */
    public static Map<String, Object> mapRemote(String document) {
        Map<String, Object> values = new LinkedHashMap<>();
        try {
            JSONObject json = new JSONObject(document);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.get(key));
            }
        } catch (JSONException e) {
            values.clear();
        }
        return values;
    }
}
