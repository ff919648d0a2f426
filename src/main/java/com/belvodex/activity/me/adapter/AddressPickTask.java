/*
 * Loads a province → city → county name tree from a JSON asset on a background thread, then shows
 * up to three single-choice wheel pickers in a chain. doInBackground builds the
 * Province/City/County lists; onPostExecute either reports failure or opens the province picker.
 * Each pick opens the next level, and the callback fires after the last level. The three strings
 * given to execute preselect the matching entries by name, and the two hide flags skip the first
 * or last level.
 */
package com.belvodex.activity.me.adapter;

import android.app.Activity;
import android.os.AsyncTask;

import com.belvodex.utils.ReadJsonFile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

/**
 * 后台读取 assets/address3.json（省 → 市 → 区县名数组），然后依次弹出省、市、区县选择。
 * execute(省, 市, 区县) 的名称用于预选
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {

    /**
     * The activity is used both to read the asset and to host every picker dialog.
     */
    private Activity activity;
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    private Callback callback;
    /**
     * Preselection names stored by doInBackground and read later on the main thread when each
     * picker opens.
     */
    private String selectedProvince, selectedCity, selectedCounty;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * 不选省份，直接用预选的省份（找不到时为第一个）
     */
    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    /**
     * 只选到市，区县回调为 null
     */
    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /**
     * The callback must be set before execute, because onPostExecute and every pick call it
     * without a null check.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // execute must be given exactly three names (province, city, county), in that order; with
        // fewer, reading params throws.
        selectedProvince = params[0];
        selectedCity = params[1];
        selectedCounty = params[2];
        ArrayList<Province> data = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(ReadJsonFile.readJsonFile(activity, "address3.json"));
            Iterator<String> pIt = json.keys();
            while (pIt.hasNext()) {
                String p = pIt.next();
                Province province = new Province(p);
                // Each province key maps to an object of city keys, and each city maps to an array
                // of county names. Provinces and cities are added in the order the JSON keys
                // iterate.
                JSONObject cities = json.getJSONObject(p);
                Iterator<String> cIt = cities.keys();
                while (cIt.hasNext()) {
                    String c = cIt.next();
                    City city = new City(c);
                    JSONArray counties = cities.getJSONArray(c);
                    for (int i = 0; i < counties.length(); i++) {
                        city.getCounties().add(new County(counties.getString(i)));
                    }
                    province.getCities().add(city);
                }
                data.add(province);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Any parse error throws away provinces already built, so the result is either the
            // whole tree or empty.
            data.clear();
        }
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> provinces) {
        // An empty list, from a parse failure or an empty file, is reported through
        // onAddressInitFailed and no picker opens.
        if (provinces.isEmpty()) {
            callback.onAddressInitFailed();
            return;
        }
        int index = indexOf(provinces, selectedProvince);
        // When the province level is hidden, the preselected province is used directly, or the
        // first province if that name is not found.
        if (hideProvince) {
            pickCity(provinces.get(index));
            return;
        }
        show(provinces, index, new OnItemPickListener<Province>() {
            @Override
            public void onItemPicked(int i, Province province) {
                pickCity(province);
            }
        });
    }

    private void pickCity(final Province province) {
        show(province.getCities(), indexOf(province.getCities(), selectedCity), new OnItemPickListener<City>() {
            @Override
            public void onItemPicked(int i, City city) {
                // 没有区县的市（区县数组为空）直接结束
                if (hideCounty || city.getCounties().isEmpty()) {
                    // The county is null both when the county level is hidden and when the chosen
                    // city has no counties.
                    callback.onAddressPicked(province, city, null);
                } else {
                    pickCounty(province, city);
                }
            }
        });
    }

    private void pickCounty(final Province province, final City city) {
        show(city.getCounties(), indexOf(city.getCounties(), selectedCounty), new OnItemPickListener<County>() {
            @Override
            public void onItemPicked(int i, County county) {
                callback.onAddressPicked(province, city, county);
            }
        });
    }

    /**
     * Matches on each item's toString() and falls back to index 0 when nothing matches, including
     * a null name. So a preselection that is not found selects the first entry.
     */
    private int indexOf(List<?> list, String name) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).toString().equals(name)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Shared styling for all three levels. Non-looping wheels start at the given preselected
     * index.
     */
    private <T> void show(List<T> items, int index, OnItemPickListener<T> listener) {
        SinglePicker<T> picker = new SinglePicker<>(activity, items);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(index);
        picker.setWheelModeEnable(true);
        picker.setWeightWidth(1);
        picker.setItemWidth(300);
        picker.setSelectedTextColor(0xFF279BAA);
        picker.setUnSelectedTextColor(0xFF999999);
        picker.setOnItemPickListener(listener);
        picker.show();
    }

    public interface Callback {

        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }
}
