/*
 * Builds the sura reader for a chosen sura and binds single ayah rows, then checks each row's
 * Arabic, Urdu and English text views against the formatter's output. Further tests read the
 * per-sura letter and word counts and the per-letter statistics lines from SuraNames and check
 * them against each other.
 */
package com.jalrino.quran.tafheemulquran;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Sura data: the reader's ayah rows (job 8) and the statistics (job 20). */
@RunWith(RobolectricTestRunner.class)
public class SuraDataTest {

	/** Opens the reader as a sura row does and binds the row of the given ayah. */
	private static View row(int sura, int ayah) {
		EmptyPlayerSource.install();
		// Set before the activity is built, so the reader opens on this sura.
		AppUtils.setSelectedSura(RuntimeEnvironment.getApplication(), sura);
		SuraActivity_NEW a = Robolectric.buildActivity(SuraActivity_NEW.class).setup().get();
		// The adapter holds one row more than the sura has ayahs. Ayah n is bound at position n,
		// so ayah 1 is at position 1.
		assertEquals(SuraNames.getAyahCount(sura) + 1, a.getListAdapter().getCount());
		return a.getListAdapter().getView(ayah, null, a.getListView());
	}

	/** Checks the row's Arabic text, Urdu translation, and English translation with transliteration. */
	private static void shows(View row, String arabic, String urdu, String english) {
		assertEquals(ArabicTextFormatter.formatText(arabic), ((TextView) row.findViewById(R.id.txtUrduName)).getText().toString());
		// The expected Urdu is the formatted U+FE7F character, then the formatted translation,
		// then a newline.
		assertEquals(ArabicTextFormatter.formatText("\uFE7F") + ArabicTextFormatter.formatText(urdu) + "\n",
				((TextView) row.findViewById(R.id.txtUrduTranslation)).getText().toString());
		assertEquals(english, ((TextView) row.findViewById(R.id.txtEnglishName)).getText().toString());
	}

	@Test
	public void readerShowsAyahWithUrduEnglishAndTransliteration() {
		// Committed before row builds the activity, so the reader sees all three switches on when
		// it binds rows.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("TrUMM", true).putBoolean("TrEMM", true).putBoolean("TrTLT", true).commit();
		// The Arabic is escaped to keep its marks in the data's order.
		shows(row(1, 1), "\u0628\u0650\u0633\u06e1\u0645\u0650 \u0671\u0644\u0644\u0651\u064e\u0647\u0650 "
				+ "\u0671\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u064e\u0670\u0646\u0650 "
				+ "\u0671\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650",
				"اللہ کے نام سے جو رحمان و رحیم ہے",
				"In the name of Allah, the Entirely Merciful, the Especially Merciful\n"
				+ "[Transliteration] Bismi Allahi alrrahmani alrraheemi\n");
		// The last ayah of the last sura is the far end of the range.
		shows(row(114, 6), "\u0645\u0650\u0646\u064e \u0671\u0644\u06e1\u062c\u0650\u0646\u0651\u064e\u0629\u0650 "
				+ "\u0648\u064e\u0671\u0644\u0646\u0651\u064e\u0627\u0633\u0650",
				"خواہ وہ جنوں میں سے ہو یا انسانوں میں سے",
				"From among the jinn and mankind\n[Transliteration] Mina aljinnati wa alnnasm\n");
	}

	@Test
	public void emptyTextFormatsToNoWords() {
		// Trimmed, so only whitespace may come back for empty text.
		assertEquals("", ArabicTextFormatter.formatText("").trim());
	}

	@Test
	public void letterCountsAddUpAcrossSuras() {
		int letters = 0;
		int lams = 0;
		// statistic23 is indexed by sura minus one, so statistic23[0] holds sura 1's count.
		for (int sura = 1; sura <= 114; sura++) {
			letters += SuraNames.getLetterCount(sura);
			lams += SuraNames.statistic23[sura - 1];
		}
		int totals = 0;
		for (int n = 1; n <= 36; n++)
			totals += Integer.parseInt(SuraNames.getStatsText(n).split(" ")[1]);
		assertEquals(totals, letters);
		assertEquals("ل " + lams + " 11.71% 1", SuraNames.getStatsText(23));
		// Alef wasla counts as alef; alef with a madda as آ.
		assertEquals("ا 35445 10.89% 2", SuraNames.getStatsText(1));
		assertEquals(18, SuraNames.statistic1[0]);
		assertEquals(1, SuraNames.statistic30[0]);
		assertEquals(139, SuraNames.getLetterCount(1));
	}

	@Test
	public void wordsRepeatWhenTheirLettersDo() {
		// getWwrCount comes out below getWordCount when words repeat: 29 against 26 in sura 1.
		assertEquals(29, SuraNames.getWordCount(1));
		assertEquals(26, SuraNames.getWwrCount(1));
		// أَحَدٌ and أَحَدُۢ are one word.
		assertEquals(15, SuraNames.getWordCount(112));
		assertEquals(12, SuraNames.getWwrCount(112));
	}
}
