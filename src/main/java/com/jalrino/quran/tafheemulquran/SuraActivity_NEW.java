/*
 * Shows one sura at a time as a list of numbered ayahs, plays its recitation audio in parts, and
 * downloads any part that is not yet stored locally. The sura number and ayah count drive the
 * list, the title glyph, the jump bar and the navigation buttons, and nextSura/previousSura change
 * all of them together after stopping playback. Audio goes through playCurrentPart, then either
 * playDownloadedFile and playAudio, or downloadPart and a download task. playState and the shared
 * MediaPlayer decide the button images and the refresh loop in updateProgress. stopPlayback saves
 * the listening session through AppUtils, and a launch with the "Restore" extra reads it back.
 * Separate listener objects receive this activity and call back into its package-visible methods
 * and static helpers.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;
import com.jalrino.quran.tafheemulquran.helpers.SwipeGestureListener;
import com.jalrino.quran.tafheemulquran.helpers.SwipeListener;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Receives swipe and double-tap callbacks from a SwipeGestureListener and completion callbacks
 * from its own MediaPlayer.
 */
public class SuraActivity_NEW extends ListActivity implements
		MediaPlayer.OnCompletionListener, SwipeListener {

	private Button translationComboButton;
	private OptionsMenu optionsMenu;
	private TextView suraHeadText;
	private RecordHolder record;
	/**
	 * Rows for the parts dialog; showPartsDialog builds a new list on each call, and addSuraItem
	 * appends to it.
	 */
	private ArrayList partItems;
	/**
	 * Kept so that onDestroy can unregister the call-state listener registered in onCreate.
	 */
	TelephonyManager telephonyManager;
	PartsAdapter partsAdapter;
	/**
	 * Sees every touch first through dispatchTouchEvent, so swipes are found even over the list.
	 */
	private SwipeGestureListener gestureListener;
	SuraAdapter suraAdapter;

	Typeface arabicTypeface = null;
	Typeface urduTypeface = null;
	Boolean destroyed = false;
	/**
	 * Created with the activity and reused for every part through reset/setDataSource/prepare;
	 * onDestroy releases it and sets it to null.
	 */
	MediaPlayer mediaPlayer = new MediaPlayer();
	String audioFileName;
	String downloadAudioName = "";
	/**
	 * Part number the download-all loop is currently checking or fetching, counting from 1 up to
	 * partCount.
	 */
	int downloadIndex = 0;
	ProgressDialog progressDialog = null;
	private SeekBar playerSeekBar;
	private TextView playerProgLabel;
	private TextView playerMaxLabel;
	/**
	 * Created with no looper argument, so it posts to the thread that builds the activity;
	 * updateProgress uses it to schedule the next progress refresh.
	 */
	final Handler handler = new Handler();
	/**
	 * Set by onBackPressed and by setBackPressed.
	 */
	boolean backPressed = false;
	private ImageButton playButton;
	private ImageButton stopButton;
	private ImageButton nextButton;
	private ImageButton prevButton;
	private Button closeButton;
	TextView jumpToText;
	RelativeLayout jumpDisplay;

	int lastState = 0;
	int playState = 0;
	/**
	 * Always assigned together with playState in the code shown.
	 */
	int playStateBackup = 0;

	/**
	 * Reciter index passed to AudioUrls and AppUtils; for reciter 1, part 1 is listed as the
	 * introduction.
	 */
	int reciter = 0;
	// Selected sura no
	int sura = 0;
	// Selected audio part
	int part = 0;
	// Selected ayah count of sura
	int itemCount = 0;
	// Ayah whose row shows the marker, set by the jump bar
	int selectedAyah = 0;
	// Set when a phone call paused playback
	boolean pausedByCall = false;

	/**
	 * Handle view of the sliding drawer.
	 */
	Button handleButton;
	// ================================= Settings ============================
	private Boolean fullScreen = true;
	private Boolean showClock = true;
	private Boolean autoRotate = true;
	/**
	 * 1 requests portrait; any other value requests landscape, but only when autoRotate is off.
	 */
	private int screenOrientation = 2;
	ImageButton zoomButton;
	RelativeLayout suraHeadLayout;
	LinearLayout tapSuraHeadLayout;
	RelativeLayout playProgressLayout, playerControlLayout;
	RelativeLayout seekFrame;
	LinearLayout suraListLayout;
	TextView translationText;
	ProgressDialog loadingDialog = null;
	// ======================================================================

	int partCount = 0;
	/**
	 * Font sizes read in onCreate; a later change to either one makes onRestart relaunch the
	 * activity.
	 */
	int arabicFontSize = 0;
	int englishFontSize = 0;

	Dialog partsDialog = null;
	/**
	 * True from a restore launch until the first playAudio call, which uses it once to seek to the
	 * saved position.
	 */
	boolean restoring = false;
	SlidingDrawer slidingDrawer;
	ViewFlipper flipper;

	// ===================================== Swipe methods
	// =======================================================================
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch event goes to the gesture filter first and is then dispatched as usual, so
		// list scrolling and taps still work.
		gestureListener.filterTouch(ev);
		return super.dispatchTouchEvent(ev);

	}

	/**
	 * A double tap anywhere closes the activity without calling stopPlayback, unlike the back key.
	 */
	@Override
	public final void onDoubleTap() {
		finish();
	}

	@Override
	public final void onSwipe(int direction) {
		// 3 moves to the next sura, 4 to the previous one
		switch (direction) {

		case 3:
			// Sura 114 is the last one, so a forward swipe there does nothing; nextSura checks the
			// same bound again.
			if (sura != 114) {
				nextSura();
				// The new view enters from one parent width to the right while the old one leaves
				// to the left, both over 500 ms. The flipper children only carry the animation,
				// because the list content is rebuilt by nextSura.
				Animation inFromRight = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 1.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f);
				inFromRight.setDuration(500);
				inFromRight.setInterpolator(new AccelerateInterpolator());
				flipper.setInAnimation(inFromRight);
				Animation outToLeft = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, -1.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f);
				outToLeft.setDuration(500);
				outToLeft.setInterpolator(new AccelerateInterpolator());
				flipper.setOutAnimation(outToLeft);
				flipper.showNext();
			}

			break;
		case 4:
			// Sura 1 has no previous sura, so the backward swipe is ignored there.
			if (sura != 1) {
				previousSura();
				// This mirrors the forward case: the new view enters from the left and the old one
				// leaves to the right.
				Animation inFromLeft = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, -1.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f);
				inFromLeft.setDuration(500);
				inFromLeft.setInterpolator(new AccelerateInterpolator());
				flipper.setInAnimation(inFromLeft);
				Animation outToRight = new TranslateAnimation(
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 1.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f);
				outToRight.setDuration(500);
				outToRight.setInterpolator(new AccelerateInterpolator());
				flipper.setOutAnimation(outToRight);
				flipper.showPrevious();
			}
			break;
		}
	}

	// ============================================================================================
	// The main 'onCreate' is immediately follows
	// ============================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The window settings below are read before setContentView, because Android accepts
		// requestWindowFeature only before content is set.
		super.onCreate(savedInstanceState);

		fullScreen = AppUtils.isFullScreen(this);
		showClock = AppUtils.isShowClock(this);

		if (fullScreen) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			// Without the clock the status bar is hidden as well, while with the clock only the
			// title bar is removed.
			if (showClock == false)
				this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		//*********************** For screen orientation
		autoRotate = AppUtils.isAutoRotate(this);
		screenOrientation = AppUtils.getScreenOrientation(this);

		// A fixed orientation is requested only when auto-rotation is turned off in the settings.
		if (autoRotate != true) {
			if (screenOrientation == 1)
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			else
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
        //********************************
		
		setContentView(R.layout.sura_new1);
		
		// Allow network access on the main thread
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		// downloadPart and downloadNextPart call checkUrl on this thread, and that blocking
		// connection needs this permissive policy.
		StrictMode.setThreadPolicy(policy);
		
		// ******************** For Call handling
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Registration uses the phoneStateListener field, which exists already because field
		// initializers run before onCreate.
		telephonyManager.listen(phoneStateListener,
				PhoneStateListener.LISTEN_CALL_STATE);
		flipper = (ViewFlipper) findViewById(R.id.flipper);
		gestureListener = new SwipeGestureListener(this, this);

		// Arabic font
		arabicTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/BaqaQE.ttf");
		// Urdu font
		urduTypeface = Typeface.createFromAsset(getAssets(), "fonts/BaqaUr.ttf");
		
		//*************** For menu
		optionsMenu = new OptionsMenu(this);
		
		// ********************** Read settings
		arabicFontSize = AppUtils.getArabicFontSize(this);
		englishFontSize = AppUtils.getEnglishFontSize(this);

		int fevAyah;
		Intent intent = getIntent();
		// When the extra is missing, the value 0 makes setSelection below start at the top of the
		// list.
		fevAyah = intent.getIntExtra("Fav_Ayah", 0);

		// A restore launch takes sura, reciter and part from the last saved audio session instead
		// of the current selection.
		restoring = intent.getBooleanExtra("Restore", false);
		if (restoring) {
			reciter = AppUtils.getLastReciter(this);
			sura = AppUtils.getLastSura(this);
			part = AppUtils.getLastSuraPart(this);
		} else {
			// ********************** Read settings
			reciter = AppUtils.getReciter(this);
			sura = AppUtils.getSelectedSura(this);
			part = AppUtils.getPart(this);
		}
		// Get current ayahcount of this sura
		itemCount = SuraNames.getAyahCount(sura);
		// **********************************

		suraHeadLayout = (RelativeLayout) findViewById(R.id.LL_SuraHead);
		// Tapping the sura heading area opens the introduction through OpenIntroClickListener.
		suraHeadLayout.setOnClickListener(new OpenIntroClickListener(this));

		// If flag to tap on bismillah to see intro is enabled then show this
		// text
		tapSuraHeadLayout = (LinearLayout) findViewById(R.id.tapSuraHead);
		if (AppUtils.getTapIntroduction(this))
			tapSuraHeadLayout.setVisibility(View.VISIBLE);
		else
			tapSuraHeadLayout.setVisibility(View.GONE);

		// Sura heading in arabic
		suraHeadText = (TextView) findViewById(R.id.txtSuraHead);
		suraHeadText.setTypeface(arabicTypeface);
		// updateTitle needs suraHeadText, so it must run after the lookup above.
		updateTitle();

		// Play progress layout
		playProgressLayout = (RelativeLayout) findViewById(R.id.PlayProgress);

		// Player control buttons layout
		playerControlLayout = (RelativeLayout) findViewById(R.id.RL_PlayerControl);

		// list layout
		suraListLayout = (LinearLayout) findViewById(R.id.LL_SuraListView);
		suraListLayout.setKeepScreenOn(AppUtils.isKeepScreenOn(this));
		// jump seekbar frame
		seekFrame = (RelativeLayout) findViewById(R.id.SeekFrame);

		zoomButton = (ImageButton) findViewById(R.id.btn_zoom);
		zoomButton.setOnClickListener(new ToggleControlsClickListener(this));
		// *******************************************Translation combo button
		translationComboButton = (Button) findViewById(R.id.btnTranslationCombo);
		translationComboButton.setOnClickListener(new TranslationDialogClickListener(this));
		translationText = (TextView) findViewById(R.id.txtTranslation);
		translationText.setText(AppUtils.getTranslationSummary(this));
		translationText.setOnClickListener(new TranslationDialogClickListener(this));
		// =================================================================

		prevButton = (ImageButton) findViewById(R.id.btn_prev);
		prevButton.setOnClickListener(new PreviousSuraClickListener(this));
		nextButton = (ImageButton) findViewById(R.id.btn_next);
		nextButton.setOnClickListener(new NextSuraClickListener(this));

		// playButton (main button) - play and pause
		playButton = (ImageButton) findViewById(R.id.btn_play);
		playButton.setOnClickListener(new PlayPauseClickListener(this));

		// stopButton
		stopButton = (ImageButton) findViewById(R.id.btn_stop);
		stopButton.setOnClickListener(new StopClickListener(this));

		slidingDrawer = (SlidingDrawer) findViewById(R.id.slidingDrawer1);
		handleButton = (Button) findViewById(R.id.handle);
		slidingDrawer.setOnDrawerOpenListener(new DrawerOpenListener(this));
		slidingDrawer.setOnDrawerCloseListener(new DrawerCloseListener(this));

		// Populate list with ayah items
		populateSuraList();
		// The list must be filled before this call, because setSelection positions inside the
		// adapter that populateSuraList just set.
		this.setSelection(fevAyah);
		slidingDrawer.open();
		
		// ======================================= Player Seek Bar
		playerSeekBar = (SeekBar) findViewById(R.id.PlayerSeekBar);

		playerProgLabel = (TextView) findViewById(R.id.PlayerProg);
		playerMaxLabel = (TextView) findViewById(R.id.PlayerMax);

		// Set navigation button states
		updateNavButtons();
		// This needs playerSeekBar and both labels from the lookups just above; it also attaches
		// the seek bar touch listener.
		resetProgressViews();

		if (restoring) {
			// Playback resumes only if the last stopPlayback prepared the player again without
			// error. restoring is still true here, so playAudio seeks to the saved position.
			if (AppUtils.isLastAudioRestorable(this))
				playCurrentPart();
			else {
				restoring = false;
				Toast.makeText(getBaseContext(),
						"Audio session cannot be restored", Toast.LENGTH_SHORT)
						.show();
			}

		}

	}

	/**
	 * This does anything only while audio is playing. Seek bar progress is in milliseconds,
	 * because the bar's maximum is set to the player duration.
	 */
	static void seekToSeekBarPosition(SuraActivity_NEW activity, View view) {
		if (activity.mediaPlayer.isPlaying()) {
			SeekBar seekBar = (SeekBar) view;
			activity.mediaPlayer.seekTo(seekBar.getProgress());
		}
	}

	/**
	 * When options are locked, the box the user just ticked is unchecked again and the
	 * full-version dialog is shown.
	 */
	static void checkOptionLocked(SuraActivity_NEW activity, CheckBox box) {
		if (AppPreferenceActivity.optionsLocked) {
			box.setChecked(false);
			AppUtils.showFullVersionDialog(activity);
		}
	}

	// Checks the "none" option when no box is checked
	static void updateNoneOption(SuraActivity_NEW activity, RadioButton noneButton,
			CheckBox firstBox, CheckBox secondBox, CheckBox thirdBox) {
		// The count starts at 1 for the first box and is reset to 0 when that box is unchecked;
		// the second and third boxes each add one.
		int checkedCount = 1;
		// The radio button mirrors the state of the three boxes: it is checked exactly when none
		// of them is.
		if (!firstBox.isChecked() && !secondBox.isChecked() && !thirdBox.isChecked()) {
			noneButton.setChecked(true);
		} else {
			noneButton.setChecked(false);
		}
		if (!noneButton.isChecked()) {
			if (!firstBox.isChecked()) {
				checkedCount = 0;
			}
			if (secondBox.isChecked()) {
				checkedCount++;
			}
			if ((thirdBox.isChecked() ? checkedCount + 1 : checkedCount) > 3) {
				AppUtils.showTranslationWarning(activity);
			}
		}
	}

	/**
	 * Opens a GET connection with a 3.5 s connect timeout and a 30 s read timeout. A failed
	 * connect, a timeout or an HTTP error status throws IOException, and callers treat that as the
	 * server being unreachable.
	 */
	private static void checkUrl(URL url) throws IOException {

		HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
		urlc.setReadTimeout(30000 /* milliseconds */);
		urlc.setConnectTimeout(3500 /* milliseconds */);
		urlc.setRequestMethod("GET");
		urlc.setDoInput(true);
		urlc.connect();
		urlc.getInputStream().close();
	}

	/**
	 * The button images come from the current playState before the player is paused, so the caller
	 * sets playState first.
	 */
	static void pausePlayback(SuraActivity_NEW activity) {
		activity.resetPlayButtons();
		activity.mediaPlayer.pause();
	}

	/**
	 * Builds a fresh dialog with one row per part. Rows whose file exists get the play icon, and
	 * the header shows the stored/total count, for example "2/3".
	 */
	final void showPartsDialog() {
		String rName = AudioUrls.getReciterName(reciter);
		partItems = new ArrayList();

		// Indexed by part number from 1 to partCount, so slot 0 is left unused; the long-click
		// listener receives which parts are stored.
		int[] partAvailable = new int[partCount + 1];
		int localAvailable = 0;

		for (int i = 1; i < partCount + 1; i++) {
			String recText = "";

			// For reciter 1 the numbering shifts: with 3 parts the rows are "Introduction",
			// "<name> 1" and "<name> 2". Other reciters number their parts from 1.
			if (reciter == 1) {
				if (i == 1)
					recText = "Introduction";
				else
					recText = rName + " " + (i - 1);
			} else
				recText = rName + " " + String.valueOf(i);

			if (AppUtils.isDataFileAvailable(reciter, sura, i)) {
				addSuraItem(R.drawable.btn_play1s_on, recText);
				localAvailable++;
				partAvailable[i] = 1;
			} else {
				addSuraItem(R.drawable.btn_play1_disabled, recText);
				partAvailable[i] = 0;
			}
		}
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_parts,
				null);
		// ===================================

		AlertDialog.Builder builder = new AlertDialog.Builder(
				SuraActivity_NEW.this);
		builder.setView(layout);

		ListView modeList = (ListView) layout.findViewById(R.id.list);

		partsAdapter = new PartsAdapter(SuraActivity_NEW.this, partItems);
		modeList.setAdapter(partsAdapter);
		modeList.setOnItemClickListener(new PartItemClickListener(this));
		modeList.setOnItemLongClickListener(new SuraPartLongClickListener(this,
				partAvailable));

		TextView txt = (TextView) layout.findViewById(R.id.txtLinksCount);
		txt.setText(localAvailable + "/" + partCount);

		Button btnDownloadAll = (Button) layout
				.findViewById(R.id.btnDownloadAll);
		btnDownloadAll.setText("Download all " + rName);
		btnDownloadAll.setOnClickListener(new DownloadAllClickListener(this));

		builder.setIcon(R.drawable.ic_dialog);

		// The dialog is kept in partsDialog so that downloadRemainingParts can cancel it and open
		// a new one.
		partsDialog = builder.create();
		partsDialog.setTitle("Select " + rName);
		partsDialog.show();
	}

	// ************************************************************************
	// populate the list with ayah items
	// ************************************************************************
	private void populateSuraList() {

		// A new adapter replaces the old one each call, so switching sura does not carry rows
		// over.
		suraAdapter = new SuraAdapter(this);

		for (int i = 1; i < itemCount + 1; i++) {
			// A single header row goes in front of ayah 1; each ayah row is its number as a
			// string.
			if (i == 1)
				suraAdapter.addHeader("separator " + i);

			suraAdapter.addItem(String.valueOf(i));
		}
		setListAdapter(suraAdapter);
	}

	private void addSuraItem(int id, String text) {

		// The record field is reused for each new row; only the list keeps every row.
		record = new RecordHolder();
		record.value = id;
		record.text = text;
		partItems.add(record);

	}

	// ************************************************************************
	// Sura heading glyph and window title
	// ************************************************************************
	private void updateTitle() {

		// Each sura maps to one character of the Arabic typeface at a fixed base plus the sura
		// number; for example, sura 2 gives code 61327.
		suraHeadText.setText((char) (61325 + sura) + "");
		setTitle(getString(R.string.app_name) + " (Sura "
				+ SuraNames.getSuraName(sura) + ")");
	}

	// ************************************************************************
	// seekbar to jump within the list
	// ************************************************************************

	private void showJumpBar() {
		final TextView progress = (TextView) findViewById(R.id.tvProg);
		final TextView max = (TextView) findViewById(R.id.tvMax);
		final TextView message = (TextView) findViewById(R.id.tvMsg);
		final SeekBar seek = (SeekBar) findViewById(R.id.seek);

		// The bar runs from 0 to itemCount − 1, matching list positions, and starts at the first
		// visible row. For a 7-ayah sura the range is 0..6.
		seek.setMax(itemCount - 1);
		seek.setProgress(getListView().getFirstVisiblePosition());
		seek.setSecondaryProgress(getListView().getFirstVisiblePosition());

		progress.setText(String.valueOf(1));
		max.setText(String.valueOf(itemCount));
		message.setText("Use slider to go to Sura");
		// Make seekbar visible
		seekFrame.setVisibility(View.VISIBLE);

		jumpDisplay = (RelativeLayout) findViewById(R.id.JumpDisplay);
		jumpToText = (TextView) findViewById(R.id.txtJumpTo);
		closeButton = (Button) findViewById(R.id.btnClose);
		// The close button and the seek listener are attached again each time the bar is shown, so
		// the listener always holds the current views.
		closeButton.setOnClickListener(new HideJumpBarClickListener(this));
		seek.setOnSeekBarChangeListener(new ProgressSeekBarListener(this,
				progress, seek, message));

	}

	// ************************************************************************

	private void updateNavButtons() {
		// The previous and next buttons are shown grayed at sura 1 and sura 114, the ends of the
		// range.
		if (sura == 1) {
			prevButton.setBackgroundResource(R.drawable.btn_prev1_gray);
		} else {
			prevButton.setBackgroundResource(R.drawable.btn_prev1);

		}
		if (sura == 114) {
			nextButton.setBackgroundResource(R.drawable.btn_next1_gray);

		} else {
			nextButton.setBackgroundResource(R.drawable.btn_next1);

		}
	}

	/**
	 * nextSura and previousSura are the only methods shown that change sura, and both save the new
	 * value through AppUtils.setSelectedSura.
	 */
	final void nextSura() {
		if (sura < 114) {
			// Audio for this sura must not keep playing, and its session is saved under this sura.
			stopPlayback();
			sura += 1;
			AppUtils.setSelectedSura(this, sura);
			itemCount = SuraNames.getAyahCount(sura);

			updateTitle();
			populateSuraList();
			// *************************************************
			updateNavButtons();

			// An open jump bar is rebuilt so its range matches the new ayah count.
			if (seekFrame.getVisibility() == View.VISIBLE)
				showJumpBar();

			// The state goes back to idle for the button images.
			playState = 0;
			playStateBackup = 0;

		}

	}

	/**
	 * previousSura mirrors nextSura: it stops audio, moves back one sura, then rebuilds the title,
	 * list, buttons and any open jump bar.
	 */
	final void previousSura() {
		if (sura > 1) {
			stopPlayback();
			sura -= 1;
			AppUtils.setSelectedSura(this, sura);
			itemCount = SuraNames.getAyahCount(sura);

			updateTitle();
			populateSuraList();
			// *************************************************
			updateNavButtons();

			if (seekFrame.getVisibility() == View.VISIBLE)
				showJumpBar();

			// The state goes back to idle so that the next play starts from the idle images.
			playState = 0;
			playStateBackup = 0;
		}

	}

	/**
	 * The caller sets playState first, because resetPlayButtons picks the images from it.
	 * updateProgress starts the refresh loop after start().
	 */
	final void playAudio() {

		resetPlayButtons();
		if (restoring) {
			// The saved position applies only to the first play after a restore launch, and only
			// to the part that was saved.
			restoring = false;
			// The saved position applies only when this is still the saved sura and part. It is a
			// millisecond offset taken from getCurrentPosition.
			if (sura == AppUtils.getLastSura(this) && part == AppUtils.getLastSuraPart(this))
				mediaPlayer.seekTo(AppUtils.getPlayerPosition(this));
		}

		mediaPlayer.start();
		updateProgress();

	}

	final void stopPlayback() {
		// The reading position is saved on every call, even when nothing is playing.
		AppUtils.setFirstVisiblePositionRead(this, getListView()
				.getFirstVisiblePosition());
		setPlayButtonsIdle();
		resetProgressViews();
		// The session is saved only when audio is actually playing, so a stop from pause or idle
		// leaves the last saved session unchanged.
		if (mediaPlayer.isPlaying()) {
			AppUtils.setLastSura(this, sura);
			AppUtils.setLastReciter(this, reciter);
			AppUtils.setLastSuraPart(this, part);
			AppUtils.setFirstVisiblePositionAudio(this, getListView()
					.getFirstVisiblePosition());
			// Save the player position so the session can be restored
			AppUtils.setPlayerPosition(this, mediaPlayer.getCurrentPosition());
			// After stop() the MediaPlayer must be prepared again before it can start, so it is
			// prepared and rewound to 0. The next play then starts at the beginning.
			mediaPlayer.stop();
			try {
				// The flag is set to true before prepare and set back to false if prepare fails,
				// so onCreate only restores a session whose player could be prepared again.
				AppUtils.setLastAudioRestorable(this, true);
				mediaPlayer.prepare();
				mediaPlayer.seekTo(0);

			} catch (Throwable t) {
				AppUtils.setLastAudioRestorable(this, false);
				new AlertDialog.Builder(this).setTitle("Exception!")
						.setMessage(t.toString())
						.setPositiveButton("Ok", null).show();
			}
		}
	}

	// playState
	// ------------------------------------
	// 0 = idle
	// 1 = playing / resumed
	// 2 = paused

	final void resetPlayButtons() {
		// Idle shows play with the switch image, playing shows pause with stop, and paused shows
		// play with stop; any other value leaves the images unchanged.
		switch (playState) {
		case 0:
			playButton.setBackgroundResource(R.drawable.btn_play);
			stopButton.setBackgroundResource(R.drawable.btn_switch);
			break;

		case 1:
			playButton.setBackgroundResource(R.drawable.btn_pause);
			stopButton.setBackgroundResource(R.drawable.btn_stop1);
			break;
		case 2:
			playButton.setBackgroundResource(R.drawable.btn_play);
			stopButton.setBackgroundResource(R.drawable.btn_stop1);
			break;
		}
	}

	/**
	 * Shows the idle images whatever the value of playState is, which is used on stop and on
	 * completion.
	 */
	private void setPlayButtonsIdle() {
		playButton.setBackgroundResource(R.drawable.btn_play);
		stopButton.setBackgroundResource(R.drawable.btn_switch);
	}

	/**
	 * Both labels show zero time, "0:00:00" and "-0:00:00", and the seek bar maximum is the
	 * current player duration.
	 */
	private void resetProgressViews() {
		playerSeekBar.setProgress(0);
		playerSeekBar.setMax(mediaPlayer.getDuration());
		playerSeekBar.setSecondaryProgress(0);
		int seconds = 0 % 60;
		int minutes = 0 % 3600 / 60;
		int hours = 0 / 3600;
		String h = String.format("%d:%02d:%02d", hours, minutes, seconds);
		playerProgLabel.setText(h);

		int segundos = 0 % 60;
		int minutos = 0 % 3600 / 60;
		int horas = 0 / 3600;
		String hms = String.format("%d:%02d:%02d", horas, minutos, segundos);
		playerMaxLabel.setText("-" + hms);

		// A new touch listener is attached on every reset, replacing the previous one.
		playerSeekBar.setOnTouchListener(new SeekBarTouchListener(this));

	}

	/**
	 * The local file is the data directory plus the part's file name with ".dat" appended. It
	 * plays directly unless a forced download is pending.
	 */
	final void playCurrentPart() {
		audioFileName = AudioUrls.getFileName(reciter, sura, part);

		File audioFile = new File(AppPreferenceActivity.dataDirectory
				+ audioFileName + ".dat");
		if (audioFile.exists() && AppUtils.isForcedDownload(this) == false) {
			playDownloadedFile();
		} else {
			// If the charges notice was turned off, downloading starts at once; otherwise the
			// notice dialog is shown, and its OK listener receives the "do not show" checkbox.
			if (AppUtils.isDoNotShow(this)) {
				downloadPart();
			} else {
				LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = li.inflate(R.layout.dialog_download,
						null);
				final CheckBox cb = (CheckBox) view
						.findViewById(R.id.cbDoNotShow);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setView(view)
						.setTitle("Notification of charges")
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setPositiveButton("OK",
								new ConfirmCheckboxListener(this, cb))
						.setNeutralButton("Cancel",
								new DismissDialogListener(this));
				builder.create().show();
			}

		}
	}

	/**
	 * The data directory and the reciter's subfolder are created first. mkdir on a folder that
	 * already exists just returns false, which is ignored.
	 */
	final void downloadPart() {
		if (AppUtils.isNetworkAvailable(SuraActivity_NEW.this)) {
			String url = AudioUrls.getAudioUrl(this, reciter, sura, part);

			File Directory = new File(AppPreferenceActivity.dataDirectory);
			Directory.mkdir();
			Directory = new File(AppPreferenceActivity.dataDirectory
					+ AudioUrls.getReciterFolder(reciter));
			Directory.mkdir();

			try {
				URL testUrl = new URL(url);
				// A failed reachability check skips the download task and shows the server error
				// dialog instead, whose OK button opens the preferences.
				checkUrl(testUrl);

				progressDialog = new ProgressDialog(SuraActivity_NEW.this);
				progressDialog.setIcon(android.R.drawable.stat_sys_download);
				progressDialog.setTitle("Downloading Sura...");
				progressDialog.setMessage(sura + ". " + SuraNames.getSuraName(sura));

				progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				progressDialog.setCancelable(false);

				SuraDownloadTask downloadTask = new SuraDownloadTask(this);
				downloadTask.execute(url);
			} catch (Exception e) {
				AlertDialog.Builder dlgAlert = new AlertDialog.Builder(
						SuraActivity_NEW.this);
				dlgAlert.setIcon(android.R.drawable.stat_sys_download);
				dlgAlert.setTitle("Download error!");
				dlgAlert.setMessage("Server is down temporarily!\n"
						+ "Please select a different server from settings and try again.")
						.setCancelable(false)
						.setPositiveButton("Ok",
								new OpenPreferencesListener(this))
						.setNegativeButton("Cancel",
								new DownloadErrorCancelListener(this));

				AlertDialog dlg = dlgAlert.create();
				dlg.show();

			}

			// The forced-download flag is cleared after both outcomes, so the next play of a
			// stored file plays it instead of downloading it again.
			AppUtils.setForcedDownload(this, false);
		} else {
			AlertDialog dlgAlert = new AlertDialog.Builder(
					SuraActivity_NEW.this).setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle("No Connection")
					.setMessage("No Internet connection available!")
					.setNeutralButton("Ok", new DismissAlertListener(this))
					.show();
		}
	}

	/**
	 * reset, setDataSource and prepare must run in this order for the MediaPlayer to accept a new
	 * file. Setting playState to 1 first makes playAudio show the pause and stop images.
	 */
	final void playDownloadedFile() {
		try {
			mediaPlayer.reset();
			mediaPlayer.setDataSource(AppPreferenceActivity.dataDirectory
					+ audioFileName + ".dat");
			mediaPlayer.prepare();
			mediaPlayer.setOnCompletionListener(SuraActivity_NEW.this);
			resetProgressViews();
			playState = 1;
			playStateBackup = 1;
			playAudio();
		} catch (Throwable t) {
			// On any failure the part number is saved through AppUtils before the dialog asks
			// whether to delete and download it again.
			AppUtils.setPart(this, part);
			String msg = "The selected audio is not downloaded properly or is corrupted.\n\nDo you want to delete the selected audio part of Sura "
					+ SuraNames.getSuraName(sura) + " and download it again?";
			AlertDialog.Builder dlgAlert1 = new AlertDialog.Builder(this);
			dlgAlert1.setTitle("Audio file error!");
			dlgAlert1.setMessage(msg)
					.setCancelable(false)
					.setPositiveButton("Yes", new ConfirmSuraListener(this))
					.setNegativeButton("No", new CloseDialogListener(SuraActivity_NEW.this));

			AlertDialog dlg1 = dlgAlert1.create();
			dlg1.show();
		}
	}

	/**
	 * Same flow as downloadPart, but for part downloadIndex, using DownloadTask and the
	 * download-all listeners; the message shows progress, for example "(2/5)".
	 */
	final void downloadNextPart() {
		if (AppUtils.isNetworkAvailable(SuraActivity_NEW.this)) {
			String url = AudioUrls.getAudioUrl(this, reciter, sura, downloadIndex);

			File Directory = new File(AppPreferenceActivity.dataDirectory);
			Directory.mkdir();
			Directory = new File(AppPreferenceActivity.dataDirectory
					+ AudioUrls.getReciterFolder(reciter));
			Directory.mkdir();

			try {
				URL testUrl = new URL(url);
				checkUrl(testUrl);

				progressDialog = new ProgressDialog(SuraActivity_NEW.this);
				progressDialog.setIcon(android.R.drawable.stat_sys_download);
				progressDialog.setTitle("Downloading Sura...");
				progressDialog.setMessage(sura + ". "
						+ SuraNames.getSuraName(sura) + " (" + downloadIndex + "/"
						+ partCount + ")");

				progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				progressDialog.setCancelable(false);
				DownloadTask downloadTask = new DownloadTask(this);
				downloadTask.execute(url);
			} catch (Exception e) {
				AlertDialog.Builder dlgAlert = new AlertDialog.Builder(
						SuraActivity_NEW.this);
				dlgAlert.setIcon(android.R.drawable.stat_sys_download);
				dlgAlert.setTitle("Download error!");
				dlgAlert.setMessage("Server is down temporarily!\n"
						+ "Please select a different server from settings and try again.")
						.setCancelable(false)
						.setPositiveButton("Ok",
								new OpenPreferencesListener(this))
						.setNegativeButton("Cancel",
								new DownloadAllErrorCancelListener(SuraActivity_NEW.this));

				AlertDialog dlg = dlgAlert.create();
				dlg.show();

			}

			AppUtils.setForcedDownload(this, false);
		} else {
			AlertDialog dlgAlert = new AlertDialog.Builder(
					SuraActivity_NEW.this).setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle("No Connection")
					.setMessage("No Internet connection available!")
					.setNeutralButton("Ok", new DownloadAllNoConnectionListener(this))
					.show();
		}
	}

	// Downloads the first missing part from downloadIndex on, or reports completion
	static void downloadRemainingParts(SuraActivity_NEW activity) {
		// Skips parts whose file exists. With partCount 3 and parts 1 and 2 stored, the index goes
		// from 1 to 3 and part 3 is fetched. The method returns as soon as one download or dialog
		// has started.
		while (true) {
			activity.downloadAudioName = AudioUrls.getFileName(activity.reciter,
					activity.sura, activity.downloadIndex);
			if (!new File(AppPreferenceActivity.dataDirectory
					+ activity.downloadAudioName + ".dat").exists()) {
				if (AppUtils.isDoNotShow(activity)) {
					activity.downloadNextPart();
				} else {
					LayoutInflater li = (LayoutInflater) activity
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View view = li.inflate(R.layout.dialog_download,
							null);
					CheckBox cb = (CheckBox) view
							.findViewById(R.id.cbDoNotShow);
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setView(view)
							.setTitle("Notification of charges")
							.setIcon(android.R.drawable.ic_dialog_alert)
							.setPositiveButton("OK",
									new ConfirmDownloadAllListener(activity, cb))
							.setNeutralButton("Cancel",
									new CancelDownloadAllListener(activity));
					builder.create().show();
				}
				return;
			}
			// This is reached only when the part at downloadIndex is stored; when that is the last
			// part, all parts are present.
			if (activity.downloadIndex >= activity.partCount) {
				break;
			}
			activity.downloadIndex++;
		}
		// When all parts are present, the old dialog is cancelled and a new one is built, so every
		// row shows the play icon and the count reads full.
		activity.partsAdapter.notifyDataSetChanged();
		Toast.makeText(activity.getBaseContext(),
				"Download Complete!\nSelect a part to play.", Toast.LENGTH_SHORT)
				.show();
		activity.partsDialog.cancel();
		activity.showPartsDialog();
	}

	static void setBackPressed(SuraActivity_NEW activity) {
		activity.backPressed = true;
	}

	// ************************************************************************
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Requests a 32-bit window surface format once the window is attached.
		getWindow().setFormat(PixelFormat.RGBA_8888);
	}

	// ************************************************************************

	@Override
	public void onBackPressed() {
		// stopPlayback runs before finish so that the list position and any playing session are
		// saved.
		backPressed = true;
		stopPlayback();
		finish();
	}

	// ************************************************************************
	// ACTION after finish playing audio
	// ************************************************************************
	@Override
	public void onCompletion(MediaPlayer player) {
		// When a part ends, the buttons return to idle and both state fields go to 0; the saved
		// session is left unchanged.
		setPlayButtonsIdle();
		playState = playStateBackup = 0;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();

		// stopPlayback still uses the player, so it must run before release; nulling it afterwards
		// prevents further use, and destroyed stops a queued progress refresh.
		destroyed = true;
		stopPlayback();
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);

		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	// ================================= Options Menu
	// =================================================================

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.option_menu2, menu);
		return true;
	}

	
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {

		// OptionsMenu handles every item first; the checks below then add the jump bar, bookmarks
		// and sharing for their specific IDs.
		optionsMenu.handleMenuItem(item);
		if (item.getItemId() == R.id.menu_item_jump)
			showJumpBar();
		// ************************************

		if (item.getItemId() == R.id.menu_item_bookmarks) {
			// The loading dialog stays until onPause, which the finish below triggers, dismisses
			// it.
			loadingDialog = ProgressDialog
					.show(this, "", "Loading. Please wait...", true, false);
			startActivity(new Intent(this, FavoritesActivity.class));
			finish();

		}

		// ******************** Share
		if (item.getItemId() == R.id.menu_item_share)
			AppUtils.shareApp(this);

		return super.onMenuItemSelected(featureId, item);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Dismissing here keeps the bookmark loading dialog from outliving the activity's window.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Both the bar and the labels are in player milliseconds. For example, position 3,725,000 ms
	 * gives 3,725 s, shown as "1:02:05".
	 */
	public void updateProgress() {
		int cu = mediaPlayer.getCurrentPosition();
		int position = mediaPlayer.getCurrentPosition();
		playerSeekBar.setMax(mediaPlayer.getDuration());
		playerSeekBar.setProgress(cu);
		playerSeekBar.setSecondaryProgress(cu);

		int seconds = position / 1000 % 60;
		int minutes = position / 1000 % 3600 / 60;
		int hours = position / 1000 / 3600;
		String h = String.format("%d:%02d:%02d", hours, minutes, seconds);
		playerProgLabel.setText(h);
		// *********************
		int duration = (mediaPlayer.getDuration() - mediaPlayer
				.getCurrentPosition()) / 1000;
		int segundos = duration % 60;
		int minutos = duration % 3600 / 60;
		int horas = duration / 3600;
		String hms = String.format("%d:%02d:%02d", horas, minutos, segundos);
		playerMaxLabel.setText("-" + hms);
		// The refresh repeats every 100 ms only while the player is playing, so pausing, stopping
		// or completion ends the loop.
		if (mediaPlayer.isPlaying()) {
			Runnable notification = new PendingActionRunnable(this);
			handler.removeCallbacks(notification);
			handler.postDelayed(notification, 100);
		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();

		// The tap-for-introduction hint is hidden on any return to this activity.
		tapSuraHeadLayout.setVisibility(View.GONE);
		// If any setting read in onCreate has changed, the activity relaunches with the same
		// intent. Window features and fonts are applied only in onCreate, before content is set.
		if (AppUtils.getArabicFontSize(this) != arabicFontSize
				|| AppUtils.getEnglishFontSize(this) != englishFontSize
				|| AppUtils.isFullScreen(this) != fullScreen
				|| AppUtils.isShowClock(this) != showClock
				|| AppUtils.isAutoRotate(this) != autoRotate
				|| AppUtils.getScreenOrientation(this) != screenOrientation) {
			Intent intent = getIntent();
			finish();
			startActivity(intent);
		}

	}

	// *****************************************************************************************************
	// Reacts to phone call state changes
	private PhoneStateListener phoneStateListener = new CallStateListener(this);
}
