/*
 * Answers sura and juz lookups straight from QuranText's JSON and a fixed table, and letter
 * statistics from one lazy pass over the whole Arabic text. count() fills counts, totals,
 * wordCounts, wwrCounts and letterTotal on the first statistics call; every statistics getter
 * calls it first, so callers need no setup. The statisticN fields are the rows of counts, so that
 * same pass fills them.
 */
package com.jalrino.quran.tafheemulquran;

import java.text.Normalizer;
import java.util.HashSet;
import java.util.Locale;

/**
 * Sura names and ayah counts, where each juz starts, and letter and word statistics counted from
 * the Arabic text.
 */
public final class SuraNames {
    /** The 28 letters of the alphabet, then the hamza forms, teh marbuta and alef maksura. */
    private static final String LETTERS = "ابتثجحخدذرزسشصضطظعغفقكلمنهويءآأإؤئةى";

    /** Where each juz starts, "sura|ayah". */
    private static final String[] JUZ_STARTS = {
            "1|1", "2|142", "2|253", "3|93", "4|24", "4|148", "5|82", "6|111", "7|88", "8|41",
            "9|93", "11|6", "12|53", "15|1", "17|1", "18|75", "21|1", "23|1", "25|21", "27|56",
            "29|46", "33|31", "36|28", "39|32", "41|47", "46|1", "51|31", "58|1", "67|1", "78|1"
    };

    /**
     * Row n is the letter at index n of LETTERS, column sura - 1; the 36 rows match the 36
     * letters.
     */
    private static final int[][] counts = new int[36][114];
    /** Count of letter n in each sura, at index sura - 1. */
    public static final int[] statistic1 = counts[0], statistic2 = counts[1],
            statistic3 = counts[2], statistic4 = counts[3], statistic5 = counts[4],
            statistic6 = counts[5], statistic7 = counts[6], statistic8 = counts[7],
            statistic9 = counts[8], statistic10 = counts[9], statistic11 = counts[10],
            statistic12 = counts[11], statistic13 = counts[12], statistic14 = counts[13],
            statistic15 = counts[14], statistic16 = counts[15], statistic17 = counts[16],
            statistic18 = counts[17], statistic19 = counts[18], statistic20 = counts[19],
            statistic21 = counts[20], statistic22 = counts[21], statistic23 = counts[22],
            statistic24 = counts[23], statistic25 = counts[24], statistic26 = counts[25],
            statistic27 = counts[26], statistic28 = counts[27], statistic29 = counts[28],
            statistic30 = counts[29], statistic31 = counts[30], statistic32 = counts[31],
            statistic33 = counts[32], statistic34 = counts[33], statistic35 = counts[34],
            statistic36 = counts[35];
    /**
     * Per-letter count over all suras, same index as the rows of counts.
     */
    private static final int[] totals = new int[36];
    /**
     * Every space-separated token counts as a word, even one with no letter from LETTERS.
     */
    private static final int[] wordCounts = new int[114];
    /**
     * Distinct letter strings per sura, taken from the HashSet's size.
     */
    private static final int[] wwrCounts = new int[114];
    private static int letterTotal;
    private static boolean counted;

    // Counted once, on the first statistics call. Alef wasla counts as alef, a letter followed by
    // a combining madda or hamza counts as the composed letter (NFC), and a word repeats when its
    // letters do.
    private static synchronized void count() {
        if (counted)
            return;
        // Set before counting, so every later call returns at once.
        counted = true;
        for (int s = 1; s <= 114; s++) {
            HashSet<String> words = new HashSet<String>();
            for (int a = 1; a <= getAyahCount(s); a++) {
                String text = Normalizer.normalize(QuranText.getText(s, a), Normalizer.Form.NFC)
                        .replace('\u0671', '\u0627');
                for (String word : text.split(" ")) {
                    StringBuilder letters = new StringBuilder();
                    for (int i = 0; i < word.length(); i++) {
                        // Characters outside LETTERS, such as vowel marks, give -1 and are
                        // skipped, so a word of three letters with marks adds exactly 3.
                        int n = LETTERS.indexOf(word.charAt(i));
                        if (n >= 0) {
                            counts[n][s - 1]++;
                            totals[n]++;
                            letterTotal++;
                            letters.append(word.charAt(i));
                        }
                    }
                    wordCounts[s - 1]++;
                    // The key holds the letters only, so two words that differ only in marks count
                    // once.
                    words.add(letters.toString());
                }
            }
            wwrCounts[s - 1] = words.size();
        }
    }

    /** Transliterated name of sura n. */
    public static String getSuraName(int n) {
        return QuranText.getSura("", n).optString("transliteration");
    }

    public static int getAyahCount(int n) {
        // optInt gives 0 for a missing field, so count() then reads no ayah of that sura.
        return QuranText.getSura("", n).optInt("total_verses");
    }

    /** "sura|ayah" where juz i + 1 starts. */
    public static String getJuzStart(int i) {
        return JUZ_STARTS[i];
    }

    /**
     * "letter total percentage rank" of letter n (1 to 36) over the whole text; rank 1 is the most
     * frequent letter.
     */
    public static String getStatsText(int n) {
        count();
        int rank = 1;
        for (int total : totals) {
            // Only strictly larger totals raise the rank, so ties share one: with totals 900, 700,
            // 500, 500, either 500 letter gets rank 3.
            if (total > totals[n - 1])
                rank++;
        }
        // The percentage uses Locale.US for a dot; example 500 of 20000 letters prints "2.50%".
        return LETTERS.charAt(n - 1) + " " + totals[n - 1] + " "
                + String.format(Locale.US, "%.2f%%", 100f * totals[n - 1] / letterTotal) + " " + rank;
    }

    public static int getLetterCount(int sura) {
        count();
        int count = 0;
        // Sums column sura - 1 across all 36 rows.
        for (int[] letter : counts)
            count += letter[sura - 1];
        return count;
    }

    public static int getWordCount(int sura) {
        count();
        // sura must be 1 to 114, else ArrayIndexOutOfBoundsException.
        return wordCounts[sura - 1];
    }

    /** Number of distinct words in the sura. */
    public static int getWwrCount(int sura) {
        count();
        return wwrCounts[sura - 1];
    }
}
