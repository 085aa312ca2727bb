/*
 * Feeds a grid of ImageItem entries to an AdapterView and marks each entry selected when its path
 * matches one in a separate selected list. The constructor and setImageList both keep the caller's
 * list references and rerun setSelectedStatus, which rewrites the isSelected flag of every
 * non-null item before any view is bound. getView reuses a recycled ImageSelectItem or creates
 * one, then hands it the item at that position, so its checkbox shows the flag computed here.
 */
package com.velderen.soft.vlearn.ui.image.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velderen.soft.vlearn.ui.file.model.ImageItem;
import com.velderen.soft.vlearn.ui.image.component.ImageSelectItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageSelectAdapter extends BaseAdapter {
    private static final String  TAG                    = ImageSelectAdapter.class.getSimpleName();
    public static  ExecutorService imageExecutorService = Executors.newFixedThreadPool(30);
    private List<ImageItem>       mImageList;
    private List<ImageItem>       mSelectedList;

    private Context               mContext;

    private List<ImageSelectItem> imageSelectItems = new ArrayList<ImageSelectItem>();

    /**
     * All three arguments are required. The lists are held by reference, so later changes the
     * caller makes to them show up in getCount and getView.
     */
    public ImageSelectAdapter(Context context, List<ImageItem> imageList, List<ImageItem> selectedImageList) {
        if ( context == null || imageList == null || selectedImageList == null ) {
             throw new IllegalArgumentException("invalid argument on " + TAG);
        }
        mContext = context;
        mImageList = imageList;
        mSelectedList=selectedImageList;
        setSelectedStatus();
    }

    /**
     * Replaces both lists, recomputes the selection flags, then notifies observers so visible
     * cells rebind; the flags must be set first because rebinding reads isSelected.
     */
    public void setImageList(List<ImageItem> imageList, List<ImageItem> mSelectedList) {
        this.mImageList = imageList;
        this.mSelectedList = mSelectedList;
        setSelectedStatus();
        notifyDataSetChanged();
    }

    //在确定了imagelist之后,重新遍历列表选中的状态
    private void setSelectedStatus() {
        // Each item is reset to false first, so an item dropped from the selected list loses its
        // mark. Matching is by exact, case-sensitive imagePath, and the cost is list size times
        // selected size: 200 images with 9 selected is at most 1,800 compares.
        for (ImageItem imageItem:mImageList) {
            if ( imageItem != null ) {
                imageItem.isSelected = false;
                for (ImageItem selectedItem:mSelectedList) {
                    if ( selectedItem != null && selectedItem.imagePath.equals(imageItem.imagePath) ) {
                        imageItem.isSelected = true;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public int getCount() {
        return mImageList.size();
    }

    @Override
    public Object getItem(int position) {
        return mImageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a different image after setImageList
        // swaps the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New views are also recorded in imageSelectItems; recycled ones are only rebound.
        if ( convertView == null ) {
            convertView = new ImageSelectItem(mContext);
            imageSelectItems.add((ImageSelectItem) convertView);
        }

        ImageSelectItem imageSelectItem = (ImageSelectItem) convertView;
        imageSelectItem.setData(mImageList.get(position));

        return convertView;
    }


}
