/*
 * Covers the screens reached from home: statistics, bookmarks, restore, settings, help, about,
 * share, cache, other apps, exit and the upgrade prompt. The helpers click a menu item or view,
 * drain the looper and take the next started intent. open() first checks that the intent names the
 * expected activity and then builds that activity from it. Preferences are seeded directly with
 * the keys and formats the screens read. proBuild is static and is reset after each test.
 */
package com.jalrino.quran.tafheemulquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 20-27: statistics, bookmarks, restore, settings, help, about, home menu, lite prompts. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @After
    public void resetBuild() {
        // Static, so leaving it set would change how home behaves in later tests.
        AppPreferenceActivity.proBuild = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainListActivity home() {
        // Unlike in HomeTest this does not idle; the helpers that click idle afterwards.
        return Robolectric.buildActivity(MainListActivity.class).setup().get();
    }

    /** Clicks a menu item on the activity and returns the screen it started, if any. */
    private static Intent menu(Activity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
        // Null if the click started nothing. The intent is consumed, so a second call returns the
        // next one.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails with both class names shown before building, rather than building the wrong
        // screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    private static Intent started(Activity activity, View view) {
        view.performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static android.net.Uri uri(Context context, int id) {
        // URL string resources are parsed so they compare equal to Intent.getData().
        return android.net.Uri.parse(context.getString(id));
    }

    @Test
    public void infoIconOpensStatistics() {
        MainListActivity main = home();
        ListView list = main.getListView();
        // Child 1 is the second row, sura 2. Its info icon passes Selected_Sura 2, and the
        // statistics screen shows 286 verses for it.
        View row = list.getChildAt(1);
        Intent intent = started(main, row.findViewById(R.id.ic_info));
        assertEquals(2, intent.getIntExtra("Selected_Sura", 0));
        StatisticsActivity stats = open(StatisticsActivity.class, intent);
        assertEquals("286", ((TextView) stats.findViewById(R.id.txtVersesSura)).getText().toString());
    }

    @Test
    public void bookmarksScreenOpensEditsRemovesAndCloses() {
        Context context = RuntimeEnvironment.getApplication();
        // Bookmarks are stored per sura under "BM" plus the sura number as comma-terminated ayah
        // lists. BM3 is present but empty. commit() writes synchronously, so the values are there
        // before home is built.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("BM2", "255,5,").putString("BM3", "").commit();
        Intent intent = menu(home(), R.id.menu_item_bookmarks);
        FavoritesActivity favorites = open(FavoritesActivity.class, intent);
        ListView list = favorites.getListView();
        // Three rows come from two sura 2 bookmarks; although 255 is stored first, the row at
        // position 1 is "2|5".
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("2|5", list.getAdapter().getItem(1));
        // Outside edit mode each row's remove buttons are hidden.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.LL4).getVisibility());

        // Edit mode: the activity restarts and rows show their remove buttons.
        assertEquals(intent.getComponent(), started(favorites, favorites.deleteButton).getComponent());
        assertTrue(favorites.isFinishing());
        favorites = open(FavoritesActivity.class, intent);
        View row = favorites.getListView().getChildAt(1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.LL4).getVisibility());
        row.findViewById(R.id.btn_RemoveBM).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // Removing ayah 5 leaves "255," with its trailing comma kept.
        assertEquals("255,", PreferenceManager.getDefaultSharedPreferences(context).getString("BM2", ""));

        favorites = open(FavoritesActivity.class, intent);
        // After the removal row 1 is ayah 255. Tapping it opens the reader at that ayah and
        // finishes the bookmarks screen.
        Intent reader = started(favorites, favorites.getListView().getChildAt(1));
        assertEquals(SuraActivity_NEW.class.getName(), reader.getComponent().getClassName());
        assertEquals(255, reader.getIntExtra("Fav_Ayah", 0));
        assertTrue(favorites.isFinishing());

        favorites = open(FavoritesActivity.class, intent);
        favorites.findViewById(R.id.btnClose).performClick();
        assertTrue(favorites.isFinishing());
    }

    @Test
    public void restoreOpensReaderForReadOrRecite() {
        Context context = RuntimeEnvironment.getApplication();
        // Restore positions are kept in the named "TafheemulQuranPref" file, not the default
        // preferences used for bookmarks.
        context.getSharedPreferences("TafheemulQuranPref", Context.MODE_PRIVATE).edit()
                .putInt("FirstVisiblePositionREAD", 7).putInt("FirstVisiblePositionAUDIO", 9).commit();
        MainListActivity main = home();
        int[] rows = {R.id.LL_Read, R.id.LL_Recite};
        int[] positions = {7, 9};
        for (int i = 0; i < 2; i++) {
            menu(main, R.id.menu_item_restore);
            Dialog dialog = ShadowDialog.getLatestDialog();
            Intent reader = started(main, dialog.findViewById(rows[i]));
            assertEquals(SuraActivity_NEW.class.getName(), reader.getComponent().getClassName());
            assertEquals(positions[i], reader.getIntExtra("Fav_Ayah", 0));
            // The default given is the opposite of the expected value, so a missing extra fails
            // the check: Read must pass false and Recite true.
            assertEquals(i == 1, reader.getBooleanExtra("Restore", i == 0));
            // Picking a row closes the restore dialog, so each pass reopens it from the menu.
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void changedSettingRelaunchesHome() {
        ActivityController<MainListActivity> controller = Robolectric.buildActivity(MainListActivity.class).setup();
        MainListActivity main = controller.get();
        AppPreferenceActivity settings = open(AppPreferenceActivity.class, menu(main, R.id.menu_item_settings));
        ListPreference names = (ListPreference) settings.findPreference("pKey_SuraNames");
        assertEquals("1", names.getValue());
        // Changing the names setting from "1" to "3" and then cycling home through restart makes
        // home finish and start a fresh home.
        names.setValue("3");
        controller.pause().stop().restart().start().resume();
        assertTrue(main.isFinishing());
        assertEquals(MainListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpShowsPageAndTopicNote() throws Exception {
        HelpActivity_new help = open(HelpActivity_new.class, menu(home(), R.id.menu_item_help));
        WebView web = (WebView) help.findViewById(R.id.webHelp);
        assertEquals("file:///android_asset/help.html", shadowOf(web).getLastLoadedUrl());
        // Opening the asset shows help.html is packaged; the WebView check above only sees the URL
        // string.
        help.getAssets().open("help.html").close();
        help.findViewById(R.id.btnHelp3).performClick();
        AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(note.isShowing());
        click(note, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(note.isShowing());
    }

    @Test
    public void aboutDialogButtons() {
        MainListActivity main = home();
        menu(main, R.id.menu_item_about_us);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        // The logo and social icons each start an intent carrying a URL from a string resource;
        // the email icon goes through a chooser instead.
        assertEquals(uri(main, R.string.myURL), started(main, about.findViewById(R.id.imgBCLogo)).getData());
        assertEquals(Intent.ACTION_CHOOSER, started(main, about.findViewById(R.id.imgEmail)).getAction());
        assertEquals(uri(main, R.string.FacebookURL), started(main, about.findViewById(R.id.imgFacebook)).getData());
        assertEquals(uri(main, R.string.TwitterURL), started(main, about.findViewById(R.id.imgTwitter)).getData());
        assertEquals(uri(main, R.string.GooglePlusURL), started(main, about.findViewById(R.id.imgGooglePlus)).getData());
        // The positive button opens the disclaimer, and accepting it finishes that screen.
        click(about, DialogInterface.BUTTON_POSITIVE);
        DisclaimerActivity terms = open(DisclaimerActivity.class, shadowOf(main).getNextStartedActivity());
        terms.findViewById(R.id.btnAccept).performClick();
        assertTrue(terms.isFinishing());

        menu(main, R.id.menu_item_about_us);
        about = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button only dismisses the about dialog.
        click(about, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(about.isShowing());
    }

    @Test
    public void shareClearCacheOtherAppsAndExit() throws Exception {
        MainListActivity main = home();
        Intent share = menu(main, R.id.menu_item_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share chooser wraps an ACTION_SEND intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());

        File cached = new File(main.getCacheDir(), "old.tmp");
        // The file is dated 1000 ms after the epoch, far in the past, and clearing the cache
        // deletes it.
        assertTrue(cached.createNewFile() && cached.setLastModified(1000));
        menu(main, R.id.menu_item_cache);
        assertFalse(cached.exists());

        menu(main, R.id.menu_item_apps);
        AlertDialog apps = ShadowAlertDialog.getLatestAlertDialog();
        // The apps dialog hides its LL_TafheemulQuran row; its LL_eQuran row opens that store
        // link.
        assertEquals(View.GONE, apps.findViewById(R.id.LL_TafheemulQuran).getVisibility());
        assertEquals(uri(main, R.string.app_eQuran_androidLink), started(main, apps.findViewById(R.id.LL_eQuran)).getData());

        menu(main, R.id.menu_item_exit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void liteBuildPromptsUpgradeAfterTenUses() {
        // With proBuild set, home counts its launches and prompts once enough have passed.
        AppPreferenceActivity.proBuild = true;
        Context context = RuntimeEnvironment.getApplication();
        MainListActivity main = null;
        // Nine launches are not yet enough, so opening the reciter list shows no upgrade message.
        for (int use = 0; use < 9; use++)
            main = home();
        open(ReciterActivity.class, started(main, main.findViewById(R.id.btnReciterCombo)));
        assertNotEquals(context.getString(R.string.upgrade_TafheemulQuran),
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // The tenth launch brings the prompt over the reciter list and resets UsageCounter to 0.
        main = home();
        ReciterActivity reciters = open(ReciterActivity.class, started(main, main.findViewById(R.id.btnReciterCombo)));
        AlertDialog upgrade = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.upgrade_TafheemulQuran), shadowOf(upgrade).getMessage().toString());
        assertEquals(0, context.getSharedPreferences("TafheemulQuranPref", 0).getInt("UsageCounter", -1));
        click(upgrade, DialogInterface.BUTTON_POSITIVE);
        // Accepting the prompt opens the store link from the reciter screen.
        assertEquals(uri(main, R.string.app_TafheemulQuran_androidLink), shadowOf(reciters).getNextStartedActivity().getData());
    }
}
