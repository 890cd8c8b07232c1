/*
 * Shows party organisations as Baidu map markers around a fixed point and lets the user search for
 * them by name. initView centers the map and asks MapModel for the nearby organisations.
 * drawMarkers then replaces all overlays, keeps the list in mDeptList and tags each marker with
 * its list index in a Bundle. A marker tap reads that index back, swaps pin icons through
 * currentMarker and opens an info window. A tap on a search result recenters the map and opens the
 * window without touching the markers. The map view's lifecycle is forwarded from onResume,
 * onPause and onDestroy.
 */
package com.galtebex.luzhou.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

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
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.MapSearchAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.SysDept;
import com.galtebex.luzhou.entity.map.MapResult;
import com.galtebex.luzhou.entity.map.MapSearchResult;
import com.galtebex.luzhou.entity.request.PageRequest;
import com.galtebex.luzhou.model.MapModel;
import com.galtebex.luzhou.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 党建地图: the party organisations around a fixed center as map markers, with a name search whose
 * results are listed over the map; a tapped marker or result shows the organisation's name and
 * address in an info window.
 */
public class PartyMapActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.party_map_view)
    MapView mapView;
    @BindView(R.id.party_map_search_input)
    EditText mSearchInput;
    @BindView(R.id.party_map_search_btn)
    Button mBtnSearch;
    @BindView(R.id.party_map_search_list)
    RecyclerView mSearchList;

    /**
     * Taken from mapView in initMap. Every overlay, info window and camera move goes through it,
     * so initMap must run before setStatusUpdate or any request callback.
     */
    private BaiduMap mBaiduMap;
    private MapModel mapModel;
    private MapSearchAdapter mSearchAdapter;
    private LayoutInflater mInflater;

    /**
     * The organisations drawn as markers; a marker's extra info holds its index here.
     */
    private List<SysDept> mDeptList = new ArrayList<>();
    /**
     * Bundle key for a marker's index into mDeptList; when it is absent, the tap handler reads -1.
     */
    private static final String KEY_DEPT_INDEX = "key_dept_index";

    /**
     * The marker last drawn with the selected pin; reset before another is highlighted.
     */
    private Marker currentMarker;

    /**
     * Map center and the point the nearby organisations are asked for.
     */
    private static final double CENTER_LATITUDE = 29.159141;
    private static final double CENTER_LONGITUDE = 105.384235;

    /**
     * Only the first page of a name search is listed. Kept as text, as PageRequest takes it.
     */
    private static final String SEARCH_PAGE_SIZE = "20";

    @Override
    public int setContentViewId() {
        return R.layout.activity_party_map;
    }

    @Override
    public void initView() {
        // Kept for showInfoWindow, which inflates a new view on each call.
        mInflater = LayoutInflater.from(this);
        mapModel = new MapModel();
        initToolBar();
        initMap();
        initSearch();
        // The camera is set before the request, so the map shows the center even when no
        // organisations come back.
        setStatusUpdate(CENTER_LATITUDE, CENTER_LONGITUDE);
        getNearbyDepts(CENTER_LATITUDE, CENTER_LONGITUDE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity's resume, pause and destroy passed on; each of these
        // overrides forwards the matching one.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapModel.cancel();
        mapView.onDestroy();
    }

    /**
     * Back first closes an open result list, then leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (mSearchList.getVisibility() == View.VISIBLE) {
            hideSearchList();
            return;
        }
        super.onBackPressed();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initMap() {
        mBaiduMap = mapView.getMap();
        // Rotation and tilt gestures are turned off, so the map stays flat and unrotated.
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.setOnMarkerClickListener(marker -> {
            Bundle bundle = marker.getExtraInfo();
            // A marker without the index Bundle shows nothing.
            if (bundle == null) {
                return false;
            }
            int index = bundle.getInt(KEY_DEPT_INDEX, -1);
            // The index is checked against the current list, so -1 or an index beyond the list
            // shows nothing.
            if (index < 0 || index >= mDeptList.size()) {
                return false;
            }
            selectMarker(marker);
            showInfoWindow(mDeptList.get(index));
            return false;
        });
    }

    private void initSearch() {
        mSearchList.setLayoutManager(new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false));
        mSearchAdapter = new MapSearchAdapter(mCtx);
        mSearchAdapter.setListener(dept -> {
            // 0/0 means the organisation has no position.
            if (dept.getLatitude() == 0 && dept.getLongitude() == 0) {
                // drawMarkers skips these same organisations, so they never have a pin to center
                // on.
                ToastUtil.textToast(mCtx, "该党组织暂无位置信息");
                return;
            }
            // The list is closed before the camera moves. The info window opens at the result's
            // position even if no marker stands there, and currentMarker keeps its selected pin.
            hideSearchList();
            setStatusUpdate(dept.getLatitude(), dept.getLongitude());
            showInfoWindow(dept);
        });
        mSearchList.setAdapter(mSearchAdapter);

        mBtnSearch.setOnClickListener(view -> search());
        // The keyboard's search action runs the same search as the button and consumes the event;
        // other actions are left to the default handling.
        mSearchInput.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    /**
     * Asks for the organisations near the point and draws one marker for each that has a position.
     */
    private void getNearbyDepts(double latitude, double longitude) {
        // Coordinates go as decimal strings; the center becomes "29.159141" and "105.384235".
        HashMap<String, String> param = new HashMap<>();
        param.put("latitude", String.valueOf(latitude));
        param.put("longitude", String.valueOf(longitude));
        mapModel.getDeptListByGeoPosition(param, new ActivityResultDisposer<MapResult>() {
            @Override
            public void onSuccess(MapResult result) {
                List<SysDept> depts = result == null ? null : result.getDeptList();
                // A null result, a null list and an empty list all end in the same toast, and the
                // old markers stay on the map.
                if (depts == null || depts.isEmpty()) {
                    ToastUtil.textToast(mCtx, "附近没有党组织");
                    return;
                }
                drawMarkers(depts);
            }
        });
    }

    private void drawMarkers(List<SysDept> depts) {
        // Removes the previous markers and info window before the new set is drawn.
        mBaiduMap.clear();
        // The clear has removed the old selected marker, so the reference is dropped and
        // selectMarker won't reset its icon.
        currentMarker = null;
        mDeptList.clear();
        // The whole list is kept, skipped entries included, so marker indices match positions in
        // depts.
        mDeptList.addAll(depts);
        for (int i = 0; i < mDeptList.size(); i++) {
            SysDept dept = mDeptList.get(i);
            // 0/0 means the organisation has no position.
            if (dept.getLatitude() == 0 && dept.getLongitude() == 0) {
                continue;
            }
            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_party_map_pin))
                    .position(new LatLng(dept.getLatitude(), dept.getLongitude()));
            // The cast holds because a MarkerOptions was added, so the overlay returned is a
            // Marker.
            Marker marker = (Marker) mBaiduMap.addOverlay(markerOptions);
            Bundle bundle = new Bundle();
            // The loop index is stored, not a count of drawn markers. With depts [A at 0/0, B], A
            // gets no marker, B's marker carries 1, and a tap finds B at mDeptList.get(1).
            bundle.putInt(KEY_DEPT_INDEX, i);
            marker.setExtraInfo(bundle);
        }
    }

    /**
     * Lists the first page of organisations whose name matches the keyword; an empty keyword
     * closes the list.
     */
    private void search() {
        // Trimmed, so a key word of only spaces counts as empty.
        String keyword = mSearchInput.getText().toString().trim();
        // The keyboard is hidden on every attempt, empty or not.
        hideKeyboard();
        if (TextUtils.isEmpty(keyword)) {
            hideSearchList();
            ToastUtil.textToast(mCtx, "请输入党组织名称");
            return;
        }
        HashMap<String, String> whereMap = new HashMap<>();
        whereMap.put("name", keyword);
        PageRequest pageRequest = new PageRequest();
        // Always page 1; no later page is ever asked for.
        pageRequest.setPageNum("1");
        pageRequest.setPageSize(SEARCH_PAGE_SIZE);
        pageRequest.setWhereMap(whereMap);
        mapModel.getDeptListByName(pageRequest, new ActivityResultDisposer<MapSearchResult>() {
            @Override
            public void onSuccess(MapSearchResult result) {
                List<SysDept> depts = result == null ? null : result.getList();
                // No match also closes a list left open by an earlier search.
                if (depts == null || depts.isEmpty()) {
                    hideSearchList();
                    ToastUtil.textToast(mCtx, "没有找到相关党组织");
                    return;
                }
                // Results replace the old list rather than being added to it.
                mSearchAdapter.setNewData(depts);
                mSearchList.setVisibility(View.VISIBLE);
            }
        });
    }

    private void hideSearchList() {
        // The adapter is emptied as well as hidden, so a closed list holds no old results.
        mSearchAdapter.clear();
        mSearchList.setVisibility(View.GONE);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mSearchInput.getWindowToken(), 0);
        }
    }

    private void selectMarker(Marker marker) {
        // The previous selection goes back to the plain pin. Tapping the same marker twice resets
        // it and then selects it again, so it ends selected.
        if (currentMarker != null) {
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_party_map_pin);
            currentMarker.setIcon(icon);
        }
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_party_map_pin_selected));
        currentMarker = marker;
    }

    private void showInfoWindow(SysDept dept) {
        // A new view for every window. With a null parent and attachToRoot false, inflate returns
        // the inflated view itself.
        View view = mInflater.inflate(R.layout.info_window_party_map, null, false);
        TextView name = (TextView) view.findViewById(R.id.info_window_party_name);
        TextView address = (TextView) view.findViewById(R.id.info_window_party_address);
        name.setText(dept.getName());
        address.setText(dept.getAddress());
        // -120 lifts the window above the organisation's pin.
        InfoWindow infoWindow = new InfoWindow(view, new LatLng(dept.getLatitude(), dept.getLongitude()), -120);
        mBaiduMap.showInfoWindow(infoWindow);
    }

    private void setStatusUpdate(double latitude, double longitude) {
        LatLng point = new LatLng(latitude, longitude);
        // Zoom 15 is used both at start and for every recenter from a search result.
        MapStatus mapStatus = new MapStatus.Builder().target(point).zoom(15f).build();
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(statusUpdate);
    }
}
