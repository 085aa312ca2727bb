/*
 * Shows a list of images in a ViewPager, one zoomable PhotoView per page. The list comes from the
 * "current_image_list" Serializable argument. Each page selection is passed to the host activity
 * when the host implements ImageSwitchListener. The first page is reported once by hand, because
 * the page listener is added after the adapter and only fires on later selections.
 */
package com.velderen.soft.vlearn.ui.image.fragment;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.ui.file.model.ImageItem;
import com.velderen.soft.vlearn.ui.image.listener.ImageSwitchListener;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片预览: 左右滑动查看参数 current_image_list 中的图片, 切换时通知宿主
 */
public class ImagePreviewFragment extends SimpleFragment {

    public static final String TAG = ImagePreviewFragment.class.getSimpleName();
    /**
     * Argument key under which the caller stores the Serializable image list.
     */
    private static final String CURRENT_IMAGE_LIST = "current_image_list";

    private List<ImageItem> mImageList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_preview;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initEventAndData() {
        // The arguments must be set; a missing key leaves the list null, and the pager then shows
        // no pages.
        mImageList = (List<ImageItem>) getArguments().getSerializable(CURRENT_IMAGE_LIST);
        ViewPager viewPager = (ViewPager) mView.findViewById(R.id.vp_image_preview);
        viewPager.setAdapter(new PreviewAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                notifySwitch(position);
            }
        });
        // With a null or empty list, no initial switch is reported.
        if (!ListUtils.isEmpty(mImageList)) {
            notifySwitch(0);
        }
    }

    private void notifySwitch(int position) {
        // A host that does not implement ImageSwitchListener is not told about switches.
        if (mActivity instanceof ImageSwitchListener) {
            ((ImageSwitchListener) mActivity).onImageSwitch(position);
        }
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A null or empty list gives 0 pages.
            return ListUtils.isEmpty(mImageList) ? 0 : mImageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity is the match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(mContext);
            // Each page is a new PhotoView loaded from the item's file path; pages are not reused.
            ImageHelper.loadImageFromFile(mContext, mImageList.get(position).imagePath, photoView, 0, 0);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, so pages off screen are dropped
            // from the container.
            container.removeView((View) object);
        }
    }
}
