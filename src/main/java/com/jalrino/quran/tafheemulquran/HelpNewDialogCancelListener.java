package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;

/**
 * Cancels the dialog without other action. The activity reference is not used.
 */
final class HelpNewDialogCancelListener implements DialogInterface.OnClickListener {
    final HelpActivity_new activity;

    HelpNewDialogCancelListener(HelpActivity_new helprunner)
    {
        activity = helprunner;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
