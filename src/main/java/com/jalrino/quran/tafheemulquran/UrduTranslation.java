/*
 * Reads an ayah's "translation" field from the per-sura files under "ur/".
 */
package com.jalrino.quran.tafheemulquran;

/**
 * Urdu translation of the ayahs.
 */
public final class UrduTranslation {
    public static String getText(int sura, int ayah) {
        return QuranText.getField("ur/", sura, ayah, "translation");
    }
}
