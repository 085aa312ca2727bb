/*
 * Builds one ViewPager page per exercise question and lets the user answer it in place. Each page
 * shows a title with a badge drawn by a custom ImageSpan over the question type, an optional
 * image, the answer and analysis texts, and a RecyclerView of options. Tapping an option rewrites
 * the item's answer string in the shared list. A single-choice question locks and reports through
 * OnSelectListener on the first tap. A multiple-choice question reports only when its check button
 * is pressed, which sorts the collected letters and compares them with getAnswers(). Because the
 * list items are changed in place, a recreated page shows the state the user left.
 */
package com.velderen.soft.vlearn.ui.test.execrise.adapter;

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
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.DensityUtils;
import com.velderen.soft.vlearn.common.utils.StringUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.recycle.MyDividerItemDecoration;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.ui.knowledge.business.adapter.KnowledgeExerciseItem;
import com.velderen.soft.vlearn.ui.test.evaluate.adapter.EvaluateTestItem;

import java.util.Arrays;
import java.util.List;

public class ExerciseDetailAdapter extends PagerAdapter {
    Context mContext;
    /**
     * Shared with every page's option adapter; setAnswer and setSelect write straight into these
     * items.
     */
    List<EvaluateTestItem> mList;
    /**
     * May be null; while it is, single-choice taps still lock the question but report nothing, and
     * the check button only hides itself.
     */
    OnSelectListener mOnSelectListener;

