/*
 * Hosts a single ImageSwitchFragment that pages through a list of FileData images, starting at a
 * given item. The launch intent carries the list and the starting item as parcelables. The
 * fragment gets to handle back before the activity's default back handling runs.
 */
package com.velderen.soft.vlearn.ui.image.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.image.fragment.ImageSwitchFragment;

import java.util.ArrayList;

public class ImageSwitchActivity extends SingleFragmentActivity {

    public static String IMAGE_DATA_EXTRA = "image file extra";
    public static String IMAGE_CURRENT_POSITION = "current image position";
    public static String IMAGE_DATA_DELETED = "iamge file handle result";

    public static Intent getIntent(Context context, ArrayList<FileData> datas, FileData item) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(IMAGE_DATA_EXTRA, datas);
        // The extra named for a position holds the starting FileData item itself, cast to
        // Parcelable.
        intent.putExtra(IMAGE_CURRENT_POSITION, (Parcelable) item);

        intent.setClass(context, ImageSwitchActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        ArrayList<FileData> datas = getIntent().getParcelableArrayListExtra(IMAGE_DATA_EXTRA);
        FileData item = getIntent().getParcelableExtra(IMAGE_CURRENT_POSITION);
        mFragment = ImageSwitchFragment.newInstance(datas, item);
        return mFragment;
    }

    private ImageSwitchFragment mFragment;

    @Override
    public void onBackPressed() {
        // The fragment's onBackPress runs before super, while the activity is still alive;
        // mFragment is assigned in onCreateFragment.
        mFragment.onBackPress();
        super.onBackPressed();
    }
}
