/*
 * Shows an offline training's detail and chapter list, and lets the user sign on at their current
 * position. initEventAndData reads the training id, the user id and a selection flag from the host
 * activity's intent. Unless the screen came from the employee list, it starts a clock, sets up the
 * map and requests a location fix; the fix stores lat, lon and address for sign-on and the
 * navigation link. The presenter returns the detail, which sets needFaceVerify, and the chapter
 * list through the contract's View methods. The chapter list is reloaded on every resume and after
 * each sign-on, and all subscriptions are cancelled in onDestroyView.
 */
package com.velderen.soft.vlearn.ui.train.stationtraindetail.offline;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.share.LocationShareURLOption;
import com.baidu.mapapi.search.share.OnGetShareUrlResultListener;
import com.baidu.mapapi.search.share.ShareUrlResult;
import com.baidu.mapapi.search.share.ShareUrlSearch;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.map.LocationSubscriber;
import com.velderen.soft.vlearn.common.map.RxLocation;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.ui.face.verify.VerifyFaceActivity;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.StationTrainDetailItem;
import com.velderen.soft.vlearn.ui.train.traindetail.adapter.TrainDetailAdapter;
import com.velderen.soft.vlearn.ui.train.traindetail.adapter.TrainDetailItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class StationTrainOfflineFragment extends MVPFragment<StationTrainOfflinePresenter> implements StationTrainOfflineContract.View {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.lv_show_train)
    RecyclerView mLvShowTrain;
    @BindView(R.id.iv_station_offline_icon)
    ImageView mIvStationOfflineIcon;
    @BindView(R.id.tv_station_offline_name)
    TextView mTvStationOfflineName;
    @BindView(R.id.tv_station_offline_time)
    TextView mTvStationOfflineTime;
    @BindView(R.id.tv_station_offline_addr)
    TextView mTvStationOfflineAddr;
    @BindView(R.id.tv_detail_content)
    TextView mTvDetailContent;
    @BindView(R.id.iv_detail_show_all)
    ImageView mIvDetailShowAll;
    @BindView(R.id.mapview)
    MapView mMapview;
    @BindView(R.id.layout_map)
    RelativeLayout mLayoutMap;
    @BindView(R.id.view_top)
    RelativeLayout mViewTop;
    @BindView(R.id.tv_station_offline_lasttime)
    TextView mTvStationOfflineLasttime;
    @BindView(R.id.layout_topic)
    RelativeLayout mLayoutTopic;
    @BindView(R.id.layout_scroll)
    NestedScrollView mLayoutScroll;
    @BindView(R.id.view_sign_in)
    LinearLayout mViewSignIn;
    @BindView(R.id.tv_sign_time)
    TextView mTvSignTime;
    @BindView(R.id.tv_sign_on)
    TextView mTvSignOn;
    @BindView(R.id.tv_current_addr)
    TextView mTvCurrentAddr;

    /**
     * Assigned only in initMapSetting, so it stays null when the screen was opened from the
     * employee list.
     */
    BaiduMap mBaiduMap;
    /**
     * At most one share-URL search is kept; each navigation tap destroys the old one before
     * creating a new one.
     */
    private ShareUrlSearch mSearch;

    /**
     * Filled by a successful location fix and sent as the place name in the navigation request.
     */
    private String address;//地址

    /**
     * Created by whichever of initTimeView or initLocation runs first. It collects the clock and
     * every location subscription so onDestroyView can cancel them together.
     */
    protected CompositeSubscription mCompositeSubscription;
    Subscription mTimeSubscription;
    /**
     * A value of 1 requires face verification before sign-on. It stays 0 until
     * showTrainOfflineDetail sets it; -1 means the detail has not arrived yet.
     */
    private int needFaceVerify = -1;

    /**
     * -1 means no location fix yet. SignIn refuses to proceed while either lat or lon is still -1.
     */
    double lat = -1;
    double lon = -1;

    /**
     * Matched in onActivityResult to pick out the face verification result.
     */
    public static final int REQUEST_CODE_VERIFY_FACE = 111;
    Long id;//课程ID
    Long userId;//userId
    /**
     * When true, the topic and sign-in layout is hidden, the clock, map and location setup are
     * skipped, and the flag is passed to the row adapter.
     */
    boolean isSelect;
    TrainDetailAdapter mAdapter;
    /**
     * The same list instance is handed to mAdapter; showTrainOfflineList refills it in place so
     * the adapter sees the new rows.
     */
    List<TrainDetailItem> mList;

    /**
     * Arguments stay empty because the fragment reads its inputs from the host activity's intent.
     */
    public static StationTrainOfflineFragment newInstance() {
        Bundle args = new Bundle();
        StationTrainOfflineFragment fragment = new StationTrainOfflineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_station_offline;
    }

    @Override
    protected void initEventAndData() {

        ((SingleFragmentActivity) mActivity).setToolBar(mToolbar, "培训详情");
        // A missing extra yields 0 for both id and userId, and false for isSelect.
        id = getActivity().getIntent().getLongExtra("ID", 0l);
        isSelect = getActivity().getIntent().getBooleanExtra("IS_SELECT_FROM_EMP_LIST", false);
        userId = getActivity().getIntent().getLongExtra("USER_ID", 0l);
        if (!isSelect) {
            //底部当前时间显示
            initTimeView();
            //百度地图设置
            initMapSetting();
            //地图地位标志设定以及地址显示
            initLocation();
        } else {
            mLayoutTopic.setVisibility(View.GONE);
        }
        mList = new ArrayList<>();
        // mAdapter must exist before the presenter call below, because showTrainOfflineList writes
        // into mList and notifies mAdapter.
        mAdapter = new TrainOfflineAdapter(mContext, mList, isSelect);
        mLvShowTrain.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mLvShowTrain.setAdapter(mAdapter);
        mPresenter.getStationTrainOffline(id, userId);


    }

    private void initTimeView() {
        // The interval fires at once (delay 0) and then every second, and the text is set on the
        // main thread. The pattern "hh:mm" is a 12-hour clock with no AM/PM marker, so 15:07 shows
        // as 03:07.
        mTimeSubscription = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                SimpleDateFormat format = new SimpleDateFormat("hh:mm");
                mTvSignTime.setText(format.format(System.currentTimeMillis()));
            }
        });
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(mTimeSubscription);
    }

    private void initLocation() {
        // The loading dialog opened here is dismissed in both the success and the failure
        // callback.
        showLoadingDialog(null);
        Subscription locationSubscription = RxLocation.get()
                .locate(mContext)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocationSubscriber() {
                    @Override
                    public void onLocatedSuccess(@NonNull BDLocation bdLocation) {
                        dismissLoadingDialog();
                        LatLng xy = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                        // Storing the fix here is what lets SignIn pass its -1 check.
                        lat = bdLocation.getLatitude();
                        lon = bdLocation.getLongitude();
                        // Moves the map to the fix at zoom level 18.
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(xy, 18));
                        // The accuracy is a fixed 100 rather than the value reported by the fix.
                        MyLocationData locData = new MyLocationData.Builder()
                                .latitude(bdLocation.getLatitude())
                                .accuracy(100)
                                .longitude(bdLocation.getLongitude())
                                .build();
                        mBaiduMap.setMyLocationData(locData);
                        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_location);
                        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, mCurrentMarker);
                        mBaiduMap.setMyLocationConfigeration(config);//显示模式
                        address = bdLocation.getAddress().address;
                        mTvCurrentAddr.setText(String.format(getActivity().getString(R.string.station_train_offline_location), address));

                    }

                    @Override
                    public void onLocatedFail(BDLocation bdLocation) {
                        dismissLoadingDialog();
                        showToast("获取当前位置失败");
                    }
                });
        // Each call, including every tap handled by location(), adds one more subscription to the
        // composite.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(locationSubscription);
    }

    /**
     * 百度地图初始化设置
     */
    private void initMapSetting() {
        mBaiduMap = mMapview.getMap();
        // 设置地图允许放大缩小
        mMapview.showZoomControls(true);
        // 不显示比例尺
        mMapview.showScaleControl(false);
        // 定位图层设置显示
        mBaiduMap.setMyLocationEnabled(true);
        // Sets every ImageView or ZoomControls child of the map view to INVISIBLE. This includes
        // the zoom controls enabled just above; they keep their layout space but are not drawn.
        for (int i = 0; i < mMapview.getChildCount(); i++) {
            View child = mMapview.getChildAt(i);
            if (child instanceof ImageView || child instanceof ZoomControls) {
                child.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 打开地图页面
     */
    @OnClick(R.id.tv_sign_in)
    public void showMap() {
        if (mLayoutMap.getVisibility() == View.GONE) {
            mLayoutMap.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关闭地图页面
     */
    @OnClick(R.id.tv_cancel)
    public void hideMap() {
        if (mLayoutMap.getVisibility() == View.VISIBLE) {
            mLayoutMap.setVisibility(View.GONE);
        }
    }

    /**
     * 培训详情内容展开隐藏
     */
    @OnClick(R.id.iv_detail_show_all)
    public void showDetail() {
        // The selected state tracks whether the text is expanded: 10 lines when expanded, 2 when
        // collapsed.
        if (mIvDetailShowAll.isSelected()) {
            mIvDetailShowAll.setSelected(false);
            mTvDetailContent.setMaxLines(2);
        } else {
            mIvDetailShowAll.setSelected(true);
            mTvDetailContent.setMaxLines(10);
        }
    }

    /**
     * 定位功能
     */
    @OnClick({R.id.iv_map_location, R.id.tv_current_addr})
    public void location() {
        initLocation();
    }

    /**
     * 开始点签
     */
    @OnClick(R.id.tv_sign_on)
    public void SignIn() {
        // The checks run in order: the detail must be loaded, then a location fix must exist, then
        // face verification decides the path. With needFaceVerify 1 and a fix, VerifyFaceActivity
        // opens; with 0, the sign-on goes straight to the presenter.
        if (needFaceVerify == -1) {
            showToast("培训详情加载中，请稍候");
            return;
        }
        if (lat != -1 && lon != -1) {
            if (needFaceVerify == 1) {
                startActivityForResult(VerifyFaceActivity.newInstance(getActivity(), VerifyFaceActivity.TYPE_VERIFY, null), REQUEST_CODE_VERIFY_FACE);
            } else {
                mPresenter.setSignOn(lat, lon, id);
            }
        } else {
            showToast("定位失败，请得新定位！");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from face verification triggers sign-on, using the lat and lon stored
        // before verification began; any other result does nothing.
        if (requestCode == REQUEST_CODE_VERIFY_FACE) {
            if (resultCode == Activity.RESULT_OK) {
                mPresenter.setSignOn(lat, lon, id);
            }
        }
    }

    @Override
    public void showTrainOfflineDetail(StationTrainDetailItem mDetail) {
        // Replacing -1 here unlocks SignIn.
        needFaceVerify = mDetail.getIs_face_auth();
        mTvStationOfflineName.setText(mDetail.getUserName());
        mTvStationOfflineTime.setText(mDetail.getPubTime());
        // LinkMovementMethod is needed so taps reach the ClickableSpan that setAddress attaches.
        mTvStationOfflineAddr.setMovementMethod(LinkMovementMethod.getInstance());
        mTvStationOfflineAddr.setText(setAddress(mDetail.getAddr(), mDetail.getCity()));
        mTvDetailContent.setText(mDetail.getContent());
        ImageHelper.loadAvatar(mContext, mDetail.getHeadIcon(), mIvStationOfflineIcon, true);
        ((SingleFragmentActivity) mActivity).setToolBar(mToolbar, mDetail.getTitle());
        // With an end time, the text is shown in the primary color and the left compound drawable
        // is set to level 0. Without one, the whole view is hidden.
        if (!TextUtils.isEmpty(mDetail.getTopicEndTime())) {
            mTvStationOfflineLasttime.setText(mDetail.getTopicEndTime());
            mTvStationOfflineLasttime.setTextColor(getResources().getColor(R.color.colorPrimary));
            mTvStationOfflineLasttime.getCompoundDrawables()[0].setLevel(0);
        } else {
            mTvStationOfflineLasttime.setVisibility(View.GONE);
        }
    }

    /**
     * @param addr
     * @param city
     * @return 富文本地址处理
     */
    private SpannableStringBuilder setAddress(String addr, final String city) {
        // Appends two spaces and a four-character label, so the label is always the last 4
        // characters. For addr "AB" the length is 2 + 2 + 4 = 8, and both spans cover 4..8. A null
        // addr is concatenated as the text "null".
        SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(addr + "\u0020\u0020前往导航");
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), ssb.length() - 4, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // On tap, the request uses the user's last fix (lat, lon, address) with the training's
        // city as the snippet, and the result opens in an external viewer.
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showLoadingDialog(null);
                // Destroys the previous search before replacing it, so only one is alive.
                if (mSearch != null) {
                    mSearch.destroy();
                }
                mSearch = ShareUrlSearch.newInstance();
                LocationShareURLOption locationOption = new LocationShareURLOption();
                locationOption.location(new LatLng(lat, lon));
                locationOption.name(address);
                locationOption.snippet(city);
                // 发起检索请求
                mSearch.requestLocationShareUrl(locationOption);
                mSearch.setOnGetShareUrlResultListener(new OnGetShareUrlResultListener() {
                    @Override
                    public void onGetPoiDetailShareUrlResult(ShareUrlResult shareUrlResult) {

                    }

                    @Override
                    public void onGetLocationShareUrlResult(ShareUrlResult shareUrlResult) {
                        dismissLoadingDialog();
                        // A null result, any error code or an empty URL all end in the same
                        // failure toast.
                        if (shareUrlResult == null || shareUrlResult.error != SearchResult.ERRORNO.NO_ERROR
                                || TextUtils.isEmpty(shareUrlResult.getUrl())) {
                            showToast("获取导航链接失败");
                            return;
                        }
                        // Opens the share URL through the ACTION_VIEW intent action.
                        Intent intentHttp = new Intent("android.intent.action.VIEW", Uri.parse(shareUrlResult.getUrl()));
                        startActivity(intentHttp);
                    }

                    @Override
                    public void onGetRouteShareUrlResult(ShareUrlResult shareUrlResult) {

                    }
                });
            }
        };
        // Covers the same last-4-character range as the color span, so only the label is
        // clickable.
        ssb.setSpan(span, ssb.length() - 4, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ssb;
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs its lifecycle calls forwarded from the fragment.
        mMapview.onResume();
        // Runs on every resume, including the first, so the chapter list is refreshed after
        // returning from other screens such as face verification.
        mPresenter.getTrainChapterList(id, userId);
    }

    @Override
    public void onPause() {
        mMapview.onPause();
        super.onPause();
    }

    @Override
    public void showTrainOfflineList(List<TrainDetailItem> mDetail) {
        // Refills the list shared with the adapter, then redraws every row.
        mList.clear();
        mList.addAll(mDetail);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void isSuccessSignOn(boolean b) {
        // The chapter list is reloaded whether or not the sign-on succeeded.
        if (b) {
            showToast("签到成功");
        }
        mPresenter.getTrainChapterList(id, userId);
    }

    @Override
    public void onDestroyView() {
        // mBaiduMap is null when the map was never set up, hence the check.
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        // The MapView is destroyed even when initMapSetting never ran.
        mMapview.onDestroy();
        if (mSearch != null) {
            mSearch.destroy();
            mSearch = null;
        }
        super.onDestroyView();
        // Cancels the clock and every location subscription after the view is gone.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
