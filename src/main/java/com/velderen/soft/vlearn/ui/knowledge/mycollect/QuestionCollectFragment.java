/*
 * Lists collected questions in a swipe list driven by QuestionCollectPresenter. initEventAndData
 * loads the badge drawable and color, builds the adapter, load listener and divider, then requests
 * the first page. Refresh and load-more request pages with isRefresh true or false, and showList
 * replaces or appends rows to match. Each title is prefixed by its type, drawn as a colored badge
 * by setTitle.
 */
package com.velderen.soft.vlearn.ui.knowledge.mycollect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.MVPListFragment;
import com.velderen.soft.vlearn.common.utils.DensityUtils;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.ui.test.execrise.ExerciseDetailActivity;

import java.util.List;

public class QuestionCollectFragment extends MVPListFragment<QuestionCollectPresenter>
implements QuestionCollectContract.View{
    @BindView(R.id.lv_show_question)
    SwipeRecyclerView mLvShowQuestion;

    SingleRecycleAdapter<QuestionItem> mAdapter;

    /**
     * Badge background and text color shared by every title span. Both stay unset until
     * initEventAndData, so setTitle must not run before then.
     */
    public Drawable bg = null;
    public int color = 0;

    public static QuestionCollectFragment newInstance(){
        Bundle args = new Bundle();
        QuestionCollectFragment fragment = new QuestionCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_question;
    }

    @Override
    protected void initEventAndData() {
        // Loaded before initView because binding a row calls setTitle, which copies bg.
        bg = mContext.getResources().getDrawable(R.drawable.shape_evaluate_test_type);
        color = mContext.getResources().getColor(R.color.colorPrimary);
        initView();
        // Requested only after initView so that mAdapter exists when showList is called.
        mPresenter.getQuestions(true);
    }

    private void initView() {
        mAdapter = new SingleRecycleAdapter<QuestionItem>(mContext,R.layout.item_knowledge_exercise) {
            @Override
            public void bindData(final BaseRecycleViewHolder viewHolder, QuestionItem data) {
                TextView tvTitle = (TextView) viewHolder.getView(R.id.tv_exercise_title);
                tvTitle.setText(setTitle(data.getType(),data.getTitle()));
                TextView tvNum = (TextView) viewHolder.getView(R.id.tv_exercise_num);
                tvNum.setText(String.format(getResources().getString(R.string.knowledge_execrise_num),data.getNum()));
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition is read at click time, so it reflects any inserts or
                        // removals made since the row was bound.
                        startActivity(ExerciseDetailActivity.getIntent(mContext,0L,4,viewHolder.getAdapterPosition()));
                    }
                });

            }
        };
        mLvShowQuestion.setAdapter(mAdapter);
        mLvShowQuestion.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mPresenter.getQuestions(true);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getQuestions(false);
            }
        });
        mLvShowQuestion.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Draws a 1 px line along the bottom edge of every visible child except the last
                // two, inset 12 dp from each side. With 5 children, lines go under children 0 to
                // 2; with 2 or fewer, none are drawn.
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(getResources().getColor(R.color.bg_common_page));
                int left = DensityUtils.dip2px(mContext,12);
                int right = parent.getWidth() - DensityUtils.dip2px(mContext,12);
                int childCount = parent.getChildCount();
                if (childCount > 2) {
                    for (int i = 0; i < childCount -2; i++) {
                        View child = parent.getChildAt(i);
                        int bottom = (int) ViewCompat.getY(child) + child.getHeight();
                        int top = bottom - 1;
                        c.drawRect(left, top, right, bottom, paint);
                    }
                }
            }
        });

        bindSwipeRecycleView(mLvShowQuestion);
    }

    public SpannableStringBuilder setTitle(String type, String string){
        // Type and title are joined by one space. Only the type characters get the badge span, so
        // the space separates the badge from the title.
        SpannableStringBuilder stringBuilder = SpannableStringBuilder.valueOf(
                type
                        + ' '
                        + string
        );

        // newDrawable gives each span its own drawable instance, so bounds set in one title's
        // getSize do not resize another title's badge.
        stringBuilder.setSpan(new ImageSpan(bg.getConstantState().newDrawable()){
            private int mTextSize = DensityUtils.sp2px(mContext,10);

            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                             int top, int y, int bottom, Paint paint) {

                // Metrics are read before the text size is changed, so centring uses the line's
                // own font rather than the 10 sp badge size.
                Paint.FontMetricsInt fm = paint.getFontMetricsInt();
                paint.setTextSize(mTextSize);
                paint.setTypeface(Typeface.DEFAULT);
                paint.setColor(color);
                // (descent + 2y + ascent) / 2 is the text's vertical midpoint. With y 100, ascent
                // -30 and descent 8 it is 89, and the badge text baseline sits 8 px lower, at 97.
                int textBottom = ((fm.descent + y + y + fm.ascent) / 2) + 8;

                //绘制类型文字
                canvas.drawText(text,start,end,x+6,textBottom,paint);
                // Centres the 32 px high badge on the same midpoint; in the example its top is 89
                // - 16 = 73.
                int transY = ((fm.descent + y + y + fm.ascent) / 2 -
                        getDrawable().getBounds().bottom/2);
                canvas.save();
                canvas.translate(x, transY);
                getDrawable().draw(canvas);
                canvas.restore();
            }

            @Override
            public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
                Drawable d = getDrawable();
                paint.setTextSize(mTextSize);
                paint.setTypeface(Typeface.DEFAULT);
                int textWidth = Math.round(paint.measureText(text,start,end));
                // The width adds 6 px on each side of the measured type text, matching the x+6
                // text offset in draw, and the height is 32 px. For example, a 40 px type gives 52
                // × 32.
                d.setBounds(0,0,textWidth+12,32);
                return getDrawable().getBounds().right;

            }

        },0,type.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return stringBuilder;
    }

    @Override
    public void showList(List<QuestionItem> data, boolean isRefresh) {
        // Refresh replaces the adapter contents, while load-more appends after the existing rows.
        if (isRefresh){
            mAdapter.setData(data);
        }else{
            mAdapter.addData(data);
        }
    }

}
