package com.melleria.shop.yz.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.melleria.shop.yz.base.BaseView;

/**
 * 高德单次定位：结果交给 listener，定位期间 view 显示进度。
 */
public class LocationHelper implements AMapLocationListener {
    private final Context context;
    private final AMapLocationListener listener;
    private final BaseView view;
    private AMapLocationClient client;

    public LocationHelper(Context context, AMapLocationListener listener, BaseView view) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.view = view;
    }

    /**
     * Starts one fix (with address, for the district). The client is made on the first call;
     * the user has accepted the privacy terms before any screen locates.
     */
    public void init() {
        try {
            if (client == null) {
                AMapLocationClient.updatePrivacyShow(context, true, true);
                AMapLocationClient.updatePrivacyAgree(context, true);
                client = new AMapLocationClient(context);
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setOnceLocation(true);
                option.setNeedAddress(true);
                client.setLocationOption(option);
                client.setLocationListener(this);
            }
            view.showProgress();
            client.startLocation();
        } catch (Exception e) {
            LogUtil.e("LocationHelper", "init: " + e);
            view.showMessage("定位失败");
        }
    }

    /**
     * Stops and releases the location client; call when the screen using this helper is destroyed.
     */
    public void destroy() {
        if (client != null) {
            try {
                client.stopLocation();
                client.unRegisterLocationListener(this);
                client.onDestroy();
            } catch (Exception e) {
                LogUtil.e("LocationHelper", "destroy: " + e);
            }
            client = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        view.hideProgress();
        listener.onLocationChanged(location);
    }
}
