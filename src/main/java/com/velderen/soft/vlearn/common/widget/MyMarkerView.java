/*
 * Chart marker that shows the highlighted entry's Y value as a whole number in a TextView from the
 * given layout.
 */
package com.velderen.soft.vlearn.common.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.velderen.soft.vlearn.R;

/**
 * 折线图选中点的提示框，显示该点的数值
 */
public class MyMarkerView extends MarkerView {

    private TextView mTvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The layout passed in must contain tv_marker_content, or this lookup returns null.
        mTvContent = (TextView) findViewById(R.id.tv_marker_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast cuts off the decimals without rounding: 12.7 shows as "12", and -3.9 as "-3".
        mTvContent.setText(String.valueOf((int) e.getY()));
        // The text is set before super runs, because MPAndroidChart's base refreshContent measures
        // and lays out the marker, so the new text is measured.
        super.refreshContent(e, highlight);
    }
}
