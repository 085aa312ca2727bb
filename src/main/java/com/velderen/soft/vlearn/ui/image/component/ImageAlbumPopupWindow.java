/*
 * Shows a full-width popup that lists image albums. Each row shows the album name, its image count
 * and a cover taken from its first image. The inner adapter reads the activity and bucket list
 * held by the popup. Tapping a row passes the row position to the listener and then closes the
 * popup.
 */
package com.velderen.soft.vlearn.ui.image.component;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.ui.file.model.ImageBucket;
import com.velderen.soft.vlearn.ui.image.listener.ImageAlbumListener;

import java.util.List;

/**
 * 相册列表弹窗: 点击相册后回调所选位置并关闭
 */
public class ImageAlbumPopupWindow extends PopupWindow {

    /**
     * Used by the adapter to inflate rows, format the count string and load covers.
     */
    private Activity mActivity;
    /**
     * Kept by reference and read on every adapter call; a null list shows an empty popup.
     */
    private List<ImageBucket> mBucketList;

    public ImageAlbumPopupWindow(Activity activity, List<ImageBucket> bucketList, final ImageAlbumListener listener) {
        super(activity);
        mActivity = activity;
        mBucketList = bucketList;
        View view = LayoutInflater.from(activity).inflate(R.layout.ppw_image_album, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_image_album);
        listView.setAdapter(new AlbumAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is an index into the bucket list given to the constructor.
                listener.onAlbumSelected(position);
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a tap outside the popup close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.white)));
    }

    private class AlbumAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mBucketList == null ? 0 : mBucketList.size();
        }

        @Override
        public ImageBucket getItem(int position) {
            // Has no null or range check; the list only asks for positions below getCount.
            return mBucketList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, so every field below is set again for each position.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_image_album, parent, false);
            }
            ImageBucket bucket = getItem(position);
            // A null or empty image list counts as 0, so the cover lookup below is skipped.
            int count = ListUtils.isEmpty(bucket.imageList) ? 0 : bucket.imageList.size();
            ((TextView) convertView.findViewById(R.id.tv_album_name)).setText(bucket.bucketName);
            ((TextView) convertView.findViewById(R.id.tv_album_count)).setText(mActivity.getString(R.string.album_image_count, count));
            ImageView ivCover = (ImageView) convertView.findViewById(R.id.iv_album_cover);
            // The else branch also clears a recycled row's old cover, so it can't show beside an
            // empty album.
            if (count > 0) {
                ImageHelper.loadImageFromFile(mActivity, bucket.imageList.get(0).imagePath, ivCover, 0, 0);
            } else {
                ivCover.setImageResource(R.mipmap.ic_image_default);
            }
            return convertView;
        }
    }
}
