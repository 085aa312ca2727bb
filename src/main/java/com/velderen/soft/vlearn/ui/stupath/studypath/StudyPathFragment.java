/*
 * Shows a paged, pull-to-refresh list of routes in one of two modes chosen by a creation argument:
 * the user's own study paths, or shared posts that can be searched by keyword. Refresh, load-more,
 * search and icon taps become calls on the injected presenter. The presenter calls back showData
 * to replace or append rows, and operationReturn after an add or cancel. A successful operation is
 * posted as a string event on the default EventBus, and every registered instance of this fragment
 * reloads its first page when it receives it.
 */
package com.velderen.soft.vlearn.ui.stupath.studypath;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.path.bean.MyRoute;
import com.velderen.soft.vlearn.common.base.fragment.MVPListFragment;
import com.velderen.soft.vlearn.common.utils.DensityUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.ui.stupath.sharedpost.OtherPathActivity;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.StationTrainDetailActivity;

import io.rong.eventbus.EventBus;

import java.util.List;

public class StudyPathFragment extends MVPListFragment<StudyPathPresenter> implements StudyPathContract.View,
        SwipeRecyclerView.OnLoadListener {

    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.tv_search_hint)
    TextView mTvSearchHint;
    @BindView(R.id.tv_close_search)
    TextView mTvCloseSearch;
    @BindView(R.id.rly_search)
    RelativeLayout mRlySearch;
    @BindView(R.id.rcv_stu_path)
    SwipeRecyclerView mRcvStuPath;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Argument key for the mode flag, which initEventAndData reads back.
     */
    private static final String IS_STUDY_PATH = "is_study_path";
    /**
     * Event string posted after a successful add or cancel. onEventMainThread reacts only to
     * strings equal to this one.
     */
    private static final String REFRESH_DATA = "refresh_data";
    /**
     * True in the own-study-path mode and false in the shared-post mode. It is set from the
     * arguments before anything else reads it.
     */
    private boolean mIsStudyPath;

    /**
     * Stores the mode in the arguments Bundle, so initEventAndData reads the flag back instead of
     * it being passed to a constructor.
     */
    public static StudyPathFragment newInstance(boolean isStudyPath) {
        Bundle args = new Bundle();
        args.putBoolean(IS_STUDY_PATH, isStudyPath);
        StudyPathFragment studyPathFragment = new StudyPathFragment();
        studyPathFragment.setArguments(args);
        return studyPathFragment;
    }

    /**
     * Created in initAdapter. Every data change (showData, search, clearing on taps) goes through
     * its item list.
     */
    private SingleRecycleAdapter<MyRoute> mAdapter;


    @Override
    public void showData(boolean isRefresh, List<MyRoute> values) {
        // A refresh replaces the whole list, while a load-more appends to it, so two pages of 10
        // rows each leave 20 rows.
        if (isRefresh) {
            mAdapter.setData(values);
        } else {
            mAdapter.addData(values);
        }
    }

    @Override
    public void operationReturn(boolean isSuccess) {
        // On success, posts REFRESH_DATA so this instance and any other registered instance
        // reload. On failure, only this list reloads from the first page, which refills the rows
        // the icon tap cleared.
        if (isSuccess) {
            EventBus.getDefault().post(REFRESH_DATA);
        } else {
            getData(true);
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stu_path;
    }

    @Override
    protected void initEventAndData() {
        // Registers on the bus before the first load so a REFRESH_DATA event can reach it. The
        // mode must be read before initAdapter, which captures it, and the search bar is shown
        // only in the shared-post mode.
        EventBus.getDefault().register(this);
        mIsStudyPath = getArguments().getBoolean(IS_STUDY_PATH);
        setToolBar(mToolbar, mIsStudyPath ? "学习路径" : "其他岗位");
        initAdapter(mIsStudyPath);
        if (mIsStudyPath) {
            mRlySearch.setVisibility(View.GONE);
        } else {
            mRlySearch.setVisibility(View.VISIBLE);
        }
        initView();
        getData(true);
    }

    private void initView() {
        // The keyboard's search action empties the list at once and asks for the first page
        // filtered by the typed text. The listener returns true for every action, so the editor's
        // default handling never runs.
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mAdapter.getItems().clear();
                    mAdapter.notifyDataSetChanged();
                    mPresenter.getSharedPostData(true, v.getText().toString());
                }
                return true;
            }
        });
    }

    @OnTextChanged(value = R.id.edit_search)
    public void searchTextChange(CharSequence charSequence) {
        // When the box becomes empty in the shared-post mode, the list is cleared and the first
        // unfiltered page (null keyword) is requested. In the study-path mode a text change does
        // nothing here.
        if (TextUtils.isEmpty(charSequence) && !mIsStudyPath) {
            mAdapter.getItems().clear();
            mAdapter.notifyDataSetChanged();
            mPresenter.getSharedPostData(true, null);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The add item is inflated only in the study-path mode, so the chat_add branch below can
        // fire only there; it opens the shared-post screen.
        if (mIsStudyPath) {
            inflater.inflate(R.menu.menu_chat_add, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.chat_add) {
            startActivity(OtherPathActivity.getIntent(mActivity));
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The single entry point for loading. The study-path mode ignores the search box, while the
     * shared-post mode sends the current text and turns an empty string into null, so an empty box
     * and no filter produce the same request.
     */
    private void getData(boolean isRefresh) {
        if (mIsStudyPath) {
            mPresenter.getStudyPathData(isRefresh);
        } else {
            String keyword = mEditSearch.getText().toString();
            mPresenter.getSharedPostData(isRefresh, TextUtils.isEmpty(keyword) ? null : keyword);
        }
    }

    /**
     * isStudyPath is captured by the anonymous adapter and its listeners, so it must match
     * mIsStudyPath when this is called.
     */
    private void initAdapter(final boolean isStudyPath) {

        mAdapter = new SingleRecycleAdapter<MyRoute>(mActivity, R.layout.item_stu_path) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, final MyRoute item) {
                String url = item.getImagetUrl();
                ImageView ivIcon = viewHolder.getImageView(R.id.iv_icon);
                TextView tvIcon = viewHolder.getTextView(R.id.tv_icon);
                // Without an image URL, a text badge is shown in place of the image. Its
                // background level is the id modulo 5, so id 12 selects level 2 and ids cycle
                // through levels 0 to 4.
                if (TextUtils.isEmpty(url)) {
                    ivIcon.setVisibility(View.INVISIBLE);
                    tvIcon.setVisibility(View.VISIBLE);

                    tvIcon.getBackground().setLevel((int) (item.getId()%5));
                    tvIcon.setText(item.getStation_name());
                } else {
                    tvIcon.setVisibility(View.GONE);
                    ivIcon.setVisibility(View.VISIBLE);
                    ImageHelper.loadImage(mActivity, item.getImagetUrl(), ivIcon);
                }

                viewHolder.getTextView(R.id.tv_knowledge_title).setText(item.getTitle());
                viewHolder.getTextView(R.id.tv_knowledge_content).setText(item.getContent());
                viewHolder.getTextView(R.id.tv_watch_num).setText(item.getLearnNum() + "");
                viewHolder.getTextView(R.id.tv_knowledge_follow).setText(item.getMaterialNum() + "");
                ImageView iv_isfollow = viewHolder.getImageView(R.id.iv_knowledge_isfollow);
                // In the study-path mode the follow icon is always shown activated and is hidden
                // for routes whose type is 0, so those rows offer no cancel tap.
                if (isStudyPath) {
                    iv_isfollow.setActivated(true);
                    if (item.getRouteType() == 0) {
                        iv_isfollow.setVisibility(View.GONE);
                    } else {
                        iv_isfollow.setVisibility(View.VISIBLE);
                    }
                }

                // A tap cancels the route by its route id in the study-path mode, or adds the item
                // by its id in the shared-post mode, and then empties the list at once. The rows
                // come back when operationReturn leads to a refresh.
                iv_isfollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isStudyPath) {
                            mPresenter.cannelPath(item.getRouteId());
                        } else {
                            mPresenter.addPathToStu(item.getId());
                        }
                        mAdapter.getItems().clear();
                        mAdapter.notifyDataSetChanged();
                    }
                });

                // Opens the detail screen for the item's id in both modes.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        startActivity(StationTrainDetailActivity.getIntent(mActivity,
                                1, item.getId()));
                    }
                });
            }
        };

        mRcvStuPath.setAdapter(mAdapter);
        // Adds an 8dp gap above every row except the one at layout position 0.
        mRcvStuPath.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = DensityUtils.dip2px(mActivity, 8F);
                }
            }
        });
        // Load callbacks arrive at onRefresh and onLoadMore below.
        mRcvStuPath.setOnLoadListener(this);
        bindSwipeRecycleView(mRcvStuPath);
    }

    /**
     * Called for String events posted on the default bus, and only REFRESH_DATA triggers a
     * first-page reload.
     */
    public void onEventMainThread(String tag) {
        if (tag.equals(REFRESH_DATA)) {
            getData(true);
        }
    }

    @Override
    public void onRefresh() {
        getData(true);
    }

    @Override
    public void onLoadMore() {
        // Passes isRefresh false so that showData appends the next page instead of replacing the
        // list.
        getData(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initEventAndData, so the fragment stops receiving refresh events
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
