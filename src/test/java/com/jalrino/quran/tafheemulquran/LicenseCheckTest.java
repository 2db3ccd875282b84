/*
 * Checks the licence gate under Robolectric. On launch it shows the "Application not licensed"
 * dialog and starts no other screen. The dialog's positive button finishes the activity, still
 * without starting anything. A LicenseCheckCallback built over the activity and called with 3
 * leaves a toast whose text contains "3".
 */
package com.jalrino.quran.tafheemulquran;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LicenseCheckTest {

	@Test
	public void launchIsRefusedAndExitFinishes() {
		LicenseCheck activity = Robolectric.buildActivity(LicenseCheck.class).setup().get();
		// Lets the check's posted result run before the dialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Application not licensed", shadowOf(dialog).getTitle().toString());
		// Nothing is started while the dialog is up, so the home screen cannot be reached past it.
		assertNull(shadowOf(activity).getNextStartedActivity());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void applicationErrorShowsItsCode() {
		LicenseCheck activity = Robolectric.buildActivity(LicenseCheck.class).setup().get();
		new LicenseCheckCallback(activity, (byte) 0).a(3);
		// Only the digit is checked, so the wording around the code in the toast is free to
		// change.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("3"));
	}
}
