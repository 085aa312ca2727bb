/*
 * Shows an offline training's header, its stages as radio buttons, attendance lists in four tabbed
 * pages, and a QR-code dialog. On start it reads the training id from the host activity's intent
 * and asks the presenter for the detail and the stage list. When stages arrive, a button is added
 * for each one and the first is checked, which stores that stage's chapter and topics ids and
 * triggers list requests. Each list passed to showDetailList is cached by type and shown in that
 * type's page. Selecting a tab requests only that tab's list, so the counts on the other tab
 * titles change only when their own lists come back.
 */
package com.velderen.soft.vlearn.ui.train.pushtraindetail.offline;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.design.widget.TabLayout;
import android.support.v4.util.Pair;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.dialog.CommonAlertDialog;
import com.velderen.soft.vlearn.common.widget.dialog.DialogFactory;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.ui.train.employeedetail.TrainEmployeeDetailActivity;
import com.velderen.soft.vlearn.ui.train.pushtraindetail.PushTrainDetailActivity;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.StationTrainDetailItem;

import java.util.ArrayList;
import java.util.List;

public class PushTrainOfflineDetailFragment extends MVPFragment<PushTrainOfflineDetailPresenter>
        implements PushTrainOfflineDetailContract.View, TabLayout.OnTabSelectedListener {

    @BindView(R.id.iv_detail_icon)
    ImageView           mIvDetailIcon;
    @BindView(R.id.tv_detail_title)
    TextView            mTvDetailTitle;
    @BindView(R.id.iv_detail_show_all)
    ImageView           mIvDetailShowAll;
    @BindView(R.id.tv_detail_name)
    TextView            mTvDetailName;
    @BindView(R.id.tv_detail_addr)
    TextView            mTvDetailAddr;
    @BindView(R.id.tv_detail_content_unexpand)
    TextView            mTvDetailContentUnexpand;
    @BindView(R.id.tv_detail_content_expand)
    TextView            mTvDetailContentExpand;
    @BindView(R.id.tv_detail_time)
    TextView            mTvDetailTime;
    @BindView(R.id.tv_detail_last_time)
    TextView            mTvDetailLastTime;
    @BindView(R.id.toolbar)
    Toolbar             mToolbar;
    @BindView(R.id.toolbar_divider)
    View                mToolbarDivider;
    @BindView(R.id.tab_offline_detail)
    TabLayout           mTabDetailType;
    @BindView(R.id.view_pager_offline_detail)
    ViewPager           mViewPager;
    @BindView(R.id.radio_group_stage)
    RadioGroup          mRadioGroupStage;
    @BindView(R.id.iv_qrcode)
    ImageView           mIvQrcode;
    /**
     * Built on the first showTrainMatrix call and reused after that, so later calls keep the first
     * path and title.
     */
    CommonAlertDialog   mAlertDialog;
    /**
     * Set by showDetail. Row taps and the QR dialog read its id and title from here.
     */
    StationTrainDetailItem mTrainDetailItem;
    /**
     * Training id from the activity intent; 0 when the extra is absent.
     */
    Long                     id;
    /**
     * Set together with topicsId when a stage is checked and passed to every list request. Both
     * are null until a stage is checked.
     */
    Long                     chapterId;
    Long                     topicsId;
    /**
     * Title and root view for each page, in the order all, absent, late, normal, which matches tab
     * positions 0 to 3.
     */
    List<Pair<String, View>> mViews;
    ViewsPagerAdapter        mPagerAdapter;
    /**
     * Latest list per type code 1 to 4. A newer response for a type replaces the older one.
     */
    SparseArray<List<PushTrainOfflineDetailItem>> mLists;

    /**
     * Index in this list equals the id of the stage's radio button, which lets the check listener
     * look a stage up directly.
     */
    List<TrainStageItem> mStageList;

    /**
     * The arguments are left empty because the id is taken from the activity's intent instead.
     */
    public static PushTrainOfflineDetailFragment newInstance() {

        Bundle args = new Bundle();

        PushTrainOfflineDetailFragment fragment = new PushTrainOfflineDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_train_detail_offline;
    }

    @Override
    protected void initEventAndData() {

        ((SingleFragmentActivity) mActivity).setToolBar(mToolbar, "培训详情");

        id = getActivity().getIntent().getLongExtra(PushTrainDetailActivity.TOPICS_ID, 0);
        // The pages and caches must exist before the requests go out, because their callbacks
        // write into mViews, mLists and mStageList.
        initView();
        mPresenter.getTrainDetail(id);
        mPresenter.getTrainStageList(id);
    }


    private void initView() {
        mLists = new SparseArray<>();
        mViews = new ArrayList<>();
        mStageList=new ArrayList<>();
        mIvQrcode.setVisibility(View.VISIBLE);
        // Each setRecyclerView call builds a separate page with its own adapter, so the four lists
        // never share data.
        mViews.add(new Pair<String, View>("全部", setRecyclerView()));
        mViews.add(new Pair<String, View>("缺勤", setRecyclerView()));
        mViews.add(new Pair<String, View>("迟到", setRecyclerView()));
        mViews.add(new Pair<String, View>("正常", setRecyclerView()));

        mPagerAdapter = new ViewsPagerAdapter();
        mViewPager.setAdapter(mPagerAdapter);
        // setupWithViewPager creates the tabs from getPageTitle, so tab i always shows page i.
        mTabDetailType.setupWithViewPager(mViewPager);
        mTabDetailType.addOnTabSelectedListener(this);
    }

    /**
     * Inflates a page holding the list and its empty-state layout. The page's adapter binds a
     * row's name, status text, status colour and icon, and a tap on the row opens that employee's
     * detail.
     */
    public View setRecyclerView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_train_detail, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.lv_train_detail);
        SingleRecycleAdapter<PushTrainOfflineDetailItem> adapter = new SingleRecycleAdapter<PushTrainOfflineDetailItem>
                (mContext, R.layout.item_train_offline_detail) {

            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, final PushTrainOfflineDetailItem item) {
                viewHolder.getTextView(R.id.tv_detail_name).setText(item.getUserName());
                viewHolder.getTextView(R.id.tv_detail_state).setText(item.getStatus());
                // getStatusColor supplies a colour resource id, which is resolved against the
                // fragment's resources here.
                viewHolder.getTextView(R.id.tv_detail_state).setTextColor(getResources().getColor(item.getStatusColor
                        ()));
                ImageView iv_icon = (ImageView) viewHolder.getView(R.id.iv_detail_icon);
                ImageHelper.loadImage(mContext, item.getIconUrl(), iv_icon);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the training id and title stored by showDetail, plus the tapped
                        // attendance item. A tap before that detail arrives is ignored.
                        if (mTrainDetailItem == null) {
                            return;
                        }
                        startActivity(TrainEmployeeDetailActivity.getIntent(mContext, mTrainDetailItem.getId(),
                                mTrainDetailItem.getTitle(), item));
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        recyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * Stores the item for later taps and fills the header. City and address are joined with nulls
     * treated as empty; for example, a city "A" with a null address shows "A".
     */
    @Override
    public void showDetail(StationTrainDetailItem item) {
        mTrainDetailItem = item;
        ImageHelper.loadAvatar(mContext, item.getHeadIcon(), mIvDetailIcon, true);
        mTvDetailTitle.setText(item.getTitle());
        mTvDetailName.setText(item.getUserName());

        String addr = item.getAddr() == null ? "" : item.getAddr();
        String city = item.getCity() == null ? "" : item.getCity();
        mTvDetailAddr.setText(city + addr);

        showSummaryText(item.getContent());
        mTvDetailTime.setText(item.getCreateTimes());
        // With an end time, the row shows that time in the primary colour and sets its left
        // drawable to level 0. Without one, the whole row is hidden.
        if (!TextUtils.isEmpty(item.getEndTimes())) {
            mTvDetailLastTime.setText(item.getEndTimes());
            mTvDetailLastTime.setTextColor(getResources().getColor(R.color.colorPrimary));
            mTvDetailLastTime.getCompoundDrawables()[0].setLevel(0);
        } else {
            mTvDetailLastTime.setVisibility(View.GONE);
        }
    }

    /**
     * Both the collapsed and the expanded view get the same text, and setSummeryShow only switches
     * which one is visible.
     */
    public void showSummaryText(String text) {

        mTvDetailContentExpand.setText(text);
        mTvDetailContentUnexpand.setText(text);
    }


    /**
     * type1.迟到 2.正常 3.缺勤 4.全部
     */
    @Override
    public void showDetailList(List<PushTrainOfflineDetailItem> list, int type) {
        // Routes each type to its page: 1 to page 2, 2 to page 3, 3 to page 1 and 4 to page 0,
        // which is the inverse of onTabSelected. For example, type 3 with 5 items gives tab 1 its
        // label followed by "(5)" and fills page 1.
        mLists.put(type, list);
        View view = null;
        switch (type) {
            case 1:
                mTabDetailType.getTabAt(2).setText("迟到(" + list.size() + ")");
                view = mViews.get(2).second;
                break;
            case 2:
                mTabDetailType.getTabAt(3).setText("正常(" + list.size() + ")");
                view = mViews.get(3).second;
                break;
            case 3:
                mTabDetailType.getTabAt(1).setText("缺勤(" + list.size() + ")");
                view = mViews.get(1).second;
                break;
            case 4:
                mTabDetailType.getTabAt(0).setText("全部(" + list.size() + ")");
                view = mViews.get(0).second;
                break;
        }
        RecyclerView rc_view = (RecyclerView) view.findViewById(R.id.lv_train_detail);
        // The page's empty-state layout is shown or hidden on every update, so it follows the
        // latest list for that type.
        if (ListUtils.isEmpty(list)) {
            view.findViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.layout_empty).setVisibility(View.GONE);
        }
        ((SingleRecycleAdapter) rc_view.getAdapter()).setData(mLists.get(type));
    }

    /**
     * An empty or absent stage list leaves the current buttons and the listener as they are. Each
     * button's id is its index, so checkedId in the listener is a position in mStageList.
     */
    @Override
    public void showTrianStageList(List<TrainStageItem> list) {

        if (!ListUtils.isEmpty(list)) {
            mStageList.clear();
            mStageList.addAll(list);
            for (int i = 0; i < mStageList.size(); i++) {
                TrainStageItem stageItem = mStageList.get(i);

                RadioButton radioButton = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout
                        .radio_train_detail_offline, mRadioGroupStage, false);
                radioButton.setText(stageItem.getStage());
                radioButton.setId(i);
                mRadioGroupStage.addView(radioButton);
            }
            mRadioGroupStage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    TrainStageItem stageItem = mStageList.get(checkedId);
                    chapterId = stageItem.getId();
                    topicsId = stageItem.getTopicsId();
                    // When tab 0 is already selected, selecting it again would not fire
                    // onTabSelected, so all four lists are fetched directly here. Otherwise,
                    // selecting tab 0 fires onTabSelected, which fetches only the type 4 list.
                    if (mTabDetailType.getSelectedTabPosition() == 0) {
                        getPushList();
                    } else {
                        mTabDetailType.getTabAt(0).select();
                    }
                }
            });
            // Checks the button with id 0, the first stage. On the first load nothing is checked
            // yet, so this fires the listener above and loads that stage's lists.
            mRadioGroupStage.check(0);
        }
    }

    /**
     * The first call builds the dialog with the training title and the QR image. Its save button
     * loads the image again as a bitmap and stores it in the media store, and its close button
     * dismisses the dialog.
     */
    @Override
    public void showTrainMatrix(final String path) {
        if (mAlertDialog == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout_qrcode, null);
            ((TextView) view.findViewById(R.id.tv_qrcode_title)).setText(mTrainDetailItem.getTitle());
            ImageView ivQrCode = (ImageView) view.findViewById(R.id.iv_qrcode_qrcode);
            ImageHelper.loadImage(mContext, path, ivQrCode, false);
            view.findViewById(R.id.tv_qrcode_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Glide.with(mContext).load(path).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            try {

                                // insertImage returns the new image's URL, or null when the insert
                                // fails. A null makes Uri.parse throw, so that failure also ends
                                // in the catch and its toast.
                                String url = MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                                        resource, mTrainDetailItem.getTitle() + "的二维码", "i培训二维码");
                                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse
                                        (url)));
                                showToast("保存成功,请到相册查看");
                            } catch (Exception e) {
                                showToast("保存失败，请检查是否允许读取内存权限。");
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
            view.findViewById(R.id.tv_qrcode_colse).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAlertDialog.dismiss();
                }
            });
            mAlertDialog = DialogFactory.getAlertDialog(mContext).setContentView(view).setNoTitle(true).create();
        }
        mAlertDialog.show();
    }


    /**
     * Maps the tab position to a type code: 0 to 4 (all), 1 to 3 (absent), 2 to 1 (late), 3 to 2
     * (normal).
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        switch (tab.getPosition()) {
            case 0:
                mPresenter.getTrainPushList(chapterId, topicsId, 4);
                break;
            case 1:
                mPresenter.getTrainPushList(chapterId, topicsId, 3);
                break;
            case 2:
                mPresenter.getTrainPushList(chapterId, topicsId, 1);
                break;
            case 3:
                mPresenter.getTrainPushList(chapterId, topicsId, 2);
                break;
        }
    }

    /**
     * Requests every type for the current stage, so all four pages and tab counts are refreshed
     * together.
     */
    private void getPushList() {
        mPresenter.getTrainPushList(chapterId, topicsId, 4);
        mPresenter.getTrainPushList(chapterId, topicsId, 3);
        mPresenter.getTrainPushList(chapterId, topicsId, 1);
        mPresenter.getTrainPushList(chapterId, topicsId, 2);
    }

    @OnClick(R.id.iv_qrcode)
    public void showQrcode() {
        // Asks for the QR image of the whole training, using the intent id rather than the checked
        // stage.
        mPresenter.getTrainMatrix(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A dialog still showing is dismissed here so it does not stay on screen after the
        // fragment's views are gone.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @OnClick(R.id.iv_detail_show_all)
    public void setSummeryShow() {
        // The collapsed text being gone means the expanded text is showing, so a tap swaps the
        // two. The arrow's selected state is true only while the expanded text is shown.
        if (mTvDetailContentUnexpand.getVisibility() == View.GONE) {
            mTvDetailContentUnexpand.setVisibility(View.VISIBLE);
            mTvDetailContentExpand.setVisibility(View.GONE);
            mIvDetailShowAll.setSelected(false);
        } else {
            mTvDetailContentUnexpand.setVisibility(View.GONE);
            mTvDetailContentExpand.setVisibility(View.VISIBLE);
            mIvDetailShowAll.setSelected(true);
        }
    }


    /**
     * Serves the prebuilt page views kept in mViews. Each view is its own key object, so
     * isViewFromObject compares by identity. Because mViews keeps the views, a page detached by
     * destroyItem keeps its list data when it is added again.
     */
    public class ViewsPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mViews.get(position).first;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViews.get(position).second);
            return mViews.get(position).second;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
