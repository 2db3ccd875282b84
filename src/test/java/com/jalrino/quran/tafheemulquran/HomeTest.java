/*
 * Drives the home activity under Robolectric. Each test builds it fresh and drains the main looper
 * so its lists are filled. It then taps list rows, the bookmark icon, the jump slider or the
 * reciter picker. Finally it reads the next started intent to check which screen was asked for,
 * with which sura and ayah. Bookmarks are seeded through AppUtils before the activity is built, so
 * the rows already show them.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen (jobs 2 to 7), started as the licence check would start it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * The application context; values written through AppUtils here before home() is called are
	 * the ones the rows and the reader checks read back.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	private static MainListActivity home() {
		MainListActivity a = Robolectric.buildActivity(MainListActivity.class).setup().get();
		// Drains work posted during setup; without it the adapters may be read before they are
		// filled.
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	/** The sura row as the home list builds it. */
	private static View suraRow(MainListActivity a, int sura) {
		ListView list = a.getListView();
		// Position is sura minus one, so sura 36 is position 35. A null convertView makes the
		// adapter build a new row, so this works even for rows that are not on screen.
		return list.getAdapter().getView(sura - 1, null, list);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** Checks the home screen started the reader, returning the ayah it asks for. */
	private int readerAyah(MainListActivity a, int sura) {
		// getNextStartedActivity consumes the intent, so each call returns the next one started.
		// It is null if nothing was started, and then the line after fails.
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(SuraActivity_NEW.class.getName(), i.getComponent().getClassName());
		// The sura is checked from the saved selection rather than from an extra on the intent.
		assertEquals(sura, AppUtils.getSelectedSura(context));
		// A missing extra comes back as 0, so 0 means the reader was opened without a particular
		// ayah.
		return i.getIntExtra("Fav_Ayah", 0);
	}

	@Test
	public void listsSurasAndJuzWithTheirIndicators() {
		// Seeded before the activity exists, so sura 2's row shows bookmark index "5" while sura
		// 3, with none, shows an empty string.
		AppUtils.addBookmark(context, 2, 5);
		MainListActivity a = home();
		assertEquals(114, a.getListAdapter().getCount());
		assertEquals(30, ((ListView) a.findViewById(R.id.listviewJuz)).getAdapter().getCount());
		View row = suraRow(a, 2);
		assertEquals("Al-Baqarah", text(row, R.id.txtEnglishName));
		assertEquals("2", text(row, R.id.txtLinksCount));
		assertEquals("5", text(row, R.id.txtBookmarkIndex));
		assertEquals(R.drawable.btn_play1_disabled,
				shadowOf(row.findViewById(R.id.ic_indicator).getBackground()).getCreatedFromResId());
		assertEquals("", text(suraRow(a, 3), R.id.txtBookmarkIndex));
		// Nothing has chosen a reciter yet, so the header shows reciter 1's name.
		assertEquals(AudioUrls.getReciterName(1), text(a.findViewById(R.id.RL_Reciter), R.id.txtReciter));
	}

	@Test
	public void suraRowOpensTheReaderForThatSura() {
		MainListActivity a = home();
		suraRow(a, 36).performClick();
		// A plain sura row passes no Fav_Ayah, so the default 0 comes back.
		assertEquals(0, readerAyah(a, 36));
	}

	@Test
	public void juzRowOpensAtItsFirstAyah() {
		MainListActivity a = home();
		ListView juz = a.findViewById(R.id.listviewJuz);
		// Position 1 is the second juz row; it opens sura 2 at ayah 142.
		juz.performItemClick(juz.getAdapter().getView(1, null, juz), 1, 1);
		assertEquals(142, readerAyah(a, 2));
	}

	@Test
	public void bookmarkIconOpensTheBookmarkOrAPicker() {
		// Sura 2 gets one bookmark and sura 3 gets two, added as 9 then 4, so the icon opens sura
		// 2 directly but offers a picker for sura 3.
		AppUtils.addBookmark(context, 2, 5);
		AppUtils.addBookmark(context, 3, 9);
		AppUtils.addBookmark(context, 3, 4);
		MainListActivity a = home();
		suraRow(a, 2).findViewById(R.id.cbFavorite).performClick();
		assertEquals(5, readerAyah(a, 2));

		suraRow(a, 3).findViewById(R.id.cbFavorite).performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		// The picker lists the ayahs as "4", "9" even though 9 was added first, so item 1 is ayah
		// 9.
		assertArrayEquals(new CharSequence[] {"4", "9"}, shadowOf(picker).getItems());
		shadowOf(picker).clickOnItem(1);
		assertEquals(9, readerAyah(a, 3));
	}

	@Test
	public void jumpSliderOpensTheChosenSura() {
		MainListActivity a = home();
		shadowOf(a).clickMenuItem(R.id.menu_item_jump);
		assertEquals(View.VISIBLE, a.findViewById(R.id.SeekFrame).getVisibility());
		SeekBar seek = a.findViewById(R.id.seek);
		SeekBar.OnSeekBarChangeListener slide = shadowOf(seek).getOnSeekBarChangeListener();
		slide.onStartTrackingTouch(seek);
		// Progress is zero-based: 17 shows "18" and opens sura 18.
		seek.setProgress(17);
		assertEquals("18", text(a.findViewById(R.id.JumpDisplay), R.id.txtJumpTo));
		// Releasing the slider is what opens the reader and hides the slider frame.
		slide.onStopTrackingTouch(seek);
		readerAyah(a, 18);
		assertEquals(View.GONE, a.findViewById(R.id.SeekFrame).getVisibility());
	}

	@Test
	public void chosenReciterIsSavedAndShownOnHome() {
		// The controller is kept so the same home instance can be paused and restarted after the
		// reciter is chosen.
		ActivityController<MainListActivity> home = Robolectric.buildActivity(MainListActivity.class).setup();
		home.get().findViewById(R.id.txtReciter).performClick();
		Intent pick = shadowOf(home.get()).getNextStartedActivity();
		ReciterActivity r = Robolectric.buildActivity(ReciterActivity.class, pick).setup().get();
		ListView list = r.getListView();
		// Rows: header, reciter 1, header, reciters 2, 3, 4.
		list.getAdapter().getView(4, null, list).performClick();
		// Position 4 comes after both headers, so it is reciter 3; choosing it saves 3 and closes
		// the picker.
		assertEquals(3, AppUtils.getReciter(context));
		assertTrue(r.isFinishing());

		// Coming back to the home screen makes it start a new home rather than refresh in place.
		// That new instance is built from the captured intent to see the new reciter's name.
		home.pause().stop().restart();
		Intent again = shadowOf(home.get()).getNextStartedActivity();
		assertNotNull(again);
		MainListActivity shown = Robolectric.buildActivity(MainListActivity.class, again).setup().get();
		assertEquals(AudioUrls.getReciterName(3), text(shown.findViewById(R.id.RL_Reciter), R.id.txtReciter));
	}
}
