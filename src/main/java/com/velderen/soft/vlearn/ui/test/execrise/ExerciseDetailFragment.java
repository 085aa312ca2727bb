/*
 * Runs a practice session over a list of exercise items loaded by the presenter, one question per
 * pager page. Launch parameters come from the host activity's intent and are read before the first
 * request. Answers reported by the page adapter go to the presenter and to the right and wrong
 * counters. A correct answer moves to the next page, and a wrong one opens the analysis. A popup
 * answer sheet shows one state entry per question, and a page change writes the state of the page
 * being left back into that list. Favorite and analysis flags are kept on the items, so each page
 * shows its own.
 */
package com.velderen.soft.vlearn.ui.test.execrise;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.ui.test.evaluate.adapter.EvaluateTestItem;
import com.velderen.soft.vlearn.ui.test.evaluate.adapter.EvaluateTestStateItem;
import com.velderen.soft.vlearn.ui.test.evaluate.adapter.EvaluateWindowAdapter;
import com.velderen.soft.vlearn.ui.test.execrise.adapter.ExerciseDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExerciseDetailFragment extends MVPFragment<ExerciseDetailPresenter> implements ExerciseDetailContract.View, ExerciseDetailAdapter.OnSelectListener {
    public static final String LIB_ID = "LIB_ID";
    public static final String SORT_TYPE = "SORT_TYPE";
    /**
     * The position and page extras use different key strings, so a position and a page can both be
     * passed in one intent.
     */
    public static final String CURRENTPOSITION = "CURRENTPAGE";
    public static final String CURRENTPAGE = "CURRENT_PAGE";
    public static final String ATTR_ID = "attrId";
    public static final String EXERCISE_TYPE = "EXERCISE_TYPE";
    @BindView(R.id.tv_evaluate_datika)
    TextView mTvEvaluateDatika;
    @BindView(R.id.tv_evaluate_right)
    TextView mTvEvaluateRight;
    @BindView(R.id.tv_evaluate_wrong)
    TextView mTvEvaluateWrong;
    @BindView(R.id.tv_evaluate_collect)
    TextView mTvEvaluateCollect;
    @BindView(R.id.tv_evaluate_analysis)
    TextView mTvEvaluateAnalysis;
    @BindView(R.id.view_evaluate_shade)
    View mViewShade;
    @BindView(R.id.view_pager_evealuate)
    ViewPager mViewPagerEvealuate;
    @BindView(R.id.tv_evaluate_title)
    TextView mTvEvaluateTitle;

    /**
     * Working copy of the state of the page on screen; the stored entry for that page is held as
     * true/true while it is displayed, and this copy keeps its real value until the page is left.
     */
    EvaluateTestStateItem mCurrentState;

    private Long mAttrId;

    private int type;
    private long lib_id;

    EvaluateWindowAdapter mWindowAdapter;
    PopupWindow mWindow;
    ExerciseDetailAdapter mAdapter;
    List<EvaluateTestItem> mList;
    /**
     * One state entry per question, in list order, given to the answer sheet grid.
     */
    List<EvaluateTestStateItem> mStateList;

    int mCurrentRight = 0;
    int mCurrentWrong = 0;
    int mCurrentPosition = 0;
    int isSamePosition = -1;
    int mCurrentPage = 1;
    String exerciseType = "顺序";

    public static ExerciseDetailFragment newInstance() {
        Bundle args = new Bundle();
        ExerciseDetailFragment fragment = new ExerciseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exercise_detail;
    }

    @Override
    protected void initEventAndData() {
        // initWindow must run before the request, because setList hands data to the window
        // adapter; initData must run before it so the request uses the intent's parameters.
        initWindow();
        initData();
        mPresenter.getExerciseList(lib_id, type,mAttrId, mCurrentPage,exerciseType);
    }

    private void initData() {
        lib_id = getActivity().getIntent().getLongExtra(LIB_ID, 0);
        type = getActivity().getIntent().getIntExtra(SORT_TYPE, 0);
            // A missing or null attribute id comes back as -1 and is stored as null, so the
            // presenter is called with null and not -1.
            mAttrId=getActivity().getIntent().getLongExtra(ATTR_ID, -1);
        if (mAttrId==-1)
            mAttrId=null;
        mCurrentPosition = getActivity().getIntent().getIntExtra(CURRENTPOSITION, 0);
        mCurrentPage = getActivity().getIntent().getIntExtra(CURRENTPAGE, 1);
        // This replaces the field's default and is null when the intent was built without
        // EXERCISE_TYPE.
        exerciseType = getActivity().getIntent().getStringExtra(EXERCISE_TYPE);
    }

    @OnClick({R.id.tv_evaluate_back})
    public void OnBackClick() {
        getActivity().finish();
    }

    @OnClick({R.id.tv_evaluate_collect})
    public void onCollect() {
        if (mList == null) {
            return;
        }
        // The favorite request is for the question on screen; the result arrives through
        // isCollectSuccess.
        mPresenter.addMyFavorite(mList.get(mCurrentPosition).getId());
    }

    /**
     * Records the answer for the question at position with the presenter and marks the working
     * state as right (true/false) or wrong (false/true).
     */
    @Override
    public void onSelect(final int position, boolean isTrue) {
        isSamePosition = position;
        EvaluateTestItem item = mList.get(position);
        mPresenter.addPract(isTrue ? 1 : 0, item.getId(), item.getAnswer(),item.getAnswers());
        if (isTrue) {
            // The counter is incremented before it is shown, so the first correct answer displays
            // 1.
            mTvEvaluateRight.setText(++mCurrentRight + "");
            mCurrentState.setState1(true);
            mCurrentState.setState2(false);
            // After 200 ms the pager moves to the next question; from the last question ViewPager
            // clamps the index, so the page stays the same.
            mTvEvaluateRight.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewPagerEvealuate.setCurrentItem(position + 1);
                }
            }, 200);
        } else {
            // showAnalysis toggles the analysis for the current page, so a wrong answer opens it
            // only when it is closed.
            showAnalysis();
            mTvEvaluateWrong.setText(++mCurrentWrong + "");
            mCurrentState.setState1(false);
            mCurrentState.setState2(true);
        }
    }

    @OnClick({R.id.tv_evaluate_datika})
    public void onShowPopup() {
        // The answer sheet opens below the favorite view, with the shade visible and the sheet tab
        // highlighted until the dismiss listener resets them.
        mWindow.showAsDropDown(mTvEvaluateCollect, 0, 0);
        mViewShade.setVisibility(View.VISIBLE);
        mTvEvaluateDatika.setActivated(true);
        mTvEvaluateDatika.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Builds the answer sheet popup once: a grid of question states where tapping an entry jumps
     * the pager to that question and closes the sheet.
     */
    private void initWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_evaluate_window, null);
        mWindowAdapter = new EvaluateWindowAdapter(getActivity());
        GridView gridView = (GridView) view.findViewById(R.id.grid_evaluate_window);
        gridView.setAdapter(mWindowAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mViewPagerEvealuate.setCurrentItem(position);
                mWindow.dismiss();
            }
        });
        // The popup is as wide as the parent and half the screen height, e.g. 960 px on a 1920 px
        // display.
        mWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, (int) (getDisplayMetrics().heightPixels * 0.5), true);
        mWindow.setAnimationStyle(R.style.popupWindow_animation);
        // Together with outside-touchable, a background drawable lets a touch outside the popup
        // dismiss it.
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mViewShade.setVisibility(View.GONE);
                mTvEvaluateDatika.setActivated(false);
                mTvEvaluateDatika.setTextColor(getActivity().getResources().getColor(R.color.text_thirdly));
            }
        });


    }

    private DisplayMetrics getDisplayMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    @Override
    public void onDestroyView() {
        // A showing popup is dismissed before the views go away, so its window does not outlive
        // the fragment's views.
        if (mWindow != null && mWindow.isShowing()) {
            mWindow.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Saves the state of the page being left, moves to the new page and refreshes the favorite,
     * analysis, title and answer sheet for it; mCurrentState must already be set by setList.
     */
    @OnPageChange(R.id.view_pager_evealuate)
    public void onPageSelected(int position) {
        // Equal flags mean the question was left unanswered, either still true/true from being on
        // screen or false/false, so both cases are stored as false/false.
        if (mCurrentState.isState1() == mCurrentState.isState2()) {
            mCurrentState.setState1(false);
            mCurrentState.setState2(false);
        }
        mStateList.set(mCurrentPosition, mCurrentState);
        mCurrentPosition = position;
        mTvEvaluateCollect.setActivated(mList.get(mCurrentPosition).isCollect());
        mTvEvaluateAnalysis.setActivated(mList.get(mCurrentPosition).isShowAnalysis());
        setTitle(mCurrentPosition, mList.size());
        setWindowState();
    }

    /**
     * Copies the new page's stored state into mCurrentState, then marks the stored entry true/true
     * while the page is shown and hands the list to the answer sheet.
     */
    private void setWindowState() {
        setCurrentState(mStateList.get(mCurrentPosition));
        mStateList.get(mCurrentPosition).setState1(true);
        mStateList.get(mCurrentPosition).setState2(true);
        mWindowAdapter.setData(mStateList);
    }

    private void setCurrentState(EvaluateTestStateItem item) {
        // A new object is made so later changes to the stored entry do not alter the working copy,
        // and the reverse.
        mCurrentState = new EvaluateTestStateItem(item.isState1(), item.isState2());
    }

    private void setTitle(int currentPosition, int total) {
        // Shows a 1-based counter with the current number coloured, e.g. position 9 of 20 gives
        // "10/20" with "10" (two characters) coloured.
        SpannableStringBuilder builder = new SpannableStringBuilder((currentPosition + 1) + "/" + total);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary));
        builder.setSpan(foregroundColorSpan, 0, String.valueOf(currentPosition + 1).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTvEvaluateTitle.setText(builder);
    }

    @OnClick({R.id.tv_evaluate_analysis})
    public void showAnalysis() {
        if (mList == null) {
            return;
        }

        if (mTvEvaluateAnalysis.isActivated()) {
            mTvEvaluateAnalysis.setActivated(false);
            mList.get(mCurrentPosition).setShowAnalysis(false);
        } else {
            mTvEvaluateAnalysis.setActivated(true);
            mList.get(mCurrentPosition).setShowAnalysis(true);
        }
        // Relies on the page view being a ScrollView tagged with its position, as the pager
        // adapter builds it.
        final ScrollView view = (ScrollView) mViewPagerEvealuate.findViewWithTag(mCurrentPosition);
        view.findViewById(R.id.linear_analysis).setVisibility(mList.get(mCurrentPosition).isShowAnalysis() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
        // Scrolling is posted so it happens after the visibility change has been laid out,
        // bringing the analysis into view.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    @Override
    public void setList(List<EvaluateTestItem> list) {
        // An empty or missing list ends the screen after a toast, so the later code always has at
        // least one item.
        if (ListUtils.isEmpty(list)) {
            showToast("无法获取到数据");
            getActivity().finish();
            return;
        }
        // A copy is kept so answer and flag changes made here and in the adapter stay on this
        // screen's list.
        mList = new ArrayList<>(list);
        mAdapter = new ExerciseDetailAdapter(mContext, mList);
        mAdapter.setOnSelectListener(this);
        mViewPagerEvealuate.setAdapter(mAdapter);
        mStateList = new ArrayList<>();
        // Every question starts with a default state entry, one per item.
        for (int i = 0; i < list.size(); i++) {
            mStateList.add(new EvaluateTestStateItem());
        }
        setWindowState();
        mWindowAdapter.setData(mStateList);
        setTitle(mCurrentPosition, mList.size());
        // Jumps straight to the start position passed in the intent, without animation.
        mViewPagerEvealuate.setCurrentItem(mCurrentPosition,false);
    }

    @Override
    public void isCollectSuccess(boolean isSuccess) {
        // The favorite flag is stored on the question shown when the result arrives.
        mTvEvaluateCollect.setActivated(isSuccess);
        mList.get(mCurrentPosition).setCollect(mTvEvaluateCollect.isActivated());
    }
}
