/*
 * Opens a chooser for sending feedback mail from the about dialog built by OptionsMenu, using an
 * ACTION_SEND intent addressed to the email_to string resource.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.Intent;
import android.view.View;

final class EmailListener implements View.OnClickListener {

    final OptionsMenu menu;

    EmailListener(OptionsMenu optionsMenu) {
        this.menu = optionsMenu;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        // The BlackBerry build flag picks which subject string resource goes into the mail; every
        // other build gets the Android subject.
        if (AppPreferenceActivity.blackBerryBuild) {
            intent.putExtra(Intent.EXTRA_SUBJECT, menu.activity.getString(R.string.email_subject_feedback_blackberry));
        } else {
            intent.putExtra(Intent.EXTRA_SUBJECT, menu.activity.getString(R.string.email_subject_feedback_android));
        }
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{menu.activity.getString(R.string.email_to)});
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        menu.activity.startActivity(Intent.createChooser(intent, "Send mail..."));
    }

}
