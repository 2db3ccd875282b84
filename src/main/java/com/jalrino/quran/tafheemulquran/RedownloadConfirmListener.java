package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

/**
 * "Yes" handler of the re-download dialog, bound to the pressed list position.
 */
final class RedownloadConfirmListener implements DialogInterface.OnClickListener {
    final SuraPartLongClickListener parent;
    private final int position;

    RedownloadConfirmListener(SuraPartLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.setForcedDownload(this.parent.activity, true);
        // List positions start at 0 and parts start at 1, so position 2 selects part 3. Part and
        // forced flag are stored before playCurrentPart runs.
        this.parent.activity.part = this.position + 1;
        AppUtils.setPart(this.parent.activity, this.parent.activity.part);
        this.parent.activity.playCurrentPart();
        this.parent.activity.partsDialog.cancel();
    }
}
