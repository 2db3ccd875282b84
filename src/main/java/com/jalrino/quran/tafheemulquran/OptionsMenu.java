/*
 * Handles options menu selections for the activity it is built with: settings opens
 * AppPreferenceActivity for a result, help opens HelpActivity_new, and about-us builds and shows a
 * dialog from the dialog_about layout. The dialog's five image buttons and its two buttons get
 * listener classes that each keep this OptionsMenu and reach the host activity through its
 * activity field.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class OptionsMenu {

    Activity activity;

    public OptionsMenu(Activity activity) {
        this.activity = activity;
    }

    public final boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_settings:
                Intent settings = new Intent(activity.getApplicationContext(), AppPreferenceActivity.class);
                // Request code 0 is passed, so the host activity's onActivityResult receives 0
                // when the settings screen returns.
                activity.startActivityForResult(settings, 0);
                break;
            case R.id.menu_item_help:
                Intent help = new Intent(activity.getApplicationContext(), HelpActivity_new.class);
                activity.startActivity(help);
                break;
            case R.id.menu_item_about_us:
                // The dialog title joins the two string resources, so names "App" and "2.1" give
                // the title "App - v2.1".
                String appName = activity.getString(R.string.app_name) + " - v" + activity.getString(R.string.versionName);

                LayoutInflater factory = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View textEntryView = factory.inflate(R.layout.dialog_about, null);

                TextView poweredByBaqa = (TextView) textEntryView.findViewById(R.id.powered);
                TextView aboutUsOtherApps = (TextView) textEntryView.findViewById(R.id.other_apps);
                // Only a BlackBerry build replaces the powered-by and other-apps texts; other
                // builds keep the texts the layout sets.
                if (AppPreferenceActivity.blackBerryBuild) {
                    poweredByBaqa.setText(R.string.bb_powered);
                    aboutUsOtherApps.setText(R.string.other_appsURL_blackberry);
                }
                ImageView websiteButton = (ImageView) textEntryView.findViewById(R.id.imgBCLogo);
                websiteButton.setOnClickListener(new OpenWebsiteListener(this));

                ImageView emailButton = (ImageView) textEntryView.findViewById(R.id.imgEmail);
                emailButton.setOnClickListener(new EmailListener(this));

                ImageView facebookButton = (ImageView) textEntryView.findViewById(R.id.imgFacebook);
                facebookButton.setOnClickListener(new FacebookListener(this));

                ImageView twitterButton = (ImageView) textEntryView.findViewById(R.id.imgTwitter);
                twitterButton.setOnClickListener(new TwitterListener(this));

                ImageView googlePlusButton = (ImageView) textEntryView.findViewById(R.id.imgGooglePlus);
                googlePlusButton.setOnClickListener(new GooglePlusListener(this));

                AlertDialog.Builder adbAboutDialog = new AlertDialog.Builder(activity);
                // Terms of use starts DisclaimerActivity through TermsOfUseListener, and Close is
                // handed to AboutCloseListener.
                adbAboutDialog.setView(textEntryView)
                        .setTitle(appName)
                        .setIcon(R.drawable.logo)
                        .setPositiveButton("Terms of use", new TermsOfUseListener(this))
                        .setNeutralButton("Close", new AboutCloseListener(this));
                AlertDialog dialog = adbAboutDialog.create();
                dialog.show();
                break;
        }
        // True is returned for every item, including ids not matched above, so every selection is
        // reported as consumed.
        return true;
    }
}
