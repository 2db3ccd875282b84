/*
 * Drives the launcher under Robolectric with native graphics and reads the most recent dialog it
 * opened. That dialog's window is measured, laid out and drawn into a bitmap, and printTexts then
 * walks the same view tree.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test: opens the launcher as a user would, saves what it shows to
 * target/start.png and prints the texts on screen. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Robolectric.buildActivity(LicenseCheck.class).setup();
		// Runs the work queued on the main looper, so the dialog exists before the latest one is
		// read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		View screen = dialog.getWindow().getDecorView();
		// The width is fixed at 720 pixels and the height is unspecified, so the view takes
		// whatever height its content asks for.
		screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// Without layout, getWidth and getHeight stay 0, and createBitmap rejects a zero size.
		screen.layout(0, 0, screen.getMeasuredWidth(), screen.getMeasuredHeight());
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// Fills the bitmap with opaque dark grey first, so transparent parts of the window come
		// out grey in the PNG.
		bitmap.eraseColor(0xFF303030);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		printTexts(screen);
		System.out.println("Screenshot: target/start.png");
	}

	/**
	 * Visits views depth first, parent before children. isShown skips a text view that is hidden
	 * itself or under a hidden ancestor.
	 */
	private static void printTexts(View view) {
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println("SCREEN: " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
