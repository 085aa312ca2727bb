/*
 * Shows the logged-in user's personal information as a short list with custom dividers.
 * initEventAndData sets the toolbar. initData then reads the current login user from
 * UserLoginManager and builds two rows, avatar then name. initView binds those rows into an
 * adapter and attaches a decoration. The first row shows an image view instead of detail text, and
 * the other rows show their detail string. The decoration reserves space below each row in
 * getItemOffsets and paints a bar into that space in onDraw.
 */
package com.velderen.soft.vlearn.ui.mine.myinformation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.model.user.UserLoginManager;

import java.util.ArrayList;
import java.util.List;

public class MyInformationFragment extends SimpleFragment {
    @BindView(R.id.lv_my_information)
    RecyclerView mLvMyInformation;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_divider)
    View mToolbarDivider;

    SingleRecycleAdapter<MyInformationItem> mAdapter;

    List<MyInformationItem> mList;

    public static MyInformationFragment newInstance() {
        Bundle args = new Bundle();
        MyInformationFragment fragment = new MyInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_information;
    }

    @Override
    protected void initEventAndData() {
        ((SingleFragmentActivity) mActivity).setToolBar(mToolbar, "个人信息");
        // initData must run before initView, because initView hands mList to the adapter.
        initData();
        initView();
    }

    private void initData(){
        mList = new ArrayList<>();
        UserLoginInfo info = UserLoginManager.getInstance().getCurrentLoginUser();

        mList.add(new MyInformationItem("头像",info.getPicUrl()));
        mList.add(new MyInformationItem("姓名",info.getName()));
    }

    private void initView(){
        mAdapter = new SingleRecycleAdapter<MyInformationItem>(mContext,R.layout.item_my_information) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, MyInformationItem item) {
                ((TextView)viewHolder.getView(R.id.tv_my_name)).setText(item.getTitle());

                ImageView icon = (ImageView) viewHolder.getView(R.id.iv_my_icon);

                // Position 0 is the avatar row, so it hides the detail text and shows the icon.
                // Both branches set both views because a recycled holder may keep the visibility
                // it had at another position.
                if(viewHolder.getAdapterPosition() == 0){
                    viewHolder.getView(R.id.tv_my_detail).setVisibility(View.GONE);
                    icon.setVisibility(View.VISIBLE);
                }else{
                    icon.setVisibility(View.GONE);
                    viewHolder.getView(R.id.tv_my_detail).setVisibility(View.VISIBLE);
                    ((TextView)viewHolder.getView(R.id.tv_my_detail)).setText(item.getDetail());

                }
            }
        };
        mAdapter.setData(mList);
        mLvMyInformation.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        mLvMyInformation.setAdapter(mAdapter);
        // Example: a normal row gets a 1-pixel bottom offset and a 1-pixel bar that starts 24
        // pixels from the left, while index 5 gets a 16-pixel full-width bar.
        mLvMyInformation.addItemDecoration(new RecyclerView.ItemDecoration() {
            Rect mBounds = new Rect();
            int height = 1;
            int leftWidth = 24;
            @Override
            public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                if (parent.getLayoutManager() == null) {
                    return;
                }

                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(getResources().getColor(R.color.bg_common_page));

                canvas.save();
                final int right = parent.getWidth();
                final int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    // 第6项下方为整宽粗分割线，其余为左侧缩进的细线
                    int left = 0;
                    if(i == 5){
                        height = 16;
                        left = 0;
                    }else{
                        height = 1;
                        left = leftWidth;
                    }
                    View child = parent.getChildAt(i);
                    // getDecoratedBoundsWithMargins includes the offsets from getItemOffsets, so
                    // mBounds.bottom is the bottom edge of the reserved space.
                    parent.getDecoratedBoundsWithMargins(child, mBounds);
                    // Adding the child's translationY makes the bar follow a row while it
                    // animates. The bar spans from bottom minus height down to bottom, which is
                    // the offset space reserved below the row.
                    final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                    final int top = bottom - height;
                    canvas.drawRect(left, top, right, bottom, paint);//绘制到Canvas
                }
                canvas.restore();
            }


            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Layout position is used here, so the 16-pixel gap follows the sixth item in the
                // adapter.
                int pos = parent.getChildLayoutPosition(view);
                if(pos == 5){
                    height = 16;
                }else{
                    height = 1;
                }
                // Only the bottom inset is set. height must be assigned again on every call,
                // because the field keeps the last value written by either method.
                outRect.set(0,0,0,height);
            }
        });
    }
}
