// Stand-in for the Baidu location SDK's LocationClient. No device location: once started it reports, on the
// main thread, a fix built from the system properties "location.lat", "location.lng" and "location.city"
// (defaults 22.5431, 114.0579, 深圳市), again every scan span (>= 1000 ms) until stopped.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private LocationClientOption option = new LocationClientOption();
    private List<BDLocationListener> listeners = new ArrayList<>();
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean started = false;

    private Runnable scan = new Runnable() {
        @Override
        public void run() {
            report();
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /**
     * The context is ignored here, because no location service is reached; the Baidu
     * LocationClient needs it to reach the SDK's location service.
     */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void requestLocation() {
        if (started) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    report();
                }
            });
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        handler.post(scan);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scan);
    }

    private void report() {
        if (!started) {
            return;
        }
        BDLocation location = new BDLocation(
                Double.parseDouble(System.getProperty("location.lat", "22.5431")),
                Double.parseDouble(System.getProperty("location.lng", "114.0579")),
                option.isNeedAddress ? System.getProperty("location.city", "深圳市") : null);
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
