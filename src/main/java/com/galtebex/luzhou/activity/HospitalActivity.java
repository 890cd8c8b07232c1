/*
 * Shows a map around fixed centre coordinates with a pin for each place found by a nearby search
 * for the keyword "医院", and an info window with the name and address of a tapped pin. initView
 * sets up the map first, then starts the location client, moves the camera to the centre and
 * creates the POI search, which runs the first search around the centre. Each set of results
 * replaces all overlays with pins that carry their PoiInfo in the marker's extra bundle, and the
 * marker click handler reads that PoiInfo back. When a map move settles, a new search runs around
 * the new centre unless it lies within 3000 of the last searched point. Lifecycle callbacks
 * forward to the MapView and stop or release the location client and the search.
 */
package com.galtebex.luzhou.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.util.LogWrapper;
import com.galtebex.luzhou.util.MapUtil;
import com.galtebex.luzhou.util.ToastUtil;

import java.util.List;

public class HospitalActivity extends BaseActivity {

    @BindView(R.id.hospital_map_view)
    MapView mapView;
    @BindView(R.id.arrow_back)
    FrameLayout mBtnBack;

    private BaiduMap mBaiduMap;
    //写成全局的，方便onDestroy方法中调用
    private PoiSearch mPoiSearch;
    //定位
    private LocationClient mLocationClient;
    /**
     * Registered in initLocation and unregistered in onDestroy.
     */
    private MyLocationListener myListener = new MyLocationListener();

    private LayoutInflater mInflater;

    /**
     * The marker currently drawn with the selected icon. Tapping another marker resets this one to
     * the plain pin.
     */
    private Marker currentMarker;
    /**
     * Bundle key under which each marker stores its PoiInfo. It is written in the search callback
     * and read in the click handler.
     */
    private static final String KEY_MARKER_INFO = "key_marker_info";

    /**
     * Starting point for the camera and for the first search.
     */
    private static final double CENTER_LATITUDE = 29.159141;
    private static final double CENTER_LONGITUDE = 105.384235;

    @Override
    public int setContentViewId() {
        return R.layout.activity_hospital;
    }
    @Override
    public void initView() {
        // Kept so the info window layout can be inflated on every marker tap.
        mInflater = LayoutInflater.from(this);
        initBack();
        // initMap must run first, because updateStatus and the search callback both use mBaiduMap.
        initMap();
        initLocation();
        updateStatus(CENTER_LATITUDE, CENTER_LONGITUDE);
        initSearch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPoiSearch.destroy();
        mapView.onDestroy();
        mLocationClient.unRegisterLocationListener(myListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLocationClient.stop();
    }

    /**
     * Centre of the last search triggered by a map move. It is null until the first move, so that
     * first move always searches.
     */
    private LatLng lastLocation;

    private void initMap() {
        mBaiduMap = mapView.getMap();
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);
        // Swaps icons so that only the tapped marker looks selected, then shows its info window if
        // the marker carries a PoiInfo.
        mBaiduMap.setOnMarkerClickListener(marker -> {
            if (currentMarker != null) {
                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.map_pin);
                currentMarker.setIcon(icon);
            }
            BitmapDescriptor selectedIcon = BitmapDescriptorFactory.fromResource(R.mipmap.map_pin_selected);
            marker.setIcon(selectedIcon);
            Bundle bundle = marker.getExtraInfo();
            PoiInfo poiInfo = bundle.getParcelable(KEY_MARKER_INFO);
            currentMarker = marker;
            // A marker whose bundle has no entry under the key still gets the selected icon, but
            // no info window.
            if (poiInfo == null) {
                return false;
            }
            showInfoWindow(poiInfo);
            return false;
        });
    }

    private void initBack() {
        mBtnBack.setOnClickListener(view -> finish());
    }

    private void showInfoWindow(PoiInfo poiInfo) {
        View view = mInflater.inflate(R.layout.info_window_hospital, null, false);
        TextView title = (TextView) view.findViewById(R.id.info_window_text);
        TextView address = (TextView) view.findViewById(R.id.info_window_address);
        title.setText(poiInfo.name);
        address.setText(poiInfo.address);
        // -120 is the window's y offset relative to the place's location.
        InfoWindow infoWindow = new InfoWindow(view, poiInfo.location, -120);
        mBaiduMap.showInfoWindow(infoWindow);
    }

    private void initSearch() {
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // A null result or any error code shows a "没有搜索内容" toast and leaves the existing
                // pins in place.
                if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    ToastUtil.textToast(HospitalActivity.this, "没有搜索内容");
                    return;
                }
                // Existing overlays are removed so that each search shows only its own results.
                clearOverlays();
                List<PoiInfo> allPoi = poiResult.getAllPoi();

                for (PoiInfo item : allPoi) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.map_pin);
                    markerOptions.icon(icon);
                    markerOptions.position(item.location);
                    Marker marker = (Marker) mBaiduMap.addOverlay(markerOptions);
                    Bundle bundle = new Bundle();
                    // Each pin carries its PoiInfo, so a tap can show the name and address without
                    // another lookup.
                    bundle.putParcelable(KEY_MARKER_INFO, item);
                    marker.setExtraInfo(bundle);
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
        LatLng center = new LatLng(CENTER_LATITUDE, CENTER_LONGITUDE);
        search(center);
    }

    private void search(LatLng latLng) {
        // Searches for the keyword around the given point within a radius of 10000. It asks for
        // the first page only, with up to 100 results, and further pages are never requested.
        PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption()
                .keyword("医院")
                .location(latLng)
                .radius(10000)
                .pageNum(0)
                .pageCapacity(100);
        mPoiSearch.searchNearby(poiNearbySearchOption);
    }

    BaiduMap.OnMapStatusChangeListener mapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        // Runs when a pan or zoom settles. Example: if the new centre is 2500 from lastLocation,
        // nothing happens. At 3500, lastLocation moves to the new centre and a search runs there.
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            LogWrapper.d("onMapStatusChangeFinish");
            LatLng center = mapStatus.target;
            if (lastLocation != null) {
                double distance = MapUtil.getDistance(lastLocation.latitude, lastLocation.longitude, center.latitude, center.longitude);
                if (distance < 3000) {
                    return;
                }
            }
            lastLocation = center;
            search(center);
        }
    };

    private void initLocation() {
        //定位初始化
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            float radius = location.getRadius();
            String coorType = location.getCoorType();
            int errorCode = location.getLocType();
        }
    }

    private void setStatusUpdate(double latitude, double longitude) {
        LatLng point = new LatLng(latitude, longitude);
        // The initial view uses a fixed zoom of 15 around the point.
        MapStatus mapStatus = new MapStatus.Builder().target(point).zoom(15f).build();
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(statusUpdate);
    }

    private void updateStatus(double latX, double lonY) {
        setStatusUpdate(latX, lonY);
    }

    private void clearOverlays() {
        mBaiduMap.clear();
    }

}
