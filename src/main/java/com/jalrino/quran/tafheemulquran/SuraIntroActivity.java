/*
 * Shows the introduction text for one sura, chosen by the iSelectedSura int extra of the launching
 * intent. onCreate reads display preferences from AppUtils first, because window features and
 * fullscreen flags must be set before setContentView. It then loads two font assets, draws the
 * sura heading as a single glyph in the Arabic font and fills the intro view with a string
 * resource picked by sura number. The options menu comes from option_menu2, and each selection
 * goes to an OptionsMenu helper. Preferences are read only in onCreate, so changed settings take
 * effect when the activity is next created.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

public class SuraIntroActivity extends Activity {
	RelativeLayout suraHeadLayout;
	private TextView suraHeadView;
	private TextView introView;
	private OptionsMenu optionMenuHelper;
	
	/**
	 * Both typefaces stay null until onCreate loads them from the assets folder.
	 */
	Typeface arabicTypeface = null;
	Typeface urduTypeface = null;
	/**
	 * Intro strings exist for 1 to 114; 0 is the value used when the intent carries no extra.
	 */
	private int suraNumber=0;
	private int arabicFontSize=0;
	/**
	 * English text size preference; the intro view is drawn 3 units larger than this.
	 */
	private int fontSize=0;
	/**
	 * These start as true but are replaced by the stored preferences in onCreate before any test
	 * reads them.
	 */
	private Boolean noTitle = true;
	private Boolean statusBarShown = true;
	private Boolean orientationAuto = true;
	/**
	 * Only compared with ORIENTATION_PORTRAIT, so any other stored value locks landscape.
	 */
	private int orientation = Configuration.ORIENTATION_LANDSCAPE;
	
	/**
	 * Once the window is attached, asks for a 32-bit RGBA surface instead of a lower-depth default
	 * format.
	 */
	@Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        window.setFormat(PixelFormat.RGBA_8888);

     }
        
	@Override
	public void onCreate(Bundle savedInstanceState) {
				
		super.onCreate(savedInstanceState);
		// Read before anything else because requestWindowFeature below must run before
		// setContentView.
		noTitle = AppUtils.isFullScreen(this);
		statusBarShown = AppUtils.isShowClock(this);
		
		// Moving this block after setContentView would make requestWindowFeature throw, since
		// features must be requested first.
		if(noTitle) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// The status bar is hidden only when the title bar is off and the clock is turned off.
			// With the title bar on, this preference has no effect.
			if(!statusBarShown) {
				getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN, 
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		}
		
		// With auto-rotate on, no orientation is requested and the system decides. With it off,
		// the stored value is locked: portrait locks portrait, and landscape or undefined locks
		// landscape.
		orientationAuto= AppUtils.isAutoRotate(this);
		orientation = AppUtils.getScreenOrientation(this);
		if(!orientationAuto) {
			if(orientation == Configuration.ORIENTATION_PORTRAIT) {
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else {
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}
		
		setContentView(R.layout.sura_intro);
				
		// A missing extra yields 0, which draws glyph 61325 and takes the switch default below.
		suraNumber =	getIntent().getIntExtra("iSelectedSura", 0);
		
		arabicTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/BaqaQE.ttf");
		urduTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/BaqaUr.ttf");
		suraHeadView = (TextView)findViewById(R.id.txtSuraHead);
		suraHeadView.setTypeface(arabicTypeface);
		// Sura heading glyph in the Arabic font, indexed by sura number
		int suraKey = 61325 + suraNumber; 
		String suraKeys = String.valueOf((char)suraKey);
		
		suraHeadView.setText(suraKeys);
		// The title becomes the app name followed by the sura name in parentheses, as in "(Sura
		// name)".
		setTitle(getString(R.string.app_name) +" (Sura "+ SuraNames.getSuraName(suraNumber) + ")");
		// Prefs settings
		arabicFontSize = AppUtils.getArabicFontSize(this);
				
		fontSize = AppUtils.getEnglishFontSize(this);
		// Created here so onMenuItemSelected always has a helper to hand selections to.
		optionMenuHelper = new OptionsMenu(this);
				
		suraHeadLayout = (RelativeLayout)findViewById(R.id.LL_SuraHead);
				
		introView=(TextView)findViewById(R.id.txtIntro);
		introView.setTypeface(urduTypeface);
		// Adds 5 pixels of extra spacing per line with a multiplier of 1, and sets size in sp, so
		// a stored size of 14 gives 17.
		introView.setLineSpacing(5, 1);
		introView.setTextSize(fontSize + 3);
		int surahIntroduction;
		
		// Maps 1 to 114 to the matching SURA_n resource; any other number, such as the 0 from a
		// missing extra, takes the default branch.
		switch(suraNumber) { // get correct String ID to display
		case 1: surahIntroduction = R.string.SURA_1;break;
		case 2: surahIntroduction = R.string.SURA_2;break;
		case 3: surahIntroduction = R.string.SURA_3;break;
		case 4: surahIntroduction = R.string.SURA_4;break;
		case 5: surahIntroduction = R.string.SURA_5;break;
		case 6: surahIntroduction = R.string.SURA_6;break;
		case 7: surahIntroduction = R.string.SURA_7;break;
		case 8: surahIntroduction = R.string.SURA_8;break;
		case 9: surahIntroduction = R.string.SURA_9;break;
		case 10: surahIntroduction = R.string.SURA_10;break;
		case 11: surahIntroduction = R.string.SURA_11;break;
		case 12: surahIntroduction = R.string.SURA_12;break;
		case 13: surahIntroduction = R.string.SURA_13;break;
		case 14: surahIntroduction = R.string.SURA_14;break;
		case 15: surahIntroduction = R.string.SURA_15;break;
		case 16: surahIntroduction = R.string.SURA_16;break;
		case 17: surahIntroduction = R.string.SURA_17;break;
		case 18: surahIntroduction = R.string.SURA_18;break;
		case 19: surahIntroduction = R.string.SURA_19;break;
		case 20: surahIntroduction = R.string.SURA_20;break;
		case 21: surahIntroduction = R.string.SURA_21;break;
		case 22: surahIntroduction = R.string.SURA_22;break;
		case 23: surahIntroduction = R.string.SURA_23;break;
		case 24: surahIntroduction = R.string.SURA_24;break;
		case 25: surahIntroduction = R.string.SURA_25;break;
		case 26: surahIntroduction = R.string.SURA_26;break;
		case 27: surahIntroduction = R.string.SURA_27;break;
		case 28: surahIntroduction = R.string.SURA_28;break;
		case 29: surahIntroduction = R.string.SURA_29;break;
		case 30: surahIntroduction = R.string.SURA_30;break;
		case 31: surahIntroduction = R.string.SURA_31;break;
		case 32: surahIntroduction = R.string.SURA_32;break;
		case 33: surahIntroduction = R.string.SURA_33;break;
		case 34: surahIntroduction = R.string.SURA_34;break;
		case 35: surahIntroduction = R.string.SURA_35;break;
		case 36: surahIntroduction = R.string.SURA_36;break;
		case 37: surahIntroduction = R.string.SURA_37;break;
		case 38: surahIntroduction = R.string.SURA_38;break;
		case 39: surahIntroduction = R.string.SURA_39;break;
		case 40: surahIntroduction = R.string.SURA_40;break;
		case 41: surahIntroduction = R.string.SURA_41;break;
		case 42: surahIntroduction = R.string.SURA_42;break;
		case 43: surahIntroduction = R.string.SURA_43;break;
		case 44: surahIntroduction = R.string.SURA_44;break;
		case 45: surahIntroduction = R.string.SURA_45;break;
		case 46: surahIntroduction = R.string.SURA_46;break;
		case 47: surahIntroduction = R.string.SURA_47;break;
		case 48: surahIntroduction = R.string.SURA_48;break;
		case 49: surahIntroduction = R.string.SURA_49;break;
		case 50: surahIntroduction = R.string.SURA_50;break;
		case 51: surahIntroduction = R.string.SURA_51;break;
		case 52: surahIntroduction = R.string.SURA_52;break;
		case 53: surahIntroduction = R.string.SURA_53;break;
		case 54: surahIntroduction = R.string.SURA_54;break;
		case 55: surahIntroduction = R.string.SURA_55;break;
		case 56: surahIntroduction = R.string.SURA_56;break;
		case 57: surahIntroduction = R.string.SURA_57;break;
		case 58: surahIntroduction = R.string.SURA_58;break;
		case 59: surahIntroduction = R.string.SURA_59;break;
		case 60: surahIntroduction = R.string.SURA_60;break;
		case 61: surahIntroduction = R.string.SURA_61;break;
		case 62: surahIntroduction = R.string.SURA_62;break;
		case 63: surahIntroduction = R.string.SURA_63;break;
		case 64: surahIntroduction = R.string.SURA_64;break;
		case 65: surahIntroduction = R.string.SURA_65;break;
		case 66: surahIntroduction = R.string.SURA_66;break;
		case 67: surahIntroduction = R.string.SURA_67;break;
		case 68: surahIntroduction = R.string.SURA_68;break;
		case 69: surahIntroduction = R.string.SURA_69;break;
		case 70: surahIntroduction = R.string.SURA_70;break;
		case 71: surahIntroduction = R.string.SURA_71;break;
		case 72: surahIntroduction = R.string.SURA_72;break;
		case 73: surahIntroduction = R.string.SURA_73;break;
		case 74: surahIntroduction = R.string.SURA_74;break;
		case 75: surahIntroduction = R.string.SURA_75;break;
		case 76: surahIntroduction = R.string.SURA_76;break;
		case 77: surahIntroduction = R.string.SURA_77;break;
		case 78: surahIntroduction = R.string.SURA_78;break;
		case 79: surahIntroduction = R.string.SURA_79;break;
		case 80: surahIntroduction = R.string.SURA_80;break;
		case 81: surahIntroduction = R.string.SURA_81;break;
		case 82: surahIntroduction = R.string.SURA_82;break;
		case 83: surahIntroduction = R.string.SURA_83;break;
		case 84: surahIntroduction = R.string.SURA_84;break;
		case 85: surahIntroduction = R.string.SURA_85;break;
		case 86: surahIntroduction = R.string.SURA_86;break;
		case 87: surahIntroduction = R.string.SURA_87;break;
		case 88: surahIntroduction = R.string.SURA_88;break;
		case 89: surahIntroduction = R.string.SURA_89;break;
		case 90: surahIntroduction = R.string.SURA_90;break;
		case 91: surahIntroduction = R.string.SURA_91;break;
		case 92: surahIntroduction = R.string.SURA_92;break;
		case 93: surahIntroduction = R.string.SURA_93;break;
		case 94: surahIntroduction = R.string.SURA_94;break;
		case 95: surahIntroduction = R.string.SURA_95;break;
		case 96: surahIntroduction = R.string.SURA_96;break;
		case 97: surahIntroduction = R.string.SURA_97;break;
		case 98: surahIntroduction = R.string.SURA_98;break;
		case 99: surahIntroduction = R.string.SURA_99;break;
		case 100: surahIntroduction = R.string.SURA_100;break;
		case 101: surahIntroduction = R.string.SURA_101;break;
		case 102: surahIntroduction = R.string.SURA_102;break;
		case 103: surahIntroduction = R.string.SURA_103;break;
		case 104: surahIntroduction = R.string.SURA_104;break;
		case 105: surahIntroduction = R.string.SURA_105;break;
		case 106: surahIntroduction = R.string.SURA_106;break;
		case 107: surahIntroduction = R.string.SURA_107;break;
		case 108: surahIntroduction = R.string.SURA_108;break;
		case 109: surahIntroduction = R.string.SURA_109;break;
		case 110: surahIntroduction = R.string.SURA_110;break;
		case 111: surahIntroduction = R.string.SURA_111;break;
		case 112: surahIntroduction = R.string.SURA_112;break;
		case 113: surahIntroduction = R.string.SURA_113;break;
		case 114: surahIntroduction = R.string.SURA_114;break;
		default: surahIntroduction=1;
		}
		
		introView.setText(ArabicTextFormatter.formatText(getString(surahIntroduction)));
		
			
	}
	/**
	 * Items from option_menu2 are added after anything the superclass put in; returning true lets
	 * the menu be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		super.onCreateOptionsMenu(menu);
		
	        MenuInflater inflater = getMenuInflater();
	        inflater.inflate(R.menu.option_menu2, menu);
		
		return true;
	}

	/**
	 * The helper acts first, then the default Activity handling still runs and its result is
	 * returned, so onOptionsItemSelected is also reached for each item.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		optionMenuHelper.handleMenuItem(item);
		return super.onMenuItemSelected(featureId, item);
	}
	
	@Override
    protected void onRestart() {
            super.onRestart();      
    }
	
	@Override
    public void onDestroy() {
            super.onDestroy();
    }
	
}
