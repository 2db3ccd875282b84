package com.jalrino.quran.tafheemulquran;

import android.app.ProgressDialog;
import android.view.View;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

/**
 * On click, shows a progress dialog and then opens the Facebook page through AppUtils.
 */
final class LoadingClickListener implements View.OnClickListener {
    final MainListActivity activity;

    LoadingClickListener(MainListActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        // Indeterminate and not cancelable by the user, so it stays up until the reference in
        // activity.loadingDialog is dismissed.
        activity.loadingDialog = ProgressDialog.show(activity, "", "Loading. Please wait...", true, false);
        AppUtils.openFacebookPage(activity);
    }
}
