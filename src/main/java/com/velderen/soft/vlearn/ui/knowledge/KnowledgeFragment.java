/*
 * Shows the knowledge library: a paged, pull-to-refresh list of KnowledgeItem rows under a header
 * with the user's name and follow and favorite counts. Data comes from the injected presenter.
 * initEventAndData and onResume each request the first "all" page with an empty keyword, plus the
 * statistics, and the list's refresh and load-more callbacks request further pages. The presenter
 * answers through setList, getIsFollow and showInformation. A row can toggle its follow flag, open
 * its detail page, or open a framework page from one of the clickable package names that
 * packageAppend builds.
 */
package com.velderen.soft.vlearn.ui.knowledge;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.BaseActivity;
import com.velderen.soft.vlearn.common.base.fragment.MVPListFragment;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.enums.ActivityTransition;
import com.velderen.soft.vlearn.model.user.SearchHistoryDB;
import com.velderen.soft.vlearn.model.user.UserLoginManager;
import com.velderen.soft.vlearn.ui.knowledge.adapter.KnowledgeItem;
import com.velderen.soft.vlearn.ui.knowledge.business.KnowledgeBusinessActivity;
import com.velderen.soft.vlearn.ui.knowledge.business.framework.FrameworkActivity;
import com.velderen.soft.vlearn.ui.knowledge.mycollect.MyCollectActivity;
import com.velderen.soft.vlearn.ui.knowledge.myfollow.MyFollowActivity;
import com.velderen.soft.vlearn.ui.knowledge.skillevaluate.SkillEvaluateActivity;
import com.velderen.soft.vlearn.ui.knowledge.skillevaluate.TextTouchListener;
import com.velderen.soft.vlearn.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识库
 */

