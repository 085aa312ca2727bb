/*
 * Shows a swipeable analysis of the exam questions passed in the hosting activity's intent, along
 * with the right and wrong counts, a "current/total" title, an answer-card popup grid for jumping
 * to a question, and a favourite toggle. The list read in initEventAndData feeds both the pager
 * adapter and the grid adapter. currentQuestId follows the page on screen, so favourite queries
 * and toggles always target the visible question. Each page change asks the presenter for that
 * question's favourite state, and its callbacks set the collect button's activated state. The
 * popup is built once, before any click can show it, and is dismissed when the view is destroyed.
 */
package com.velderen.soft.vlearn.ui.test.result.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.evaluation.ExamQuestionBean;
import com.velderen.soft.vlearn.api.evaluation.ExamResultBean;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.ui.test.result.adapter.AnswerCardAdapter;
import com.velderen.soft.vlearn.ui.test.result.adapter.EvaluateAnalysisAdapter;
import com.velderen.soft.vlearn.ui.test.result.contract.EvaluateResultContract;
import com.velderen.soft.vlearn.ui.test.result.presenter.EvaluateResultPresenter;

import java.util.List;

public class EvaluateAnalysisFragment extends MVPFragment<EvaluateResultPresenter> implements EvaluateResultContract.View {


    @BindView(R.id.tv_evaluate_title)
    TextView tvEvaluateTitle;
    @BindView(R.id.view_pager_evaluate)
    ViewPager mViewPager;
    @BindView(R.id.tv_evaluate_wrong)
    TextView tvEvaluateError;
    @BindView(R.id.tv_evaluate_right)
    TextView tvEvaluateRight;
    @BindView(R.id.tv_evaluate_collect)
    TextView tvEvaluateCollect;
    @BindView(R.id.tv_evaluate_datika)
    TextView tvEvaluateAnswerCard;
    @BindView(R.id.view_evaluate_shade)
    View mViewShade;


    /**
     * Questions read from the intent under "mList". The pager and the answer-card grid share this
     * list, so a grid position equals a pager position.
     */
    private List<ExamQuestionBean> mList;
    private PopupWindow mWindow;
    private EvaluateAnalysisAdapter mPagerAdapter;
    private AnswerCardAdapter mGridAdapter;

    /**
     * Id of the question on the current page. The favourite query and the favourite toggle both
     * pass it to the presenter.
     */
    private Long currentQuestId = 0L;
    private Integer errorNum = 0;
    private Integer rightNum = 0;

