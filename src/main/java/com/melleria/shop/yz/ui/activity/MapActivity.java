/*
 * Shows a 2D map with one marker for each location passed in by startMapActivity, which serialises
 * the list to JSON in the locations extra; onCreate parses it back. The camera moves only for the
 * first marker, using a null markerOption as the sign that no marker has been placed yet. The
 * MapView's lifecycle calls are forwarded from the matching activity callbacks, which it needs in
 * order to create, pause, resume, save and free its map.
 */
package com.melleria.shop.yz.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melleria.shop.yz.R;
import com.melleria.shop.yz.model.MapLocation;
import com.melleria.shop.yz.util.ActivityManagerUtils;
import com.melleria.shop.yz.util.TextHelp;

import java.util.List;

public class MapActivity extends Activity {

    private static final String TAG = "MapActivity";
    /*
     * 启动地图
     *
     * */
    public static void startMapActivity(Context context, List<MapLocation> locations) {
        // The list is sent as one JSON string under the locations key, the same key onCreate
        // reads.
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("locations",new Gson().toJson(locations));
        context.startActivity(intent);
    }

    @BindView(R.id.map)
    MapView mapView;
    // 地图
    AMap aMap = null;
    //设置控件
    private UiSettings mUiSettings;
    // 定位方式
    MyLocationStyle myLocationStyle;

    //最近添加的Marker配置，为空时表示尚未移动过镜头
    private MarkerOptions markerOption;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Switches off the SDK's network setting before the layout inflates the MapView.
        MapsInitializer.setNetworkEnable(false);
        setContentView(R.layout.activity_map);
        // Without the extra the list stays null, and the map opens with no markers.
        String intentExtra = getIntent().getStringExtra("locations");
        List<MapLocation> mapLocationList=null;
        if (intentExtra!=null){
            Log.e(TAG, "onCreate: " + intentExtra);
            mapLocationList  =  new Gson().fromJson(intentExtra, new TypeToken<List<MapLocation>>() {
            }.getType());
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);

        ActivityManagerUtils.getInstance().addActivity(this);
        // mapView.onCreate must run before getMap, so that the map exists and can restore saved
        // state.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        mUiSettings = aMap.getUiSettings();

        // 设置定位方式
        myLocationStyle = new MyLocationStyle();
        aMap.setMyLocationStyle(myLocationStyle);


 // Markers are added in list order, and only when TextHelp.isNull reports the list as present;
 // longitude is passed first to match marker's parameter order.
 if (!TextHelp.isNull(mapLocationList)) {
            for (int i = 0; i < mapLocationList.size(); i++) {
                MapLocation mapLocation = mapLocationList.get(i);

                Log.e(TAG, "marker: " + mapLocation.getLatitude() + "-------------" + mapLocation.getLongitude());
                marker(mapLocation.getLongitude(), mapLocation.getLatitude(),mapLocation.getTitle(),mapLocation.getDesc());
            }
        }



    }

    /**
     * Takes longitude before latitude, but builds LatLng as (latitude, longitude).
     */
    private void marker(double mLongitude, double mLatitude, String title, String desc) {

        //标记位置
        LatLng kxyPosition = new LatLng(mLatitude, mLongitude);
        // Only the first marker moves the camera, centring it there at zoom 13, tilt 30 and
        // bearing 0; later markers are added without moving it. Example: with three locations the
        // view centres on the first one.
        if (markerOption == null) {
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(mLatitude, mLongitude), 13, 30, 0)));

        }

        // Hue 210 gives the azure default pin, and title and snippet go through
        // TextHelp.getString. Keeping these options in markerOption is what makes later calls skip
        // the camera move.
        markerOption = new MarkerOptions()
                //设置marker图标
                .icon(BitmapDescriptorFactory
                        .defaultMarker(210f))
                .title(TextHelp.getString(title))
                .snippet(TextHelp.getString(desc))
                //代表地理坐标
                .position(kxyPosition)
                .draggable(true);

        aMap.addMarker(markerOption);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Frees the map's resources once the activity is destroyed.
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so that the map resumes and pauses together with the activity.
        mapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);


        // Lets the MapView save its own state into the bundle that onCreate later passes back to
        // it.
        mapView.onSaveInstanceState(outState);

    }
}
