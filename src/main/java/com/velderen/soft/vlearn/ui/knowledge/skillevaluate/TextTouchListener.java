/*
 * Lets taps on clickable spans work inside a TextView whose own taps still belong to its row. Each
 * down or up event is converted to a text offset, which is looked up in the builder given to the
 * constructor. The event is consumed only when it lands on a span, and the span's click runs on
 * the up event.
 */
package com.velderen.soft.vlearn.ui.knowledge.skillevaluate;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 点击 TextView 中的 ClickableSpan; 点在 span 之外时不消费事件, 交给条目自身的点击
 */
public class TextTouchListener implements View.OnTouchListener {

    /**
     * Must be the text shown in the TextView, because layout offsets are looked up in this
     * builder.
     */
    private SpannableStringBuilder mBuilder;

    public TextTouchListener(SpannableStringBuilder builder) {
        mBuilder = builder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Move, cancel and other actions return false and go to the view's normal handling.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) {
            return false;
        }
        TextView widget = (TextView) v;
        Layout layout = widget.getLayout();
        // The layout is null before the text has been laid out, so no position can be found.
        if (layout == null) {
            return false;
        }
        // 触点换算成文字坐标, 再找该位置上的 span
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        // A point-sized range finds the spans that cover the touched character.
        ClickableSpan[] spans = mBuilder.getSpans(offset, offset, ClickableSpan.class);
        // Returning false lets the row's own click handle taps outside any span.
        if (spans.length == 0) {
            return false;
        }
        // Down is consumed but not acted on, so the up that follows fires the click. For example,
        // a tap on a span returns true on down, then calls onClick on up.
        if (action == MotionEvent.ACTION_UP) {
            spans[0].onClick(widget);
        }
        return true;
    }
}
