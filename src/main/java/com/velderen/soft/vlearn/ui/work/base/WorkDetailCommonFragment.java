/*
 * Shows the detail page of a work item. The subclass's setType picks one of two layouts. initView
 * then wires either a tabbed pager of caller-built pages (POSTWORK) or a single task list with an
 * empty page (MYWORK), and setTopic fills the shared header from a MyWorkTopicItem, turning its
 * attachments into FileData rows for the grid-backed file list. The show-all icon flips the header
 * between collapsed and expanded content and hides or shows the file list with it. setType must
 * give the same value on every call, since getLayoutId and initView each ask it separately.
 */
package com.velderen.soft.vlearn.ui.work.base;

import android.support.design.widget.TabLayout;
import android.support.v4.util.Pair;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.work.WorkStatusEnum;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.ViewUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.work.myworkdetail.MyWorkTopicItem;

import java.util.ArrayList;
import java.util.List;

public abstract class WorkDetailCommonFragment<T extends BasePresenter> extends MVPFragment<T> {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;//标题

    @BindView(R.id.tv_detail_title)
    TextView mTvDetailTitle;//培训作业主题

    @BindView(R.id.iv_detail_icon)
    ImageView mIvDetailIcon;//头像
    @BindView(R.id.tv_detail_name)
    TextView mTvDetailName;//发布人姓名

    @BindView(R.id.tv_detail_time)
    TextView mTvDetailTime;//发布时间
    @BindView(R.id.tv_detail_last_time)
    TextView mTvDetailLastTime;//截止日期

    @BindView(R.id.tv_detail_content_unexpand)
    TextView mTvDetailContentUnexpand;//收缩内容
    @BindView(R.id.tv_detail_content_expand)
    TextView mTvDetailContentExpand;//展开内容

    @BindView(R.id.lv_file)
    RecyclerView mLvFile;//附件


    @BindView(R.id.iv_detail_show_all)
    ImageView mIvDetailShowAll;

    /**
     * These are found by hand in initView rather than bound, and only for the type in use: the tab
     * layout and pager for POSTWORK, the task list and empty page for MYWORK. The others stay
     * null.
     */
    protected TabLayout mTaskTabLayout;
    private ViewPager mTaskViewPager;
    private RecyclerView mTaskRecyclerView;

    protected LinearLayout mLayoutEmpty;


