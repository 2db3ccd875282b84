/*
 * Robolectric tests that drive the reader and home screens by clicks and check files, dialogs and
 * the player. setUp starts a local HttpServer at the host and port of audio_server_1 and points
 * dataDirectory at a temporary folder; serve registers a body under a request path and, when
 * playable, tells ShadowMediaPlayer how long the local copy lasts. Downloads run on the test
 * thread, and tests idle the main looper so their results and dialogs appear before asserting.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recited audio (jobs 13-17, 22's Recite, 2's download indicator), from a file server the test
 * starts at the configured server 1 address.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Request path, such as "/r1/2_1.mp3", to response body; a path not here gets 404.
	 */
	private final Map<String, byte[]> served = new HashMap<>();
	/** Paths served to the first request only, the reachability probe. */
	private final Set<String> lostAfterProbe = new HashSet<>();
	private HttpServer server;
	/**
	 * Kept so a test can drive the lifecycle further, as the destroy test does.
	 */
	private ActivityController<SuraActivity_NEW> reader;

	@Before
	public void setUp() throws IOException {
		// Reset before every test, with a trailing separator so paths append directly.
		AppPreferenceActivity.dataDirectory = folder.getRoot() + File.separator;
		URL base = new URL(context.getString(R.string.audio_server_1));
		// base.getPort() is -1 when the string gives no port, which InetSocketAddress rejects, so
		// the configured address needs an explicit port; backlog 0 takes the system default.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(base.getHost()), base.getPort()), 0);
		server.createContext("/", exchange -> {
			// remove returns true once per marked path and also drops its body: with "/r1/2_1.mp3"
			// in both collections, the first request gets 200 and every later one 404.
			byte[] body = lostAfterProbe.remove(exchange.getRequestURI().getPath())
					? served.remove(exchange.getRequestURI().getPath()) : served.get(exchange.getRequestURI().getPath());
			// A length of -1 sends no body; otherwise the exact body length is declared before
			// writing.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null)
				exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		EmptyPlayerSource.install();
		// Background work runs at once, its results when the main looper idles.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void tearDown() {
		// Stops at once, freeing the port for the next test's server.
		server.stop(0);
	}

	/** Serves path + ".mp3"; the player is told its local copy lasts 60 s, or it cannot read it. */
	private byte[] serve(String path, boolean playable) {
		// The body names its path, so a test can tell a fresh download from the "old" content
		// storeOld writes.
		byte[] body = ("audio " + path).getBytes();
		served.put("/" + path + ".mp3", body);
		if (playable)
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local(path)), new ShadowMediaPlayer.MediaInfo(60000, 0));
		return body;
	}

	private void storeOld(String path) throws IOException {
		// The first two characters are the reciter folder, "r1" for "r1/2_1"; newFolder throws if
		// it exists, so call this once per reciter in a test.
		folder.newFolder(path.substring(0, 2));
		Files.write(new File(local(path)).toPath(), "old".getBytes());
	}

	private String local(String path) {
		// Local copies end in ".dat", not ".mp3": "r1/2_1" becomes dataDirectory + "r1/2_1.dat".
		return AppPreferenceActivity.dataDirectory + path + ".dat";
	}

	private SuraActivity_NEW openReader(int reciter) {
		// Reciter and sura are written before setup, which runs onCreate through onResume, so the
		// reader opens on them.
		AppUtils.setReciter(context, reciter);
		AppUtils.setSelectedSura(context, 2);
		reader = Robolectric.buildActivity(SuraActivity_NEW.class).setup();
		return reader.get();
	}

	/** Reciter 2's one part of sura 2, downloaded from the server and playing. */
	private SuraActivity_NEW playing() {
		serve("r2/2_1", true);
		// With the charges notice opted out and reciter 2's single part, a play click downloads
		// and plays without any dialog.
		AppUtils.markDoNotShow(context);
		SuraActivity_NEW activity = openReader(2);
		activity.findViewById(R.id.btn_play).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.mediaPlayer.isPlaying());
		return activity;
	}

	private static AlertDialog click(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		// Idling lets work posted by the click, such as a download result, finish before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	private static String title(AlertDialog dialog) {
		return shadowOf(dialog).getTitle().toString();
	}

	private static String partsCount(SuraActivity_NEW activity) {
		// Text of the form downloaded/total, e.g. "0/2" before any part of a two-part sura is
		// stored.
		return ((TextView) activity.partsDialog.findViewById(R.id.txtLinksCount)).getText().toString();
	}

	@Test
	public void playPicksPartDownloadsAndControlsPlayback() throws IOException {
		// Only part 2 is served; picking row 1 below chooses it.
		byte[] body = serve("r1/2_2", true);
		SuraActivity_NEW activity = openReader(1);
		activity.findViewById(R.id.btn_play).performClick();
		ListView parts = (ListView) activity.partsDialog.findViewById(R.id.list);
		assertEquals(2, parts.getCount());
		assertEquals("0/2", partsCount(activity));
		parts.performItemClick(null, 1, 0);
		// Without markDoNotShow the charges notice appears first, and Yes starts the download.
		assertEquals("Notification of charges", title(click(BUTTON_POSITIVE)));
		assertArrayEquals(body, Files.readAllBytes(new File(local("r1/2_2")).toPath()));
		assertEquals(100, activity.progressDialog.getProgress());
		MediaPlayer player = activity.mediaPlayer;
		assertTrue(player.isPlaying());

		// Play toggles: a second click pauses and a third resumes the same player.
		activity.findViewById(R.id.btn_play).performClick();
		assertFalse(player.isPlaying());
		activity.findViewById(R.id.btn_play).performClick();
		assertTrue(player.isPlaying());
		SeekBar bar = (SeekBar) activity.findViewById(R.id.PlayerSeekBar);
		bar.setProgress(30000);
		long now = SystemClock.uptimeMillis();
		// The down event reaches SeekBarTouchListener, which seeks the player to the bar's 30000
		// ms.
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(30000, player.getCurrentPosition(), 1000);

		activity.findViewById(R.id.btn_stop).performClick();
		assertFalse(player.isPlaying());
		assertFalse(activity.isFinishing());
		// Stop leaves the reader open and has saved part 2 as the last part.
		assertEquals(2, AppUtils.getLastSuraPart(context));
	}

	@Test
	public void destroyWhilePlayingStopsTheProgressRefreshAndCallListening() {
		SuraActivity_NEW activity = playing();
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// After destroy, 200 ms of idling would run any pending progress refresh, and a ringing
		// call would reach any phone listener still registered; neither may log under the
		// "Exception" tag.
		reader.destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertTrue(ShadowLog.getLogsForTag("Exception").isEmpty());
	}

	@Test
	public void nextAndPreviousWhilePlayingSaveThePlayedSura() {
		SuraActivity_NEW activity = playing();
		// Leaving sura 2 saves 2 as last sura; after playing sura 3, Previous saves 3.
		activity.findViewById(R.id.btn_next).performClick();
		assertEquals(2, AppUtils.getLastSura(context));
		serve("r2/3_1", true);
		activity.findViewById(R.id.btn_play).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.btn_prev).performClick();
		assertEquals(3, AppUtils.getLastSura(context));
	}

	@Test
	public void reciteRestorePlaysTheStoppedSessionWhereItStopped() {
		SuraActivity_NEW activity = playing();
		activity.mediaPlayer.seekTo(20000);
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.btn_stop).performClick();
		// Reciter 1 and sura 3 are written only to show that the "Restore" extra ignores them and
		// reopens reciter 2's sura 2 at 20000 ms.
		AppUtils.setReciter(context, 1);
		AppUtils.setSelectedSura(context, 3);
		Intent restore = new Intent(context, SuraActivity_NEW.class).putExtra("Restore", true);
		SuraActivity_NEW restored = Robolectric.buildActivity(SuraActivity_NEW.class, restore).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, restored.sura);
		assertTrue(restored.mediaPlayer.isPlaying());
		assertEquals(20000, restored.mediaPlayer.getCurrentPosition(), 1000);
	}

	@Test
	public void homeRowShowsHowManyPartsAreDownloaded() throws IOException {
		// One of reciter 1's two parts for sura 2 is stored, so the home row at position 1, for
		// sura 2, shows "1/2" and the half indicator.
		storeOld("r1/2_1");
		MainListActivity home = Robolectric.buildActivity(MainListActivity.class).setup().get();
		View row = home.getListAdapter().getView(1, null, home.getListView());
		assertEquals("1/2", ((TextView) row.findViewById(R.id.txtLinksCount)).getText().toString());
		assertEquals(R.drawable.btn_play1_half,
				shadowOf(row.findViewById(R.id.ic_indicator).getBackground()).getCreatedFromResId());
	}

	@Test
	public void downloadAllFetchesEachMissingPartAndRecounts() {
		serve("r1/2_1", true);
		serve("r1/2_2", true);
		SuraActivity_NEW activity = openReader(1);
		activity.findViewById(R.id.btn_play).performClick();
		activity.partsDialog.findViewById(R.id.btnDownloadAll).performClick();
		// Two confirmations are answered before both parts exist; the part list then stays open
		// with the count redone to "2/2".
		click(BUTTON_POSITIVE);
		click(BUTTON_POSITIVE);
		assertTrue(new File(local("r1/2_1")).exists());
		assertTrue(new File(local("r1/2_2")).exists());
		assertTrue(activity.partsDialog.isShowing());
		assertEquals("2/2", partsCount(activity));
	}

	@Test
	public void longPressOnDownloadedPartFetchesItAgain() throws IOException {
		byte[] body = serve("r1/2_1", true);
		storeOld("r1/2_1");
		AppUtils.markDoNotShow(context);
		SuraActivity_NEW activity = openReader(1);
		activity.findViewById(R.id.btn_play).performClick();
		ListView parts = (ListView) activity.partsDialog.findViewById(R.id.list);
		// The long-click listener is called directly with a real row view from the adapter; Yes on
		// the re-download prompt replaces "old" with the served body.
		parts.getOnItemLongClickListener().onItemLongClick(parts, parts.getAdapter().getView(0, null, parts), 0, 0);
		assertEquals("Re-download audio file?", title(click(BUTTON_POSITIVE)));
		assertArrayEquals(body, Files.readAllBytes(new File(local("r1/2_1")).toPath()));
		assertTrue(activity.mediaPlayer.isPlaying());
	}

	@Test
	public void noNetworkAndServerDownShowTheirDialogs() {
		AppUtils.markDoNotShow(context);
		SuraActivity_NEW activity = openReader(2);
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// No active network makes play show "No Connection", closed by its neutral button.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		activity.findViewById(R.id.btn_play).performClick();
		assertEquals("No Connection", title(click(BUTTON_NEUTRAL)));

		// The server is up but lacks the file: the probe fails, Ok opens the settings.
		shadowOf(connectivity).setActiveNetworkInfo(network);
		activity.findViewById(R.id.btn_play).performClick();
		assertEquals("Download error!", title(click(BUTTON_POSITIVE)));
		assertEquals(AppPreferenceActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void downloadLostAfterTheProbeShowsItsErrorAndKeepsNoFile() {
		AppUtils.markDoNotShow(context);
		SuraActivity_NEW activity = openReader(1);
		// Part 1 picked, then part 1 as the first of Download all.
		for (boolean all : new boolean[] {false, true}) {
			serve("r1/2_1", true);
			lostAfterProbe.add("/r1/2_1.mp3");
			activity.findViewById(R.id.btn_play).performClick();
			if (all)
				activity.partsDialog.findViewById(R.id.btnDownloadAll).performClick();
			else
				((ListView) activity.partsDialog.findViewById(R.id.list)).performItemClick(null, 0, 0);
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Download error!", title(error));
			// The error text starts with the exception name, and no partial file is left behind.
			assertTrue(shadowOf(error).getMessage().toString().startsWith("java.io.FileNotFoundException"));
			assertFalse(new File(local("r1/2_1")).exists());
		}
		assertFalse(activity.mediaPlayer.isPlaying());
	}

	@Test
	public void corruptFileOffersDownloadAgain() throws IOException {
		storeOld("r2/2_1");
		// Served but not playable: the old local copy fails in the player, so play shows "Audio
		// file error!".
		serve("r2/2_1", false);
		AppUtils.markDoNotShow(context);
		SuraActivity_NEW activity = openReader(2);
		activity.findViewById(R.id.btn_play).performClick();
		assertFalse(activity.mediaPlayer.isPlaying());
		// Yes downloads the part again, which then plays.
		byte[] body = serve("r2/2_1", true);
		assertEquals("Audio file error!", title(click(BUTTON_POSITIVE)));
		assertArrayEquals(body, Files.readAllBytes(new File(local("r2/2_1")).toPath()));
		assertTrue(activity.mediaPlayer.isPlaying());
	}

	@Test
	public void callPausesAndIdleAsksResumeOrStop() {
		SuraActivity_NEW activity = playing();
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// Ringing pauses playback; going idle asks whether to resume, and Yes resumes.
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(activity.mediaPlayer.isPlaying());
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertEquals("Audio recitation is paused!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		click(BUTTON_POSITIVE);
		assertTrue(activity.mediaPlayer.isPlaying());

		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
		// The second time, No stops playback and leaves playState at 0.
		click(BUTTON_NEGATIVE);
		assertFalse(activity.mediaPlayer.isPlaying());
		assertEquals(0, activity.playState);
	}
}
