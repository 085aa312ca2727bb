/*
 * Drives a grid of selectable count cells, each showing a title and a count from the shared item
 * list. Position 0 is inflated as a head cell and every later position as a normal cell. A click
 * on any cell calls the subclass's onSelect, then records that position as current and rebinds the
 * whole list, so only the current cell is marked activated. Exam mode changes only the count color
 * of position 2.
 */
package com.velderen.soft.vlearn.ui.train.arrange.arrangeforselect;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;

import java.util.List;

public abstract class ArrangeTrainSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The list is held by reference, so the owner can refill it and call notifyDataSetChanged
     * without building a new adapter.
     */
    private List<ArrangeTrainSelectItem> mItems;
    private boolean isExam=false;
    public void setExam(boolean isExam) {
        this.isExam = isExam;
    }

    public ArrangeTrainSelectAdapter(Context context, List<ArrangeTrainSelectItem> list){
        mContext=context;
        mItems=list;
    }

    private static final int HEAD=0;
    private static final int NORMAL=1;
    @Override
    public int getItemViewType(int position) {
        if(position==0)
            return HEAD;
        else
            return NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder=null;
        if(viewType==HEAD)
            viewHolder=new HeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_arrange_select_head,parent,false));
        else
            viewHolder=new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_arrange_select_normal,parent,false));
        return viewHolder;
    }

    /**
     * Starts at 0, so the head cell is shown activated before the user taps anything.
     */
    private int currentPosition=0;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof HeadViewHolder){
            ((HeadViewHolder)holder).mTvTitle.setText(mItems.get(position).getTitle());
            ((HeadViewHolder)holder).mTvCount.setText(mItems.get(position).getCount()+"");
        }else if(holder instanceof NormalViewHolder){
            ((NormalViewHolder)holder).mTvCount.setText(mItems.get(position).getCount()+"");
            ((NormalViewHolder)holder).mTvTitle.setText(mItems.get(position).getTitle());
            // Count colors depend on fixed positions. Position 2 uses the primary color, or orange
            // in exam mode, 3 is green, and anything above 4 is orange. Positions 1 and 4 get the
            // layout's default color back.
            if(position==2){
                if(!isExam)
                    ((NormalViewHolder)holder).mTvCount.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                else
                    ((NormalViewHolder)holder).mTvCount.setTextColor(mContext.getResources().getColor(R.color.orange_late));
            }
            else if(position==3)
                ((NormalViewHolder)holder).mTvCount.setTextColor(mContext.getResources().getColor(R.color.green_primary));
            else if(position>4)
                ((NormalViewHolder)holder).mTvCount.setTextColor(mContext.getResources().getColor(R.color.orange_late));
            else
                ((NormalViewHolder)holder).mTvCount.setTextColor(((NormalViewHolder)holder).mDefaultCountColors);

        }
        // Activation is set in both branches because a recycled holder keeps the flag from the
        // position it showed before.
        if(position==currentPosition)
            holder.itemView. setActivated(true);
        else
            holder.itemView.setActivated(false);
        // The listener captures the bound position. Each click calls notifyDataSetChanged, so
        // every visible holder is rebound and gets a listener for its current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSelect(position,mItems.get(position).getTitle());
                currentPosition=position;
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Called before the selection state changes, with the adapter position (0 for the head) and
     * that item's title.
     */
    abstract void onSelect(int id,String title);
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvCount;
        public HeadViewHolder(View itemView) {
            super(itemView);
            mTvTitle=(TextView)itemView.findViewById(R.id.tv_title);
            mTvCount=(TextView)itemView.findViewById(R.id.tv_count);
        }
    }
    public class NormalViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvCount;
        ColorStateList mDefaultCountColors;
        public NormalViewHolder(View itemView) {
            super(itemView);
            mTvTitle=(TextView)itemView.findViewById(R.id.tv_title);
            mTvCount=(TextView)itemView.findViewById(R.id.tv_count);
            // Captured at creation, before any bind changes the color, so positions 1 and 4 can
            // restore the layout's color on a recycled holder that last showed a colored count.
            mDefaultCountColors=mTvCount.getTextColors();
        }
    }
}
