/*
 * Shows a pull-to-refresh, load-more list of knowledge items whose source is picked by a content
 * type stored in the fragment arguments. A newInstance overload writes the arguments, and
 * initEventAndData reads them back into fields, builds the adapter and the row click handling,
 * then binds the list view to the list base class. Refresh and load-more events call getData,
 * which sends the stored values to the matching presenter request; the presenter answers through
 * showList. Each resume asks the list for a refresh, so the data reloads whenever the screen
 * returns.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.knowledgenewest;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.MVPListFragment;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.recycle.LinearSpaceItemDecoration;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.model.user.SearchHistoryDB;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.file.util.FileIconUtil;
import com.velderen.soft.vlearn.ui.knowledge.business.adapter.KnowledgeNewestItem;
import com.velderen.soft.vlearn.ui.knowledge.business.showdetail.KnowledgeDetailActivity;

import java.util.List;

public class KnowledgeNewestFragment extends MVPListFragment<KnowledgeNewestPresenter> implements KnowledgeNewestContract.View {

    @BindView(R.id.lv_knowledge_collect)
    SwipeRecyclerView mLvKnowledgeCollect;

    /**
     * Row adapter; created in initView and filled only through showList.
     */
    SingleRecycleAdapter<KnowledgeNewestItem> mAdapter;
    private static final String KNOWLEDGE_ID = "KNOWLEDGE_ID"; //ID
    private static final String CONTENT_TYPE = "CONTENT_TYPE"; //目录下最新文件 = 1 我的收藏 = 2 我的更新 = 3 搜索 = 4
    private static final String KNOWLEDGE_TYPE = "KNOWLEDGE_TYPE";
    private static final String KEYWORD = "keyword"; //搜索关键词
    private int mContentType;
    /**
     * Boxed, but set only from getLong, so after initEventAndData it holds 0 rather than null when
     * no id was passed.
     */
    private Long id;
    private int type;
    private String mKeyWord;
    private Integer libId;
    private Integer sturId;


    public static KnowledgeNewestFragment newInstance(int content_type,long id, int knowledge_type) {
        Bundle args = new Bundle();
        args.putInt(CONTENT_TYPE, content_type);
        args.putLong(KNOWLEDGE_ID,id);
        args.putInt(KNOWLEDGE_TYPE,knowledge_type);
        KnowledgeNewestFragment fragment = new KnowledgeNewestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores only the content type, so initEventAndData reads the id as 0 and the knowledge type
     * as 0 for fragments built here.
     */
    public static KnowledgeNewestFragment newInstance(int content_type) {
        Bundle args = new Bundle();
        args.putInt(CONTENT_TYPE, content_type);
        KnowledgeNewestFragment fragment = new KnowledgeNewestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fixes the content type to 4, which makes initEventAndData also read the keyword and fetch
     * libId and sturId from SearchHistoryDB.
     */
    public static KnowledgeNewestFragment newInstance(String keyWord) {
        Bundle args = new Bundle();
        args.putInt(CONTENT_TYPE, 4);
        args.putString(KEYWORD,keyWord);
        KnowledgeNewestFragment fragment = new KnowledgeNewestFragment();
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
        // Missing arguments fall back to content type 1 and id 0; the knowledge type defaults to
        // 0.
        mContentType = getArguments().getInt(CONTENT_TYPE, 1);
        id = getArguments().getLong(KNOWLEDGE_ID,0L);
        type = getArguments().getInt(KNOWLEDGE_TYPE);

        if(mContentType == 4){
            mKeyWord = getArguments().getString(KEYWORD);
            // The search filters are read here from SearchHistoryDB, not from the arguments.
            libId = SearchHistoryDB.getSearchHistoryDB().getLibId();
            sturId = SearchHistoryDB.getSearchHistoryDB().getStuId();
        }

        // initView runs first, so the adapter and load listener are already on the list view when
        // bindSwipeRecycleView receives it.
        initView();

        bindSwipeRecycleView(mLvKnowledgeCollect);

    }

    private void initView() {

        mAdapter = new SingleRecycleAdapter<KnowledgeNewestItem>(mContext, R.layout.item_knowledge_newest_collect) {

            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, final KnowledgeNewestItem item) {
                //设置内容 标题,时间,姓名,内容,点赞评论浏览
                ((TextView) viewHolder.getView(R.id.tv_collect_content)).setText(item.getContent());
                ((TextView) viewHolder.getView(R.id.tv_collect_time)).setText(item.getTime());
                ((TextView) viewHolder.getView(R.id.tv_collect_name)).setText(item.getTitle());
                ((TextView) viewHolder.getView(R.id.tv_collect_type)).setText(item.getType());
                ((TextView) viewHolder.getView(R.id.tv_collect_zang)).setText(String.format(getResources().getString(R.string.knowledge_newest_collect), item.getZangNum(), item.getCollectNum(),item.getViewNum()));
                //头像
                ImageHelper.loadAvatar(mContext, item.getIconUrl(), viewHolder.getImageView(R.id.iv_collect_icon), true);

                //显示图片
                if(item.getFileType() == FileData.FileType.File_Video){
                    // Only video items load a remote picture from getImgUrl; every other file type
                    // shows a local icon chosen by FileIconUtil.
                    ImageHelper.loadImage(mContext,item.getImgUrl(),viewHolder.getImageView(R.id.iv_collect_show));
                }else{
                    viewHolder.getImageView(R.id.iv_collect_show).setImageResource(FileIconUtil.getFileTypeImg(item.getFileType()));
                }

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title passed to the detail screen is the content joined with
                        // getFileTypes, and the last argument flags video items.
                        startActivity(KnowledgeDetailActivity.getIntent(mContext,item.getId(), item.getContent()+item.getFileTypes(),item.getTrainUrl(),item.getFileType() == FileData.FileType.File_Video));
                    }
                });
            }
        };

        mLvKnowledgeCollect.getRecyclerView().addItemDecoration(new LinearSpaceItemDecoration(0, 1));
        mLvKnowledgeCollect.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mLvKnowledgeCollect.setAdapter(mAdapter);
        // Pull-down asks for data as a refresh and load-more as an append; both go through getData
        // with the matching flag.
        mLvKnowledgeCollect.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }

            @Override
            public void onLoadMore() {
                getData(false);
            }
        });

    }

    private void getData(boolean isRefresh) {
        // Content type 3 and any unknown type both load the update list, which ignores isRefresh
        // and is always handled as a refresh by the presenter.
        switch (mContentType) {
            case 1: //目录下最新文件
                mPresenter.getNewList(id,type,isRefresh);
                break;
            case 2: //2 我的收藏
                mPresenter.getFavorList(isRefresh);
                break;
            case 3: //3 我的更新
                mPresenter.getUpdateList();
                break;
            case 4: //4 搜索
                mPresenter.getSearchResultList(mKeyWord,libId,sturId,isRefresh);
                break;
            default:
                mPresenter.getUpdateList();
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the list view's refresh on every resume, the first one included, so the list is
        // requested again each time the fragment comes back.
        mLvKnowledgeCollect.onRefresh();
    }

    @Override
    public void showList(List<KnowledgeNewestItem> data, boolean isRefresh) {
        // A refresh replaces the adapter contents; any other batch is appended after the rows
        // already shown.
        if (isRefresh) {
            mAdapter.setData(data);
        } else {
            mAdapter.addData(data);
        }
    }
}
