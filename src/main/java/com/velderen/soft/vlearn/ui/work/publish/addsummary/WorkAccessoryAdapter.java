/*
 * Shows a fixed row of accessory-type icons, one per AccessoryType constant, and turns a tap on an
 * icon into the matching ClickedListener callback. The enum's declaration order sets both the icon
 * order and which constant each position maps to. Each constant carries the drawable shown for it.
 * The listener is read when the click happens, so it can be set after binding; if none is set,
 * taps do nothing.
 */
package com.velderen.soft.vlearn.ui.work.publish.addsummary;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velderen.soft.vlearn.R;

public class WorkAccessoryAdapter extends RecyclerView.Adapter<WorkAccessoryAdapter.TypeViewHolder> {

    /**
     * Declaration order matters: position 0 is IMAGE_SELECT, 1 is VEDIO_SELECT, 2 is AUDIO_SELECT
     * and 3 is FILE_SELECT, so reordering the constants reorders the icons.
     */
    public enum AccessoryType {
        IMAGE_SELECT(R.mipmap.ic_select_image),
        VEDIO_SELECT(R.mipmap.ic_select_video),
        AUDIO_SELECT(R.mipmap.ic_select_audio),
        FILE_SELECT(R.mipmap.ic_select_file);

        AccessoryType(@DrawableRes int resId) {
            this.resId = resId;
        }

        int resId;
    }

    private Context mContext;
    private ClickedListener mListener;

    public void setListener(ClickedListener listener) {
        mListener = listener;
    }

    public interface ClickedListener {
        void imageCallback();

        void audioCallback();

        void videoCallback();

        void fileCallback();
    }

    public WorkAccessoryAdapter(Context context) {
        mContext = context;
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_accessory_type, parent, false));
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, int position) {
        // The position indexes values() directly, and it stays in range because getItemCount
        // returns the length of the same array.
        final AccessoryType type = AccessoryType.values()[position];
        holder.mIvType.setImageResource(type.resId);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    switch (type) {
                        case IMAGE_SELECT:
                            mListener.imageCallback();
                            break;
                        case AUDIO_SELECT:
                            mListener.audioCallback();
                            break;
                        case VEDIO_SELECT:
                            mListener.videoCallback();
                            break;
                        case FILE_SELECT:
                            mListener.fileCallback();

                            break;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return AccessoryType.values().length;
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_type)
        ImageView mIvType;

        public TypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