    public ExerciseDetailAdapter(Context context, List<EvaluateTestItem> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent and then attached by hand with addView below, as PagerAdapter
        // expects the page to be added to the container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_test, null);
        final TextView tvTitle = (TextView) view.findViewById(R.id.tv_test_title);
        TextView tvAnswer = (TextView) view.findViewById(R.id.tv_test_answer);
        TextView tvAnalysis = (TextView) view.findViewById(R.id.tv_test_analysis);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_test_image);
        if (!TextUtils.isEmpty(mList.get(position).getImageUrl())) {
            imageView.setVisibility(View.VISIBLE);
            ImageHelper.loadImage(mContext, mList.get(position).getImageUrl(), imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
        SpannableStringBuilder spannable = setTitle(mList.get(position).getType(), mList.get(position).getTitle());
        tvTitle.setText(spannable);
        tvAnswer.setText(mList.get(position).getAnswers());
        tvAnalysis.setText(mList.get(position).getAnalysis());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.lv_test_check);
        final TextView isCheck = (TextView) view.findViewById(R.id.tv_answer_click);
        // The check button exists only for MULTIPLE questions, since single-choice ones submit on
        // the first option tap.
        isCheck.setVisibility(mList.get(position).getType().equals(KnowledgeExerciseItem.TYPE.MULTIPLE.getType()) ? View.VISIBLE : View.GONE);
        final SingleRecycleAdapter adapter = setRecyclerView(recyclerView, position);
        final boolean isSelect = mList.get(position).isSelect();
        // An already answered question never shows the check button again when its page is
        // rebuilt.
        if (isSelect) {
            isCheck.setVisibility(View.GONE);
        }
        isCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides itself at once, even if no listener is set and nothing is reported.
                v.setVisibility(View.GONE);
                if (!isCheck.isSelected()) {
                    if (mOnSelectListener != null) {
                        // The user's letters are in tap order, so they are sorted before
                        // comparing: "CA" sorts to ['A','C'], Arrays.toString gives "[A, C]", and
                        // stripping brackets, commas and spaces leaves "AC", which is matched
                        // against getAnswers().
                        char[] charts = mList.get(position).getAnswer().toCharArray();
                        Arrays.sort(charts);
                        String answer = Arrays.toString(charts);
                        answer = answer.replace("[", "").replace("]", "").replace(",", "").replace(" ", "");
                        boolean isRight = answer.equals(mList.get(position).getAnswers());
                        mOnSelectListener.onSelect(position, isRight);
                        // Marking the item answered and rebinding the option rows makes bindData
                        // reveal the marks and ignore further taps.
                        mList.get(position).setSelect(true);
                        adapter.notifyDataSetChanged();
                    }
                    isCheck.setSelected(true);
                }

            }
        });

        View linearAnalysis = view.findViewById(R.id.linear_analysis);
        // The analysis block follows the item's own isShowAnalysis flag, not whether it has been
        // answered.
        linearAnalysis.setVisibility(mList.get(position).isShowAnalysis() ? View.VISIBLE : View.GONE);
        view.setTag(position);
        container.addView(view);
        return view;
    }

    /**
     * Builds the option list for the question at position and returns its adapter so the check
     * button can refresh it after submitting.
     */
    private SingleRecycleAdapter setRecyclerView(RecyclerView recyclerView, final int position) {
        final String type = mList.get(position).getType();
        SingleRecycleAdapter<EvaluateTestItem.Selectors> mAdapter = new SingleRecycleAdapter<EvaluateTestItem.Selectors>(mContext, R.layout.item_evaluate_test_check) {

            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, final EvaluateTestItem.Selectors item) {
                // Read from the list on every bind rather than captured once, so each
                // notifyDataSetChanged shows the latest toggles and lock state.
                final boolean isSelect = mList.get(position).isSelect();
                final String answer = mList.get(position).getAnswer();

                TextView tvTestNum = (TextView) viewHolder.getView(R.id.tv_test_num);
                TextView tvTestContent = (TextView) viewHolder.getView(R.id.tv_test_content);
                tvTestNum.setText(item.getOpt());
                tvTestContent.setText(item.getName());
                // An option's letter is highlighted while the current answer string contains it.
                tvTestNum.setSelected(answer.contains(item.getOpt()));
                final ImageView select = (ImageView) viewHolder.getView(R.id.check_test);
                // Marks appear only after the question is answered. An option whose getType() is 1
                // is the one the tap handler reports as right; for it, the mark is set unselected
                // here.
                if (isSelect) {
                    if (item.getType() == 1) {
                        if (answer.contains(item.getOpt())) {
                            select.setVisibility(View.VISIBLE);
                            select.setSelected(item.getType() == 1 ? false : true);
                        } else {
                            // An unchosen type-1 option only gets its letter highlighted when
                            // nothing was chosen or the question is MULTIPLE; otherwise it shows
                            // an unselected mark.
                            if (StringUtils.isNnull(answer)||type.equals(KnowledgeExerciseItem.TYPE.MULTIPLE.getType()))
                                tvTestNum.setSelected(true);
                            else {
                                select.setVisibility(View.VISIBLE);
                                select.setSelected(item.getType() == 1 ? false : true);
                            }
                        }
                    }
                    // Every chosen option shows a mark whose selected state is true for a
                    // non-type-1 option and false for a type-1 one, so the two states separate
                    // chosen options by type.
                    if (answer.contains(item.getOpt())) {
                        select.setVisibility(View.VISIBLE);
                        select.setSelected(item.getType() == 1 ? false : true);
                    }
                }
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isSelect is taken at bind time; after a single-choice tap, the refresh
                        // rebinds the rows with the new value, so later taps are ignored.
                        if (!isSelect) {
                            String opts;
                            // Toggles the letter: with answer "AC", tapping C gives "A" and
                            // tapping B gives "ACB".
                            if (answer.contains(item.getOpt())) {
                                opts = answer.replace(item.getOpt(), "");
                            } else {
                                opts = answer + item.getOpt();
                            }
                            mList.get(position).setAnswer(opts);
                            // A non-MULTIPLE question locks on the first tap and reports the
                            // tapped option's getType() == 1 as the result.
                            if (!type.equals(KnowledgeExerciseItem.TYPE.MULTIPLE.getType())) {
                                mList.get(position).setSelect(true);
                                if (mOnSelectListener != null && !isSelect) {
                                    mOnSelectListener.onSelect(position, item.getType() == 1);
                                }
                            }
                            // Rebinds all rows so the letter highlights, and the marks once the
                            // question is locked, match the new answer.
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        mAdapter.setData(mList.get(position).getSelectors());
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        // Each page inflates its own RecyclerView, so each one gets a single divider decoration.
        recyclerView.addItemDecoration(new MyDividerItemDecoration(mContext));
        return mAdapter;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    /**
     * Returns "type content" with the type characters drawn as a badge: getSize sizes the drawable
     * to the text, and draw paints the text and the drawable centred on the line.
     */
    private SpannableStringBuilder setTitle(String type, String content) {
        SpannableStringBuilder title = SpannableStringBuilder.valueOf(type + " " + content);
        Drawable bg = mContext.getResources().getDrawable(R.drawable.shape_evaluate_test_type);
        title.setSpan(new ImageSpan(bg) {

            // The badge text uses 10sp converted to pixels once per span, independent of the
            // title's own text size.
            private int mTextSize = DensityUtils.sp2px(mContext, 10);

            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                // The metrics are read before the text size changes, so the centre is that of the
                // surrounding title line.
                Paint.FontMetricsInt fm = paint.getFontMetricsInt();
                paint.setTextSize(mTextSize);
                paint.setTypeface(Typeface.DEFAULT);
                paint.setColor(mContext.getResources().getColor(R.color.colorPrimary));
                // Takes the midpoint of the line's ascent and descent and shifts it down 8 px for
                // the baseline: with y=40, ascent=-30 and descent=8, (48+10)/2+8 = 37.
                int textBottom = ((fm.descent + y) + (fm.ascent + y)) / 2 + 8;
                canvas.drawText(text, start, end, x + 6, textBottom, paint);
                // Moves the drawable so its middle sits on the same midpoint: with that midpoint
                // 29 and a 48 px high drawable, it is translated to 29-24 = 5.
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

                // The width is the rounded width of the type text at the badge size plus 6dp of
                // padding: 25.4 px of text at 3x density gives 25+18 = 43. The height is a fixed
                // 16dp.
                int len = Math.round(paint.measureText(text, start, end));
                b.setBounds(0, 0, len + DensityUtils.dip2px(mContext, 6), DensityUtils.dip2px(mContext, 16));
                // The returned right edge is the horizontal space the layout keeps for the badge.
                return getDrawable().getBounds().right;
            }
        }, 0, type.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return title;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its root view, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 选择答案监听器
     */
    public interface OnSelectListener {

        /**
         * 选择答案
         *
         * @param position 所选下标
         * @param isRight  是否正确
         */
        void onSelect(int position, boolean isRight);
    }
}
