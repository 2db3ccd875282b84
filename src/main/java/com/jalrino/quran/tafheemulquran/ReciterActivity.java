/*
 * Shows the reciter list, with two header rows mixed among four items, plus a back button and a
 * caption drawn in a second asset font. Display preferences are read and applied before
 * setContentView. They are kept in fields that onRestart compares against, relaunching the
 * activity when any changed. On a pro build, onCreate also checks the usage counter that
 * MainListActivity raises on each creation.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

public class ReciterActivity extends ListActivity {

    /**
     * Loaded in onCreate; only the caption font loaded later is applied in this class.
     */
    Typeface typeface = null;
    int initialPosition = 0;
    /**
     * reciterId and translationId hold the settings read in onCreate so onRestart can detect a
     * change made elsewhere.
     */
    int reciterId = 1;
    int translationId = 1;

    private OptionsMenu optionMenuHelper;
    private ReciterListAdapter adapter;
    private Button backButton;
    private Boolean fullScreen = true;
    private Boolean showClock = true;
    private Boolean autoRotate = true;
    private int orientation = 2;
    /**
     * Created only when the bookmarks item is chosen; onPause dismisses it once FavoritesActivity
     * covers this screen.
     */
    ProgressDialog loadingDialog = null;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        window.setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fullScreen = AppUtils.isFullScreen(this);
        showClock = AppUtils.isShowClock(this);
        // Window features must be requested before setContentView. The title bar goes whenever
        // full screen is on, and the status bar only when the clock is also off.
        if (fullScreen==true) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (showClock==false) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        // Screen orientation
        autoRotate = AppUtils.isAutoRotate(this);
        orientation = AppUtils.getScreenOrientation(this);
        // orientation 1 locks portrait and any other value locks landscape; nothing is locked
        // while auto-rotate is on.
        if ((autoRotate == false)) {
            if (orientation == 1) {
                setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        setContentView(R.layout.reciter);
        // Only on a pro build: once the counter reaches 10 the upgrade dialog appears and the
        // counter is reset, so the prompt returns only after the counter climbs back to 10.
        if (AppPreferenceActivity.proBuild==true) {
        int counter = AppUtils.getUsageCounter(this);
        if (counter>=10) {
            AppUtils.showUpgradeDialog(this);
            AppUtils.resetUsageCounter(this);
        }
        }
        typeface = Typeface.createFromAsset(getAssets(), "fonts/BaqaQE.ttf");
        reciterId = AppUtils.getReciter(this);
        translationId = AppUtils.getSuraNameStyle(this);
        optionMenuHelper = new OptionsMenu(this);
        TextView tvTranslation=(TextView)findViewById(R.id.TranslationMsg);
        Typeface font=Typeface.createFromAsset(getAssets(), "fonts/BaqaUr.ttf");
        tvTranslation.setTypeface(font);
        // The escaped text is passed through ArabicTextFormatter.formatText before it is set on
        // the caption, which uses the second asset font.
        String data="" +
                "\u062d\u0631\u0645\u06cc\u0646 \u0634\u0631\u06cc\u0641\u06cc\u0646 \u06a9\u06d2 \u0645\u062e\u062a\u0644\u0641 \u0627\u0645\u0627\u0645\u0648\u06ba \u06a9\u06cc \u062f\u0644\u06a9\u0634 \u0622\u0648\u0627\u0632 \u0645\u06cc\u06ba \u062a\u0644\u0627\u0648\u062a\u0650 \u0642\u0631\u0622\u0646\u060c"+
                " \u0645\u0648\u0644\u0627\u0646\u0627 \u0627\u0628\u0648\u0627\u0644\u0627\u0639\u0644\u06cc\u0670 \u0645\u0648\u062f\u0648\u062f\u06cc \u0635\u0627\u062d\u0628 \u06a9\u06d2 \u062a\u0631\u062c\u0645\u06d2 \u06a9\u06d2 \u0633\u0627\u062a\u06be";

        tvTranslation.setText(ArabicTextFormatter.formatText(data));
        // ----------- Close Button -----------------------//
        backButton =(Button)findViewById(R.id.btnBack);
        backButton.setOnClickListener(new ReciterCloseListener(this));

        // --------- Reciter list with separators --------//
        adapter = new ReciterListAdapter(this);

        // Loop i runs 1 to 4, and headers are added only before items 1 and 2. The rows come out
        // as "separator 1", "1", "separator 2", "2", "3", "4", six in all.
        for ( int i = 1; i < 5; i++ ) {
            if (i == 1 || i == 2)
                adapter.addHeader( "separator " + i );
            adapter.addItem( String.valueOf(i) );
        }
        setListAdapter( adapter );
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
        // OptionsMenu sees every item first; only the bookmarks item gets extra handling here.
        optionMenuHelper.handleMenuItem(item);
        if (item.getItemId() == R.id.menu_item_bookmarks) {
            loadingDialog = ProgressDialog.show (ReciterActivity.this, "",
                    "Loading. Please wait...", true, false);
            Intent i = new Intent(ReciterActivity.this, FavoritesActivity.class);
            startActivity(i);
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
        // A change to any of these six settings relaunches the activity by finishing it and
        // starting its own intent again, so onCreate rebuilds the window with the new values.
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
        // Redraws the reciter rows when the screen returns to the front, so they reflect any
        // setting changed meanwhile.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
