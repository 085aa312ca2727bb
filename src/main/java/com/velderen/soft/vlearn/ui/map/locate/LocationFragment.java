/*
 * Lets the user mark a location on a Baidu map and returns it to the hosting activity. On setup it
 * builds the nearby list and the map, then subscribes to RxLocation. The first fix, whether after
 * start or after the relocate button, centres the map, records the city and current location, and
 * starts a nearby POI search. POI results arrive in OnGetPoiLocResult, which fills
 * NearbyLocationAdapter. Tapping a row moves the map and replaces mCurrentLocation, while a result
 * from LocationSearchActivity re-centres the map and searches around it. The finish menu item
 * returns mCurrentLocation, and the map view and POI search are released in onDestroyView and
 * onDestroy.
 */
package com.velderen.soft.vlearn.ui.map.locate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.map.LocationInfo;
import com.velderen.soft.vlearn.common.map.LocationSubscriber;
import com.velderen.soft.vlearn.common.map.RxLocation;
import com.velderen.soft.vlearn.common.utils.DensityUtils;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.widget.dialog.LoadingDialog;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;
import com.velderen.soft.vlearn.enums.ActivityTransition;
import com.velderen.soft.vlearn.ui.map.search.LocationSearchActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LocationFragment extends SimpleFragment {

    /**
     * Request code for LocationSearchActivity; onActivityResult acts only on a result with this
     * code and RESULT_OK.
     */
    public static final int REQUEST_LOCATION_CODE = 0x123;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.v_search)
    View mViewSearch;

    @BindView(R.id.tv_nav_search)
    TextView mTvNavSearch;

    @BindView(R.id.fly_map_location)
    FrameLayout mFlyMapLocation;

    @BindView(R.id.mv_location_select)
    MapView mMvLocationSelect;

    @BindView(R.id.iv_relocation)
    ImageView mIvReLocation;

    @BindView(R.id.rcv_location_nearby)
    RecyclerView mRcvLocationNearby;

    private NearbyLocationAdapter mLocationAdapter;

    /**
     * Location handed back by the finish menu item. It is set by the first fix and by tapping a
     * list row, and it is null until one of those happens.
     */
    private LocationInfo mCurrentLocation;

    private BaiduMap mBaiduMap;

    /**
     * When true, the next location fix recentres the map, starts a nearby search and replaces
     * mCurrentLocation. That fix clears the flag, so later fixes only update the my-location layer
     * until onReLocation sets it again.
     */
    private boolean mIsFirstLoc = true;

    private PoiSearch mPoiSearch = null;
    private OnGetPoiLocResult mOnGetPoiLocResult;
    /**
     * City of the first fix, passed to LocationSearchActivity; it is still null if search is
     * opened before any fix arrives.
     */
    private String mCurrentCity;
    /**
     * Search radius used by every nearby POI search. mLoadIndex is the page number and stays 0, so
     * only the first page of results is ever requested.
     */
    private int mRadius = 500;
    private int mLoadIndex = 0;

    @OnClick(R.id.v_search)
    public void onSearchEvent(View v) {
        startActivityForResult(LocationSearchActivity.getIntent(mContext, mCurrentCity),
                REQUEST_LOCATION_CODE, ActivityTransition.ALPHA_IN);
    }

    @OnClick(R.id.iv_relocation)
    public void onReLocation() {
        // Resetting the flag makes the next fix behave like the first one: recentre, search and
        // replace mCurrentLocation.
        mIsFirstLoc = true;
        getNearbyAddrs();
    }

    public static LocationFragment newInstance() {
        Bundle args = new Bundle();
        LocationFragment fragment = new LocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_location_select;
    }

    @Override
    protected void initEventAndData() {
        ((SingleFragmentActivity) mActivity).setToolBar(mToolBar, "标记位置");
        // Order matters: the adapter and map must exist before getNearbyAddrs, because its success
        // callback uses mBaiduMap and the POI callback fills mLocationAdapter.
        initView();
        initMapSetting();
        getNearbyAddrs();
    }

    private void initMapSetting() {
        // 不显示缩放比例尺
        mBaiduMap = mMvLocationSelect.getMap();
        // Zoom controls are enabled here, but the loop below makes every ImageView or ZoomControls
        // child of the map view invisible, so they keep their space but are not shown.
        mMvLocationSelect.showZoomControls(true);
        mMvLocationSelect.showScaleControl(false);
        mBaiduMap.setMyLocationEnabled(true);
        int count = mMvLocationSelect.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mMvLocationSelect.getChildAt(i);
            if (child instanceof ImageView || child instanceof ZoomControls) {
                child.setVisibility(View.INVISIBLE);
            }
        }
        // One PoiSearch with a single listener serves both the first-fix search and the search
        // after LocationSearchActivity returns.
        mPoiSearch = PoiSearch.newInstance();
        mOnGetPoiLocResult = new OnGetPoiLocResult();
        mPoiSearch.setOnGetPoiSearchResultListener(mOnGetPoiLocResult);
    }

    private void initView() {
        // Selecting a row recentres the map on it and makes it the location returned on finish; it
        // does not start a new nearby search.
        mLocationAdapter = new NearbyLocationAdapter(mContext, new NearbyLocationAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(LocationInfo info) {
                moveToMap(info.latLng);
                mCurrentLocation = info;
            }
        });
        mRcvLocationNearby.setLayoutManager(new LinearLayoutManager(mContext));
        mRcvLocationNearby.setAdapter(mLocationAdapter);
    }

    private void getNearbyAddrs() {
        // A new dialog is made on each call. It is shown when the subscription starts, dismissed
        // on completion, and cannot be closed by touching outside it.
        final LoadingDialog dialog = new LoadingDialog(mContext);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("正在定位");

        // Results are observed on the main thread because the callbacks touch the map and the
        // views.
        Subscription subscription = RxLocation.get().locate(mContext)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocationSubscriber() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        dialog.show();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dialog.dismiss();
                    }

                    @Override
                    public void onLocatedSuccess(@NonNull BDLocation bdLocation) {
                        // A fix can arrive after the view fields have been cleared, since the
                        // binding's unbind nulls them; returning here avoids touching a released
                        // map.
                        if (mMvLocationSelect == null) {
                            return;
                        }
                        // 显示我的位置，带方向
                        MyLocationData locationData = new MyLocationData.Builder()
                                .accuracy(bdLocation.getRadius())
                                .direction(100)
                                .latitude(bdLocation.getLatitude())
                                .longitude(bdLocation.getLongitude()).build();
                        // The accuracy circle uses the fix radius and the heading is fixed at 100.
                        // The configuration below uses NORMAL mode with direction shown and no
                        // custom icon.
                        mBaiduMap.setMyLocationData(locationData);
                        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
                        mBaiduMap.setMyLocationConfigeration(config);

                        if (mIsFirstLoc) {
                            mIsFirstLoc = false;
                            LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                            moveToMap(ll);
                            // The city of the first fix is kept for the search screen.
                            mCurrentCity = bdLocation.getAddress().city;
                            String addr = bdLocation.getLocationDescribe();
                            // When the description is longer than three characters, only the
                            // characters at index 1 and 2 are kept as the keyword. For example, a
                            // 10-character description becomes a 2-character keyword, while one of
                            // 3 or fewer characters is used whole.
                            if (addr.length() > 3) addr = addr.substring(1, 3);
                            showNearByAddrs(addr, ll);
                            // The current location takes its name from the full description, not
                            // the shortened keyword.
                            mCurrentLocation = new LocationInfo();
                            mCurrentLocation.addrName = bdLocation.getLocationDescribe();
                            mCurrentLocation.addrDetail = bdLocation.getAddrStr();
                            mCurrentLocation.latLng = ll;
                        }
                    }

                    @Override
                    public void onLocatedFail(BDLocation bdLocation) {
                        showToast("定位失败，请检查您的定位设置");
                        Logger.d("当前的定位", bdLocation.getAddrStr());
                    }
                });
        addSubscription(subscription);
    }

    private void showNearByAddrs(String addr, LatLng ll) {
        // Results are sorted nearest first around ll, within mRadius, on page mLoadIndex, and
        // arrive asynchronously in OnGetPoiLocResult.
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption()
                .keyword(addr)
                .sortType(PoiSortType.distance_from_near_to_far)
                .location(ll)
                .radius(mRadius)
                .pageNum(mLoadIndex);
        mPoiSearch.searchNearby(nearbySearchOption);
    }

    private void moveToMap(LatLng latLng) {
        // Clearing first removes earlier markers, so after this call the map shows a single custom
        // marker.
        mBaiduMap.clear();
        // 移动到指定位置
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom 18 is also used in onActivityResult.
        builder.target(latLng).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // 显示一个自定义定位图标
        BitmapDescriptor currentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_location);
        MarkerOptions options = new MarkerOptions().position(latLng).icon(currentMarker);
        mBaiduMap.addOverlay(options);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (REQUEST_LOCATION_CODE == requestCode && resultCode == Activity.RESULT_OK) {
            // Reads the LocationInfo stored under the key search_result; when it is null the map
            // is left as it is.
            LocationInfo locationInfo = data.getParcelableExtra("search_result");
            if (locationInfo != null) {
                mBaiduMap.clear();
                // 移动到指定位置
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(locationInfo.latLng).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                // 显示一个自定义定位图标
                BitmapDescriptor currentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_location);
                MarkerOptions options = new MarkerOptions().position(locationInfo.latLng).icon(currentMarker);
                mBaiduMap.addOverlay(options);
                // Searches around the chosen place using its name as the keyword. mCurrentLocation
                // is not changed here, so finishing without tapping a row returns the earlier
                // location.
                showNearByAddrs(locationInfo.addrName, locationInfo.latLng);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_finished, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns mCurrentLocation under LocationActivity.RESULT_DATA and closes the host; the
        // extra is null if no fix arrived and no row was tapped.
        if (item.getItemId() == R.id.action_finished) {
            Intent intent = new Intent();
            intent.putExtra(LocationActivity.RESULT_DATA, mCurrentLocation);
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Listener for mPoiSearch. Only the plain POI result is used; detail results are logged and
     * indoor results are ignored.
     */
    private class OnGetPoiLocResult implements OnGetPoiSearchResultListener {

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // A null result or RESULT_NOT_FOUND shows a toast. Any error other than NO_ERROR falls
            // through with no message and leaves the list unchanged.
            if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                ToastUtil.showToast("无法获取周边地址");
                return;
            }
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                List<PoiInfo> addrInfos = poiResult.getAllPoi();
                List<LocationInfo> infos = new ArrayList<>();
                if (ListUtils.isEmpty(addrInfos)) {
                    ToastUtil.showToast("无法获取周边地址");
                    return;
                } else {
                    // Each PoiInfo becomes a LocationInfo, with its name, address and location
                    // copied field by field.
                    for (int i = 0; i < addrInfos.size(); i++) {
                        PoiInfo addrInfo = addrInfos.get(i);
                        LocationInfo info = new LocationInfo();
                        info.addrName = addrInfo.name;
                        info.addrDetail = addrInfo.address;
                        info.latLng = addrInfo.location;
                        infos.add(info);
                    }
                    // Once there are results, the map frame is shrunk to the height
                    // DensityUtils.dip2px gives for 210 and the list fills the remaining space.
                    mFlyMapLocation.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            DensityUtils.dip2px(mContext, 210)));
                    mRcvLocationNearby.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
                    // setList replaces all rows and resets the adapter's selection.
                    mLocationAdapter.setList(infos);
                }
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            Logger.i("test", poiDetailResult.getAddress());
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The MapView is forwarded each lifecycle step explicitly: resume here, pause and destroy
        // below.
        mMvLocationSelect.onResume();
    }

    @Override
    public void onPause() {
        mMvLocationSelect.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mBaiduMap != null) {
            // Turns off the my-location layer before the map view is destroyed.
            mBaiduMap.setMyLocationEnabled(false);
        }
        mMvLocationSelect.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPoiSearch != null) {
            // The PoiSearch lives until onDestroy, past onDestroyView, and the fields are nulled
            // afterwards.
            mPoiSearch.destroy();
        }
        mPoiSearch = null;
        mOnGetPoiLocResult = null;
        super.onDestroy();
    }
}
