/*
 * Builds the app's home screen: a banner, a title bar that fades in on scroll, a notice line with
 * a count of followed-knowledge updates, and three refreshable content lists, plus QR scanning and
 * an app update prompt. initEventAndData sets up views, adapters and animators first, then asks
 * the injected presenter for banner images, the update count, the three lists and a version check.
 * The MainPageContract.View methods fill the adapters, the notice text and the banner from the
 * lists and counts they are given. The stored count decides what a tap on the notice line does.
 * Each list's refresh icon spins between start and end calls keyed by list type.
 */
package com.velderen.soft.vlearn.ui.mainpage;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.activity.CaptureActivity;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.adapter.MainPageModuleAdapter;
import com.velderen.soft.vlearn.adapter.data.RecommendItemBean;
import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.api.notic.NoticeListItem;
import com.velderen.soft.vlearn.common.base.config.AppConstants;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.AppPathUtils;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.utils.PermissionsUtils;
import com.velderen.soft.vlearn.common.utils.ResourceUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.enums.ActivityTransition;
import com.velderen.soft.vlearn.model.user.SearchHistoryDB;
import com.velderen.soft.vlearn.model.user.UserLoginManager;
import com.velderen.soft.vlearn.ui.announcement.AnnouncementListActivity;
import com.velderen.soft.vlearn.ui.announcement.detail.AnnoucementDetailActivity;
import com.velderen.soft.vlearn.ui.employee.EmployeeActivity;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.file.util.FileIconUtil;
import com.velderen.soft.vlearn.ui.knowledge.business.showdetail.KnowledgeDetailActivity;
import com.velderen.soft.vlearn.ui.knowledge.newupdate.NewUpdateFollowActivity;
import com.velderen.soft.vlearn.ui.search.SearchActivity;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.StationTrainDetailActivity;
import com.wellavia.apkandpatch.DialogActivity;
import com.wellavia.apkandpatch.http.UpdateAppInfoVo;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class MainPageFragment extends MVPFragment<MainPagePresenter> implements MainPageContract.View {
    /**
     * Request code passed to startActivityForResult when the scanner opens and matched again in
     * onActivityResult; results under any other request code are ignored there.
     */
    private static final int REQUEST_CODE_SCAN = 0x111;

    @BindView(R.id.lly_search_main)
    LinearLayout mLlySearchMain;
    @BindView(R.id.iv_notification)
    ImageView mIvNotification;
    @BindView(R.id.appbar_layout)
    LinearLayout mAppBarLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.rcv_module)
    RecyclerView mRcvModule;
    @BindView(R.id.lly_scroller_rcv_module)
    LinearLayout mLlyScrollerRcvModule;
    @BindView(R.id.indicator_rcv_module1)
    ImageView mIndicatorRcvModule1;
    @BindView(R.id.indicator_rcv_module2)
    ImageView mIndicatorRcvModule2;
    @BindView(R.id.lly_title_recommend)
    LinearLayout mLlyTitleRecommend;
    @BindView(R.id.lly_title_new)
    LinearLayout mLlyTitleNew;
    @BindView(R.id.lly_title_hot)
    LinearLayout mLlyTitleHot;
    @BindView(R.id.lly_title_employee)
    LinearLayout mLlyTitleEmployee;
    @BindView(R.id.rcv_recommend)
    RecyclerView mRcvRecommend;
    @BindView(R.id.rcv_new)
    RecyclerView mRcvNew;
    @BindView(R.id.rcv_hot)
    RecyclerView mRcvHot;
    @BindView(R.id.rcv_employee)
    RecyclerView mRcvEmployee;
    @BindView(R.id.tv_emp_see_more)
    TextView mTvEmpSeeMore;
    /**
     * One RecommendAdapter per list, all created in initRecycleViews; they must exist before
     * setRecommendListContent, setNewListContent or setHotListContent runs, or those calls hit a
     * null adapter.
     */
    private RecommendAdapter mRecommendAdapter;
    private RecommendAdapter mNewAdapter;
    private RecommendAdapter mHotAdapter;

    private LinearLayoutManager mModuleRvManager;
    @BindView(R.id.tv_notify)
    TextView mTvNotify;
    @BindView(R.id.lly_notify)
    LinearLayout mLlyNotifyRcvModule;

    @BindView(R.id.iv_notify)
    ImageView mIvNotify;
    private UserLoginInfo mUserLoginInfo;

    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Banner data used for click lookup; it starts as a single null placeholder so the banner has
     * one page before images arrive, and a click on a null entry does nothing.
     */
    private List<NoticeListItem> mImageLists;
    @BindView(R.id.tv_recommend_change_list)
    TextView mTvRecommendChangeList;
    @BindView(R.id.tv_new_change_list)
    TextView mTvNewChangeList;
    @BindView(R.id.tv_hot_change_list)
    TextView mTvHotChangeList;
    @BindView(R.id.v_recommend_change_list)
    View mVRecommendChangeList;
    @BindView(R.id.v_hot_change_list)
    View mVHotChangeList;
    @BindView(R.id.v_new_change_list)
    View mVNewChangeList;

    /**
     * Endless 0-to-360 degree spins of each list's refresh icon, built in initRefreshListAnim and
     * driven by startChangeListAnimation and endChangeListAnimation.
     */
    private ObjectAnimator mRecmListRefreshAnim;
    private ObjectAnimator mHotListRefreshAnim;
    private ObjectAnimator mNewListRefreshAnim;
    /**
     * Read by showNewFollowKnowledge; the last count shown.
     */
    private int mKnowledgeUpdateCount = 0;

    @OnClick({R.id.iv_qrcode, R.id.lly_search_main, R.id.iv_notification})
    public void onTitleBarEvent(View view) {
        // Routes the three title-bar taps; the ids come from the @OnClick list above, so a new
        // button needs adding there as well as here.
        switch (view.getId()) {
            case R.id.lly_search_main:
                // Before a search from the home page, the shared search-history holder is set to
                // the "history_main" key and both ids are cleared, so values left by an earlier
                // search do not carry over.
                SearchHistoryDB.getSearchHistoryDB().setHistorySp("history_main");
                SearchHistoryDB.getSearchHistoryDB().setStuId(null);
                SearchHistoryDB.getSearchHistoryDB().setLibId(null);
                startActivity(SearchActivity.getIntent(mContext), ActivityTransition.ALPHA_IN);
                break;
            case R.id.iv_notification:
                startActivity(AnnouncementListActivity.getIntent(mContext));
                break;
            case R.id.iv_qrcode:
                // The scanner starts only once camera permission is granted; a denial passes false
                // and nothing happens. The scan comes back to onActivityResult under
                // REQUEST_CODE_SCAN.
                PermissionsUtils.getCameraPermission(getActivity(), new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent intent = new Intent(getActivity(), CaptureActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivityForResult(intent, REQUEST_CODE_SCAN);
                        }
                    }
                });
                break;
        }
    }

    @OnClick(R.id.lly_notify)
    public void showNewFollowKnowledge() {
        // Uses the count stored by the last showNewFollowCount call, so with a zero count a toast
        // is shown instead of opening the update list.
        if (mKnowledgeUpdateCount == 0) {
            showToast("暂无更新内容");
        } else {
            startActivity(NewUpdateFollowActivity.getIntent(mContext));
        }
    }

    @OnClick({R.id.lly_title_employee, R.id.lly_title_recommend, R.id.lly_title_new, R.id.lly_title_hot})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.lly_title_employee:
                startActivity(EmployeeActivity.getIntent(mContext));
                break;
            case R.id.lly_title_recommend:
                // Tapping a section title reloads that one list through the presenter; the
                // employee title opens its own screen instead.
                mPresenter.getRecommendList();
                break;
            case R.id.lly_title_new:
                mPresenter.getNewListContent();
                break;
            case R.id.lly_title_hot:
                mPresenter.getHotListContent();
                break;
            default:
                break;
        }
    }

    public static MainPageFragment newInstance() {
        Bundle args = new Bundle();
        MainPageFragment fragment = new MainPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_page;

    }


    @Override
    protected void initEventAndData() {
        mUserLoginInfo = UserLoginManager.getInstance().getCurrentLoginUser();
        initAppBarLayout();
        initBanner();
        initRecycleViews();
        initRefreshListAnim();
        // Views, adapters and animators are set up before any presenter request, because the
        // result and animation callbacks write into them.
        mPresenter.getBannerImageList();
        mPresenter.getNewFollowCount();
        mPresenter.getRecommendList();
        mPresenter.getNewListContent();
        mPresenter.getHotListContent();
        mPresenter.checkVersion();
    }

    private void initRecycleViews() {
        MainPageModuleAdapter mModuleAdapter = new MainPageModuleAdapter(mContext);
        mRcvModule.setAdapter(mModuleAdapter);

        // Vertical scrolling is switched off in each list's manager so the lists do not take
        // vertical scrolls themselves; the three managers differ only in the list they serve.
        LinearLayoutManager recommendRcvManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recommendRcvManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcvRecommend.setLayoutManager(recommendRcvManager);
        mRecommendAdapter = new RecommendAdapter(mContext);
        mRcvRecommend.setAdapter(mRecommendAdapter);

//        代表最新知识分享列表的LinearLayoutManager
        LinearLayoutManager newRcvManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        newRcvManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcvNew.setLayoutManager(newRcvManager);
        mNewAdapter = new RecommendAdapter(mContext);
        mRcvNew.setAdapter(mNewAdapter);

        LinearLayoutManager hotRcvManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        hotRcvManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcvHot.setLayoutManager(hotRcvManager);
        mHotAdapter = new RecommendAdapter(mContext);
        mRcvHot.setAdapter(mHotAdapter);
    }

    private void initAppBarLayout() {
        // 计算最高高度
        final float headerHeight = ResourceUtils.getDimens(R.dimen.banner_height);
        final float appBarHeight = ResourceUtils.getDimens(R.dimen.toolbar_height);
        // 设置背景色透明;mutate后透明度只作用于首页标题栏,不影响其他同色背景
        mAppBarLayout.getBackground().mutate().setAlpha(0);
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title bar fades in over the first (banner height minus toolbar height)
                // pixels of scroll. With that distance 400 and scrollY 100, offset = 1 -
                // max(300/400, 0) = 0.25 and alpha = (int) 63.75 = 63; at scrollY 400 or more the
                // max clamps to 0, so alpha stays 255.
                float headerBarOffsetY = headerHeight - appBarHeight;
                float offset = 1 - Math.max((headerBarOffsetY - scrollY) / headerBarOffsetY, 0f);
                mAppBarLayout.getBackground().setAlpha((int) (255 * offset));
            }
        });
    }

    public void initBanner() {
        mImageLists = new ArrayList<>();
        mImageLists.add(null);
        mBanner.setBannerAnimation(DefaultTransformer.class);
        // Pages change every 3600 ms; click positions are looked up in mImageLists.
        mBanner.setImages(mImageLists)
                .setDelayTime(3600)
                .setImageLoader(new CustomBannerImageLoader())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        NoticeListItem item = mImageLists.get(position);
                        if (item != null) {
                            startActivity(AnnoucementDetailActivity.getIntent(mContext, item.getId()));
                        }
                    }
                })
                .start();
    }

    @Override
    public void setRecommendListContent(List<RecommendItemBean> list) {
        mRecommendAdapter.setData(list);
    }

    @Override
    public void setNewListContent(List<RecommendItemBean> list) {
        mNewAdapter.setData(list);
    }

    @Override
    public void setHotListContent(List<RecommendItemBean> list) {
        mHotAdapter.setData(list);
    }

    @Override
    public void setEmployeeListContent(List<Integer> list) {

    }

    @Override
    public void showBannerImages(List<NoticeListItem> list) {
        // When ListUtils reports the list empty, the banner keeps what it already shows.
        if (!ListUtils.isEmpty(list)) {
            mBanner.update(list);
        }
    }

    @Override
    public void showNewFollowCount(int count) {
        // Stored before the text is built so a later tap on the notice line sees the same count
        // the user sees.
        mKnowledgeUpdateCount = count;
        if (count != 0) {
            // countOffset is the number of digits and 7 is the length of the fixed prefix, so the
            // span colours exactly the digits: for count 12 the text is the prefix, "12", then the
            // suffix, and characters 7 to 9 get colorPrimary.
            int countOffset = (mKnowledgeUpdateCount + "").length();
            SpannableString spannableString = new SpannableString("您关注的知识有"
                    + count + "条动态更新!");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.getColor(R.color.colorPrimary));
            spannableString.setSpan(colorSpan, 7, 7 + countOffset, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvNotify.setText(spannableString);
        } else {
            // Zero gets the same sentence with no colour span.
            mTvNotify.setText("您关注的知识有" + 0 + "条动态更新!");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful scan under REQUEST_CODE_SCAN is handled; cancelled or foreign results
        // fall through.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SCAN) {
                String result = data.getExtras().getString("result");

                // The scanned text must be a JSON object whose "id" is an integer string:
                // {"id":"42"} opens the station training detail for 42, passing 3 as the fixed
                // second argument, while id 0 gets the error toast from the check and a missing
                // id, a non-number or bad JSON gets it from the catch.
                try {
                    Gson gson = new Gson();
                    TypeToken<HashMap<String, String>> typeToken = new TypeToken<HashMap<String, String>>() {
                    };
                    Map<String, String> map = gson.fromJson(result, typeToken.getType());
                    int trainId = Integer.parseInt(map.get("id"));
                    if (trainId != 0) {
                        mContext.startActivity(StationTrainDetailActivity.getIntent(mContext, 3, (long) trainId));
                    } else {
                        showToast("扫描二维码出错！");
                    }
                } catch (Exception e) {
                    showToast("扫描二维码出错！");
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is fetched again on every resume, so the notice line and the tap check in
        // showNewFollowKnowledge use the latest count after returning to this screen.
        mPresenter.getNewFollowCount();
    }

    private void initRefreshListAnim() {
        // Each animator turns its icon once every 600 ms and repeats until cancelled.
        mRecmListRefreshAnim = ObjectAnimator.ofFloat(mVRecommendChangeList, "rotation", 0, 360);
        mRecmListRefreshAnim.setDuration(600);
        mRecmListRefreshAnim.setRepeatCount(ValueAnimator.INFINITE);
        mNewListRefreshAnim = ObjectAnimator.ofFloat(mVNewChangeList, "rotation", 0, 360);
        mNewListRefreshAnim.setDuration(600);
        mNewListRefreshAnim.setRepeatCount(ValueAnimator.INFINITE);

        mHotListRefreshAnim = ObjectAnimator.ofFloat(mVHotChangeList, "rotation", 0, 360);
        mHotListRefreshAnim.setDuration(600);
        mHotListRefreshAnim.setRepeatCount(ValueAnimator.INFINITE);
    }


    // listType: 1 = recommend, 2 = new, 3 = hot
    @Override
    public void startChangeListAnimation(int listType) {
        // An unknown list type falls to default and starts nothing.
        switch (listType) {
            case 1:
                mRecmListRefreshAnim.start();
                break;
            case 2:
                mNewListRefreshAnim.start();
                break;
            case 3:
                mHotListRefreshAnim.start();
                break;
            default:
                break;
        }
    }

    @Override
    public void endChangeListAnimation(int listType) {
        switch (listType) {
            case 1:
                // Cancelling only when running means an end call without a matching start leaves
                // the animator untouched; an unknown type likewise does nothing.
                if (mRecmListRefreshAnim.isRunning()) {
                    mRecmListRefreshAnim.cancel();
                }
                break;
            case 2:
                if (mNewListRefreshAnim.isRunning()) {
                    mNewListRefreshAnim.cancel();
                }
                break;
            case 3:
                if (mHotListRefreshAnim.isRunning()) {
                    mHotListRefreshAnim.cancel();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void startApkDownload(UpdateAppInfoVo vo) {
        // Passes the update info, download URL, APK target directory and force flag as extras to
        // the update dialog activity.
        Intent intent = new Intent(getActivity(), DialogActivity.class);
        intent.putExtra("UPDATE_DEC", vo);

        Logger.i("okhttp", AppConstants.DOWNLOAD_URL);

        intent.putExtra("DOWNLOAD_URL", AppConstants.DOWNLOAD_URL);
        intent.putExtra("SDCARD_DOWNLOAD", AppPathUtils.getInstance().getAPKDownloadDir());
        intent.putExtra("isForce", vo.getIsForce());
        startActivity(intent);
    }

    /**
     * Binds one content item per row for all three home lists; being static, it holds only the
     * context it is given, which also launches the detail screen.
     */
    private static class RecommendAdapter extends SingleRecycleAdapter<RecommendItemBean> {
        private Context context;

        public RecommendAdapter(Context context) {
            super(context, R.layout.item_main_recommend);
            this.context = context;
        }

        @Override
        public void bindData(BaseRecycleViewHolder viewHolder, RecommendItemBean item) {
            ImageHelper.loadAvatar(context, item.getImageUrl(), viewHolder.getImageView(R.id.iv_item_recommend_avatar), true);

            // Video items show a preview loaded from the image URL with each backslash turned into
            // a forward slash, so a\b.jpg becomes b.jpg under a/; other file types show an icon
            // chosen by FileIconUtil for the type.
            if (item.getFileType() == FileData.FileType.File_Video) {
                String imageUrl = item.getImageUrl();
                if (imageUrl != null) {
                    if (imageUrl.contains("\\")) {
                        imageUrl = imageUrl.replaceAll("\\\\", "/");
                    }
                }
                ImageHelper.loadImage(context, imageUrl, viewHolder.getImageView(R.id.iv_item_recommend_image));
            } else {//其他类型文件用图标显示
                viewHolder.getImageView(R.id.iv_item_recommend_image).setImageResource(FileIconUtil.getFileTypeImg(item.getFileType()));
            }

            // Each count is formatted through its string resource with the count as the single
            // argument.
            viewHolder.getTextView(R.id.tv_item_recommend_like_count)
                    .setText(ResourceUtils.getString(R.string.like_count, item.getLikeCount()));
            viewHolder.getTextView(R.id.tv_item_recommend_comment_count)
                    .setText(ResourceUtils.getString(R.string.comment_count, item.getCommentCount()));
            viewHolder.getTextView(R.id.tv_item_recommend_collect_count)
                    .setText(ResourceUtils.getString(R.string.collect_count, item.getCollectCount()));
            viewHolder.getTextView(R.id.tv_item_recommend_view_count)
                    .setText(ResourceUtils.getString(R.string.view_count, item.getViewCount()));
            viewHolder.getTextView(R.id.tv_item_recommend_package).setText(item.getPackageName());
            viewHolder.getTextView(R.id.tv_item_recommend_title).setText(item.getTitle());
            viewHolder.getTextView(R.id.tv_item_recommend_name).setText(item.getName());
            // The detail screen gets the item id, the title with the file types appended, the
            // training URL and whether the item is a video.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    context.startActivity(KnowledgeDetailActivity.getIntent(context, item.getId(), item.getTitle() + item.getFileTypes(), item.getTrainUrl(), item.getFileType() == FileData.FileType.File_Video));
                }
            });
        }
    }


}
