/*
 * Loads asset files as text and checks whether a string is a JSON array of objects. readJsonFile
 * opens the named asset and reads it line by line as UTF-8. Any failure is logged under
 * "readFromAssets" and leaves the initial empty result, which callers see as an unparseable
 * string.
 */
package com.belvodex.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReadJsonFile {

	/*
	 * 读取JSon文件信息
	 */
	public static String readJsonFile(Context context, String fileName) {
		String result = "";
		try {
			//得到资源中的asset数据流
			InputStream is = context.getAssets().open(fileName);
			result = readTextFromSDcard(is);
			
		} catch (Exception e) {
			Log.d("readFromAssets", e.toString());
		}
		return result;
	}

	private static String readTextFromSDcard(InputStream is)
			throws Exception {
		InputStreamReader reader = new InputStreamReader(is, "utf-8");
		BufferedReader bufferedReader = new BufferedReader(reader);
		StringBuffer buffer = new StringBuffer("");
		String str;
		// readLine strips line endings and "\n" is appended to each line, so "a\r\nb" becomes
		// "a\nb\n"; JSON parsing is unaffected.
		while ((str = bufferedReader.readLine()) != null) {
			buffer.append(str);
			buffer.append("\n");
		}
		return buffer.toString();
	}

	/**
	 * 检查json字符串能否解析为对象数组
	 * 
	 * @param response
	 */
	public static boolean handleCitiesResponse(String response) {
		// Returns true only if response parses as an array whose elements are all objects. Any
		// exception returns false.
		try {
			JSONArray jsonArray = new JSONArray(response);
			for (int i = 0; i < jsonArray.length(); i++) {
				// Called for its exception: a non-object element throws, which sends control to
				// the catch block and returns false.
				JSONObject province = jsonArray.getJSONObject(i);
			}
			return true;
		} catch (Exception e) {
			Log.d("handleCitiesResponse", e.toString());
			return false;
		}
	}
}
