/*
 * Plain mutable pair of a text and an int value.
 */
package com.jalrino.quran.tafheemulquran;

public final class RecordHolder {
	String text;
    int value;
}
