/*
 * Stand-in for uk.co.senab.photoview.PhotoView (PhotoView 1.3): a plain ImageView (no zoom) that
 * reports taps to the app's listeners. A tap on the drawn picture goes to onPhotoTap with its
 * place as fractions of the picture, a tap beside it to onOutsidePhotoTap; every tap goes to
 * onViewTap. A click without a touch (performClick) counts as a tap at the view's centre.
 */
package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private PhotoViewAttacher.OnPhotoTapListener mPhotoTapListener;
    private PhotoViewAttacher.OnViewTapListener mViewTapListener;
    private float mTouchX = Float.NaN;
    private float mTouchY = Float.NaN;

    public PhotoView(Context context) {
        super(context);
        setClickable(true);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mTouchX = event.getX();
        mTouchY = event.getY();
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        float x = Float.isNaN(mTouchX) ? getWidth() / 2f : mTouchX;
        float y = Float.isNaN(mTouchY) ? getHeight() / 2f : mTouchY;
        mTouchX = Float.NaN;
        mTouchY = Float.NaN;
        if (mViewTapListener != null) {
            mViewTapListener.onViewTap(this, x, y);
        }
        if (mPhotoTapListener != null) {
            RectF photo = getPhotoRect();
            if (photo != null && photo.contains(x, y)) {
                mPhotoTapListener.onPhotoTap(this, (x - photo.left) / photo.width(), (y - photo.top) / photo.height());
            } else {
                mPhotoTapListener.onOutsidePhotoTap();
            }
        }
        return handled || mViewTapListener != null || mPhotoTapListener != null;
    }

    /**
     * Where the drawable is drawn, in view pixels; null without a drawable of some size.
     */
    private RectF getPhotoRect() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }
}
