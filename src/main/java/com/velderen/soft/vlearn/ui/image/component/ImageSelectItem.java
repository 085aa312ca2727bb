/*
 * Draws one grid cell, a square thumbnail with a checkbox on top, inflated from item_image_select
 * into this FrameLayout. setData syncs the checkbox to the item's isSelected flag on every call
 * but reloads the picture only when the path differs from the last bound item, so a recycled cell
 * rebound to the same image is not reloaded. setChecked and setCheckBoxUnShow let a caller change
 * the checkbox without rebinding.
 */
package com.velderen.soft.vlearn.ui.image.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.SquareImageView;
import com.velderen.soft.vlearn.ui.file.model.ImageItem;

public class ImageSelectItem extends FrameLayout {
    // Constants
    private static final String TAG = ImageSelectItem.class.getSimpleName();
    // Controls
    private SquareImageView     mImageView;
    private CheckBox            mSelectBtn;

    /**
     * Last item bound by setData; its path decides whether the thumbnail must be reloaded.
     */
    private ImageItem           imageItem;

    private Bitmap bitmap;
    private String uuid;

    private Context             mContext;

    public ImageSelectItem(Context context) {
        super(context);
        // initView takes the context argument directly because mContext is assigned only after it
        // returns.
        initView(context);
        mContext = context;
    }

    public ImageSelectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        mContext = context;
    }

    public ImageSelectItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        mContext = context;
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the layout's children here, so the lookups
        // below search inside this cell.
        View view = inflater.inflate(R.layout.item_image_select, this);
        mImageView = (SquareImageView) view.findViewById(R.id.image_item);
        mSelectBtn = (CheckBox) view.findViewById(R.id.image_select);
    }


    public void setData(ImageItem item){
        // A null item leaves the cell showing whatever it last displayed.
        if ( item == null ) {
            return ;
        }
        mSelectBtn.setChecked(item.isSelected);
        // The path comparison is case-sensitive; the zero width and height are passed to
        // ImageHelper unchanged.
        if(imageItem == null || !imageItem.imagePath.equals(item.imagePath)){
            imageItem = item;
            ImageHelper.loadImageFromFile(mContext, item.imagePath, mImageView, 0, 0);
        }

    }
    public void setChecked(boolean isChecked){
        mSelectBtn.setChecked(isChecked);
    }

    /**
     * 设置checkBox 隐藏
     */
    public void setCheckBoxUnShow(){
        mSelectBtn.setVisibility(GONE);
    }
}
