/*
 * Dialog button handler that finishes the LicenseCheck activity for whichever button index is
 * passed, closing the screen, not only the dialog.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;

final class LicenseFinishClickListener implements DialogInterface.OnClickListener {
    final LicenseCheck activity;

    LicenseFinishClickListener(LicenseCheck logdemoactivity)
    {
        activity = logdemoactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.finish();
    }
}
