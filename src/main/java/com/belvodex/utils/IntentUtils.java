package com.belvodex.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Intent跳转的工具类
 */
public class IntentUtils {

	/**
	 * Shared static field that every call overwrites; it holds only the last Intent built.
	 */
	private static Intent intent;

	/**
	 * 跳转页面不需要传值
	 *
	 * @param context
	 * @param toActivity 目的Activity
	 */
	public static void toActivity(Context context, Class<?> toActivity) {
		intent = new Intent(context, toActivity);
		context.startActivity(intent);
	}

	/**
	 * 跳转页面
	 * 
	 * @param context
	 * @param toActivity 目的Activity
	 * @param dataType	标志位
	 */
	public static void toGoodActivity(Context context, Class<?> toActivity, int dataType) {
		intent = new Intent(context, toActivity);
		// The target activity reads this flag from the extra "dataType".
		intent.putExtra("dataType", dataType);
		context.startActivity(intent);
	}

}
