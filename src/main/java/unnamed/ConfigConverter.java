package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Converts configs between their stored and their in-memory form. The stored form is a UTF-8 JSON
 * document: {"version": N, "categories": [{"id", "name", "color", "sorter", "items": [config]}]},
 * each config an object with "id", "name", "description", "mode", "sorter", "icon" and the
 * settings of its mode.
 */
public final class ConfigConverter {
    /** The configs of the document, category by category; fails on a document that is not one. */
    public List<ConfigData> parse(byte[] bytes) {
        try {
            JSONArray categories = document(bytes).optJSONArray("categories");
            List<ConfigData> configs = new ArrayList<>();
            for (int i = 0; categories != null && i < categories.length(); i++) {
                JSONObject item = categories.getJSONObject(i);
                Category category = new Category(item.getInt("id"), item.optString("name"),
                        item.isNull("color") ? null : item.optString("color"), item.optInt("sorter"));
                JSONArray items = item.optJSONArray("items");
                for (int j = 0; items != null && j < items.length(); j++) {
                    JSONObject config = items.getJSONObject(j);
                    configs.add(new ConfigData(config.getInt("id"), category, config.optString("name"),
                            config.isNull("description") ? null : config.optString("description"),
                            config.isNull("mode") ? null : config.optString("mode"), config.optInt("sorter"),
                            config.isNull("icon") ? null : config.optString("icon"), config.toString()));
                }
            }
            return configs;
        } catch (JSONException malformed) {
            throw new IllegalArgumentException("Not a config document", malformed);
        }
    }

    /** The version the document gives its configs; 0 when it gives none. */
    public int version(byte[] bytes) {
        try {
            return document(bytes).optInt("version", 0);
        } catch (JSONException malformed) {
            throw new IllegalArgumentException("Not a config document", malformed);
        }
    }

    private static JSONObject document(byte[] bytes) throws JSONException {
        return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
    }
}
