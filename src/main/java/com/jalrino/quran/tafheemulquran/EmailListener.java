package com.jalrino.quran.tafheemulquran;

import android.content.Intent;
import android.view.View;

final class EmailListener implements View.OnClickListener {

    final OptionsMenu menu;

    EmailListener(OptionsMenu optionsMenu) {
        this.menu = optionsMenu;
    }

    /**
     * The subject depends on the BlackBerry build flag. The recipient goes in as a one-element
     * array, the form EXTRA_EMAIL expects.
     */
    public final void onClick(View v) {
        Intent localIntent = new Intent("android.intent.action.SEND");
        localIntent.setType("plain/text");
        if (AppPreferenceActivity.blackBerryBuild) {
            localIntent.putExtra("android.intent.extra.SUBJECT", menu.activity.getString(R.string.email_subject_feedback_blackberry));
        } else {
            localIntent.putExtra("android.intent.extra.SUBJECT", menu.activity.getString(R.string.email_subject_feedback_android));
        }
        localIntent.putExtra("android.intent.extra.EMAIL", new String[]{menu.activity.getString(R.string.email_to)});
        localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser is shown on every send, even when a default mail app is set.
        menu.activity.startActivity(Intent.createChooser(localIntent, "Send mail..."));
    }

}
