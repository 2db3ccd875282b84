/*
 * Reads the "transliteration" field from the same per-sura files as the Arabic text.
 */
package com.jalrino.quran.tafheemulquran;

/**
 * Latin transliteration of the ayahs.
 */
public final class Transliteration {
    public static String getText(int sura, int ayah) {
        return QuranText.getField("", sura, ayah, "transliteration");
    }
}
