/*
 * Shows one page per test question in a pager: the question title with a drawn type badge in
 * front, an optional image, and a vertical list of options whose selected state comes from the
 * item's answer string. Tapping an option rewrites that string on the shared item list. A
 * single-choice pick is reported to the OnSelectListener at once. A multiple-choice item toggles
 * the option in or out and is reported only when the page's answer button is tapped. All views are
 * rebuilt from mList each time a page is instantiated.
 */
package com.velderen.soft.vlearn.ui.test.evaluate.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.DensityUtils;
import com.velderen.soft.vlearn.common.utils.ResourceUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.ui.knowledge.business.adapter.KnowledgeExerciseItem;

import java.util.List;

/**
 * Pager adapter over the list it is given; it writes answers back into those same item objects, so
 * the caller sees each change.
 */
public class EvaluatePagerAdapter extends PagerAdapter {
    Context mContext;
    List<EvaluateTestItem> mList;
    OnSelectListener mOnSelectListener;

    private int mcurrentPosition = -1;
    public EvaluatePagerAdapter(Context context, List<EvaluateTestItem> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * The inflated page view is both added to the container and returned as the page key, which is
     * why isViewFromObject compares by identity.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_test, null);
        TextView title = (TextView) view.findViewById(R.id.tv_test_title);
        ImageView image = (ImageView) view.findViewById(R.id.iv_test_image);
        // The image view is shown only for a non-empty URL; otherwise it is GONE so it takes no
        // space.
        if (!TextUtils.isEmpty(mList.get(position).getImageUrl())) {
            image.setVisibility(View.VISIBLE);
            ImageHelper.loadImage(mContext,mList.get(position).getImageUrl(),image);
        } else {
            image.setVisibility(View.GONE);
        }
        SpannableStringBuilder spannable = setTitle(mList.get(position).getType(), mList.get(position).getTitle());
        title.setText(spannable);
        // The item's type must be non-null, since equals is called on it; any value other than the
        // multiple-choice type is handled as single choice.
        boolean isMult = mList.get(position).getType().equals(KnowledgeExerciseItem.TYPE.MULTIPLE.getType());
        TextView isCheck = (TextView) view.findViewById(R.id.tv_answer_click);
        isCheck.setVisibility(isMult ? View.VISIBLE : View.GONE);
        // Only multiple-choice pages show this button, and it is the only path that reports a
        // multiple-choice answer, passing the answer string as it stands at the time of the tap.
        isCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectListener != null) {
                    mOnSelectListener.onSelect(position, mList.get(position).getAnswer());
                }
            }
        });

        // Each instantiated page gets a new RecyclerView, so the divider decoration added in
        // setRecyclerView is applied once per list.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.lv_test_check);
        setRecyclerView(recyclerView, position, isMult);
        container.addView(view);
        return view;
    }

    /**
     * Binds the options of the question at position, each as a row with its option label and text;
     * position and isMult are final because the row click handlers capture them.
     */
    public void setRecyclerView(RecyclerView recyclerView, final int position, final boolean isMult) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        SingleRecycleAdapter<EvaluateTestItem.Selectors> mAdapter = new SingleRecycleAdapter<EvaluateTestItem.Selectors>(mContext, R.layout.item_evaluate_test_check) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, final EvaluateTestItem.Selectors item) {
                ((TextView) viewHolder.getView(R.id.tv_test_content)).setText(item.getName());
                final TextView num = (TextView) viewHolder.getView(R.id.tv_test_num);
                num.setText(item.getOpt());
                // An option is shown as selected when the item's answer string contains its label,
                // e.g. answer "AC" selects rows A and C.
                final String answers = mList.get(position).getAnswer();
                boolean isCheck = answers.contains(item.getOpt());
                num.setSelected(isCheck);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After setUpdate changes the stored answer, notifyDataSetChanged rebinds
                        // every row so all selection marks follow the new string.
                        setUpdate(isMult,answers,item,position);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setData(mList.get(position).getSelectors());
    }

    /**
     * Updates the stored answer for the question at position from a tap on one option, toggling
     * the label for multiple choice and replacing it for single choice.
     */
    public void setUpdate(boolean isMult, String answers, EvaluateTestItem.Selectors item, int position) {
        // Multiple choice toggles by text: with "AC" stored, tapping B gives "ACB" and tapping A
        // gives "CB"; labels keep the order in which they were tapped.
        if (isMult) {
            String strAns;
            if (answers.contains(item.getOpt())) {
                strAns = answers.replace(item.getOpt(), "");
            } else {
                strAns = answers + item.getOpt();
            }
            mList.get(position).setAnswer(strAns);
        } else {
            mList.get(position).setAnswer(item.getOpt());
        }
        // Only single choice notifies here, so one tap both answers the question and reports it.
        if (mOnSelectListener != null && !isMult) {
            mOnSelectListener.onSelect(position, mList.get(position).getAnswer());
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Builds the title as the type, a space and the question text, with the type characters drawn
     * as a badge by the span below.
     */
    private SpannableStringBuilder setTitle(String type, String string) {
        SpannableStringBuilder title = SpannableStringBuilder.valueOf(type + " " + string);
        //获取Drawable资源
        Drawable b = ResourceUtils.getDrawable(R.drawable.shape_evaluate_test_type);
        // Draws the question type as a label on the background shape
        ImageSpan span = new ImageSpan(b){
            // Badge text size of 10sp converted to pixels, used both to measure in getSize and to
            // draw in draw.
            private int mTextSize = DensityUtils.sp2px(mContext,10);
            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                // The metrics are read before the text size is changed, so the vertical centre is
                // taken from the line's own font and not from the smaller badge font.
                Paint.FontMetricsInt fm = paint.getFontMetricsInt();
                paint.setTextSize(mTextSize);
                paint.setTypeface(Typeface.DEFAULT);
                paint.setColor(ResourceUtils.getColor(R.color.colorPrimary));
                int transY = 0;
                // The badge text baseline is the line's vertical centre, y + (ascent + descent) /
                // 2, moved down by 8; it is drawn at x + 6, which is half of the 12 added to the
                // width in getSize.
                transY = ((y + fm.descent + y + fm.ascent) / 2) +8;
                canvas.drawText(text,start, end, x + 6, transY, paint);
                // The drawable's top is set half its height above the line centre; with the 32
                // high bounds from getSize that is 16 above the centre.
                transY = ((y + fm.descent + y + fm.ascent) / 2 - getDrawable().getBounds().bottom / 2);
                canvas.save();
                canvas.translate(x, transY);
                getDrawable().draw(canvas);
                canvas.restore();
            }

            // Sets the drawable bounds to the measured type width plus 12 by 32 and returns that
            // width as the span width; draw reads these bounds, so it depends on this measurement
            // running first.
            @Override
            public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
                Drawable b = getDrawable();
                paint.setTextSize(mTextSize);
                paint.setTypeface(Typeface.DEFAULT);
                int w = Math.round(paint.measureText(text, start, end));
                b.setBounds(0,0,w+12,32);
                return getDrawable().getBounds().right;
            }
        };
        // The span covers exactly the type characters, so the question text after the space is
        // drawn normally.
        title.setSpan(span,0,type.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return title;
    }

    /**
     * Receives the question position and its current answer string.
     */
    public interface OnSelectListener {
        void onSelect(int position, String answer);
    }
}
