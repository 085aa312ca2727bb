/*
 * Stand-in for com.baidu.mapapi.map.MapView (Baidu map SDK), not served. A plain view with no map
 * tiles: it draws what its BaiduMap keeps, placed around the centre at the zoom level's scale
 * (256 * 2^zoom dp for 360 degrees): the markers with their pictures, the my-location layer (the
 * accuracy circle, the app's marker or a dot, the direction), a scale bar when shown, and zoom
 * buttons (a ZoomControls child) when shown.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {

    private static final double METRES_PER_DEGREE = 111320;

    private final BaiduMap mMap = new BaiduMap(this);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both start off in this stub, so the zoom buttons and the scale bar appear only after
     * showZoomControls(true) or showScaleControl(true); the real MapView shows both by default.
     */
    private ZoomControls mZoomControls;
    private boolean mShowScale;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // This flat background stands in for the map tiles, which the real MapView downloads and
        // draws and this stub never does.
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void showZoomControls(boolean show) {
        if (show && mZoomControls == null) {
            mZoomControls = new ZoomControls(getContext());
            mZoomControls.setOnZoomInClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMap.mZoom = Math.min(21f, mMap.mZoom + 1);
                    invalidate();
                }
            });
            mZoomControls.setOnZoomOutClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMap.mZoom = Math.max(3f, mMap.mZoom - 1);
                    invalidate();
                }
            });
            addView(mZoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.END));
        } else if (!show && mZoomControls != null) {
            removeView(mZoomControls);
            mZoomControls = null;
        }
    }

    public void showScaleControl(boolean show) {
        mShowScale = show;
        invalidate();
    }

    /**
     * Pixels for one degree at the current zoom.
     */
    private double pixelsPerDegree() {
        return 256 * Math.pow(2, mMap.mZoom) / 360 * getResources().getDisplayMetrics().density;
    }

    private float x(double longitude, double scale) {
        return (float) (getWidth() / 2f + (longitude - mMap.mTarget.longitude) * scale);
    }

    private float y(double latitude, double scale) {
        return (float) (getHeight() / 2f - (latitude - mMap.mTarget.latitude) * scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMap.mTarget == null) {
            return;
        }
        double scale = pixelsPerDegree();
        float density = getResources().getDisplayMetrics().density;
        for (MarkerOptions marker : mMap.mMarkers) {
            if (marker.mPosition != null) {
                drawPicture(canvas, marker.mIcon, x(marker.mPosition.longitude, scale), y(marker.mPosition.latitude, scale));
            }
        }
        MyLocationData location = mMap.mMyLocationData;
        if (mMap.mMyLocationEnabled && location != null) {
            float cx = x(location.longitude, scale);
            float cy = y(location.latitude, scale);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.argb(0x40, 0x1E, 0x88, 0xE5));
            canvas.drawCircle(cx, cy, (float) (location.accuracy / METRES_PER_DEGREE * scale), mPaint);
            MyLocationConfiguration config = mMap.mMyLocationConfiguration;
            if (config != null && config.mCustomMarker != null) {
                drawPicture(canvas, config.mCustomMarker, cx, cy);
            } else {
                mPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
                canvas.drawCircle(cx, cy, 6 * density, mPaint);
            }
            if (config != null && config.mEnableDirection) {
                double angle = Math.toRadians(location.direction);
                mPaint.setStrokeWidth(2 * density);
                canvas.drawLine(cx, cy, (float) (cx + Math.sin(angle) * 16 * density),
                        (float) (cy - Math.cos(angle) * 16 * density), mPaint);
            }
        }
        if (mShowScale) {
            float length = 80 * density;
            float bottom = getHeight() - 12 * density;
            mPaint.setColor(Color.DKGRAY);
            mPaint.setStrokeWidth(2 * density);
            canvas.drawLine(12 * density, bottom, 12 * density + length, bottom, mPaint);
            mPaint.setTextSize(12 * density);
            canvas.drawText(Math.round(length / scale * METRES_PER_DEGREE) + "米", 12 * density, bottom - 4 * density, mPaint);
        }
    }

    /**
     * The picture stands on the point, centred.
     */
    private void drawPicture(Canvas canvas, BitmapDescriptor descriptor, float x, float y) {
        Drawable picture = descriptor == null ? null : ContextCompat.getDrawable(getContext(), descriptor.mResId);
        if (picture == null) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.RED);
            canvas.drawCircle(x, y, 6 * getResources().getDisplayMetrics().density, mPaint);
            return;
        }
        int width = Math.max(picture.getIntrinsicWidth(), 1);
        int height = Math.max(picture.getIntrinsicHeight(), 1);
        picture.setBounds((int) (x - width / 2f), (int) (y - height), (int) (x + width / 2f), (int) y);
        picture.draw(canvas);
    }

    /**
     * Nothing native runs here: the map is drawn only when the view is.
     */
    public void onResume() {
    }

    /**
     * Empty in this stub, like onResume and onDestroy; in the real MapView these lifecycle calls
     * pause, resume and free the map's rendering.
     */
    public void onPause() {
    }

    public void onDestroy() {
    }
}
