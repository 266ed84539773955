/*
 * Static helpers for a hospital id, morning/afternoon codes, and weekday dates and labels that use
 * Calendar weekday numbers.
 */
package com.miletra.jkbapp.util;

import android.content.Context;

import com.miletra.jkbapp.R;

import java.util.Calendar;
import java.util.Date;

public class Tool {
	public static int getHospitalId() {
		return 1;
	}

	/**
	 * Zero maps to the morning label resource, and any other value maps to the afternoon one.
	 */
	public static int getDayTimeStr(int daytime) {
		if (daytime == 0) {
			return R.string.btn_am;
		} else {
			return R.string.btn_pm;
		}
	}

	/**
	 * Morning is encoded as "0", which matches getDayTimeStr, where 0 also means morning.
	 */
	public static String getAmPmParam(boolean isAm) {
		if (isAm) {
			return "0";
		} else {
			return "1";
		}
	}

	/**
	 * Finds the next date that falls on weekDay, counting today. For example, on a Wednesday (4),
	 * asking for Monday (2) adds 7 - 4 + 2 = 5 days.
	 */
	public static Date getDateByWeekDay(int weekDay) {
		Calendar c = Calendar.getInstance();
		int curWeekDay = c.get(Calendar.DAY_OF_WEEK);
		int add = 0;
		if (weekDay >= curWeekDay) {
			add = weekDay - curWeekDay;
		} else {
			add = 7 - curWeekDay + weekDay;
		}
		c.add(Calendar.DATE, add);
		return c.getTime();
	}

	public static String getWeekDay(Context context, int day) {
		String result = "";

		// Calendar numbering, Sunday 1 to Saturday 7, as getDateByWeekDay counts.
		switch (day == Calendar.SUNDAY ? 7 : day - 1) {
		case 1:
			result = context.getResources().getString(R.string.btn_mon);
			break;

		case 2:
			result = context.getResources().getString(R.string.btn_tue);
			break;

		case 3:
			result = context.getResources().getString(R.string.btn_wen);
			break;

		case 4:
			result = context.getResources().getString(R.string.btn_thu);
			break;

		case 5:
			result = context.getResources().getString(R.string.btn_fri);
			break;

		case 6:
			result = context.getResources().getString(R.string.btn_sat);
			break;

		case 7:
			result = context.getResources().getString(R.string.btn_sun);
			break;

		// Any shifted value outside 1 to 7, such as day 0 giving -1, falls back to the Monday
		// label.
		default:
			result = context.getResources().getString(R.string.btn_mon);
			break;
		}
		return result;
	}

	public static void main(String[] args) {
		Calendar c = Calendar.getInstance();
		System.out.println(c.getTime().toLocaleString());
		c.add(Calendar.DATE, 1);
		System.out.println(c.getTime().toLocaleString());
	}

}
