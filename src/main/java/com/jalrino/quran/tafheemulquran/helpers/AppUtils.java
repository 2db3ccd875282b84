package com.jalrino.quran.tafheemulquran.helpers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrino.quran.tafheemulquran.AppPreferenceActivity;
import com.jalrino.quran.tafheemulquran.AudioUrls;
import com.jalrino.quran.tafheemulquran.R;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Static helpers over two stores: the private "TafheemulQuranPref" file and the default shared
 * preferences. A key written to one is not seen by the other, so a getter must read the same store
 * its setter writes.
 */
public final class AppUtils {

	/**
	 * <p>
	 * <b>Do not show</b> the app introduction on activity open.
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 */
	public static void disableTapIntroduction(Context context) {
		// Session state goes to the private "TafheemulQuranPref" file. Settings-screen values such
		// as font sizes and orientation are read from the default preferences instead.
		SharedPreferences.Editor spe = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE)
				.edit();
		// getTapIntroduction defaults to true, so writing false is what stops the introduction
		// until the key is rewritten or cleared.
		spe.putBoolean("TapIntroduction", false);
		EditorCompat.apply(spe);
	}

	/**
	 * <p>
	 * Mark (persist) the <b>Do Not Show</b> flag.
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 */
	public static void markDoNotShow(Context context) {
		SharedPreferences.Editor spe = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE)
				.edit();
		spe.putBoolean("DoNotShow", true);
		EditorCompat.apply(spe);
	}

	/**
	 * <p>
	 * Mark (persist) Last Open File parameters
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 */
	public static void setLastAudioRestorable(Context context,
			Boolean restorable) {
		SharedPreferences.Editor spe = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE)
				.edit();
		spe.putBoolean("LastAudioRestorable", restorable);
		EditorCompat.apply(spe);
	}

	/**
	 * <p>
	 * Adds one to usage counter
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 */
	public static void increaseUsageCounter(Context context) {
		SharedPreferences.Editor spe = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE)
				.edit();
		spe.putInt("UsageCounter", getUsageCounter(context) + 1);
		EditorCompat.apply(spe);
	}

	/**
	 * <p>
	 * Reset usage counter
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 */
	public static void resetUsageCounter(Context context) {
		SharedPreferences.Editor spe = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE)
				.edit();
		spe.putInt("UsageCounter", 0);
		EditorCompat.apply(spe);
	}

	/**
	 * <p>
	 * Mark (persist) Last Open File parameters
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 */
	public static void setLastSuraPart(Context context, int part) {
		SharedPreferences.Editor spe = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE)
				.edit();
		spe.putInt("LastSuraPart", part);
		EditorCompat.apply(spe);
	}

	/**
	 * <p>
	 * Mark (persist) Last Open File parameters
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 */
	public static void setLastReciter(Context context, int reciter) {
		SharedPreferences.Editor spe = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE)
				.edit();
		spe.putInt("LastReciter", reciter);
		EditorCompat.apply(spe);
	}

	/**
	 * <p>
	 * Mark (persist) Last Open File parameters
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 */
	public static void setLastSura(Context context, int sura) {
		SharedPreferences.Editor spe = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE)
				.edit();
		spe.putInt("LastSura", sura);
		EditorCompat.apply(spe);
	}

	/**
	 * <p>
	 * Mark (persist) selected sura
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 */
	public static void setSelectedSura(Context context, int sura) {
		SharedPreferences.Editor spe = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE)
				.edit();
		spe.putInt("SelectedSura", sura);
		EditorCompat.apply(spe);
	}

	/**
	 * <p>
	 * Is the <b>Do Not Show</b> flag set?
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @return {@link Boolean}
	 */
	public static Boolean isDoNotShow(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE);
		// Defaults to false, so the flag stays off until markDoNotShow has run once.
		return prefs.getBoolean("DoNotShow", false);
	}

	/**
	 * <p>
	 * Gets (persisted) current selected part
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @return An integer
	 */
	public static int getPart(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE);
		// The key has the "pKey_" prefix but is read from the private file, not the default
		// preferences; setPart writes the same file. The default part is 1.
		return prefs.getInt("pKey_Part", 1);
	}

	/**
	 * <p>
	 * Gets (persisted) Last Open File part
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @return An integer
	 */
	public static int getLastSuraPart(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE);
		// The sura, part and reciter getters all return 1 when nothing has been saved yet.
		return prefs.getInt("LastSuraPart", 1);
	}

	/**
	 * <p>
	 * Gets (persisted) Last Open File reciter type
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @return An integer
	 */
	public static int getLastReciter(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE);
		return prefs.getInt("LastReciter", 1);
	}

	/**
	 * <p>
	 * Gets (persisted) Last Open File sura
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @return An integer
	 */
	public static int getLastSura(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE);
		return prefs.getInt("LastSura", 1);
	}

	/**
	 * <p>
	 * Gets (persisted) selected sura
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @return An integer
	 */
	public static int getSelectedSura(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE);
		return prefs.getInt("SelectedSura", 1);
	}

	/**
	 * <p>
	 * Checks network availability on device
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @return A boolean
	 */
	public static boolean isNetworkAvailable(Context context) {
		final ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, and that case is
		// reported as unavailable.
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		// A network that is still connecting counts as available.
		if (activeNetInfo != null)
			return activeNetInfo.isConnectedOrConnecting();
		else
			return false;
	}

	/**
	 * <p>
	 * Gets Reciter type for online Reciter type
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @return An integer
	 */
	public static int getReciter(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE);
		// This is also a "pKey_" key held in the private file, and it pairs with setReciter.
		return prefs.getInt("pKey_Reciter", 1);
	}

	/**
	 * <p>
	 * Gets Download mode for online recitors
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @return An int for download mode
	 */
	public static int getDownloadMode(Context context) {
		// The value is stored as a string, as list settings are, and then parsed. A value that is
		// not a decimal integer throws NumberFormatException. The default mode is 1.
		return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(
				context).getString("pKey_Download", "1"));
	}

	/**
	 * <p>
	 * Gets full screen form shared preferences
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @return Boolean full screen
	 */
	public static boolean isFullScreen(Context context) {
		// Defaults to true when the user has never changed it, as isKeepScreenOn does.
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("pKey_FullScreen", true);
	}

	/**
	 * <p>
	 * Gets KeepScreenOn form shared preferences
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @return Boolean keepScreenOn
	 */
	public static boolean isKeepScreenOn(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("pKey_KeepScreenOn", true);
	}

	/**
	 * <p>
	 * Gets download forced value
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @return A <b>Boolean</b> value
	 */
	public static Boolean isForcedDownload(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE);
		return prefs.getBoolean("Mode_ForcedDownload", false);
	}

	/**
	 * <p>
	 * Gets Arabic Font size from preferences
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @return An integer for Arabic font size
	 */
	public static int getArabicFontSize(Context context) {
		// Defaults to 25 when unset and follows the same parse rule as getDownloadMode.
		return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(
				context).getString("pKey_AR_FontSize", "25"));
	}

	/**
	 * <p>
	 * Gets English Font size from preferences
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @return An integer for English font size
	 */
	public static int getEnglishFontSize(Context context) {
		// Defaults to 14 when unset and follows the same parse rule.
		return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(
				context).getString("pKey_EN_FontSize", "14"));
	}

	/**
	 * <p>
	 * Get sura name style type
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @return An int value
	 */
	public static int getSuraNameStyle(Context context) {
		// Defaults to style 1 when unset.
		return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(
				context).getString("pKey_SuraNames", "1"));
	}

	/**
	 * <p>
	 * Sets First ayah position for audio pages
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @param position
	 *            Ayah position
	 */
	public static void setFirstVisiblePositionAudio(Context context,
			int position) {
		SharedPreferences.Editor spe = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE)
				.edit();
		spe.putInt("FirstVisiblePositionAUDIO", position);
		EditorCompat.apply(spe);
	}

	/**
	 * <p>
	 * Sets First ayah position for reading pages
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @param position
	 *            Ayah position
	 */
	public static void setFirstVisiblePositionRead(Context context, int position) {
		SharedPreferences.Editor spe = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE)
				.edit();
		spe.putInt("FirstVisiblePositionREAD", position);
		EditorCompat.apply(spe);
	}

	/**
	 * <p>
	 * Gets First ayah position for reading pages
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @return An integer for ayah position
	 */
	public static int getFirstVisiblePositionRead(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE);
		// Both first-visible positions default to 1, while the player position defaults to 0.
		return prefs.getInt("FirstVisiblePositionREAD", 1);
	}

	/**
	 * <p>
	 * Gets First ayah position for audio pages
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @return An integer for ayah position
	 */
	public static int getFirstVisiblePositionAudio(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE);
		return prefs.getInt("FirstVisiblePositionAUDIO", 1);
	}

	/**
	 * <p>
	 * Sets Recitor play position to preference storage
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @param position
	 *            Recitor play position
	 */
	public static void setPlayerPosition(Context context, int position) {
		SharedPreferences.Editor spe = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE)
				.edit();
		spe.putInt("PlayerPosition", position);
		EditorCompat.apply(spe);
	}

	/**
	 * <p>
	 * Gets Recitor play position from preference storage
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @return Recitor play position
	 */
	public static int getPlayerPosition(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE);
		// 0 means playback starts from the beginning when nothing was saved.
		return prefs.getInt("PlayerPosition", 0);
	}

	/**
	 * <p>
	 * Sets Forced Download enable/disabled mode
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @param forcedDownload
	 *            Is download forced enabled/disabled
	 */
	public static void setForcedDownload(Context context, Boolean forcedDownload) {
		SharedPreferences.Editor spe = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE)
				.edit();
		spe.putBoolean("Mode_ForcedDownload", forcedDownload);
		EditorCompat.apply(spe);
	}

	/**
	 * <p>
	 * Can the last audio session be restored?
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @return A boolean
	 */
	public static boolean isLastAudioRestorable(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE);
		return prefs.getBoolean("LastAudioRestorable", false);
	}

	/**
	 * <p>
	 * Is <b>Tap Introduction</b> the first screen?
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @return {@link Boolean}
	 */
	public static Boolean getTapIntroduction(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE);
		// Defaults to true, so the introduction shows until disableTapIntroduction writes false.
		return prefs.getBoolean("TapIntroduction", true);
	}

	/**
	 * <p>
	 * Gets current cached <b>Usage Counter</b>
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @return An integer
	 */
	public static int getUsageCounter(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE);
		// Starts at 0 when unset; resetUsageCounter writes the same 0 back.
		return prefs.getInt("UsageCounter", 0);
	}

	/**
	 * <p>
	 * Sets <b>Part</b> value in application preferences
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @param part
	 *            An integer
	 */
	public static void setPart(Context context, int part) {
		SharedPreferences.Editor spe = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE)
				.edit();
		spe.putInt("pKey_Part", part);
		EditorCompat.apply(spe);
	}

	/**
	 * <p>
	 * Sets <b>Reciter</b> value in application preferences
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @param reciter
	 *            An integer
	 */
	public static void setReciter(Context context, int reciter) {
		SharedPreferences.Editor spe = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE)
				.edit();
		spe.putInt("pKey_Reciter", reciter);
		EditorCompat.apply(spe);
	}

	/**
	 * <p>
	 * Show dialog for restoring last read or audio session
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 */
	public static void showRestoreDialog(Context context) {
		// Each row's listener starts the restored session and then cancels this dialog. Because
		// the dialog is cancelable, back press also closes it.
		final Dialog dialog = new Dialog(context);

		dialog.setContentView(R.layout.dialog_restore);
		dialog.setTitle("Restore last session...");
		dialog.setCancelable(true);

		LinearLayout ll_Read = (LinearLayout) dialog.findViewById(R.id.LL_Read);
		LinearLayout ll_Recite = (LinearLayout) dialog
				.findViewById(R.id.LL_Recite);

		ll_Read.setOnClickListener(new RestoreReadListener(context, dialog));
		ll_Recite
				.setOnClickListener(new RestoreReciteListener(context, dialog));

		dialog.show();
	}

	/**
	 * <p>
	 * Show application upgrade dialog
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 */
	public static void showUpgradeDialog(Context context) {
		// The dialog is not cancelable, so back press does nothing and only Yes or No closes it.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("Upgrade to full version").setCancelable(false)
				.setMessage(context.getString(R.string.upgrade_TafheemulQuran))
				.setPositiveButton("Yes", new UpgradeAcceptListener(context))
				.setNeutralButton("No", new UpgradeDeclineListener());
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * <p>
	 * Show a full version feature message
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 */
	public static void showFullVersionDialog(Context context) {
		String message = "";

		// The purchase text names the store that matches the build flag.
		if (AppPreferenceActivity.blackBerryBuild) {
			message = "This feature is available in Tafheem-ul-Quran Full Version only. "
					+ "Please purchase it from BlackBerry World.";
		} else {
			message = "This feature is available in Tafheem-ul-Quran Full Version only. "
					+ "Please purchase it from Google Play.";
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		// The dialog is not cancelable, so it stays open until Buy App or Close is pressed.
		builder.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("Full Version Feature!").setCancelable(false)
				.setMessage(message)
				.setPositiveButton("Buy App", new BuyAppListener(context))
				.setNeutralButton("Close", new CloseDialogListener());
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * <p>
	 * Show translation issue warning
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 */
	public static void showTranslationWarning(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		// Only Close dismisses this warning; back press is ignored because it is not cancelable.
		builder.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("WARNING!")
				.setCancelable(false)
				.setMessage(
						"Selecting more than 3 translations at the same time may cause memory overflow."
								+ "\n\nDevices with 1 GB RAM or less, may cause unexpected results.")
				.setNeutralButton("Close", new WarningCloseListener());

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * <p>
	 * Open Facebook page
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 */
	public static void openFacebookPage(Context context) {
		String facebookUrl = context.getString(R.string.FacebookPageID);
		Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
		facebookIntent.setData(Uri.parse(facebookUrl));

		final PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> list = packageManager.queryIntentActivities(
				facebookIntent, PackageManager.MATCH_DEFAULT_ONLY);
		// If no installed app handles the page-ID URI, the same intent is reused with the web URL
		// instead.
		if (list.size() == 0) {
			facebookUrl = context.getString(R.string.FacebookURL);
			facebookIntent.setData(Uri.parse(facebookUrl));
		}
		context.startActivity(facebookIntent);
	}

	/**
	 * <p>
	 * Share application
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 */
	public static void shareApp(Context context) {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT,
				context.getString(R.string.email_subject_share));
		sendIntent.putExtra(Intent.EXTRA_TEXT,
				context.getString(R.string.email_body_share));
		// The plain-text type lets any text-sharing app appear. The chooser shows the picker every
		// time, even when the user has set a default.
		sendIntent.setType("text/plain");
		sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(Intent.createChooser(sendIntent,
				"Share this app..."));
	}

	/**
	 * <p>
	 * Show Other apps to user
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 */
	public static void showOtherApps(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated without a parent because the AlertDialog becomes its parent
		// through setView.
		View layout = inflater.inflate(R.layout.dialog_other_apps, null);

		LinearLayout ll_eQuran = (LinearLayout) layout
				.findViewById(R.id.LL_eQuran);
		LinearLayout ll_FehmulQuran = (LinearLayout) layout
				.findViewById(R.id.LL_FehmulQuran);
		LinearLayout ll_TafheemQuran = (LinearLayout) layout
				.findViewById(R.id.LL_TafheemulQuran);
		LinearLayout ll_QuranMemorizer = (LinearLayout) layout
				.findViewById(R.id.LL_QuranMemorizer);
		LinearLayout ll_eQuranEnglish = (LinearLayout) layout
				.findViewById(R.id.LL_eQuranEnglish);
		LinearLayout ll_Islam101 = (LinearLayout) layout
				.findViewById(R.id.LL_Islam101);
		LinearLayout ll_JesusInQuran = (LinearLayout) layout
				.findViewById(R.id.LL_JesusinQuran);

		// This app's own entry is hidden. Its listener is still attached below, but the row cannot
		// be tapped while it is gone.
		ll_TafheemQuran.setVisibility(View.GONE);

		if (AppPreferenceActivity.blackBerryBuild) {
			// The BlackBerry build hides this entry as well.
			ll_JesusInQuran.setVisibility(View.GONE);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(layout)
				.setTitle("Other Apps")
				.setIcon(R.drawable.ic_menu_slideshow)
				.setNeutralButton("Close", new OtherAppsCloseListener());

		// These listeners sit on the inflated rows, not on dialog buttons, so tapping a row opens
		// the store link and leaves the dialog open.
		ll_eQuran.setOnClickListener(new EQuranLinkListener(context));
		ll_FehmulQuran.setOnClickListener(new FehmulQuranLinkListener(context));
		ll_TafheemQuran
				.setOnClickListener(new TafheemulQuranLinkListener(context));
		ll_QuranMemorizer
				.setOnClickListener(new QuranMemorizerLinkListener(context));
		ll_eQuranEnglish
				.setOnClickListener(new EQuranEnglishLinkListener(context));
		ll_Islam101.setOnClickListener(new Islam101LinkListener(context));
		ll_JesusInQuran
				.setOnClickListener(new JesusInQuranLinkListener(context));

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * <p>
	 * Sort an integer list/array by ascending page number
	 * </p>
	 * 
	 * @param listToSort
	 *            Comma separated integer list
	 * @return Ascending sorted list of integers
	 */
	private static String sortIntList(String listToSort) {
		// split the given list to split by commas, assign to individual
		// strings
		String[] stuff = listToSort != null ? listToSort.split(",")
				: new String[0];
		// convert string items to integers
		int[] data = new int[stuff.length];
		// Sorting as integers rather than strings turns "12,3,7," into "3,7,12,". String.split
		// drops trailing empty strings, so the final comma adds no entry. An entry that fails to
		// parse leaves 0 in its slot, and duplicates are kept. Null input gives "".
		for (int i = 0; i < stuff.length; ++i) {
			try {
				Integer.parseInt(stuff[i]);
				data[i] = Integer.parseInt(stuff[i].trim());
			} catch (NumberFormatException e) {
			}
		}
		// sort integer array
		Arrays.sort(data);

		// build list string from integer array
		String sortedList = "";
		// Every value, including the last, is followed by a comma, which matches the form
		// addBookmark appends to.
		for (int i = 0; i < data.length; i++) {
			sortedList += String.valueOf(data[i]) + ",";
		}

		return sortedList;
	}

	/**
	 * <p>
	 * Sort an array of strings as ascending properly (resolving any double
	 * digits etc)
	 * </p>
	 * 
	 * @param stuff
	 *            Array of strings to proper sort
	 * @return Properly sorted array of strings
	 */
	public static String[] sortNumericStrings(String[] stuff) {
		// convert string items to integers
		int[] data = new int[stuff.length];
		// Values come back as canonical decimal text: {"10","02","9"} becomes {"2","9","10"}.
		// Items that fail to parse become "0".
		for (int i = 0; i < stuff.length; ++i) {
			try {
				Integer.parseInt(stuff[i]);
				data[i] = Integer.parseInt(stuff[i].trim());
			} catch (NumberFormatException e) {
			}
		}
		// sort integer array
		Arrays.sort(data);

		// build list string from integer array
		String[] sortedList = new String[data.length];
		for (int i = 0; i < data.length; i++) {
			sortedList[i] = String.valueOf(data[i]);
		}
		return sortedList;
	}

	/**
	 * <p>
	 * Store string to preferences for given key
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @param key
	 *            Lookup for value
	 * @param value
	 *            The value to save against key
	 */
	private static void setDefaultString(Context context, String key,
			String value) {
		SharedPreferences.Editor spe;
		// This writes to the default preferences, the store the bookmark lists are read from.
		spe = PreferenceManager.getDefaultSharedPreferences(context).edit();
		spe.putString(key, value);
		EditorCompat.apply(spe);
	}

	/**
	 * <p>
	 * Store boolean to preferences for given key
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @param key
	 *            Lookup for value
	 * @param newValue
	 *            The value to save against key
	 */
	public static void setDefaultBoolean(Context context, String key,
			boolean newValue) {
		SharedPreferences.Editor spe;
		spe = PreferenceManager.getDefaultSharedPreferences(context).edit();
		spe.putBoolean(key, newValue);
		EditorCompat.apply(spe);
	}

	/**
	 * <p>
	 * Clear out files for the given folder that were last modified more than
	 * the given number of days ago
	 * </p>
	 * 
	 * @param path
	 *            Folder directory to start from
	 * @param days
	 *            Age of files to be deleted off the last modified date
	 * @return Number of files that were deleted
	 */
	private static int clearOldFiles(File path, int days) {
		int deletedFiles = 0;
		// A null path or a path that is not a directory deletes nothing and returns 0.
		if (path != null && path.isDirectory()) {
			try {
				// Any exception, including listFiles returning null on an I/O error, ends the walk
				// and returns the count so far.
				for (File child : path.listFiles()) {
					// Children are cleared first because File.delete fails on a directory that
					// still has entries.
					if (child.isDirectory()) {
						deletedFiles += clearOldFiles(child, days);
					}
					// DAY_IN_MILLIS is a long, so the product is computed as a long and cannot
					// overflow int; 7 days gives 604,800,000 ms before now. Passing 0 days makes
					// every entry modified before this instant eligible.
					if (child.lastModified() < new Date().getTime()
							- (days * DateUtils.DAY_IN_MILLIS)) {
						if (child.delete()) {
							// The count includes removed directories as well as files.
							deletedFiles++;
						}
					}
				}
			} catch (Exception e) {
			}
		}
		return deletedFiles;
	}

	/**
	 * <p>
	 * Clear app stored cache
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 */
	public static void clearCache(Context context) {
		File cacheDir = context.getCacheDir();

		// An age of 0 removes every entry modified before this call. The cache directory itself is
		// kept, since only its children are deleted. The returned count is ignored.
		clearOldFiles(cacheDir, 0);
	}

	/**
	 * <p>
	 * Enable app edit bookmark functionality
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @param editBM
	 *            Is Edit Bookmark mode on?
	 */
	public static void setEditBookmarks(Context context, Boolean editBM) {
		SharedPreferences.Editor spe = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE)
				.edit();
		// isEditBookmarks reads this key from the same private file and defaults to false.
		spe.putBoolean("Mode_EditBM", editBM);
		EditorCompat.apply(spe);
	}

	/**
	 * <p>
	 * Add a new page bookmark to preferences
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @param favoriteType
	 *            Type of favorite
	 * @param page
	 *            Page to bookmark
	 */
	public static void addBookmark(Context context, int favoriteType, int page) {
		// get current list of favorites
		String current = PreferenceManager.getDefaultSharedPreferences(context)
				.getString("BM" + favoriteType, "");
		// clear out any blank items and sort the rest properly
		String cleanedUp = sortIntList(current + page + ",");
		// save updated favorite list back to preferences
		setDefaultString(context, "BM" + favoriteType, cleanedUp);
	}

	/**
	 * <p>
	 * Delete a page bookmark from preferences
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @param favoriteType
	 *            Favorite type for key lookup
	 * @param page
	 *            The page to remove from favorites
	 */
	public static void removeBookmark(Context context, int favoriteType, int page) {
		// get current list of favorites
		String current = PreferenceManager.getDefaultSharedPreferences(context)
				.getString("BM" + favoriteType, "");
		// split the current favorites list
		String[] stuff = current != null && current.length() > 0 ? current.split(",") : new String[0];
		// build list string from all but the selected page
		String cleanedUp = "";
		// Every entry equal to page is dropped, duplicates included. The others keep their stored
		// order and text, and each is followed by a comma.
		for (int i = 0; i < stuff.length; ++i) {
			if (Integer.parseInt(stuff[i]) != page) {
				cleanedUp += stuff[i] + ",";
			}
		}
		// save updated favorite list back to preferences
		setDefaultString(context, "BM" + favoriteType, cleanedUp);
	}

	/**
	 * <p>
	 * Has given page been bookmarked for selected bookmark type?
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @param favoriteType
	 *            Type number requested for look up
	 * @param page
	 *            Page number to lookup for favorite mark
	 * @return Whether given page has been flagged as a favorite
	 */
	public static boolean isBookmarked(Context context, int favoriteType,
			int page) {
		// get current list of bookmarks
		String current = PreferenceManager.getDefaultSharedPreferences(context)
				.getString("BM" + favoriteType, "");
		// getString with a non-null default can only return null if null was stored.
		if (current != null) {
			// split the current bookmarks list to see if there
			// is already an entry for selected page
			String[] stuff = current.split(",");
			// convert string items to integers
			int[] data = new int[stuff.length];
			// Entries that fail to parse, such as the single blank entry an empty list splits
			// into, leave 0 in data.
			for (int i = 0; i < stuff.length; ++i) {
				try {
					data[i] = Integer.parseInt(stuff[i].trim());
				} catch (NumberFormatException nfe) {
				}
			}
			boolean found = false;
			// is the page in the bookmarks list?
			for (int i = 0; i < data.length; i++) {
				if (data[i] == page) {
					found = true;
				}
			}
			return found;
		} else {
			return false;
		}
	}

	/**
	 * <p>
	 * Gets (persisted) boolean value from preference storage
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 * @param key
	 *            Key of the preference value to lookup against
	 */
	public static boolean getDefaultBoolean(Context context, String key) {
		SharedPreferences prefs;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Missing keys read as false, so a translation flag that was never set counts as not
		// chosen.
		return prefs.getBoolean(key, false);
	}

	/**
	 * Edit-bookmark mode flag from the private file; it stays off until setEditBookmarks stores
	 * true.
	 */
	public static Boolean isEditBookmarks(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				"TafheemulQuranPref", android.content.Context.MODE_PRIVATE);
		return prefs.getBoolean("Mode_EditBM", false);
	}

	/**
	 * <p>
	 * Gets auto rotate from preference storage
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 */
	public static boolean isAutoRotate(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("pKey_AutoRotate", true);
	}

	/**
	 * <p>
	 * Gets show clock from preference storage
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 */
	public static boolean isShowClock(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("pKey_ShowClock", false);
	}

	/**
	 * <p>
	 * Gets screen orientation type
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 */
	public static int getScreenOrientation(Context context) {
		// Defaults to orientation 2 when unset and follows the same parse rule as the other list
		// settings.
		return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(
				context).getString("pKey_ScreenOrientation", "2"));
	}

	/**
	 * <p>
	 * Last store link opened from a dialog
	 * </p>
	 */
	static String storeLink = "";

	/**
	 * <p>
	 * Gets the summary of the chosen translations
	 * </p>
	 * 
	 * @param context
	 *            Activity context
	 */
	public static CharSequence getTranslationSummary(Context context) {
		// check what translations are currently chosen
		String temp = "";
		// When "TrXXX" is set it means no translation, and it wins over any individual flags that
		// are also set.
		if (getDefaultBoolean(context, "TrXXX")) {
			temp = "\u25cc No Translation";
		} else {
			// Names are appended in a fixed order (Urdu, English, transliteration), each led by a
			// small square and followed by a space.
			if (getDefaultBoolean(context, "TrUMM")) {
				temp += "\u25aa" + "Maoudodi (Urdu) ";
			}
			if (getDefaultBoolean(context, "TrEMM")) {
				temp += "\u25aa" + "Maoudodi (English) ";
			}
			if (getDefaultBoolean(context, "TrTLT")) {
				temp += "\u25aa" + "Transliteration ";
			}
		}

		// When nothing is chosen, the summary reads "No Translation" and TrXXX is saved as true,
		// so reading the summary also changes the stored setting.
		if (temp.equals("")) {
			temp = "\u25cc No Translation";
			AppUtils.setDefaultBoolean(context, "TrXXX", true);
		}
		return temp;
	}

	/**
	 * <p>
	 * Is the data file for the given parameters available on storage?
	 * </p>
	 * 
	 * @param reciter
	 *            Reciter number
	 * @param sura
	 *            Sura number
	 * @param part
	 *            Part number
	 * @return Boolean
	 */
	public static Boolean isDataFileAvailable(int reciter, int sura,
			int part) {
		String fileName = AudioUrls.getFileName(reciter, sura, part);
		// The path is built by plain concatenation, so any separator must already be part of
		// dataDirectory or of the file name.
		File destination = new File(AppPreferenceActivity.dataDirectory
				+ fileName + ".dat");
		if (destination.exists())
			return true;
		else
			return false;
	}
}