    @Override
    protected int getLayoutId() {
        // POSTWORK selects the publish layout, and any other value, including MYWORK, selects the
        // my-work layout. initView expects the views of whichever layout this returns.
        return setType() == WorkDetailType.POSTWORK ? R.layout.fragment_publish_work_detail : R.layout.fragment_my_work_detail;
    }


    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, setTitle());
        initView();
    }


    private void initView() {
        if (setType() == WorkDetailType.POSTWORK) {//已发布作业
            mTaskTabLayout = (TabLayout) mView.findViewById(R.id.tab_detail_type);
            mTaskViewPager = (ViewPager) mView.findViewById(R.id.view_pager_common);
            // Pages come from setViews, and with the base null result the adapter reports zero
            // pages.
            mTaskViewPager.setAdapter(new ViewAdapter(setViews()));
            // Tabs are built from the adapter's page titles, so the adapter has to be set first.
            mTaskTabLayout.setupWithViewPager(mTaskViewPager);
        } else {//我的作业
            mTaskRecyclerView = (RecyclerView) mView.findViewById(R.id.lv_task_list);
            mLayoutEmpty = (LinearLayout) mView.findViewById(R.id.empty_page);
            // The base setAdapter returns null, which leaves the list without an adapter;
            // subclasses return one to fill it.
            RecyclerView.Adapter adapter = setAdapter();
            if (adapter != null)
                mTaskRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * This adds a listener rather than replacing one. mTaskTabLayout is only found for POSTWORK,
     * so this needs that type and must follow initView.
     */
    public void setTabLayoutListener(TabLayout.OnTabSelectedListener listener) {
        mTaskTabLayout.addOnTabSelectedListener(listener);
    }

    /**
     * Hook for POSTWORK, where each pair is a tab title and its page view. It is read once, from
     * initView.
     */
    public List<Pair<String, View>> setViews() {
        return null;
    }

    public RecyclerView.Adapter setAdapter() {
        return null;
    }

    /**
     * The same content goes into both the collapsed and expanded text views, so toggling never
     * shows stale text. The deadline's colour and left icon both come from WorkStatusEnum for
     * item.getStatus().
     */
    public void setTopic(MyWorkTopicItem item) {

        mTvDetailTitle.setText(item.getTitle());

        mTvDetailContentExpand.setText(item.getContent());
        mTvDetailContentUnexpand.setText(item.getContent());

        mTvDetailLastTime.setText(item.getFinishTimes());
        mTvDetailLastTime.setTextColor(WorkStatusEnum.getTimeViewTextColor(item.getStatus()));
        ViewUtils.setDrawableLeft(mTvDetailLastTime, WorkStatusEnum.getTimeViewDrawLeftResId(item.getStatus()));

        mTvDetailTime.setText(item.getPushTimes());

        mTvDetailName.setText(item.getUserName());

        ImageHelper.loadAvatar(mContext, item.getHeadPicUrl(), mIvDetailIcon, true);

        setFileList(item.getFileList());

    }

    /**
     * When ListUtils.isEmpty reports no files, the grid is hidden. Otherwise a new adapter is
     * built on each call and given the RecyclerView's existing layout manager, which must be a
     * GridLayoutManager or the cast fails.
     */
    public void setFileList(List<MyWorkTopicItem.FileDetail> list) {
        if (ListUtils.isEmpty(list)) {
            mLvFile.setVisibility(View.GONE);
        } else {
            WorkDetailCommonAdapter adapter = new WorkDetailCommonAdapter(mActivity);
            adapter.setData(changeToFileData(list));
            adapter.setLayoutManager((GridLayoutManager) mLvFile.getLayoutManager());
            mLvFile.setAdapter(adapter);
        }
    }

    /**
     * Maps each FileDetail to a FileData in the same order. The numeric id becomes a string, so id
     * 42 gives mediaId "42", and fileType is worked out from the file name.
     */
    private List<FileData> changeToFileData(List<MyWorkTopicItem.FileDetail> list) {
        List<FileData> fileDatas = new ArrayList<>();
        for (MyWorkTopicItem.FileDetail fileDetail : list) {
            FileData fileData = new FileData();
            fileData.title = fileDetail.getFileName();
            fileData.mediaId = String.valueOf(fileDetail.getId());
            fileData.filePath = fileDetail.getPatchUrl();
            fileData.fileType = FileData.getFileType(fileDetail.getFileName());
            fileData.duration = fileDetail.getPlayDuration();
            fileData.thumbnailPath = fileDetail.getThumbnail();
            fileDatas.add(fileData);
        }
        return fileDatas;
    }


    /**
     * Collapsing hides the file list along with the long text, and expanding shows it again. The
     * icon's selected state marks the expanded state.
     */
    @OnClick(R.id.iv_detail_show_all)
    public void onClick() {
        if (mTvDetailContentUnexpand.getVisibility() == View.GONE) {
            mTvDetailContentUnexpand.setVisibility(View.VISIBLE);
            mTvDetailContentExpand.setVisibility(View.GONE);
            mIvDetailShowAll.setSelected(false);
            mLvFile.setVisibility(View.GONE);
        } else {
            mTvDetailContentUnexpand.setVisibility(View.GONE);
            mTvDetailContentExpand.setVisibility(View.VISIBLE);
            mIvDetailShowAll.setSelected(true);
            mLvFile.setVisibility(View.VISIBLE);
        }
    }


    public abstract WorkDetailType setType();

    public abstract String setTitle();

    public enum WorkDetailType {
        POSTWORK,//已发布作业
        MYWORK//我的作业
    }

    /**
     * Serves the fixed list of (title, view) pairs given at construction; a null list gives zero
     * pages.
     */
    public class ViewAdapter extends PagerAdapter {
        /**
         * Tab标题与对应页面
         */
        private List<Pair<String, View>> views;

        public ViewAdapter(List<Pair<String, View>> views) {
            this.views = views;
        }

        @Override
        public int getCount() {//获取总页数
            return views == null ? 0 : views.size();

        }

        @Override
        public CharSequence getPageTitle(int position) {//获取tab标题
            return views.get(position).first;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {//初始化View
            // The page object returned is the view itself, which is why isViewFromObject compares
            // by identity and destroyItem can cast it back to View.
            container.addView(views.get(position).second);
            return views.get(position).second;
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
