/*
 * Shows statistics for one sura, whose number arrives as the "Selected_Sura" intent extra. It
 * shows the sura name, four per-sura counts from SuraNames beside four fixed total numbers, and a
 * 36-row list from StatisticsAdapter. The static getStatistic maps an option number 1 to 36 onto
 * the matching SuraNames statistic array. Display preferences are applied before setContentView
 * and kept in fields. onRestart checks those fields to decide whether to relaunch.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

public class StatisticsActivity extends ListActivity {

    private OptionsMenu optionMenuHelper;
    private StatisticsAdapter adapter;
    private Button backButton;
    int lastIndex = 0;
    int suraNumber = 0;
    /**
     * These defaults are replaced in onCreate; onRestart compares the stored preferences against
     * the values kept here.
     */
    private Boolean fullScreen = true;
    private Boolean showClock = true;
    private Boolean autoRotate = true;
    private int orientation = 2;

    /**
     * option selects one of 36 arrays and index is one-based, so getStatistic(3, 2) returns
     * SuraNames.statistic3[1]. An option outside 1 to 36 matches no case and returns 0. An index
     * below 1 or past the array's end throws ArrayIndexOutOfBoundsException.
     */
    public static int getStatistic(int option, int index) {
        int stat = 0;
        switch(option) {
            case 1: stat=SuraNames.statistic1[index-1];
                break;
            case 2: stat=SuraNames.statistic2[index-1];
                break;
            case 3: stat=SuraNames.statistic3[index-1];
                break;
            case 4: stat=SuraNames.statistic4[index-1];
                break;
            case 5: stat=SuraNames.statistic5[index-1];
                break;
            case 6: stat=SuraNames.statistic6[index-1];
                break;
            case 7: stat=SuraNames.statistic7[index-1];
                break;
            case 8: stat=SuraNames.statistic8[index-1];
                break;
            case 9: stat=SuraNames.statistic9[index-1];
                break;
            case 10: stat=SuraNames.statistic10[index-1];
                break;
            case 11: stat=SuraNames.statistic11[index-1];
                break;
            case 12: stat=SuraNames.statistic12[index-1];
                break;
            case 13: stat=SuraNames.statistic13[index-1];
                break;
            case 14: stat=SuraNames.statistic14[index-1];
                break;
            case 15: stat=SuraNames.statistic15[index-1];
                break;
            case 16: stat=SuraNames.statistic16[index-1];
                break;
            case 17: stat=SuraNames.statistic17[index-1];
                break;
            case 18: stat=SuraNames.statistic18[index-1];
                break;
            case 19: stat=SuraNames.statistic19[index-1];
                break;
            case 20: stat=SuraNames.statistic20[index-1];
                break;
            case 21: stat=SuraNames.statistic21[index-1];
                break;
            case 22: stat=SuraNames.statistic22[index-1];
                break;
            case 23: stat=SuraNames.statistic23[index-1];
                break;
            case 24: stat=SuraNames.statistic24[index-1];
                break;
            case 25: stat=SuraNames.statistic25[index-1];
                break;
            case 26: stat=SuraNames.statistic26[index-1];
                break;
            case 27: stat=SuraNames.statistic27[index-1];
                break;
            case 28: stat=SuraNames.statistic28[index-1];
                break;
            case 29: stat=SuraNames.statistic29[index-1];
                break;
            case 30: stat=SuraNames.statistic30[index-1];
                break;
            case 31: stat=SuraNames.statistic31[index-1];
                break;
            case 32: stat=SuraNames.statistic32[index-1];
                break;
            case 33: stat=SuraNames.statistic33[index-1];
                break;
            case 34: stat=SuraNames.statistic34[index-1];
                break;
            case 35: stat=SuraNames.statistic35[index-1];
                break;
            case 36: stat=SuraNames.statistic36[index-1];
                break;

        }
        // Still 0 here when no case matched the option.
        return stat;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen mode
        fullScreen = AppUtils.isFullScreen(this);
        showClock = AppUtils.isShowClock(this);
        // Both window changes must come before setContentView: no title bar in full screen, and no
        // status bar when the clock is also off.
        if (fullScreen==true) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (showClock==false) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        // Screen orientation
        autoRotate = AppUtils.isAutoRotate(this);
        orientation = AppUtils.getScreenOrientation(this);
        // Locks portrait when orientation is 1 and landscape otherwise, but only with auto-rotate
        // off.
        if ((autoRotate == false)) {
            if (orientation == 1) {
                setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }

        setContentView(R.layout.statistics);
        optionMenuHelper = new OptionsMenu(this);
        // Defaults to 0 when the extra is absent; the same number drives every SuraNames lookup
        // below.
        suraNumber = getIntent().getIntExtra("Selected_Sura",0);

        // ---- Sura name -----//
        TextView tvSuraName = (TextView) findViewById(R.id.txtSuraStats);
        tvSuraName.setText(SuraNames.getSuraName(suraNumber));
        tvSuraName.setKeepScreenOn(AppUtils.isKeepScreenOn(this));
        TextView txtTotalLetters = (TextView)findViewById(R.id.txtLetterTotal);
        // The four total fields get fixed literal numbers that do not depend on suraNumber.
        txtTotalLetters.setText(String.valueOf(330709));
        TextView txtTotalWWR = (TextView)findViewById(R.id.txtWWRTotal);
        txtTotalWWR.setText(String.valueOf(14870));
        TextView txtTotalWords = (TextView)findViewById(R.id.txtWordsTotal);
        txtTotalWords.setText(String.valueOf(77797));
        TextView txtTotalVersess = (TextView)findViewById(R.id.txtVersesTotal);
        txtTotalVersess.setText(String.valueOf(6236));

        TextView txtTotalLetters1 = (TextView)findViewById(R.id.txtLetterSura);
        // Each per-sura field takes its count from SuraNames for suraNumber, so these four change
        // with the selected sura while the totals above do not.
        txtTotalLetters1.setText(String.valueOf(SuraNames.getLetterCount(suraNumber)));
        TextView txtTotalWWR1 = (TextView)findViewById(R.id.txtWWRSura);
        txtTotalWWR1.setText(String.valueOf(SuraNames.getWwrCount(suraNumber)));
        TextView txtTotalWords1 = (TextView)findViewById(R.id.txtWordsSura);
        txtTotalWords1.setText(String.valueOf(SuraNames.getWordCount(suraNumber)));
        TextView txtTotalVersess1 = (TextView)findViewById(R.id.txtVersesSura);
        txtTotalVersess1.setText(String.valueOf(SuraNames.getAyahCount(suraNumber)));

        // ----------- Close Button -----------------------//
        backButton =(Button)findViewById(R.id.btnBack);
        // StatisticsCloseListener gets this activity so it can act on the screen.
        backButton.setOnClickListener(new StatisticsCloseListener(this));

        // --------- Statistics list --------//
        adapter = new StatisticsAdapter(this);
        // Adds one row per option number "1" to "36", the same range getStatistic handles.
        for ( int i = 1; i < 37; i++ ) {
            adapter.addItem( String.valueOf(i) );
        }
        setListAdapter( adapter );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        // Uses the shorter menu_short resource rather than the option_menu used by the list
        // screens.
        inflater.inflate(R.menu.menu_short, menu);
        return true;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // No item is handled locally; everything goes through OptionsMenu and then the superclass.
        optionMenuHelper.handleMenuItem(item);
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Boolean currentFullScreen = AppUtils.isFullScreen(this);
        Boolean currentShowClock = AppUtils.isShowClock(this);
        Boolean currentAutoRotate = AppUtils.isAutoRotate(this);
        int currentOrientation = AppUtils.getScreenOrientation(this);
        // Only the four display settings are checked here, since this screen keeps no reciter or
        // translation value. Any change finishes the activity and starts its own intent again,
        // which also carries the same "Selected_Sura" extra.
        if (( currentFullScreen != fullScreen)
                || ( currentShowClock != showClock)
                || ( currentAutoRotate != autoRotate)
                || ( currentOrientation != orientation)
                ) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
    }
}
