/*
 * Fetches a URL, decodes its body as UTF-8 and parses it as a JSON object, with thin helpers that
 * read a string or array field from a parsed object. Network and parse failures propagate to the
 * caller as IOException or JSONException.
 */
package kr.co.jalnolor.whenever.cyphersapp.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    /**
     * Reads one character at a time until -1; the BufferedReader passed in keeps this from hitting
     * the stream per character.
     */
    private static String readAll(Reader rd) throws IOException {
        StringBuilder sb = new StringBuilder();
        int cp;
        while ((cp = rd.read()) != -1) {
            sb.append((char) cp);
        }
        return sb.toString();
    }

    public static JSONObject readJsonFromUrl(String url) throws IOException, JSONException {
        // The try-with-resources closes the network stream even when parsing throws.
        try (InputStream is = new URL(url).openStream()) {
            BufferedReader rd = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            String jsonText = readAll(rd);
            // The body must be a JSON object; a top-level array or other value throws
            // JSONException.
            return new JSONObject(jsonText);
        }
    }

    public static String extractStringData(JSONObject data, String primaryKey) throws JSONException {
        // Throws JSONException when the key is missing, rather than returning null.
        return data.getString(primaryKey);
    }

    public static JSONArray extractArrayData(JSONObject data, String primaryKey) throws JSONException {
        return data.getJSONArray(primaryKey);
    }
}
