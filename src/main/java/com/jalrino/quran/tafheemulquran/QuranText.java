/*
 * getSura parses each file once and keeps it in a static map for the life of the process; getField
 * and getText then index that file's "verses" array.
 */
package com.jalrino.quran.tafheemulquran;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Scanner;

/**
 * Arabic text of the ayahs. Also loads the per-sura JSON files on the class path for the
 * translations and SuraNames.
 */
public final class QuranText {
    private static final HashMap<String, JSONObject> suras = new HashMap<String, JSONObject>();

    /**
     * Returns /quran/{dir}{sura}.json, read on first use and kept. dir is "" for the Arabic text
     * and transliteration, "ur/" or "en/" for a translation.
     */
    static synchronized JSONObject getSura(String dir, int sura) {
        // Example: dir "en/" and sura 2 give "/quran/en/2.json", which is also the cache key.
        String path = "/quran/" + dir + sura + ".json";
        JSONObject json = suras.get(path);
        if (json == null) {
            // The "\\A" delimiter makes next() return the whole stream; a missing file, where the
            // stream is null, or bad JSON ends as a RuntimeException naming the path.
            try (Scanner in = new Scanner(QuranText.class.getResourceAsStream(path), "UTF-8")) {
                json = new JSONObject(in.useDelimiter("\\A").next());
            } catch (Exception e) {
                throw new RuntimeException(path, e);
            }
            suras.put(path, json);
        }
        return json;
    }

    /** Returns the field ("text", "translation" or "transliteration") of a 1-based ayah. */
    static String getField(String dir, int sura, int ayah, String field) {
        // Ayah 1 is index 0; a missing field gives "".
        return getSura(dir, sura).optJSONArray("verses").optJSONObject(ayah - 1).optString(field);
    }

    public static String getText(int sura, int ayah) {
        return getField("", sura, ayah, "text");
    }
}
