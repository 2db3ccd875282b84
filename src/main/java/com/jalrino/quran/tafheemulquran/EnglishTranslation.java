/*
 * Reads an ayah's "translation" field from the per-sura files under "en/" through QuranText.
 */
package com.jalrino.quran.tafheemulquran;

/**
 * English translation of the ayahs.
 */
public final class EnglishTranslation {
    public static String getText(int sura, int ayah) {
        return QuranText.getField("en/", sura, ayah, "translation");
    }
}
