/*
 * Stand-in for uk.co.senab.photoview.PhotoViewAttacher (PhotoView 1.3): only the tap listener
 * interfaces that the app implements. The served 1.2.4 lacks onOutsidePhotoTap().
 */
package uk.co.senab.photoview;

import android.view.View;

public final class PhotoViewAttacher {

    private PhotoViewAttacher() {
    }

    public interface OnPhotoTapListener {

        /**
         * A tap on the photo; x and y are fractions (0..1) of the photo's width and height.
         */
        void onPhotoTap(View view, float x, float y);

        /**
         * A tap on the view outside the photo.
         */
        void onOutsidePhotoTap();
    }

    public interface OnViewTapListener {

        /**
         * A tap anywhere on the view; x and y in view pixels.
         */
        void onViewTap(View view, float x, float y);
    }
}
