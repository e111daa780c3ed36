package com.oblalor.common.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/** Today as "yyyy年MM月dd日". */
	public static String getCurrentDate() {
		return new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
	}
}
