/*
 * Wraps a LocationClient that reports longitude, latitude and city to one callback. The
 * constructor sets the options, registers this object as the listener and requests a location.
 * setBdLocationCallBack stores the callback and starts the client, so setting the callback is what
 * begins updates. Each non-null result goes through getLocation to the callback until stop() is
 * called. isOpen is a separate static check on the device's location providers.
 */
package com.belvodex.utils;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 基于百度地图定位自定义类
 * Android 6.0 以上使用须在调用外部手动申请定位权限
 * 使用
 * MyBDLocation mylocation = new MyBDLocation(this);
 * mylocation.setBdLocationCallBack(new MyBDLocation.BDLocationCallBack() {
 *             ·实现接口
 *             @Override
 *             public void onLocationChange(MyBDLocation locator, double longitude, double latitude, String city) {
 *
 *             }
 *         });
 */

public class MyBDLocation implements BDLocationListener {

    // 拥有定位权限时才能使用定位
    private String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Null until setBdLocationCallBack; getLocation drops any result received before then.
     */
    private BDLocationCallBack bdLocationCallBack = null;
    private LocationClient locationClient = null;

    /**
     * Cleared by getLocationOnce after its first report, so that path reports at most once.
     */
    private boolean isOnce = true;      //是否只返还一次定位结果

    public MyBDLocation(final Context context) {

        locationClient = new LocationClient(context);
        // 配置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); //打开gps
        option.setCoorType("bd09ll"); //设置坐标类型
        option.setPriority(1);
        option.setProdName("LocationDemo"); //设置产品线名称
        // 设置定位的间隔,设为0则单次请求,否则大于等于1000
        option.setScanSpan(5000);
        // Address details are requested because the callback passes bdLocation.getCity().
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        // 注册到本地
        locationClient.registerLocationListener(this);
        locationClient.requestLocation();

    }

    /**
     * 接收定位结果
     *
     * @param bdLocation
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A null result is ignored and the callback is not invoked.
        if (bdLocation == null) {
            return;
        }
        // 获取定位结果
        getLocation(bdLocation);

    }

    /**
     * 判断是否开启了网络定位服务
     *
     * @param context
     * @return
     */
    public static boolean isOpen(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        // The result depends only on the network provider: true when it is enabled, false
        // otherwise.
        boolean network = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);

        if (network) {
            return true;
        }
        return false;
    }

    /**
     * 定位成功后通过bdLocationCallBack接口返回坐标和城市
     *
     * @param bdLocation
     */
    private void getLocation(BDLocation bdLocation) {
        if (bdLocationCallBack != null) {
            bdLocationCallBack.onLocationChange(this, bdLocation.getLongitude(),
                    bdLocation.getLatitude(), bdLocation.getCity());

        }
    }

    /**
     * Reports the first result, then stops the client; later results are ignored once isOnce is
     * false.
     */
    private void getLocationOnce(BDLocation bdLocation) {
        if (bdLocationCallBack != null && isOnce) {
            bdLocationCallBack.onLocationChange(this, bdLocation.getLongitude(),
                    bdLocation.getLatitude(), bdLocation.getCity());
            isOnce = false;
            stop();
        }
    }

    /**
     * The isStarted guard makes repeated calls, such as setting the callback twice, a no-op.
     */
    public void start() {
        if (locationClient.isStarted() == false) {
            locationClient.start();
        }
    }

    /**
     * Does nothing if the client is not running.
     */
    public void stop() {
        if (locationClient.isStarted())
            locationClient.stop();
    }

    /**
     * 自定义接口  返回定位结果
     * （经度，纬度，城市）
     */
    public interface BDLocationCallBack {
        public void onLocationChange(MyBDLocation locator, double longitude, double latitude, String city);

    }

    /**
     * Setting the callback also starts the client, so it must be called only once location
     * permissions are granted.
     */
    public void setBdLocationCallBack(BDLocationCallBack bdLocationCallBack) {
        this.bdLocationCallBack = bdLocationCallBack;
        start();        //调用即开启定位
    }

}
