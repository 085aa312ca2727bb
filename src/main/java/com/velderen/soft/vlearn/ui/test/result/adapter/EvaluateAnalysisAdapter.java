/*
 * Shows a read-only review page for each exam question in a ViewPager. Each page reuses the
 * exercise page layout with the check button hidden and the analysis always visible. It shows a
 * type badge in the title, an optional image, the right key inserted into a formatted string, and
 * the analysis. The option list marks the user's stored answer against each option in the same way
 * answered exercise pages do, but binds no click handlers, so the list is never changed.
 */
package com.velderen.soft.vlearn.ui.test.result.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.evaluation.ExamAnswerBean;
import com.velderen.soft.vlearn.api.evaluation.ExamQuestionBean;
import com.velderen.soft.vlearn.common.utils.DensityUtils;
import com.velderen.soft.vlearn.common.utils.StringUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.recycle.MyDividerItemDecoration;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;

import java.util.List;

public class EvaluateAnalysisAdapter extends PagerAdapter {
    Context mContext;
    /**
     * Read only; no page writes back to these questions.
     */
    List<ExamQuestionBean> mList;

    public EvaluateAnalysisAdapter(Context context, List<ExamQuestionBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_test, null);
        final TextView tvTitle = (TextView) view.findViewById(R.id.tv_test_title);
        final TextView tvAnswer = (TextView) view.findViewById(R.id.tv_test_answer);
        final TextView tvAnalysis = (TextView) view.findViewById(R.id.tv_test_analysis);
        final LinearLayout layoutAnalysis = (LinearLayout) view.findViewById(R.id.linear_analysis);
        final TextView isCheck = (TextView) view.findViewById(R.id.tv_answer_click);
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.lv_test_check);
        // Nothing is submitted here, so the check button is always hidden and the analysis section
        // always shown.
        isCheck.setVisibility(View.GONE);
        layoutAnalysis.setVisibility(View.VISIBLE);
        ExamQuestionBean question = mList.get(position);
        // The badge shows getTypeString() while the option marking below compares the numeric
        // getType().
        SpannableStringBuilder spannable = setTitle(question.getTypeString(), question.getName());
        tvTitle.setText(spannable);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_test_image);
        if (!TextUtils.isEmpty(mList.get(position).getImageUrl())) {
            imageView.setVisibility(View.VISIBLE);
            ImageHelper.loadImage(mContext, mList.get(position).getImageUrl(), imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
        String res = mContext.getResources().getString(R.string.exercise_answer);
        // The exercise_answer resource is used as a format pattern with getRightKey() as its
        // argument.
        tvAnswer.setText(String.format(res, question.getRightKey()));
        tvAnalysis.setText(question.getAnalysis());
        setAnswerRecyclerView(recyclerView, position);
        view.setTag(position);
        container.addView(view);
        return view;
    }


    /**
     * Binds the question's options once; since there are no taps, the rows never need refreshing.
     */
    private void setAnswerRecyclerView(RecyclerView recyclerView, final int position) {
        SingleRecycleAdapter<ExamAnswerBean> mAdapter = new SingleRecycleAdapter<ExamAnswerBean>(mContext, R.layout.item_evaluate_test_check) {

            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, final ExamAnswerBean item) {
                //答案设置
                TextView tvTestNum = (TextView) viewHolder.getView(R.id.tv_test_num);
                TextView tvTestContent = (TextView) viewHolder.getView(R.id.tv_test_content);
                final ImageView select = (ImageView) viewHolder.getView(R.id.check_test);
                String txt =mList.get(position).getUserAnswer();
                // A missing user answer becomes an empty string, so the contains checks below work
                // without null tests and match no option.
                final String answer = txt!=null? txt :"";
                tvTestNum.setText(item.getOpt());
                tvTestContent.setText(item.getName());
                // Type 2 here takes the place of the MULTIPLE check in the exercise pager: an
                // unchosen type-1 option then only has its letter highlighted.
                final Integer qType = mList.get(position).getType();
                // For an option of type 1, a chosen one gets an unselected mark. An unchosen one
                // gets either a highlighted letter or an unselected mark, depending on whether
                // anything was chosen and on the question type.
                if (item.getType() == 1) {
                    if (answer.contains(item.getOpt())) {
                        select.setVisibility(View.VISIBLE);
                        select.setSelected(item.getType() == 1 ? false : true);
                    } else {
                        if (StringUtils.isNnull(answer)||qType==2)
                            tvTestNum.setSelected(true);
                        else {
                            select.setVisibility(View.VISIBLE);
                            select.setSelected(item.getType() == 1 ? false : true);
                        }
                    }
                }
                // Every option the user chose shows a mark whose selected state is true only when
                // the option's type is not 1.
                if (answer.contains(item.getOpt())) {
                    select.setVisibility(View.VISIBLE);
                    select.setSelected(item.getType() == 1 ? false : true);
                }
            }
        };
        // The rows come from the question's answer list, one per option.
        mAdapter.setData(mList.get(position).getAnswerList());
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new MyDividerItemDecoration(mContext));
    }

    /**
     * Same badge span as the exercise pager: getSize measures the type text at 10sp plus 6dp
     * padding with a 16dp height, and draw centres the text and drawable on the title line.
     */
    private SpannableStringBuilder setTitle(String type, String content) {
        SpannableStringBuilder title = SpannableStringBuilder.valueOf(type + " " + content);
        Drawable bg = mContext.getResources().getDrawable(R.drawable.shape_evaluate_test_type);
        title.setSpan(new ImageSpan(bg) {

            private int mTextSize = DensityUtils.sp2px(mContext, 10);

            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                Paint.FontMetricsInt fm = paint.getFontMetricsInt();
                paint.setTextSize(mTextSize);
                paint.setTypeface(Typeface.DEFAULT);
                paint.setColor(mContext.getResources().getColor(R.color.colorPrimary));
                // Midpoint of the title line's ascent and descent plus 8 px: y=40, ascent=-30,
                // descent=8 gives 29+8 = 37.
                int textBottom = ((fm.descent + y) + (fm.ascent + y)) / 2 + 8;
                canvas.drawText(text, start, end, x + 6, textBottom, paint);
                // Centres the drawable on that midpoint by subtracting half its bottom bound, for
                // example 29-24 = 5 for a 48 px high badge.
                int transY = (fm.descent + y + (fm.ascent + y)) / 2 - getDrawable().getBounds().bottom / 2;
                canvas.save();
                canvas.translate(x, transY);
                getDrawable().draw(canvas);
                canvas.restore();
            }

            @Override
            public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
                Drawable b = getDrawable();
                paint.setTextSize(mTextSize);
                paint.setTypeface(Typeface.DEFAULT);

                int len = Math.round(paint.measureText(text, start, end));
                // getSize runs before draw, so these bounds are the ones draw uses for the
                // translation and painting.
                b.setBounds(0, 0, len + DensityUtils.dip2px(mContext, 6), DensityUtils.dip2px(mContext, 16));
                return getDrawable().getBounds().right;
            }
        }, 0, type.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return title;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is keyed by the root view that instantiateItem returns.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the page's view; nothing else is held per page.
        container.removeView((View) object);
    }
}
