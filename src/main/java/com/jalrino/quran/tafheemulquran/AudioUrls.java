/*
 * Maps a reciter number, sura and part to display names, file paths and download URLs; every path
 * is built from getReciterCode, so the local file and the server file share one layout.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.Context;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

/**
 * Reciters and the names, part counts and server addresses of their audio files.
 */
public final class AudioUrls {
    /**
     * Index 0 is a placeholder, so reciter numbers are 1-based and index straight into the array.
     */
    private static final String[] NAMES = {"", "Reciter 1 (Urdu translation)", "Reciter 2",
            "Reciter 3", "Reciter 4"};

    private AudioUrls() {
    }

    public static String getReciterName(int reciter) {
        // A reciter outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        return NAMES[reciter];
    }

    /** Short code; "reciter_" plus the code lower-cased names the reciter's drawable. */
    public static String getReciterCode(int reciter) {
        return "r" + reciter;
    }

    /** Folder of the reciter's files, under the data directory and on the server. */
    public static String getReciterFolder(int reciter) {
        return getReciterCode(reciter);
    }

    /** Path under the data directory without extension, e.g. "r1/2_1" for sura 2, part 1. */
    public static String getFileName(int reciter, int sura, int part) {
        return getReciterFolder(reciter) + "/" + sura + "_" + part;
    }

    /** Reciter 1 has an introduction and a recitation part per sura, the others one part. */
    public static int countParts(Context context, int reciter, int sura) {
        // Only the reciter decides: sura 2 has 2 parts for reciter 1 and 1 part for reciter 2.
        return reciter == 1 ? 2 : 1;
    }

    /** The server chosen in settings, then the file's path with the ".mp3" extension. */
    public static String getAudioUrl(Context context, int reciter, int sura, int part) {
        int server = AppUtils.getDownloadMode(context) == 2 ? R.string.audio_server_2
                : R.string.audio_server_1;
        // Example: reciter 1, sura 2, part 2 gives the server string followed by "r1/2_2.mp3";
        // download mode 2 picks server 2, any other mode server 1.
        return context.getString(server) + getFileName(reciter, sura, part) + ".mp3";
    }
}
