/*
 * Reads region names from the asset address3.json. Its top level maps province names to objects,
 * and those map city names to arrays of district names. The constructor loads the province keys
 * once, while getC and getD re-read and re-parse the file on every call. A JSONException is
 * printed and whatever was collected so far is returned, which may be empty.
 */
package com.belvodex.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressUtils {

	private ArrayList<String> provinces;
	
	private Context context;
	
	public AddressUtils(Context context) {
		this.context = context;
		provinces = new ArrayList<String>();
		getP();
	}
	
	private void getP() {
        try {
        	// If the asset cannot be read, readJsonFile returns an empty result, the JSONObject
        	// constructor throws, and provinces stays empty.
        	JSONObject jsonObj = new JSONObject(ReadJsonFile.readJsonFile(context,"address3.json"));
            Iterator<String> it = jsonObj.keys();
            while (it.hasNext()) {
            	String p = it.next();
            	provinces.add(p);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
	}
	
	public ArrayList<String> getC(String p) {
		JSONObject jsonObj;
        ArrayList<String> list = new ArrayList<String>();
        try {
        	jsonObj = new JSONObject(ReadJsonFile.readJsonFile(context,"address3.json"));
        	// getJSONObject throws when p is not a key, so an unknown province gives an empty
        	// list.
        	JSONObject jsonP = jsonObj.getJSONObject(p);
        	Iterator<String> cIterator = jsonP.keys();
        	while (cIterator.hasNext()) {
				String city = cIterator.next();
				list.add(city);
			}
        } catch (JSONException e) {
            e.printStackTrace();
        }
		return list;
	}
	
	public ArrayList<String> getD(String p, String c) {
		JSONObject jsonObj;
        ArrayList<String> list = new ArrayList<String>();
        JSONArray distractJsonArray;
        try {
        	jsonObj = new JSONObject(ReadJsonFile.readJsonFile(context,"address3.json"));
        	JSONObject jsonP = jsonObj.getJSONObject(p);
        	// An unknown city name throws here too, so it also gives an empty list.
        	distractJsonArray = jsonP.getJSONArray(c);
        	for (int i = 0; i < distractJsonArray.length(); i++) {
        		String item = distractJsonArray.getString(i);
        		list.add(item);
			}
        } catch (JSONException e) {
            e.printStackTrace();
        }
		return list;
	}
	
	/**
	 * Returns the internal list itself, so changes a caller makes are seen by this object.
	 */
	public ArrayList<String> getProvinces() {
		return provinces;
	}

}
