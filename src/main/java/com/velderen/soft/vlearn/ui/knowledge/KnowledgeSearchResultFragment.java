/*
 * Shows knowledge search results for one keyword in a swipe-to-refresh list, always requesting
 * type "all" through KnowledgePresenter. newInstance stores the keyword in the arguments, and
 * initEventAndData reads it back after the list and adapter are built, then asks for the first
 * page. Each row binds title, latest material, counts, icon, a follow toggle and clickable package
 * names. Tapping the follow icon calls setFollow, and the result returns through getIsFollow,
 * which updates the row and refetches stats. mList mirrors the adapter's rows, so adapter
 * positions can index it directly.
 */
package com.velderen.soft.vlearn.ui.knowledge;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.BaseActivity;
import com.velderen.soft.vlearn.common.base.fragment.MVPListFragment;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.enums.ActivityTransition;
import com.velderen.soft.vlearn.ui.knowledge.adapter.KnowledgeItem;
import com.velderen.soft.vlearn.ui.knowledge.business.KnowledgeBusinessActivity;
import com.velderen.soft.vlearn.ui.knowledge.business.framework.FrameworkActivity;
import com.velderen.soft.vlearn.ui.knowledge.skillevaluate.TextTouchListener;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeSearchResultFragment extends MVPListFragment<KnowledgePresenter> implements KnowledgeContract.View {

    @BindView(R.id.lv_knowledge_collect)
    SwipeRecyclerView mLvKnowledge;

    SingleRecycleAdapter<KnowledgeItem> mAdapter;
    List<KnowledgeItem> mList;
    /**
     * Kept so that pull-to-refresh and load-more repeat the same search.
     */
    String keyName;

    public static KnowledgeSearchResultFragment newInstance(String keyName) {
        Bundle args = new Bundle();
        args.putString("keyName", keyName);
        KnowledgeSearchResultFragment fragment = new KnowledgeSearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge_collect;
    }

    @Override
    protected void initEventAndData() {
        // The list and adapter must exist before the first request, because setList writes into
        // mList and mAdapter.
        initRecyclerView();
        keyName = getArguments().getString("keyName");
        mPresenter.getKnowledgeList("all", keyName, true);
    }

    private void initRecyclerView() {
        mList = new ArrayList<>();
        // 收藏的数据适配
        mAdapter = new SingleRecycleAdapter<KnowledgeItem>(mContext, R.layout.item_knowledge) {

            @Override
            public void bindData(BaseRecycleViewHolder holder, final KnowledgeItem item) {
                ((TextView) holder.getView(R.id.tv_knowledge_title)).setText(item.getTitle());
                ((TextView) holder.getView(R.id.tv_knowledge_content)).setText(item.getLastMaterial());
                ((TextView) holder.getView(R.id.tv_knowledge_follow)).setText(String.format(getResources().getString(R.string.knowledge_follow_num), item.getFollow()));
                ((TextView) holder.getView(R.id.tv_knowledge_collect)).setText(String.format(getResources().getString(R.string.knowledge_collect_num), item.getCollect()));

                ImageView icon = (ImageView) holder.getView(R.id.iv_knowledge_icon);
                ImageHelper.loadImage(mContext, item.getUrl(), icon);

                ImageView isFollow = (ImageView) holder.getView(R.id.iv_knowledge_isfollow);
                isFollow.setSelected(item.isFollow());
                holder.getView(R.id.iv_knowledge_isfollow).setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           int libId = item.getId();
                           // The position is read at click time rather than at bind time, so it
                           // stays correct after rows above have moved.
                           int position = holder.getAdapterPosition();
                           onFollowSelect(libId, position);
                       }
                   }
                );

                TextView packages = (TextView) holder.getView(R.id.tv_knowledge_packages);
                // Each package name becomes its own clickable span followed by two spaces, all
                // with id 1; for ["A","B"] the text is "A  B  " with spans over "A" and "B". A
                // null package list leaves the text empty.
                SpannableStringBuilder builder = new SpannableStringBuilder("");
                if (item.getPackages() != null) {
                    for (String catalog : item.getPackages()) {
                        builder = packageAppend(builder, 1, catalog);
                    }
                }
                packages.setText(builder);
                // Touches on the text go to TextTouchListener with the same builder that holds the
                // spans.
                packages.setOnTouchListener(new TextTouchListener(builder));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) mActivity).startActivity(KnowledgeBusinessActivity.getIntent(mContext, item), ActivityTransition.RIGHT_TO_LEFT);
                    }
                });

            }

            /**
             * 关注或取消关注
             * @param id
             */
            public void onFollowSelect(int id, int position) {
                mPresenter.setFollow(id, position);
            }
        };

        mLvKnowledge.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every row except the one at position 0 gets a 20 pixel top gap, so there is
                // space between rows but none above the first.
                if (parent.getChildLayoutPosition(view) > 0) {
                    outRect.top = 20;
                }
            }
        });
        mLvKnowledge.setAdapter(mAdapter);
        // Refresh asks again from the start; load-more passes false so the new page is appended.
        mLvKnowledge.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {

                mPresenter.getKnowledgeList("all", keyName, true);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getKnowledgeList("all", keyName, false);
            }
        });
        bindSwipeRecycleView(mLvKnowledge);
    }

    /**
     * Base span for package names: underline is turned off, and the empty onClick is replaced by
     * the anonymous subclass in packageAppend.
     */
    public class KnowledgePackageSpan extends ClickableSpan {
        protected String value;

        public KnowledgePackageSpan(String value) {
            this.value = value;
        }

        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * The span runs from length minus value length to length, so it covers exactly the text just
     * appended. With "A  " (length 3) plus "B", the span is [3,4). A null builder is replaced by
     * an empty one, and two spaces follow unless isEnd is true.
     */
    public SpannableStringBuilder packageAppend(SpannableStringBuilder builder, final long id, String value, boolean isEnd) {
        if (builder == null) {
            builder = new SpannableStringBuilder("");
        }
        builder.append(value);
        builder.setSpan(new KnowledgePackageSpan(value) {
            @Override
            public void onClick(View widget) {
                // The span's own value field supplies the name, while the id comes from the
                // enclosing call.
                startActivity(FrameworkActivity.getIntent(mContext, id, this.value), ActivityTransition.RIGHT_TO_LEFT);
            }
        }, builder.length() - value.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (!isEnd) {
            builder.append("  ");
        }
        return builder;
    }

    public SpannableStringBuilder packageAppend(SpannableStringBuilder builder, int id, String value) {
        // The int id widens to long, and isEnd is always false here, so every name gets a trailing
        // separator.
        return packageAppend(builder, id, value, false);
    }

    /**
     * The refreshed statistics are not shown in this fragment.
     */
    @Override
    public void showInformation(KnowledgeSkillItem response) {

    }

    @Override
    public void setList(List<KnowledgeItem> items, boolean isRefresh) {
        // When ListUtils reports the page empty nothing changes, so an empty refresh keeps the old
        // rows on screen.
        if (!ListUtils.isEmpty(items)) {
            if (isRefresh) {
                mList.clear();
                mList.addAll(items);
                // On refresh the adapter gets the received list itself, while mList keeps its own
                // copy of the contents.
                mAdapter.setData(items);
            } else {
                mList.addAll(items);
                // On load-more the adapter gets a new copy of the whole accumulated list; 10 rows
                // plus a page of 10 gives 20.
                mAdapter.setData(new ArrayList<>(mList));
            }
        }
    }

    @Override
    public void getIsFollow(int position, boolean isFollow) {
        // The adapter position indexes mList, which works because mList holds the same rows in the
        // same order; the flag is stored as 1 or 0.
        mList.get(position).setIsFollow(isFollow ? 1 : 0);
        // The view id is passed as the change payload for the row.
        mAdapter.notifyItemChanged(position, R.id.iv_knowledge_isfollow);
        //关注或取消关注后刷新知识技能数据
        mPresenter.getLibInformationStat();
    }
}
