/*
 * Shows single-column wheel pickers for choosing regions. getP, getCity, getCounty and getTown
 * each fetch one level through HttpRequest, parse the response's "data" array into PCCData and
 * pass it to singlePicker, so the listener receives the picked PCCData; every level below the
 * province takes a code string as its query. selPcc uses AddressPickTask instead, for a combined
 * province, city and county pick. popProvince fetches regions for a name, shows their names and
 * hands back the matching CityEntity. showSeleceet shows a ready-made list of strings.
 */
package com.belvodex.utils;

import android.app.Activity;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.alibaba.fastjson.JSON;
import com.belvodex.activity.me.adapter.AddressPickTask;
import com.belvodex.constant.Constant;
import com.belvodex.entity.CityEntity;
import com.belvodex.entity.PCCData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddressSelUtils {

    /**
     * Only handleSuccess is overridden, so the picker is opened only from a successful response;
     * any other outcome follows HttpResultImpl's own handling.
     */
    public static void getP(final Activity activity, final OnItemPickListener onItemPickListener) {

        HttpRequest request = new HttpRequest(activity);

        request.sProvince(new HttpResultImpl() {
            @Override
            public void handleSuccess(final JSONObject jsonObject) {

                // The "data" value is read as a string and parsed as a JSON array of objects; a
                // missing field gives an empty list, so the picker can open with no items.
                List<PCCData> data = GsonUtil.parseJsonArrayWithGson(jsonObject, "data", PCCData.class);
                //返回到选择控件
                singlePicker(activity, data, onItemPickListener);
            }
        });

    }

    /**
     * Same flow as getP, except the code is passed to sCity, so the cities listed depend on the
     * code given.
     */
    public static void getCity(final Activity activity, final String code, final OnItemPickListener onItemPickListener) {
        HttpRequest request = new HttpRequest(activity);

        request.sCity(code, new HttpResultImpl() {
            @Override
            public void handleSuccess(final JSONObject jsonObject) {

                List<PCCData> data = GsonUtil.parseJsonArrayWithGson(jsonObject, "data", PCCData.class);
                //返回到选择控件
                singlePicker(activity, data, onItemPickListener);
            }
        });
    }

    /**
     * Same flow one level down: the code goes to sCounty and the results fill the picker.
     */
    public static void getCounty(final Activity activity, final String code, final OnItemPickListener onItemPickListener) {
        HttpRequest request = new HttpRequest(activity);
        request.sCounty(code,  new HttpResultImpl() {
            @Override
            public void handleSuccess(final JSONObject jsonObject) {

                List<PCCData> data = GsonUtil.parseJsonArrayWithGson(jsonObject, "data", PCCData.class);
                //返回到选择控件
                singlePicker(activity, data, onItemPickListener);
            }
        });
    }

    /**
     * Same flow for towns through sTown.
     */
    public static void getTown(final Activity activity, final String code, final OnItemPickListener onItemPickListener) {
        HttpRequest request = new HttpRequest(activity);
        request.sTown(code,  new HttpResultImpl() {
            @Override
            public void handleSuccess(final JSONObject jsonObject) {

                List<PCCData> data = GsonUtil.parseJsonArrayWithGson(jsonObject, "data", PCCData.class);
                //返回到选择控件
                singlePicker(activity, data, onItemPickListener);
            }
        });
    }

    /**
     * Shared picker setup for any item type: the listener gets the picked index and the element of
     * data at that index, and the first item starts selected. popProvince and showSeleceet repeat
     * these settings in their own code, so a styling change here does not reach them.
     */
    public static <T> void singlePicker(final Activity activity, List<T> data, OnItemPickListener listener) {


        SinglePicker<T> picker = new SinglePicker<>(activity, data);
        picker.setCanLoop(false);//禁用循环
        picker.setLineVisible(true);
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(0);
        picker.setWheelModeEnable(true);
        picker.setWeightWidth(1);
        picker.setItemWidth(300);
        picker.setSelectedTextColor(0xFF279BAA);//顶部多项式选中
        picker.setUnSelectedTextColor(0xFF999999);//顶部多项式未选中
        picker.setOnItemPickListener(listener);
        picker.show();
    }

    /**
     * Shows province and county columns and starts the task with the three Constant values as its
     * arguments. If initialization fails, a short toast is shown and onAddressSelListener is not
     * called. Otherwise the picked province, city and county are forwarded unchanged.
     */
    public static void selPcc(final Activity activity, final OnAddressSelListener onAddressSelListener) {
        AddressPickTask task = new AddressPickTask(activity);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {

                ToastUtils.showShortSafe("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {

                onAddressSelListener.onAddressSel(province, city, county);
            }
        });
        task.execute(Constant.PROVINCE, Constant.CITY, Constant.DISTRACT);
    }

    /**
     * Receives the three entities picked through selPcc.
     */
    public interface OnAddressSelListener {


        void onAddressSel(final Province province, final City city, final County county);
    }

    /**
     * Asks getRegion for the regions under cityName. A status of 1 counts as success and opens the
     * picker; any other status shows a long toast and opens nothing.
     */
    public static void popProvince(final Activity context, String cityName,final OnItemPickListener<CityEntity> onItemPickListener) {
        HttpRequest request = new HttpRequest(context);
        request.getRegion(cityName, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject json) {

                if (json.optInt("status") == 1) {//成功
                    AddressUtils addressUtils = new AddressUtils(context);
                    // Kept final so the inner listener can map the picked position back to its
                    // entity.
                    final List<CityEntity> provinces = JSON.parseArray(json.optString("data"), CityEntity.class);
                    // Names are copied in list order, so picker position i matches
                    // provinces.get(i). For example, if data holds A, B and C and the user picks
                    // "B", position 1 returns the B entity.
                    ArrayList<String> dataProvices = new ArrayList<>();
                    for (CityEntity cityEntity : provinces) {
                        dataProvices.add(cityEntity.getName());
                    }

                    SinglePicker<String> picker = new SinglePicker<>(context, dataProvices);
                    picker.setCanLoop(false);//禁用循环
                    picker.setLineVisible(true);
                    picker.setShadowVisible(true);
                    picker.setTextSize(18);
                    picker.setSelectedIndex(0);
                    picker.setWheelModeEnable(true);
                    picker.setWeightWidth(1);
                    picker.setItemWidth(300);
                    picker.setSelectedTextColor(0xFF279BAA);//顶部多项式选中
                    picker.setUnSelectedTextColor(0xFF999999);//顶部多项式未选中
                    picker.setOnItemPickListener(new OnItemPickListener<String>() {
                        @Override
                        public void onItemPicked(int position, String item) {
                            // The picked string is dropped; the caller gets the CityEntity at the
                            // same position.
                            onItemPickListener.onItemPicked(position,provinces.get(position));
                        }
                    });
                    picker.show();
                }else{
                    ToastUtils.showLong("地址选择系统错误");
                }
            }
        });


    }

    /**
     * Opens the picker only for a non-null, non-empty list; otherwise nothing is shown and
     * listener is never called.
     */
    public static void showSeleceet(ArrayList<String> list, Activity activity, OnItemPickListener<String> listener) {
        if (list != null && list.size() > 0) {
            SinglePicker<String> picker = new SinglePicker<>(activity, list);
            picker.setCanLoop(false);//禁用循环
            picker.setLineVisible(true);
            picker.setShadowVisible(true);
            picker.setTextSize(18);
            picker.setSelectedIndex(0);
            picker.setItemWidth(300);
            picker.setWheelModeEnable(true);
            picker.setWeightWidth(1);
            picker.setSelectedTextColor(0xFF279BAA);//顶部多项式选中
            picker.setUnSelectedTextColor(0xFF999999);//顶部多项式未选中
            picker.setOnItemPickListener(listener);
            picker.show();
        }
    }
}
