/*
 * Builds the marker only by passing the context and layout resource to MyMarkerView, adding no
 * behaviour of its own.
 */
package com.velderen.soft.vlearn.ui.knowledge.skillevaluate.skilldetail;

import android.content.Context;

import com.velderen.soft.vlearn.common.widget.MyMarkerView;

/**
 * 雷达图选中点的提示框，显示该知识点的掌握程度
 */
public class RadarMarkerView extends MyMarkerView {

    public RadarMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
