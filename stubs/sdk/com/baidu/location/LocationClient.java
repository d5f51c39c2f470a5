// Stand-in for the Baidu location client; the Baidu location SDK (native, key, network) cannot be
// had here. Each start() posts one fix to every registered listener on the main looper (stop()
// withdraws a fix not yet delivered). The fix comes from a setting:
//   - setStubLocation(BDLocation) (static; null goes back to the system property / default);
//   - else the Java system property "stub.location":
//       "lat,lng,city,cityCode[,address]"  a fix at that place, or
//       "fail"                              a failed fix (locType 62, no city);
//   - else one fixed place in Tianjin (天津市, city code 332) with a few nearby POIs.
// The fix carries the coordinate type asked for in the options; no coordinates are converted.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static BDLocation stubLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    /** Test hook: the fix every later start() delivers; null returns to the property / default. */
    public static void setStubLocation(BDLocation location) {
        stubLocation = location;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(currentFix(option));
                }
            }
        });
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    private static BDLocation currentFix(LocationClientOption option) {
        BDLocation fix;
        if (stubLocation != null) {
            fix = new BDLocation(stubLocation);
        } else {
            fix = fromSetting(System.getProperty("stub.location"));
        }
        if (fix.getLocType() != BDLocation.TypeCriteriaException && option.coorType != null) {
            fix.setCoorType(option.coorType);
        }
        return fix;
    }

    private static BDLocation fromSetting(String setting) {
        BDLocation fix = new BDLocation();
        if (setting != null && setting.trim().equalsIgnoreCase("fail")) {
            fix.setLocType(BDLocation.TypeCriteriaException);
            return fix;
        }
        if (setting != null && setting.trim().length() > 0) {
            String[] parts = setting.split(",");
            try {
                fix.setLatitude(Double.parseDouble(parts[0].trim()));
                fix.setLongitude(Double.parseDouble(parts[1].trim()));
                fix.setCity(parts.length > 2 ? parts[2].trim() : null);
                fix.setCityCode(parts.length > 3 ? parts[3].trim() : null);
                String address = parts.length > 4 ? parts[4].trim() : fix.getCity();
                fix.setAddress(new Address(address));
                fix.setLocationDescribe(address);
                fix.setRadius(30f);
                return fix;
            } catch (RuntimeException e) {
                fix = new BDLocation();
            }
        }
        fix.setLatitude(39.1256);
        fix.setLongitude(117.2072);
        fix.setRadius(30f);
        fix.setCity("天津市");
        fix.setCityCode("332");
        fix.setAddress(new Address("中国天津市和平区南京路"));
        fix.setLocationDescribe("在南京路附近");
        List<Poi> pois = new ArrayList<>();
        pois.add(new Poi("stub-poi-1", "天津市图书馆", 0.9, "文化", "天津市和平区南京路"));
        pois.add(new Poi("stub-poi-2", "和平路商业街", 0.8, "购物", "天津市和平区和平路"));
        pois.add(new Poi("stub-poi-3", "天津站", 0.7, "交通设施", "天津市河北区新纬路"));
        fix.setPoiList(pois);
        return fix;
    }
}
