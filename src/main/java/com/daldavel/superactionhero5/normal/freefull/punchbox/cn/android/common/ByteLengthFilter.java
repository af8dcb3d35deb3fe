/*
 * Works from the text the edit would leave behind: the bytes it takes set the room, and the new
 * text is cut one char at a time from its end until it fits.
 */
package com.daldavel.superactionhero5.normal.freefull.punchbox.cn.android.common;

import android.text.InputFilter;
import android.text.Spanned;

import java.nio.charset.Charset;

/**
 * Keeps a field's text within maxByte bytes in the given charset. New text that does not fit is
 * cut to its longest start that does; in KSC5601 a Hangul syllable takes 2 bytes and ASCII 1.
 */
public class ByteLengthFilter implements InputFilter {
	private int maxByte;
	private Charset charset;

	public ByteLengthFilter(int maxByte, String charsetName) {
		this.maxByte = maxByte;
		this.charset = Charset.forName(charsetName);
	}

	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		// dest without the range being replaced, so a replacement counts only the text that stays.
		String rest = dest.subSequence(0, dstart).toString()
				+ dest.subSequence(dend, dest.length()).toString();
		int room = maxByte - rest.getBytes(charset).length;

		int keep = end;
		// Example: maxByte 10, 8 bytes left in place, two Hangul syllables typed (4 bytes): 4 > 2
		// drops one, then 2 fits; with no room at all keep reaches start and nothing is inserted.
		while (keep > start
				&& source.subSequence(start, keep).toString().getBytes(charset).length > room) {
			keep--;
		}
		// null accepts the new text as it is
		return (keep == end) ? null : source.subSequence(start, keep);
	}
}
