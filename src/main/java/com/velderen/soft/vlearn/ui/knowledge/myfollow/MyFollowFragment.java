/*
 * Shows knowledge items from the presenter in a swipe list with pull-to-refresh and load-more. On
 * start it sets the toolbar, builds the row adapter, then asks the presenter for the first page.
 * The presenter answers through showData, which replaces or appends rows. Each row binds text, an
 * icon, a follow toggle that calls back into the presenter, a row click that opens the item's
 * detail screen, and clickable package names that open a framework screen.
 */
package com.velderen.soft.vlearn.ui.knowledge.myfollow;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.BaseActivity;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.MVPListFragment;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.enums.ActivityTransition;
import com.velderen.soft.vlearn.ui.knowledge.adapter.KnowledgeItem;
import com.velderen.soft.vlearn.ui.knowledge.business.KnowledgeBusinessActivity;
import com.velderen.soft.vlearn.ui.knowledge.business.framework.FrameworkActivity;
import com.velderen.soft.vlearn.ui.knowledge.skillevaluate.TextTouchListener;

import java.util.List;

public class MyFollowFragment extends MVPListFragment<MyFollowPresenter> implements MyFollowContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.lv_my_follow)
    SwipeRecyclerView mLvMyFollow;

    /**
     * Created in initView. showData writes into it, so it must exist before the first response
     * arrives.
     */
    SingleRecycleAdapter<KnowledgeItem> mAdapter;

    public static MyFollowFragment newInstance() {
        Bundle args = new Bundle();
        MyFollowFragment fragment = new MyFollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        // Fills mPresenter, which initEventAndData and every row listener call into.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_follow;
    }

    @Override
    protected void initEventAndData() {
        ((SingleFragmentActivity) mActivity).setToolBar(mToolbar, "我的关注");

        // Runs before the first load so that mAdapter is already set when showData is called back.
        initView();
        // Passing true requests the first page, so the response replaces whatever the adapter
        // holds.
        mPresenter.getMyFollow(true);
    }

    private void initView() {
        mAdapter = new SingleRecycleAdapter<KnowledgeItem>(mContext, R.layout.item_knowledge) {

            @Override
            public void bindData(final BaseRecycleViewHolder holder, final KnowledgeItem item) {
                ((TextView) holder.getView(R.id.tv_knowledge_title)).setText(item.getTitle());
                ((TextView) holder.getView(R.id.tv_knowledge_content)).setText(item.getContent());
                ((TextView) holder.getView(R.id.tv_knowledge_follow)).setText(String.format(getResources().getString(R.string.knowledge_follow_num), item.getFollow()));
                ((TextView) holder.getView(R.id.tv_knowledge_collect)).setText(String.format(getResources().getString(R.string.knowledge_collect_num), item.getCollect()));

                ImageView icon = (ImageView) holder.getView(R.id.iv_knowledge_icon);
                ImageHelper.loadImage(mContext, item.getUrl(), icon);

                ImageView isFollow = (ImageView) holder.getView(R.id.iv_knowledge_isfollow);
                // The selected state follows the item's current follow flag each time the row is
                // bound.
                isFollow.setSelected(item.isFollow());
                holder.getView(R.id.iv_knowledge_isfollow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int intValue = item.getId();
                        // Read at click time rather than bind time, so it gives the row's current
                        // place even after rows were inserted or removed.
                        int adapterPosition = holder.getAdapterPosition();
                        onFollowSelect(intValue, adapterPosition);
                    }
                });

                TextView packages = (TextView) holder.getView(R.id.tv_knowledge_packages);
                // Rebuilt on every bind so a recycled row never keeps the previous item's spans. A
                // null package list leaves the text empty.
                SpannableStringBuilder strFormat = new SpannableStringBuilder("");
                if (item.getPackages() != null) {
                    for (String catalog : item.getPackages()) {
                        // Each name gets its own clickable span and is followed by two spaces.
                        // With "Java" then "Android", the spans cover 0–4 and 6–13, and the text
                        // ends at length 15.
                        strFormat = packageAppend(strFormat, 1, catalog);
                    }
                }
                packages.setText(strFormat);
                // Gets the same builder that was set as the text, so touches are matched against
                // the spans just added.
                packages.setOnTouchListener(new TextTouchListener(strFormat));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KnowledgeItem data = item;
                        ((BaseActivity) mActivity).startActivity(KnowledgeBusinessActivity.getIntent(mContext, data), ActivityTransition.RIGHT_TO_LEFT);
                    }
                });
            }

            // Passes the item id and the adapter position to the presenter, which sends the follow
            // request.
            public void onFollowSelect(int id, int position) {
                mPresenter.setFollow(id, position);
            }
        };

        mLvMyFollow.setAdapter(mAdapter);
        mLvMyFollow.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 16 pixels above every row and leaves the other edges at zero.
                outRect.top = 16;
            }
        });
        // Pull-to-refresh restarts at the first page and load-more asks for the next one. The
        // presenter gets the page numbers from the view.
        mLvMyFollow.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mPresenter.getMyFollow(true);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getMyFollow(false);
            }
        });
        bindSwipeRecycleView(mLvMyFollow);
    }

    /**
     * Always appends a non-final entry, so two spaces follow the value.
     */
    public SpannableStringBuilder packageAppend(SpannableStringBuilder formatValue, int id, String value) {
        return packageAppend(formatValue, id, value, false);
    }

    public SpannableStringBuilder packageAppend(SpannableStringBuilder formatValue, final int id, final String value, boolean isLast) {
        // A null builder is replaced with an empty one, so the method always returns a usable
        // builder.
        if (formatValue == null) {
            formatValue = new SpannableStringBuilder("");
        }
        formatValue.append(value);
        // The span covers only the value just appended: start is the new length minus the value's
        // length. SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at its start join the span but not
        // text inserted at its end.
        formatValue.setSpan(new KnowledgePackageSpan(value) {
            @Override
            public void onClick(View widget) {
                // this.value reads the span's own field, which holds the string the span was built
                // with. The id is the one captured from the call.
                startActivity(FrameworkActivity.getIntent(mContext, id, this.value), ActivityTransition.RIGHT_TO_LEFT);
            }
        }, formatValue.length() - value.length(), formatValue.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Only a last entry skips the two-space separator.
        if (!isLast) {
            formatValue.append("  ");
        }
        return formatValue;
    }

    @Override
    public void showData(List<KnowledgeItem> data, boolean isRefresh) {
        // A refresh replaces all rows; a load-more appends the new page after the existing ones.
        if (isRefresh) {
            mAdapter.setData(data);
        } else {
            mAdapter.addData(data);
        }
    }

    /**
     * A clickable span that keeps the package name it was created for. Its default click does
     * nothing, so callers subclass it to give it an action.
     */
    public class KnowledgePackageSpan extends ClickableSpan {

        protected String value;

        public KnowledgePackageSpan(String value) {
            this.value = value;
        }

        // 不显示下划线
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {

        }
    }
}
