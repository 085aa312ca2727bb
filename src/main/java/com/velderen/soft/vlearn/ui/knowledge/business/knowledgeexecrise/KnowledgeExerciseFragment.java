/*
 * Lists the exercises of one knowledge id and type, and lets the user switch mode, filter by label
 * and open a question. The floating buttons set exerciseType and the filter menu's result sets
 * mAttrId. onResume, onClick, onActivityResult and the swipe list's load listener all call the
 * presenter with id, type, mAttrId and exerciseType. The presenter answers through setList, which
 * switches between the list and the empty layout. Each row shows a badge title from setTitle and
 * opens ExerciseDetailActivity with those four values plus the row position.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.knowledgeexecrise;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.MVPListFragment;
import com.velderen.soft.vlearn.common.utils.DensityUtils;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.widget.recycle.MyDividerItemDecoration;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.enums.ActivityTransition;
import com.velderen.soft.vlearn.ui.knowledge.business.framework.FrameworkActivity;
import com.velderen.soft.vlearn.ui.knowledge.search_by_label.SearchByLabelActivity;
import com.velderen.soft.vlearn.ui.test.evaluate.adapter.EvaluateTestItem;
import com.velderen.soft.vlearn.ui.test.execrise.ExerciseDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeExerciseFragment extends MVPListFragment<KnowledgeExecrisePresenter> implements View.OnClickListener,KnowledgeExecriseContract.View {
    @BindView(R.id.lv_knowledge_collect)
    SwipeRecyclerView mLvKnowledgeCollect;
    @BindView(R.id.fab_excrise_normal)
    FloatingActionButton mFabExcriseNormal;
    @BindView(R.id.fab_execirse_random)
    FloatingActionButton mFabExecirseRandom;
    @BindView(R.id.fab_execrise_wrong)
    FloatingActionButton mFabExecriseWrong;
    @BindView(R.id.fab_excrise_unfinish)
    FloatingActionButton mFabExcriseUnfinish;
    @BindView(R.id.fab_excrise_finish)
    FloatingActionButton mFabExcriseFinish;
    @BindView(R.id.fab_menu_train_arrange)
    FloatingActionMenu mFabMenuTrainArrange;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    /**
     * Bundle keys used only on this fragment's own arguments; they share their values with
     * FrameworkActivity's intent keys.
     */
    private static final String KNOWLEDGE_ID = "ID";
    private static final String KNOWLEDGE_TYPE = "TYPE";
    /**
     * Lets onActivityResult recognise the reply from the label filter screen.
     */
    private static final int REQUEST_CODE_FILTER = 9011;
    SingleRecycleAdapter<EvaluateTestItem> mAdapter;
    List<EvaluateTestItem> mList;
    /**
     * color and bg are static and overwritten by every instance's initEventAndData. Title spans
     * copy bg when built and read color when drawn, so the last instance's values apply.
     */
    public static int color = 0;
    public static Drawable bg = null;
    long id;
    int type;
    /**
     * Mode label sent with every request; it starts as "顺序", so the first load uses the sequential
     * list.
     */
    String exerciseType = "顺序";
    /**
     * Label filter id. It stays null, meaning no filter, until a filter reply sets it.
     */
    Long mAttrId = null;

    public static KnowledgeExerciseFragment newInstance(long id,int type){
        Bundle args = new Bundle();
        args.putLong(KNOWLEDGE_ID,id);
        args.putInt(KNOWLEDGE_TYPE,type);
        KnowledgeExerciseFragment fragment = new KnowledgeExerciseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge_exercise;
    }

    @Override
    protected void initEventAndData() {
        id = getArguments().getLong(KNOWLEDGE_ID);
        type = getArguments().getInt(KNOWLEDGE_TYPE);
        createFloatingMenuAnimation();
        initFloationButton();
        // The badge drawable and colour are loaded before the adapter is built, because setTitle
        // copies bg for every row it binds.
        bg = mContext.getResources().getDrawable(R.drawable.shape_evaluate_test_type);
        color = mContext.getResources().getColor(R.color.colorPrimary);
        mList = new ArrayList<>();
        mAdapter = new SingleRecycleAdapter<EvaluateTestItem>(mContext, R.layout.item_knowledge_exercise) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, EvaluateTestItem item) {
                ((TextView)viewHolder.getView(R.id.tv_exercise_title)).setText(setTitle(item.getType(),item.getTitle()));
                ((TextView)viewHolder.getView(R.id.tv_exercise_num)).setText(String.format(getResources().getString(R.string.knowledge_execrise_num),item.getCollectNum()));
                // id, type, mAttrId, exerciseType and the adapter position are read when the row
                // is clicked, not when it is bound, so the detail screen gets the current mode,
                // the current filter and the row's present position.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(ExerciseDetailActivity.getIntent(
                                mContext,
                                id,
                                type,
                                mAttrId,
                                viewHolder.getAdapterPosition(),
                                exerciseType)
                                ,ActivityTransition.RIGHT_TO_LEFT
                        );
                    }
                });
            }
        };
        mLvKnowledgeCollect.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mLvKnowledgeCollect.setAdapter(mAdapter);
        mLvKnowledgeCollect.getRecyclerView().addItemDecoration(new MyDividerItemDecoration(mContext,1));
        mAdapter.setData(mList);
        // onRefresh reloads with isRefresh true, replacing the rows. onLoadMore asks for the same
        // mode and filter with isRefresh false, so setList appends what comes back.
        mLvKnowledgeCollect.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mPresenter.getKnowledgeExecrise(id,type,mAttrId,exerciseType,true);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getKnowledgeExecrise(id,type,mAttrId,exerciseType,false);
            }
        });
        mLvKnowledgeCollect.setRefreshEnable(false);
        // Hands the widget to the MVPListFragment base once the adapter and listener are in place.
        bindSwipeRecycleView(mLvKnowledgeCollect);
    }
    /**
     * Builds "type title" and puts a badge span over the type prefix only, leaving out the space
     * that follows it.
     */
    public SpannableStringBuilder setTitle(String type, String string) {
        SpannableStringBuilder title = SpannableStringBuilder.valueOf(type + " " + string);
        // The badge is a fresh mutated copy of bg, so setBounds on one row's badge does not resize
        // the others that share bg's constant state. The span covers characters 0 to type.length()
        // with flag 18, which is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
        title.setSpan(new ImageSpan(bg.getConstantState().newDrawable().mutate()) {
                          // Badge text is drawn at 10sp, whatever the row's own text size is.
                          private int mTextSize = DensityUtils.sp2px(mContext, 10);

                          @Override
                          public void draw(Canvas canvas, CharSequence text, int start, int end,
                                           float x, int top, int y, int bottom, Paint paint) {
                              // Metrics are read before setTextSize, so they describe the row's
                              // font, and the badge centres on the row's line rather than on the
                              // 10sp text.
                              Paint.FontMetricsInt fm = paint.getFontMetricsInt();
                              paint.setTextSize(mTextSize);
                              paint.setTypeface(Typeface.DEFAULT);
                              paint.setColor(color);
                              // Midpoint of ascent and descent around baseline y, plus 8 px for
                              // the small text. Example: y 40, ascent -30 and descent 8 give
                              // (8+40+40-30)/2 = 29, so the text baseline is 37. The x + 6 offset
                              // centres the text within the 12 px of padding added in getSize.
                              int textBottom = (fm.descent + y + y + fm.ascent) / 2 + 8;
                              canvas.drawText(text, start, end, x + 6, textBottom, paint);

                              // The same midpoint minus half the 32 px badge height set in
                              // getSize. In the example, 29 - 16 = 13, so the badge straddles the
                              // line's centre.
                              int transY = (fm.descent + y + y + fm.ascent) / 2 - getDrawable().getBounds().bottom / 2;
                              canvas.save();
                              canvas.translate(x, transY);
                              getDrawable().draw(canvas);
                              canvas.restore();
                          }

                          // Sizes the badge to the 10sp width of the type text plus 12 px of
                          // padding, at a fixed 32 px height, and returns that width so the layout
                          // reserves room for it. draw reads these bounds. Example: text 40 px
                          // wide gives bounds 0,0,52,32 and a size of 52.
                          @Override
                          public int getSize(Paint paint, CharSequence text,
                                             int start, int end,
                                             Paint.FontMetricsInt fm) {
                              Drawable b = getDrawable();
                              paint.setTextSize(mTextSize);
                              paint.setTypeface(Typeface.DEFAULT);
                              int len = Math.round(paint.measureText(text, start, end));
                              b.setBounds(0, 0, len + 12, 32);
                              return getDrawable().getBounds().right;
                          }
                      }
                , 0, type.length(), 18);
        return title;
    }



    /**
     * All five mode buttons share this fragment's onClick, which tells them apart by view id.
     */
    private void initFloationButton() {
        mFabExcriseFinish.setOnClickListener(this);
        mFabExcriseNormal.setOnClickListener(this);
        mFabExcriseUnfinish.setOnClickListener(this);
        mFabExecriseWrong.setOnClickListener(this);
        mFabExecirseRandom.setOnClickListener(this);
    }

    /**
     * The menu closes on an outside touch. Its icon shrinks to 0.2 over 50 ms, then grows back
     * over 150 ms, with the overshoot interpolator applied to all four animators.
     */
    private void createFloatingMenuAnimation() {
        mFabMenuTrainArrange.setClosedOnTouchOutside(true);
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator scaleOutX = ObjectAnimator.ofFloat(mFabMenuTrainArrange.getMenuIconView(), "scaleX", 1.0f, 0.2f);
        ObjectAnimator scaleOutY = ObjectAnimator.ofFloat(mFabMenuTrainArrange.getMenuIconView(), "scaleY", 1.0f, 0.2f);

        ObjectAnimator scaleInX = ObjectAnimator.ofFloat(mFabMenuTrainArrange.getMenuIconView(), "scaleX", 0.2f, 1.0f);
        ObjectAnimator scaleInY = ObjectAnimator.ofFloat(mFabMenuTrainArrange.getMenuIconView(), "scaleY", 0.2f, 1.0f);

        scaleOutX.setDuration(50);
        scaleOutY.setDuration(50);

        scaleInX.setDuration(150);
        scaleInY.setDuration(150);

        scaleInX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The icon is swapped when it is smallest, at the start of the grow phase: the
                // close icon if isOpened reports the menu open, the edit icon otherwise.
                mFabMenuTrainArrange.getMenuIconView().setImageResource(mFabMenuTrainArrange.isOpened()
                        ? R.mipmap.ic_fab_close : R.mipmap.ic_fab_edit);
            }
        });


        set.play(scaleOutX).with(scaleOutY);
        // after(scaleOutX) makes the grow phase start only once the shrink has ended.
        set.play(scaleInX).with(scaleInY).after(scaleOutX);
        set.setInterpolator(new OvershootInterpolator(2));

        mFabMenuTrainArrange.setIconToggleAnimatorSet(set);
    }

    @Override
    public void onClick(View v) {
        String sort = "";
        switch (v.getId()) {
            case R.id.fab_execrise_wrong:
                sort = "错题";
                break;
            case R.id.fab_execirse_random:
                sort = "随机";
                break;
            case R.id.fab_excrise_normal:
                sort = "顺序";
                break;
            case R.id.fab_excrise_unfinish:
                sort = "未做题";
                break;
            case R.id.fab_excrise_finish:
                sort = "已做题";
                break;
            default:
        }
        // Old rows are cleared at once, so the previous mode's list is not shown while the new
        // request runs.
        mAdapter.getItems().clear();
        mAdapter.notifyDataSetChanged();
        // Stored before the request, so later refreshes, load-more, onResume and row clicks all
        // use the new mode.
        exerciseType = sort;
        mPresenter.getKnowledgeExecrise(id,type, mAttrId, sort,true);
        mFabMenuTrainArrange.close(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with isRefresh true on every resume. The first load therefore happens here
        // rather than in initEventAndData, and the list also reloads after returning from the
        // detail or filter screen.
        mPresenter.getKnowledgeExecrise(id,type, mAttrId, exerciseType,true);
    }

    @Override
    public void setList(List<EvaluateTestItem> list, boolean isRefresh) {
        // A null or empty refresh shows the empty layout. An empty load-more result keeps rows
        // already shown.
        if (ListUtils.isEmpty(list) && (isRefresh || ListUtils.isEmpty(mAdapter.getItems()))){
            mLvKnowledgeCollect.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
        }else{
            mLvKnowledgeCollect.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
        }
        if (isRefresh)
            mAdapter.setData(list);
        else
            mAdapter.addData(list);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // 添加menu资源
        if (mActivity != null && mActivity instanceof FrameworkActivity) {
            inflater.inflate(R.menu.menu_filter, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.act_filter) {
            // Opens the label search for this knowledge id and waits for its reply under
            // REQUEST_CODE_FILTER.
            startActivityForResult(SearchByLabelActivity.getIntent(mContext,id), REQUEST_CODE_FILTER);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 筛选结果,-1 表示不按标签筛选
        if (requestCode == REQUEST_CODE_FILTER && resultCode == Activity.RESULT_OK){
            // The reply's "Attr_id" extra defaults to -1 when it is absent.
            Long attrId = data.getLongExtra("Attr_id",-1);
            if (attrId == -1){
                mAttrId = null;
            }else{
                mAttrId = attrId;
            }
            // The filter stays in mAttrId, so later requests and row clicks keep it until another
            // filter reply changes it. Android delivers this result before onResume, which also
            // requests the list.
            mPresenter.getKnowledgeExecrise(id,type,mAttrId,exerciseType,true);
        }
    }
}
