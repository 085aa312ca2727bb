/*
 * Pages through a list of FileData entries in a ViewPager and builds one page per entry. Image
 * entries become zoomable PhotoView pages loaded by Glide, and every other type becomes an
 * inflated layout that shows a video frame and a play button. Tapping either kind of page flips
 * the shared mFullScreen flag and tells the registered OnPhotoClickListener whether to show or
 * hide the surrounding chrome. The play button hands the file to another app through an
 * ACTION_VIEW intent. getItemPosition returns POSITION_NONE, so notifyDataSetChanged makes the
 * pager rebuild every page.
 */
package com.velderen.soft.vlearn.ui.image.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;
import com.velderen.soft.vlearn.ui.file.model.FileData;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoPreviewAdapter extends PagerAdapter {
    private Activity           activity;
    private ArrayList<FileData> list;
    // control photo view full Screen ?
    private boolean            mFullScreen               = true;
    /**
     * Set through setOnPagerItemClickListener before any page is tapped, because onPageItemClick
     * calls it without a check.
     */
    private OnPhotoClickListener mOnPagerItemClickListener;

    public PhotoPreviewAdapter(Activity activity, ArrayList<FileData> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A list that ListUtils.isEmpty rejects yields zero pages.
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so the key object and the view are the
        // same instance.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so removing it undoes that
        // method's addView.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View pageView=null;
        // Only File_Image entries get the zoomable view; any other fileType is handled as a video.
        if(list.get(position).fileType== FileData.FileType.File_Image)
        {
         PhotoView  view = new PhotoView(activity);
            pageView=view;
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // Glide loads asynchronously, so the page is added to the container before the picture
            // appears.
            Glide.with(activity).load(list.get(position).filePath).into(view);
            view.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    onPageItemClick();
                }
            });
            container.addView(view);
        }else {
            // Inflated with a null root, so the container gives the view default layout params
            // when it is added below.
            final View view=LayoutInflater.from(activity).inflate(R.layout.item_photo_video_switch,null,false);
            final ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            final ImageView iv_show_video = (ImageView) view.findViewById(R.id.iv_show_video);
                String url=list.get(position).filePath;
                // The frame is extracted on the calling thread while the page is built; a null
                // result from getVideoThumbnail leaves the icon empty.
                iv_icon.setImageBitmap(getVideoThumbnail(url));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onPageItemClick();
                    }
                });
                iv_show_video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The entry is read again by the captured position at click time, so the
                        // path comes from whatever the list holds at that index then.
                        String videoPath = list.get(position).filePath;
                        // The path becomes a file URI typed video/mp4 so that a player app can
                        // claim it; any exception from startActivity is caught, shown as a toast
                        // and logged.
                        Uri uri = Uri.parse("file://" + videoPath);
                        intent.setDataAndType(uri, "video/mp4");
                        try {
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            ToastUtil.showToast("没有默认播放器");
                            Logger.e(PhotoPreviewAdapter.class.getSimpleName(), e.getMessage(), e);
                        }
                    }
                });
            pageView=view;

                container.addView(view);

        }
        return pageView;

    }

    private void onPageItemClick() {
        // Each tap toggles the flag. Starting from true, the first tap makes it false and passes
        // true to showHideFullScreen, and the second restores true and passes false, so the
        // argument is always the negation of the new flag.
        mFullScreen = !mFullScreen;
        if ( mFullScreen ) {
            mOnPagerItemClickListener.showHideFullScreen(false);
        } else {
            mOnPagerItemClickListener.showHideFullScreen(true);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone, which forces the pager to destroy and recreate all pages
        // on each data change.
        return POSITION_NONE;
    }

    public void setOnPagerItemClickListener(OnPhotoClickListener onPagerItemClickListener) {
        mOnPagerItemClickListener = onPagerItemClickListener;
    }

    public interface OnPhotoClickListener {
        public void showHideFullScreen(boolean isShow);
    }

    /**
     * Returns the retriever's default frame, or null when setDataSource throws
     * IllegalArgumentException for the path. The retriever is released in finally on every path,
     * and other runtime exceptions still propagate after that release.
     */
    public Bitmap getVideoThumbnail(String videoPath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }finally {
            try {
                retriever.release();
            } catch (Exception ex) {// release() declares IOException on newer SDKs
                ex.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Returns the adapter's own list reference, so edits made through it reach the pages after
     * notifyDataSetChanged.
     */
    public ArrayList<FileData> getList() {
        return list;
    }
}
