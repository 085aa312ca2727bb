/*
 * Item decoration that reserves a gap of mDividerHeight pixels under every RecyclerView item
 * except the last, and gives DividerItemDecoration a solid bg_common_page color drawable. Every
 * constructor sets the drawable only after storing the context, because setDefaultDrawable reads
 * mContext. The two constructors without an orientation argument fix it to vertical, and the
 * default height is 1.
 */
package com.velderen.soft.vlearn.common.widget.recycle;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velderen.soft.vlearn.R;

/**
 * 自定义分割线
 */
public class MyDividerItemDecoration extends DividerItemDecoration {
    private int mDividerHeight = 1;
    private Context mContext;

    public MyDividerItemDecoration(Context context) {
        super(context, DividerItemDecoration.VERTICAL);
        mContext = context;
        setDefaultDrawable();
    }

    public MyDividerItemDecoration(Context context, int dividerHeight) {
        super(context, DividerItemDecoration.VERTICAL);
        mContext = context;
        mDividerHeight = dividerHeight;
        setDefaultDrawable();
    }

    public MyDividerItemDecoration(Context context, int orientation, int dividerHeight) {
        super(context, orientation);
        mContext = context;
        mDividerHeight = dividerHeight;
        setDefaultDrawable();
    }

    private void setDefaultDrawable() {
        setDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.bg_common_page)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a LinearLayoutManager or a subclass; any other manager throws
        // ClassCastException. A view without an adapter position gets -1, which matches the last
        // index only when the list is empty.
        LinearLayoutManager layoutManager = (LinearLayoutManager)parent.getLayoutManager();
        int listCount = layoutManager.getItemCount();
        if (parent.getChildAdapterPosition(view) == (listCount - 1)) {
            outRect.set(0, 0, 0, 0);
        } else {
            //覆盖函数，规定item之间的大小
            outRect.set(0, 0, 0, mDividerHeight);
        }
    }
}
