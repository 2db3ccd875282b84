/*
 * Exercises the sura reader. open() saves the sura through AppUtils, builds the reader and drains
 * the looper. The tests then tap buttons, dialog controls and rows, move the slider or send touch
 * flings. Afterwards they check saved preferences, the title, the adapter size, panel visibility
 * and started intents. Every new media player gets an empty source before each test, and the
 * static options lock is cleared after each one.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reader (jobs 9, 10, 11, 12, 18, 19), opened as the home screen's sura row opens it. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

	/**
	 * The controller of the reader opened last, kept so a test can pause that same instance.
	 */
	private ActivityController<SuraActivity_NEW> controller;

	private SuraActivity_NEW open(int sura) {
		// The reader takes its sura from the saved selection, not from an intent, so this must
		// happen before the activity is built.
		AppUtils.setSelectedSura(RuntimeEnvironment.getApplication(), sura);
		controller = Robolectric.buildActivity(SuraActivity_NEW.class).setup();
		idle();
		return controller.get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The list row of an ayah; the sura's header row is position 0. */
	private static View row(SuraActivity_NEW a, int ayah) {
		ListView list = a.getListView();
		// getChildAt takes an on-screen index, so subtracting the first visible position maps an
		// adapter position to a child. It only works for rows that are laid out. Because the
		// header is position 0, ayah n sits at position n; after the jump to 200 the first visible
		// position is 200, so ayah 200 is child 0.
		return list.getChildAt(ayah - list.getFirstVisiblePosition());
	}

	/**
	 * Sends down, move and up events 40 ms apart along a fixed y of 300. Going from 400 to 100 is
	 * a leftward fling, which the tests expect to move to the next sura; 100 to 400 moves to the
	 * previous one.
	 */
	private static void fling(SuraActivity_NEW a, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, toX, 300, 0));
		idle();
	}

	@Before
	public void setUp() {
		// Without an empty source the reader's duration query on a new player cannot be answered
		// in tests.
		EmptyPlayerSource.install();
	}

	@After
	public void unlock() {
		// The lock is static, so a test that sets it would otherwise leave later tests locked.
		AppPreferenceActivity.optionsLocked = false;
	}

	@Test
	public void translationChoiceIsSavedAndShown() {
		SuraActivity_NEW a = open(1);
		a.findViewById(R.id.btnTranslationCombo).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		RadioButton none = d.findViewById(R.id.radioNoTranslation);
		// With fresh preferences the "no translation" choice is the one ticked.
		assertTrue(none.isChecked());
		d.findViewById(R.id.cbEMM).performClick();
		assertFalse(none.isChecked());
		// The neutral button saves the choice: "TrXXX" becomes false and "TrEMM" true, and the
		// label and each ayah row's English line update.
		d.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		assertFalse(AppUtils.getDefaultBoolean(a, "TrXXX"));
		assertTrue(AppUtils.getDefaultBoolean(a, "TrEMM"));
		assertEquals("\u25aaMaoudodi (English) ", ((TextView) a.findViewById(R.id.txtTranslation)).getText().toString());
		TextView english = row(a, 1).findViewById(R.id.txtEnglishName);
		// Row 1 is ayah 1; its text is the translation followed by a newline.
		assertEquals(EnglishTranslation.getText(1, 1) + "\n", english.getText().toString());
	}

	@Test
	public void lockedBuildUnticksTranslationAndOffersFullVersion() {
		AppPreferenceActivity.optionsLocked = true;
		SuraActivity_NEW a = open(1);
		a.findViewById(R.id.txtTranslation).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		CheckBox urdu = d.findViewById(R.id.cbUMM);
		// With the lock on, the tick is undone and "no translation" stays checked. A second dialog
		// opens over the first, so the latest dialog is now the full-version prompt.
		urdu.performClick();
		assertFalse(urdu.isChecked());
		assertTrue(((RadioButton) d.findViewById(R.id.radioNoTranslation)).isChecked());
		AlertDialog full = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Full Version Feature!", shadowOf(full).getTitle().toString());
		full.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The positive button starts a view intent for the app's store link string.
		assertEquals(a.getString(R.string.app_TafheemulQuran_androidLink),
				shadowOf(a).getNextStartedActivity().getDataString());
	}

	@Test
	public void longPressAddsThenRemovesBookmark() {
		SuraActivity_NEW a = open(1);
		// Row 3 is ayah 3 of sura 1. The same long press toggles: it offers to add when the ayah
		// is not bookmarked and to remove when it is.
		row(a, 3).performLongClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Add Bookmark?", shadowOf(d).getMessage().toString());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(AppUtils.isBookmarked(a, 1, 3));
		assertEquals("Bookmark Saved", ShadowToast.getTextOfLatestToast());
		row(a, 3).performLongClick();
		d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Remove Bookmark?", shadowOf(d).getMessage().toString());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(AppUtils.isBookmarked(a, 1, 3));
		assertEquals("Bookmark Removed", ShadowToast.getTextOfLatestToast());
		// Removing from the now empty list leaves it empty.
		AppUtils.removeBookmark(a, 1, 3);
		assertFalse(AppUtils.isBookmarked(a, 1, 3));
	}

	@Test
	public void buttonsAndSwipesMoveAndStopAtTheEnds() {
		SuraActivity_NEW a = open(2);
		// The second press at sura 1 does not go below it, so the selection stays 1.
		a.findViewById(R.id.btn_prev).performClick();
		a.findViewById(R.id.btn_prev).performClick();
		assertEquals(1, AppUtils.getSelectedSura(a));
		assertTrue(a.getTitle().toString().endsWith("(Sura " + SuraNames.getSuraName(1) + ")"));
		// One row more than the ayah count, for the header at position 0.
		assertEquals(SuraNames.getAyahCount(1) + 1, a.getListAdapter().getCount());
		a.findViewById(R.id.btn_next).performClick();
		assertEquals(2, AppUtils.getSelectedSura(a));

		a = open(113);
		// From 113 the first fling reaches 114 and the second stays there, since 114 is the last
		// sura.
		fling(a, 400, 100);
		fling(a, 400, 100);
		assertEquals(114, AppUtils.getSelectedSura(a));
		fling(a, 100, 400);
		assertEquals(113, AppUtils.getSelectedSura(a));
		assertEquals(SuraNames.getAyahCount(113) + 1, a.getListAdapter().getCount());
	}

	@Test
	public void jumpScrollsToTheAyahAndMarksIt() {
		SuraActivity_NEW a = open(2);
		shadowOf(a).clickMenuItem(R.id.menu_item_jump);
		assertEquals(View.VISIBLE, a.findViewById(R.id.SeekFrame).getVisibility());
		SeekBar seek = a.findViewById(R.id.seek);
		// The maximum is one less than sura 2's ayah count because progress is zero-based;
		// progress 199 is ayah 200.
		assertEquals(SuraNames.getAyahCount(2) - 1, seek.getMax());
		SeekBar.OnSeekBarChangeListener slider = shadowOf(seek).getOnSeekBarChangeListener();
		slider.onStartTrackingTouch(seek);
		seek.setProgress(199);
		slider.onStopTrackingTouch(seek);
		idle();
		assertEquals("200", ((TextView) a.findViewById(R.id.txtJumpTo)).getText().toString());
		assertEquals(200, a.getListView().getFirstVisiblePosition());
		// Only the ayah jumped to shows its SpaceHolder; the next row's stays hidden.
		assertEquals(View.VISIBLE, row(a, 200).findViewById(R.id.SpaceHolder).getVisibility());
		assertEquals(View.GONE, row(a, 201).findViewById(R.id.SpaceHolder).getVisibility());
		a.findViewById(R.id.btnClose).performClick();
		assertEquals(View.GONE, a.findViewById(R.id.SeekFrame).getVisibility());
	}

	@Test
	public void zoomAndRowTapToggleControlsAndDrawer() {
		SuraActivity_NEW a = open(1);
		View[] panels = {a.findViewById(R.id.LL_SuraHead), a.findViewById(R.id.RL_PlayerControl),
				a.findViewById(R.id.PlayProgress)};
		SlidingDrawer drawer = a.findViewById(R.id.slidingDrawer1);
		View list = a.findViewById(R.id.LL_SuraListView);
		assertTrue(drawer.isOpened());
		// The list keeps 65 pixels of bottom padding while the drawer is open and 0 once zoom
		// closes it.
		assertEquals(65, list.getPaddingBottom());
		a.findViewById(R.id.btn_zoom).performClick();
		for (View p : panels)
			assertEquals(View.GONE, p.getVisibility());
		assertFalse(drawer.isOpened());
		assertEquals(0, list.getPaddingBottom());
		// Tapping any ayah row brings the panels back; the drawer is not checked after this.
		row(a, 1).performClick();
		for (View p : panels)
			assertEquals(View.VISIBLE, p.getVisibility());
	}

	@Test
	public void suraHeadOpensIntroAndLoadingDialogGoesOnLeaving() {
		SuraActivity_NEW a = open(2);
		a.findViewById(R.id.LL_SuraHead).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(SuraIntroActivity.class.getName(), next.getComponent().getClassName());
		// Leaving for the intro shows the loading dialog, and pausing dismisses it, so it does not
		// stay up over a paused reader.
		assertTrue(a.loadingDialog.isShowing());
		controller.pause();
		assertFalse(a.loadingDialog.isShowing());
		SuraIntroActivity intro = Robolectric.buildActivity(SuraIntroActivity.class, next).setup().get();
		assertTrue(intro.getTitle().toString().endsWith("(Sura " + SuraNames.getSuraName(2) + ")"));
		// The intro shows the sura's string resource after ArabicTextFormatter has formatted it.
		assertEquals(ArabicTextFormatter.formatText(intro.getString(R.string.SURA_2)),
				((TextView) intro.findViewById(R.id.txtIntro)).getText().toString());
		shadowOf(intro).clickMenuItem(R.id.menu_item_help);
		assertEquals(HelpActivity_new.class.getName(),
				shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
	}
}
