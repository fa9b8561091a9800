/*
 * Converts lists and string maps to and from JSON text and reads or writes that text in one
 * private preferences file. A stored list is read back by passing each array element to
 * DownloadRecord.deserialize, while collectionToString writes each item's String.valueOf form, so
 * a list round-trips only when those two forms agree. Both parsers return an empty collection
 * rather than throwing on bad JSON.
 */
package com.selleren;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

// Keeps the download records as JSON in the downloader's preferences.
class AppUtils {
    private static final String PREFS = "downloads";

    // Records stored under the key; an empty list when there are none or they can't be read.
    static LinkedList parseEntryList(Context context, String key) {
        LinkedList records = new LinkedList();
        // A missing key defaults to "[]", so a list that was never saved parses as empty.
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "[]");
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                records.add(DownloadRecord.deserialize(array.getString(i)));
            }
        } catch (JSONException e) {
            // One bad element drops the elements already parsed too, so the result is all or
            // nothing.
            records.clear();
        }
        return records;
    }

    static void putPrefString(Context context, String key, String value) {
        // commit() writes synchronously and blocks until the value is stored.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    // A JSON array of the items' toString().
    static String collectionToString(Collection items) {
        JSONArray array = new JSONArray();
        for (Object item : items) {
            array.put(String.valueOf(item));
        }
        return array.toString();
    }

    static HashMap parseJsonToMap(String json) {
        HashMap map = new HashMap();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // getString coerces non-string values to text, so {"a":1} maps a to "1".
                map.put(key, object.getString(key));
            }
        } catch (JSONException e) {
            map.clear();
        }
        return map;
    }

    static String mapToJson(Map map) {
        return new JSONObject(map).toString();
    }
}