    public static EvaluateAnalysisFragment newInstance() {
        Bundle args = new Bundle();
        EvaluateAnalysisFragment fragment = new EvaluateAnalysisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(EvaluateAnalysisFragment.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluate_analysis;
    }

    @Override
    protected void initEventAndData() {

        // Counts default to 0 when the extras are missing. The list has no default, and the steps
        // below index and size it.
        Intent intent = mActivity.getIntent();
        if (intent != null) {
            errorNum = intent.getIntExtra("errorNum", 0);
            rightNum = intent.getIntExtra("rightNum", 0);
            mList = intent.getParcelableArrayListExtra("mList");
        }

        tvEvaluateError.setText(String.valueOf(errorNum));
        tvEvaluateRight.setText(String.valueOf(rightNum));
        // Needs at least one question. The first page's id is set here because the pager does not
        // call onPageSelected for its initial page.
        currentQuestId = mList.get(0).getId();
        mPresenter.isMyFavorite(currentQuestId, 2);
        initPopupWindow();
        initPagerView();
    }


    private void initPagerView() {
        setTitle(0, mList.size());
        mPagerAdapter = new EvaluateAnalysisAdapter(mContext, mList);
        mViewPager.setAdapter(mPagerAdapter);
    }

    /**
     * Builds the answer-card grid. Tapping a cell jumps the pager to that index and closes the
     * popup.
     */
    private void initPopupWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_evaluate_analysis_window, null);
        mGridAdapter = new AnswerCardAdapter(mContext);
        mGridAdapter.setData(mList);
        GridView gridView = (GridView) view.findViewById(R.id.grid_evaluate_window);
        gridView.setAdapter(mGridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mViewPager.setCurrentItem(position);
                mWindow.dismiss();
            }
        });
        initPopupWindow(view);
    }

    private void initPopupWindow(View view) {
        // The last argument makes the popup focusable. The height is half the screen: for a
        // 1920-pixel-tall display it is (int)(1920 * 0.5) = 960 pixels.
        mWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (getDisplayMetrics().heightPixels * 0.5),
                true);
        mWindow.setAnimationStyle(R.style.popupWindow_animation);
        // An outside-touchable popup needs a background for outside touches to dismiss it on older
        // platform versions.
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
        // Whenever the popup closes (a grid tap, an outside touch or back), this undoes everything
        // onShowPopupWindow set: the shade and the answer-card button's highlight.
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mViewShade.setVisibility(View.GONE);
                tvEvaluateAnswerCard.setActivated(false);
                tvEvaluateAnswerCard.setTextColor(getActivity().getResources().getColor(R.color.text_thirdly));
            }
        });
    }


    @OnClick({R.id.iv_evaluate_back, R.id.tv_evaluate_datika, R.id.tv_evaluate_collect})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_evaluate_back:
                getActivity().finish();
                break;
            case R.id.tv_evaluate_datika:
                onShowPopupWindow();
                break;
            case R.id.tv_evaluate_collect:
                // Sends the visible question to the presenter. The outcome arrives in
                // setMyFavorite, which decides the button state from the returned message.
                mPresenter.addMyFavorite(currentQuestId, 2);
                break;
        }
    }

    /**
     * Anchors the popup just below the answer-card button, then shows the shade and highlights the
     * button. The dismiss listener reverses both.
     */
    public void onShowPopupWindow() {
        mWindow.showAsDropDown(tvEvaluateAnswerCard, 0, 0);
        mViewShade.setVisibility(View.VISIBLE);
        tvEvaluateAnswerCard.setActivated(true);
        tvEvaluateAnswerCard.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
    }


    /**
     * Keeps the title, currentQuestId and the favourite button in step with the page. This also
     * runs for jumps made from the answer-card grid.
     */
    @OnPageChange(R.id.view_pager_evaluate)
    public void onPageSelected(int position) {
        setTitle(position, mList.size());
        currentQuestId = mList.get(position).getId();
        mPresenter.isMyFavorite(currentQuestId, 2);
    }


    /**
     * Builds the 1-based "position/total" title and colours only the position digits. Example:
     * position 9 of 12 gives "10/12", and the span covers characters 0 to 2, which is "10".
     */
    private void setTitle(int currentPosition, int total) {
        SpannableStringBuilder builder = new SpannableStringBuilder(currentPosition + 1 + "/" + total);
        builder.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)),
                0, String.valueOf(currentPosition + 1).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvEvaluateTitle.setText(builder);
    }

    /**
     * Reads the current display size. The popup uses it for its height.
     */
    private DisplayMetrics getDisplayMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    @Override
    public void onDestroyView() {
        // Dismissing before the view goes away keeps the popup window from outliving its host
        // window.
        if (mWindow != null && mWindow.isShowing()) {
            mWindow.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * This screen never calls lookExamResult, so there is nothing to handle here.
     */
    @Override
    public void setExamResult(boolean isSuccess, String result, ExamResultBean recordBean) {

    }

    @Override
    public void setMyFavorite(boolean isSuccess, String result) {
        showToast(result);
        if (isSuccess) {
            if ("取消收藏".equals(result)) {
                tvEvaluateCollect.setActivated(false);
            } else {
                tvEvaluateCollect.setActivated(true);
            }
        }
    }

    @Override
    public void setIsMyFavorite(boolean isSuccess, String result, boolean isMyFavorite) {
        if (isSuccess) {
            if (isMyFavorite) {
                tvEvaluateCollect.setActivated(true);
            } else {
                tvEvaluateCollect.setActivated(false);
            }
        }
    }
}
