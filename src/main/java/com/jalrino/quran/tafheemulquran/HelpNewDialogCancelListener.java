/*
 * Dialog button handler for HelpActivity_new that only cancels its dialog; the stored activity is
 * not used when pressed.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;

final class HelpNewDialogCancelListener implements DialogInterface.OnClickListener {
    final HelpActivity_new activity;

    HelpNewDialogCancelListener(HelpActivity_new activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
