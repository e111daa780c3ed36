package com.prinera.android.utils;

import android.content.Context;

import com.prinera.android.user.UserHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Number formatting of the salary and overtime tools. */
public class NumberFormatUtil {

	/** {@code value} rounded half-up to {@code digits} decimals, without trailing zeros. */
	public static String format(double value, int digits) {
		// Double.toString gives the shortest decimal, so 2.675 at 2 digits rounds to 2.68, not
		// down to 2.67 as its binary value would.
		BigDecimal d = new BigDecimal(Double.toString(value)).setScale(digits, RoundingMode.HALF_UP).stripTrailingZeros();
		// A zero result is printed as plain "0" whatever scale it keeps, e.g. 0.004 at 2 digits.
		return d.compareTo(BigDecimal.ZERO) == 0 ? "0" : d.toPlainString();
	}

	/** {@code value} with exactly {@code digits} decimals, e.g. format(2, 3.5f) is "3.50". */
	public static String format(int digits, float value) {
		return new BigDecimal(Float.toString(value)).setScale(digits, RoundingMode.HALF_UP).toPlainString();
	}

	/** A number given as text with at most two decimals; text that is not a number is returned as is. */
	public static String format(String value) {
		try {
			// A null value throws inside trim and is caught, so null comes back as null;
			// surrounding spaces are allowed.
			return format(Double.parseDouble(value.trim()), 2);
		} catch (RuntimeException e) {
			return value;
		}
	}

	public static double parseNumber(String value, float fallback) {
		try {
			return Double.parseDouble(value.trim());
		} catch (RuntimeException e) {
			return fallback;
		}
	}

	/** The date pattern the tools key days by. */
	public static String getFormat(Context context) {
		return "yyyy-MM-dd";
	}

	public static String getUserId(Context context) {
		return UserHelper.getUserId(context);
	}
}
