/*
 * Full-screen viewer without a title bar for one image path passed in the launch intent. It shows
 * the image in a PhotoView on a black background, loads it through ImageHelper, and closes when
 * the photo itself is tapped.
 */
package com.velderen.soft.vlearn.ui.image.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.BaseActivity;
import com.velderen.soft.vlearn.common.utils.ResourceUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.enums.ActivityTransition;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class SimpleImageSwitchActivity extends BaseActivity {
    private static final String IMAGE_PATH = "imageFilePath";

    public static Intent getIntent(Context context, String imageFilePath) {
        Intent intent = new Intent();
        intent.putExtra(IMAGE_PATH, imageFilePath);
        intent.setClass(context, SimpleImageSwitchActivity.class);
        return intent;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window feature and full-screen flags are set before super.onCreate and
        // setContentView, because requestWindowFeature must be called before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        // The PhotoView is the whole content view, so pinch zoom and panning come from the
        // PhotoView library with no layout file.
        PhotoView photoView = new PhotoView(this);
        setContentView(photoView);
        photoView.setBackgroundColor(ResourceUtils.getColor(R.color.black));
        String image = getIntent().getStringExtra(IMAGE_PATH);
        ImageHelper.loadImage(this,image,photoView);
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
                overridePendingTransition(ActivityTransition.LEFT_TO_RIGHT_COVER.inAnimId,
                        ActivityTransition.LEFT_TO_RIGHT_COVER.outAnimId);
            }

            @Override
            public void onOutsidePhotoTap() {

            }
        });
    }
}
