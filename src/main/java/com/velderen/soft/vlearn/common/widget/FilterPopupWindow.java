/*
 * Full-screen dropdown that shows titles in a flow layout and keeps one of them selected at a
 * time. setData replaces the titles and resets the selection. A tap on an item or a call to select
 * goes through setSelect, which clears the old flag, sets the new one and reports the choice to
 * the listener. A tap on the background plays an exit animation, and the window closes only when
 * that animation ends.
 */
package com.velderen.soft.vlearn.common.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.recycle.FlowLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 默认以单选的方式，展示数据
 */

public class FilterPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;

    private List<String> mData;
    private RecyclerView mFilterView;
    private FilterAdapter mAdapter;

    /**
     * One selected flag per title, the same length as the data; the adapter draws it as the item's
     * activated state, and each setData replaces it.
     */
    private boolean[] selects;
    /**
     * Index of the selected title, or -1 when nothing is selected.
     */
    private int currentPosition = -1;

    /**
     * 选择事件
     */
    public interface OnSelectListener{
        void onSelect(int position,String title);
    }


    OnSelectListener mListener;

    public FilterPopupWindow(Context context){
        super(context);
        this.mContext = context;
        initView();
        initAnimation();
    }

    private void initAnimation() {
        setAnimationStyle(R.style.popupWindow_animation_alpha);
    }

    private void initView(){
        mData = new ArrayList<>();
        mAdapter = new FilterAdapter();
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_filter_window,null);
        mFilterView = (RecyclerView)view.findViewById(R.id.lv_filter);
        mFilterView.setLayoutManager(new FlowLayoutManager());
        mFilterView.setAdapter(mAdapter);
        // The content view fills the screen, so a tap outside the items closes the popup through
        // onClick.
        view.setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
    }

    public void show(View view){
        // The list plays its own slide-in animation while the window appears below the anchor
        // view.
        mFilterView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_from_top));
        showAsDropDown(view);
    }

    @Override
    public void dismiss() {
        // The window is not closed here: super.dismiss runs only when the exit animation ends, so
        // the list is seen leaving first.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_exit_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                FilterPopupWindow.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mFilterView.startAnimation(animation);
    }

    public void setData(String... titles){
        mData.clear();
        mData.addAll(Arrays.asList(titles));
        // A new flag array sized to the new titles drops any earlier selection.
        selects = new boolean[titles.length];
        currentPosition = -1;
        mAdapter.notifyDataSetChanged();
    }

    public void setData(List<String> titles){
        mData.clear();
        mData.addAll(titles);
        selects = new boolean[titles.size()];
        currentPosition = -1;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void select(int position){
        // setData must be called first, because it creates the flag array. Choosing the item that
        // is already current leaves it marked and does not call the listener.
        selects[position] = true;
        setSelect(position);
    }


    /**
     * 改变选择事件
     */
    private void setSelect(int position) {
        // Choosing the current item again does nothing. For example, with 2 selected, choosing 5
        // clears flag 2, sets flag 5 and reports 5 with the title at index 5.
        if(position == currentPosition){
            return;
        }
        if(currentPosition != -1){
            selects[currentPosition] = false;
        }
        currentPosition = position;
        selects[position] = true;
        if(mListener != null && mData != null && mData.size() >= position){
            mListener.onSelect(position,mData.get(position));
        }
    }

    private class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder>{

        @Override
        public FilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_filter_window,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FilterAdapter.ViewHolder holder, int position) {
            holder.filterTitle.setText(mData.get(position));
            holder.filterTitle.setActivated(selects[position]);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            TextView filterTitle;
            public ViewHolder(View itemView) {
                super(itemView);
                filterTitle = (TextView)itemView.findViewById(R.id.tv_filter_title);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                setSelect(getAdapterPosition());
                // The whole list is redrawn so that both the old and the new item show their new
                // activated state.
                notifyDataSetChanged();
            }
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }
}
