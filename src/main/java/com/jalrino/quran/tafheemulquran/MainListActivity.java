/*
 * Shows the home screen: a list of 114 suras, a list of 30 juz numbers, the current reciter's
 * picture and name, and menu and restore buttons. onCreate reads display preferences from AppUtils
 * before setContentView and keeps them in fields. It then hands each view a listener object that
 * receives this activity. onRestart compares those fields with the current preferences and
 * relaunches the activity when any differ. Option-menu clicks go to OptionsMenu first, then to the
 * checks here. Loading dialogs shown before leaving for another activity are dismissed in onPause.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainListActivity extends ListActivity {
    /**
     * Loaded from assets in onCreate and applied to the jump-to sura label each time the jump item
     * is chosen.
     */
    Typeface typeface = null;
    int initialPosition = 0;
    /**
     * reciterId and translationId hold the values read in onCreate; onRestart compares them with
     * the stored settings to decide whether to relaunch.
     */
    int reciterId = 1;
    int translationId = 1;
    private ListView juzList;
    private ArrayAdapter juzAdapter;
    private SuraListAdapter adapter;
    private int part = 1;
    /**
     * These defaults are overwritten in onCreate before use; the values kept are the ones the
     * window was actually built with, which onRestart checks against.
     */
    private Boolean fullScreen = true;
    private Boolean showClock = true;
    private Boolean autoRotate = true;
    /**
     * A value of 1 locks portrait; any other value locks landscape, but only when auto-rotate is
     * off.
     */
    private int orientation = 2;

    private OptionsMenu optionMenuHelper;
    private ImageButton menuButton;
    private Button restoreButton;
    ProgressBar progressBar;
    private Button reciterComboButton;
    private TextView reciterLabel;
    private RelativeLayout reciterLayout;
    /**
     * Stays null until openSuraAt or the bookmarks item first shows a dialog, so onPause must
     * check for null before dismissing.
     */
    ProgressDialog loadingDialog = null;
    RelativeLayout seekFrame;
    RelativeLayout jumpDisplay;
    private Button closeButton;
    TextView jumpToText;
    TextView jumpToSuraText;


    /**
     * Fills listviewJuz with the strings "1" to "30" using the rowlayout_juz row. It must run
     * after setContentView so the lookup finds the view, and before onCreate attaches the juz
     * click listener, which needs juzList set.
     */
    private void populateJuzList() {
        juzList = (ListView) findViewById(R.id.listviewJuz);
        String[] juz = new String[30];
        for (int i = 0; i < juz.length; i++) {
            juz[i] = String.valueOf(i + 1);
        }

        List<String> list = new ArrayList<String>();
        list.addAll( Arrays.asList(juz) );
        juzAdapter = new ArrayAdapter<String>(this, R.layout.rowlayout_juz, list);
        juzList.setAdapter(juzAdapter);
    }


    /**
     * The dialog is indeterminate and not cancelable, so it stays up until onPause dismisses it
     * once SuraActivity_NEW covers this screen. The sura goes through AppUtils, while pos travels
     * as the "Fav_Ayah" extra.
     */
    public final void openSuraAt( Context context, int sura, int pos) {
        loadingDialog = ProgressDialog.show (MainListActivity.this, "",
                "Loading. Please wait...", true, false);
        AppUtils.setSelectedSura(this, sura);
        final Intent intent = new Intent(context, SuraActivity_NEW.class);
        intent.putExtra("Fav_Ayah",pos);
        startActivity(intent);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Asks for a 32-bit RGBA window surface once the window is attached.
        window.setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen mode
        fullScreen = AppUtils.isFullScreen(this);
        showClock = AppUtils.isShowClock(this);
        // Both window changes must happen before setContentView. The title bar is removed whenever
        // full screen is on, and the status bar is hidden only when the clock is also turned off.
        if (fullScreen==true) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (showClock==false) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        // Screen orientation
        autoRotate = AppUtils.isAutoRotate(this);
        orientation = AppUtils.getScreenOrientation(this);
        // With auto-rotate on, no orientation is requested and the system decides.
        if ((autoRotate == false)) {
            if (orientation == 1) {
                setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        setContentView(R.layout.main_multi);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/BaqaQE.ttf");
        translationId = AppUtils.getSuraNameStyle(this);
        reciterId = AppUtils.getReciter(this);
        part = AppUtils.getPart(this);
        optionMenuHelper = new OptionsMenu(this);
        // Counted on every creation, including the relaunches started from onRestart;
        // ReciterActivity reads this counter for its upgrade prompt.
        AppUtils.increaseUsageCounter(this);
        seekFrame = (RelativeLayout)findViewById(R.id.SeekFrame);
        // --------------------- Restore -------------------- //
        restoreButton = (Button)findViewById(R.id.btnRestore);
        // A view with keep-screen-on set keeps the display awake while that view is shown, so this
        // one button carries the setting for the whole screen.
        restoreButton.setKeepScreenOn(AppUtils.isKeepScreenOn(this));
        restoreButton.setOnClickListener(new LoadingClickListener(this));

        // --------------------- Menu -------------------- //
        menuButton = (ImageButton)findViewById(R.id.btnMenu);
        menuButton.setOnClickListener(new OpenMenuClickListener(this));

        // --------------------- Progress bar and reciter image -------------------------//
        progressBar = (ProgressBar)findViewById(R.id.progressbar);
        // Starts hidden; onStop hides it again so it is not left showing on return.
        progressBar.setVisibility(View.INVISIBLE);
        ImageView reciterImage = (ImageView) findViewById(R.id.imgButton);

        // Builds a drawable name from the lowercased reciter code, so a code "AB" gives
        // "reciter_ab". getIdentifier returns 0 when no such drawable exists; the bitmap then
        // stays null and the image view shows nothing.
        String reciterButtonImage = "reciter_"+ AudioUrls.getReciterCode(reciterId).toLowerCase();
        int id = MainListActivity.this.getResources().getIdentifier( reciterButtonImage, "drawable", getPackageName());
        Bitmap bitmap = null;
        if (id !=0){
            bitmap = BitmapFactory.decodeResource(getResources(), id);
        }
        reciterImage.setImageBitmap(bitmap);

        // ---- Reciter Button -----//
        reciterComboButton = (Button) findViewById(R.id.btnReciterCombo);
        reciterComboButton.setOnClickListener(new ReciterButtonListener(this));
        // ---- Reciter Text ----
        reciterLabel = (TextView)findViewById(R.id.txtReciter);
        int currentReciter = AppUtils.getReciter(this);
        reciterLabel.setText(AudioUrls.getReciterName(currentReciter));
        // The button, the label and the surrounding frame each get their own
        // ReciterButtonListener, so a tap anywhere in the reciter area is handled the same way.
        reciterLabel.setOnClickListener(new ReciterButtonListener(this));
        // ---- Reciter Frame ---
        reciterLayout = (RelativeLayout)findViewById(R.id.RL_Reciter);
        reciterLayout.setOnClickListener(new ReciterButtonListener(this));

        // --------- Main list of the 114 suras --------//
        adapter = new SuraListAdapter(this);
        // Adds the strings "1" to "114", one row per sura in order.
        for ( int i = 1; i < 115; i++ ) {
            adapter.addItem( String.valueOf(i) );
        }
        setListAdapter( adapter );

        // --------- Juz list --------//
        populateJuzList();
        juzList.setOnItemClickListener(new JuzItemClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.option_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        optionMenuHelper.handleMenuItem(item);
        if (item.getItemId() == R.id.menu_item_jump) {
            TextView tvProg;
            TextView tvMax;
            TextView tvMessage;
            tvProg = (TextView)findViewById(R.id.tvProg);
            tvMax = (TextView)findViewById(R.id.tvMax);
            tvMessage = (TextView)findViewById(R.id.tvMsg);
            SeekBar seekBar = (SeekBar)findViewById(R.id.seek);
            // The slider range is 0 to 113, giving 114 zero-based positions, one per list row. It
            // starts at the first visible row: with the list scrolled so row index 9 is on top,
            // progress is 9.
            seekBar.setMax(113);
            seekBar.setProgress(getListView().getFirstVisiblePosition());
            seekBar.setSecondaryProgress(getListView().getFirstVisiblePosition());

            tvProg.setText(String.valueOf(1));
            tvMax.setText(String.valueOf(114));
            tvMessage.setText("Use slider to go to Sura");
            seekFrame.setVisibility(View.VISIBLE);

            // These views are looked up again each time the jump item is chosen, and the close
            // button gets a fresh HideViewClickListener each time.
            jumpDisplay = (RelativeLayout)findViewById(R.id.JumpDisplay);
            jumpToText = (TextView)findViewById(R.id.txtJumpTo);
            jumpToSuraText = (TextView)findViewById(R.id.txtJumpToSura);
            jumpToSuraText.setTypeface(typeface);
            closeButton = (Button)findViewById(R.id.btnClose);
            closeButton.setOnClickListener(new HideViewClickListener(this));

            seekBar.setOnSeekBarChangeListener(new SuraSeekListener(this,tvProg,seekBar, tvMessage));


        }
        if (item.getItemId() == R.id.menu_item_bookmarks) {
            // The dialog covers the time FavoritesActivity takes to start and is dismissed in
            // onPause.
            loadingDialog = ProgressDialog.show (MainListActivity.this, "",
                    "Loading. Please wait...", true, false);

            Intent i = new Intent(MainListActivity.this, FavoritesActivity.class);
            startActivity(i);
        }
        if (item.getItemId() == R.id.menu_item_restore) {
            AppUtils.showRestoreDialog(this);
        }
        if (item.getItemId() == R.id.menu_item_share) {
            AppUtils.shareApp(this);
        }
        if (item.getItemId() == R.id.menu_item_cache) {
            AppUtils.clearCache(this);
        }
        if (item.getItemId() == R.id.menu_item_apps) {
            AppUtils.showOtherApps(this);
        }
        // Exit
        if (item.getItemId() == R.id.menu_item_exit) {
            finish();
        }
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (loadingDialog!=null){
            if ( loadingDialog.isShowing() ) loadingDialog.dismiss();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        int currentReciter = AppUtils.getReciter(this);
        int currentTranslationSetting = AppUtils.getSuraNameStyle(this);
        Boolean currentFullScreen = AppUtils.isFullScreen(this);
        Boolean currentShowClock = AppUtils.isShowClock(this);
        Boolean currentAutoRotate = AppUtils.isAutoRotate(this);
        int currentOrientation = AppUtils.getScreenOrientation(this);
        // Any changed setting triggers a full relaunch because window features such as the missing
        // title bar can only be set before content is shown. Calling finish and then startActivity
        // with the same intent runs onCreate again with the new values.
        if ((currentReciter != reciterId)
                || (currentTranslationSetting != translationId)
                || ( currentFullScreen != fullScreen)
                || ( currentShowClock != showClock)
                || ( currentAutoRotate != autoRotate)
                || ( currentOrientation != orientation)
                ) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Redraws the sura rows each time the screen returns to the front, so a setting changed
        // elsewhere shows up without a relaunch.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onStop() {
        super.onStop();
        progressBar.setVisibility(View.INVISIBLE);
    }




}
