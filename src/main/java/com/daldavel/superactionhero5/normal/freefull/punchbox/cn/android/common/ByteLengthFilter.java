package com.daldavel.superactionhero5.normal.freefull.punchbox.cn.android.common;

import android.text.InputFilter;
import android.text.Spanned;

public class ByteLengthFilter implements InputFilter {
	public ByteLengthFilter(int maxByte, String charsetName) {
	}

	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		return null;
	}
}
