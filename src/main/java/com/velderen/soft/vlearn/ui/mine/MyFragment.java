/*
 * Builds the "mine" tab: a toolbar, the signed-in user's avatar and name, and a fixed six-row menu
 * in a RecyclerView. initEventAndData runs initView to set the toolbar, divider paint, layout
 * manager and decoration, then creates the adapter and fills it from the parallel icon and title
 * arrays. onResume reloads the user on every return, stores the face-entry flag and refreshes the
 * list so row 3's label follows it. Row clicks are routed by adapter position, and the header
 * opens the user's own detail screen.
 */
package com.velderen.soft.vlearn.ui.mine;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.employee.EmployeeBean;
import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.common.base.activity.BaseActivity;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.utils.DensityUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.enums.ActivityTransition;
import com.velderen.soft.vlearn.model.user.UserLoginManager;
import com.velderen.soft.vlearn.ui.employee.newcreate.CreateEmployeeActivity;
import com.velderen.soft.vlearn.ui.face.verify.VerifyFaceActivity;
import com.velderen.soft.vlearn.ui.knowledge.mycollect.MyCollectActivity;
import com.velderen.soft.vlearn.ui.knowledge.myfollow.MyFollowActivity;
import com.velderen.soft.vlearn.ui.mine.errornote.ErrorNoteActivity;
import com.velderen.soft.vlearn.ui.mine.share.MyShareActivity;
import com.velderen.soft.vlearn.ui.setting.SettingActivity;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends SimpleFragment {
    @BindView(R.id.iv_my_avator)
    ImageView mIvMyAvator;
    @BindView(R.id.tv_my_name)
    TextView mTvMyName;
    @BindView(R.id.tv_show_edit_detail)
    TextView mTvShowEditDetail;
    @BindView(R.id.iv_erweima)
    ImageView mIvErweima;
    @BindView(R.id.lv_my_item)
    RecyclerView mLvMyItem;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    SingleRecycleAdapter<MyTitleItem> mAdapter;
    List<MyTitleItem> mList;
    Paint mPaint;
    /**
     * Icons and titles are parallel arrays matched by index, and that index becomes the adapter
     * position that bindData and the click listener test, so reordering either array changes which
     * screen a row opens.
     */
    int[] drawbleIds = new int[]{R.mipmap.ic_my_follow, R.mipmap.ic_my_collect, R.mipmap.ic_my_notebook,
            R.mipmap.ic_face_setting, R.mipmap.ic_my_share, R.mipmap.ic_my_setting};
    String[] TitleName = new String[]{"我的关注", "我的收藏", "错题本", "人脸设置", "分享给好友", "系统设置"};
    private static final int REQUEST_CODE_FACE_VERIFY = 110;
    /**
     * Face-entry flag copied from the login user in onResume; bindData shows the first label when
     * it equals 1 and the second for any other value.
     */
    private int is_auth_face;

    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initEventAndData() {
        // initView runs first so the layout manager and item decoration are on mLvMyItem before
        // the adapter is attached below.
        initView();
        mList = new ArrayList<>();
        mAdapter = new SingleRecycleAdapter<MyTitleItem>(mContext, R.layout.item_my_title) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, MyTitleItem item) {
                ((ImageView) viewHolder.getView(R.id.iv_my_title_icon)).setImageResource(item.getDrawableId());
                ((TextView) viewHolder.getView(R.id.tv_my_title_name)).setText(item.getTitleName());
                TextView regTip = (TextView) viewHolder.getView(R.id.tv_reg_tip);
                // Only the row at position 3, the face setting entry, shows the status label;
                // every other row hides it, which also resets a recycled holder that had shown it.
                if (viewHolder.getAdapterPosition() == 3) {
                    regTip.setVisibility(View.VISIBLE);
                    if (is_auth_face == 1) {
                        regTip.setText("已采集");
                    } else {
                        regTip.setText("未采集");
                    }
                } else {
                    regTip.setVisibility(View.GONE);
                }

                // The position is read when the click happens, not when the row is bound, so it
                // stays right if the holder is reused; each of the six checks matches one row and
                // at most one fires.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewHolder.getAdapterPosition() == 0) {
                            startActivity(MyFollowActivity.getIntent(mContext));
                        }
                        if (viewHolder.getAdapterPosition() == 1) {
                            startActivity(MyCollectActivity.getIntent(mContext));
                        }
                        if (viewHolder.getAdapterPosition() == 2) {
                            // Only the error-note row passes an explicit right-to-left transition
                            // to the base startActivity overload.
                            startActivity(ErrorNoteActivity.getIntent(mContext), ActivityTransition.RIGHT_TO_LEFT);
                        }
                        if (viewHolder.getAdapterPosition() == 3) {
                            //人脸设置
                            startActivity(VerifyFaceActivity.newInstance(getActivity(), VerifyFaceActivity.TYPE_REGISTER, null));
                        }
                        if (viewHolder.getAdapterPosition() == 4) {
                            startActivity(MyShareActivity.getIntent(mContext));
                        }
                        if (viewHolder.getAdapterPosition() == 5) {
                            startActivity(SettingActivity.getIntent(mContext));
                        }
                    }
                });
            }
        };
        mLvMyItem.setAdapter(mAdapter);
        // The loop length comes from drawbleIds, so TitleName must have at least as many entries.
        for (int i = 0; i < drawbleIds.length; i++) {
            MyTitleItem item = new MyTitleItem();
            item.setDrawableId(drawbleIds[i]);
            item.setTitleName(TitleName[i]);
            mList.add(item);
        }
        mAdapter.setData(mList);
    }

    private void initView() {
        ((BaseActivity) mActivity).setToolBar(mToolbar, "我的");
        mToolbar.setNavigationIcon(null);

        // Fill paint for the row dividers drawn in onDrawOver, in the page background colour.
        mPaint = new Paint();
        mPaint.setColor(mContext.getResources().getColor(R.color.bg_common_page));
        mPaint.setStyle(Paint.Style.FILL);

        mLvMyItem.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mLvMyItem.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

                // Dividers start 44dp from the left, converted to pixels by DensityUtils, and run
                // to the full width of the list.
                int paddingleft = DensityUtils.dip2px(parent.getContext(), 44f);
                int rigth = parent.getWidth();

                for (int i = 0; i < parent.getChildCount(); i++) {
                    // Child index 2, counted among the currently visible children rather than by
                    // adapter position, gets no divider.
                    if (i != 2 && i != parent.getChildCount()) {
                        View view = parent.getChildAt(i);
                        // Adding the rounded translationY keeps the line attached to a child while
                        // it moves; a bottom of 120 with translationY 0.4 draws a 2px bar from y
                        // 120 to 122.
                        int top = view.getBottom() + Math.round(ViewCompat.getTranslationY(view));
                        int bottom = top + 2;
                        c.drawRect(paddingleft, top, rigth, bottom, mPaint);
                    }
                }
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 16px of space below the row at layout position 2, setting the first three
                // rows apart from the rest.
                if (parent.getChildLayoutPosition(view) == 2) {
                    outRect.bottom = 16;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the user on each resume picks up name, avatar and face-entry changes made while
        // another screen was in front.
        UserLoginInfo user = UserLoginManager.getInstance().getCurrentLoginUser();
        ImageHelper.loadImage(mContext, user.getPicUrl(), mIvMyAvator);
        mTvMyName.setText(user.getName());
        is_auth_face = user.getIs_face_entry();
        // Full refresh so bindData reruns and row 3's label reflects the new is_auth_face value.
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.layout_my_detail)
    public void jump2Information() {
        UserLoginInfo userLoginInfo = UserLoginManager.getInstance().getCurrentLoginUser();
        // Only the id is set on the new bean, which the detail screen receives together with
        // TYPE_MY_DETAIL.
        EmployeeBean bean = new EmployeeBean();
        bean.setId(userLoginInfo.getId());
        startActivity(CreateEmployeeActivity.getIntent(mContext, CreateEmployeeActivity.TYPE_MY_DETAIL, bean));
    }
}
