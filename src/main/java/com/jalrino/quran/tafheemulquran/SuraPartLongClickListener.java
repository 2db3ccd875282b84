/*
 * Long-press handler for the list of a sura's audio parts. Only a part flagged as present in
 * partAvailable gets haptic feedback and a Yes/No dialog that names the sura. Other parts get no
 * response. Yes passes the list position to RedownloadConfirmListener, which forces the download,
 * stores part position + 1 and plays it.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.AlertDialog;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.AdapterView;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

final class SuraPartLongClickListener implements AdapterView.OnItemLongClickListener {
    final SuraActivity_NEW activity;
    private final int[] partAvailable;

    SuraPartLongClickListener(SuraActivity_NEW activity, int[] partAvailable) {
        this.activity = activity;
        this.partAvailable = partAvailable;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Re-download is only offered for parts already on the device (marked with 1)
        if (this.partAvailable[position + 1] == 1) {
            // Indexed by position + 1, so list item 0 reads partAvailable[1]. The array must be
            // one entry longer than the list.
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            // This stores the activity's current part, not the pressed one. The pressed part is
            // applied only if Yes is chosen.
            AppUtils.setPart(this.activity, this.activity.part);
            String message = "Do you want to delete the selected audio part of Sura "
                    + SuraNames.getSuraName(this.activity.sura)
                    + " and download it again?";
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle("Re-download audio file?");
            // With cancelable off, Back does not close the dialog, so it ends through Yes or No.
            builder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("Yes", new RedownloadConfirmListener(this, position))
                    .setNegativeButton("No", new RedownloadCancelListener(this));
            builder.create().show();
        }
        // Returning false reports the long press as not consumed, at every position.
        return false;
    }
}