public class KnowledgeFragment extends MVPListFragment<KnowledgePresenter> implements
    KnowledgeContract.View {


  @BindView(R.id.lv_knowledge) SwipeRecyclerView mLvKnowledge;

  @BindView(R.id.tv_know_name) TextView mTvKnowName;

  @BindView(R.id.tv_know_time) TextView mTvKnowTime;

  @BindView(R.id.tv_know_follow_num) TextView mTvKnowFollowNum;

  @BindView(R.id.tv_know_myknow_num) TextView mTvKnowMyknowNum;

  SingleRecycleAdapter<KnowledgeItem> mAdapter;
  /**
   * Holds the rows from every loaded page, indexed by adapter position; getIsFollow updates
   * entries here before redrawing a row.
   */
  List<KnowledgeItem> mList;

  public static KnowledgeFragment newInstance() {

    Bundle args = new Bundle();

    KnowledgeFragment fragment = new KnowledgeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected void initInject() {
    getFragmentComponent().inject(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_knowledge;
  }

  @Override protected void initEventAndData() {
    initRecyclerView();
    mPresenter.getKnowledgeList("all", "", true);
    mPresenter.getLibInformationStat();
  }

  @OnClick(R.id.iv_search) public void openSearch() {
    SearchHistoryDB.getSearchHistoryDB().setHistorySp("history_k");
    startActivity(SearchActivity.getIntent(mContext), ActivityTransition.ALPHA_IN);
  }

  private void initRecyclerView() {

    mList = new ArrayList<>();

    mAdapter = new SingleRecycleAdapter<KnowledgeItem>(mContext, R.layout.item_knowledge) {
      // Runs on every bind and replaces each listener on the row, so a recycled view never keeps
      // the handlers of an earlier item.
      @Override public void bindData(final BaseRecycleViewHolder holder, final KnowledgeItem item) {

        ((TextView) holder.getView(R.id.tv_knowledge_title)).setText(item.getTitle());
        ((TextView) holder.getView(R.id.tv_knowledge_content)).setText(item.getLastMaterial());

        ((TextView) holder.getView(R.id.tv_knowledge_follow)).setText(String.format(
            KnowledgeFragment.this.getResources().getString(R.string.knowledge_follow_num),
            item.getFollow()));
        ((TextView) holder.getView(R.id.tv_knowledge_collect)).setText(String.format(
            KnowledgeFragment.this.getResources().getString(R.string.knowledge_collect_num),
            item.getCollect()));

        ImageView icon = (ImageView) holder.getView(R.id.iv_knowledge_icon);
        ImageHelper.loadImage(mContext, item.getUrl(), icon);

        ImageView isFollow = (ImageView) holder.getView(R.id.iv_knowledge_isfollow);
        isFollow.setSelected(item.isFollow());
        holder.getView(R.id.iv_knowledge_isfollow).setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            int id = item.getId();
            // The position is read at click time rather than at bind time, so it follows rows that
            // have shifted; it is -1 if the row has left the adapter, and getIsFollow skips
            // indexes outside mList.
            int position = holder.getAdapterPosition();
            onFollowSelect(id, position);
          }
        });

        TextView packages = (TextView) holder.getView(R.id.tv_knowledge_packages);
        //  多个技能
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        // Each package name becomes its own clickable span. TextTouchListener receives the builder
        // so taps reach those spans. Every span is built with id 1, and each name, the last one
        // included, gets a two-space suffix, so ["A", "B"] gives "A  B  ". With no packages, the
        // text and the listener are cleared so a recycled row shows nothing stale.
        if (item.getPackages() != null) {
          for (String catalog : item.getPackages()) {
            builder = packageAppend(builder, 1, catalog);
          }
          packages.setText(builder);
          packages.setOnTouchListener(new TextTouchListener(builder));
        } else {
          packages.setText("");
          packages.setOnTouchListener(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            ((BaseActivity) mActivity).startActivity(
                KnowledgeBusinessActivity.getIntent(mContext, item), ActivityTransition.RIGHT_TO_LEFT);
          }
        });
      }

      public void onFollowSelect(int id, int position) {
        mPresenter.setFollow(id, position);
      }
    };

    mLvKnowledge.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adds 20 px above every row except layout position 0, which spaces the rows without a gap
        // at the top of the list.
        if (parent.getChildLayoutPosition(view) > 0) {
          outRect.top = 20;
        }
      }
    });

    mLvKnowledge.setAdapter(mAdapter);
    mLvKnowledge.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
      // Refresh requests the first page again and load-more the next one; the isRefresh flag comes
      // back to setList and decides whether to replace or append.
      @Override public void onRefresh() {

        mPresenter.getKnowledgeList("all", "", true);
      }

      @Override public void onLoadMore() {
        mPresenter.getKnowledgeList("all", "", false);
      }
    });

    bindSwipeRecycleView(mLvKnowledge);
  }

  /**
   * Appends value and spans exactly those characters with a KnowledgePackageSpan whose click opens
   * FrameworkActivity with id and value; a null builder starts a new one. Example: "A  " plus "B"
   * gives a span from 3 to 4 (end exclusive). INCLUSIVE_EXCLUSIVE keeps the separator appended
   * afterwards out of the span.
   */
  public SpannableStringBuilder packageAppend(SpannableStringBuilder builder, final long id,
      final String value, boolean isEnd) {
    if (builder == null) {
      builder = new SpannableStringBuilder("");
    }
    builder.append(value);
    builder.setSpan(new KnowledgePackageSpan(value) {
      @Override public void onClick(View widget) {
        startActivity(FrameworkActivity.getIntent(mContext, id, value), ActivityTransition.RIGHT_TO_LEFT);
      }
    }, builder.length() - value.length(), builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

    if (!isEnd) {
      builder.append("  ");
    }
    return builder;
  }

  /**
   * Widens id to long and always passes isEnd as false, so the separator is always added.
   */
  public SpannableStringBuilder packageAppend(SpannableStringBuilder builder, int id,
      String value) {
    return packageAppend(builder, id, value, false);
  }

  /**
   * ClickableSpan默认会显示下划线
   * 重写该方法就可以实现去除下划线了
   */
  public class KnowledgePackageSpan extends ClickableSpan {

    protected String value;

    public KnowledgePackageSpan(String str) {
      value = str;
    }

    /**
     * super is not called, so ClickableSpan's default link color is never applied either; the text
     * keeps its normal color and has no underline.
     */
    @Override public void updateDrawState(TextPaint ds) {
      ds.setUnderlineText(false);
    }

    /**
     * Does nothing here; the anonymous subclass in packageAppend supplies the click action.
     */
    @Override public void onClick(View widget) {
    }
  }

  /**
   * A page that ListUtils treats as empty changes nothing, so the current rows stay. Refresh
   * replaces mList's contents, while load-more appends to mList and gives the adapter the whole
   * list. Example: 10 rows plus a page of 10 gives the adapter 20.
   */
  @Override public void setList(List<KnowledgeItem> list, boolean isRefresh) {
    if (!ListUtils.isEmpty(list)) {
      if (isRefresh) {
        mList.clear();
        mList.addAll(list);
        mAdapter.setData(list);
      } else {
        mList.addAll(list);
        mAdapter.setData(mList);
      }
    }
  }

  /**
   * Stores the flag as 1 or 0, redraws only that row with the icon's id as payload, then reloads
   * the header counts; the reload also happens when the position is out of range.
   */
  @Override public void getIsFollow(int position, boolean isFollow) {
    if (position >= 0 && position < mList.size()) {
      mList.get(position).setIsFollow(isFollow ? 1 : 0);
      mAdapter.notifyItemChanged(position, R.id.iv_knowledge_isfollow);
    }
    mPresenter.getLibInformationStat();
  }

  @Override public void showInformation(KnowledgeSkillItem item) {
    // The name comes from the logged-in user; only the two counts come from the statistics item.
    String name = UserLoginManager.getInstance().getCurrentLoginUser().getName();
    mTvKnowFollowNum.setText(item.getMyFollow() + "");
    mTvKnowName.setText(name);
    mTvKnowMyknowNum.setText(item.getMyFavorite() + "");
  }

  /**
   * Reloads the first page and the header on every return to this screen, including returns from
   * the follow and collect screens opened here.
   */
  @Override public void onResume() {
    super.onResume();
    mPresenter.getKnowledgeList("all", "", true);

    mPresenter.getLibInformationStat();
  }

  /**
   * The header and the skill row both open the skill evaluation page.
   */
  @OnClick({ R.id.layout_top, R.id.layout_show_my_skill })
  public void jump2ShowSkill() {
    startActivity(SkillEvaluateActivity.getIntent(mActivity), ActivityTransition.RIGHT_TO_LEFT);
  }

  @OnClick(R.id.layout_my_follow) public void jump2Follow() {
    startActivity(MyFollowActivity.getIntent(mContext));
  }

  @OnClick(R.id.layout_my_collect) public void jump2Collect() {
    startActivity(MyCollectActivity.getIntent(mContext));
  }
}
