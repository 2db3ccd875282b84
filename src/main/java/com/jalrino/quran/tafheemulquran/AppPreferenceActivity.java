/*
 * Preference screen built from the preferences XML resource, plus process-wide static settings
 * that other classes read and that tests may overwrite, as AudioTest does with dataDirectory.
 */
package com.jalrino.quran.tafheemulquran;

import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceActivity;

/**
 * Settings screen over the default shared preferences that AppUtils reads. The static flags pick
 * the build: all false is the full Android build.
 */
public class AppPreferenceActivity extends PreferenceActivity {

    public static boolean blackBerryBuild = false;
    public static boolean debugBuild = false;
    public static boolean proBuild = false;
    public static boolean optionsLocked = false;

    /**
     * Folder for downloaded audio files, ending in a separator.
     */
    public static String dataDirectory = Environment.getExternalStorageDirectory()
            + "/QuranAudio/";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each preference in the XML is saved under its key in the default shared preferences as
        // the user changes it.
        addPreferencesFromResource(R.xml.preferences);
    }
}
