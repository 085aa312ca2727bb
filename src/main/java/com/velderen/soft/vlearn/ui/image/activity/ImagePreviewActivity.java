/*
 * Full-screen preview that lets the user page through images and toggle which ones are selected
 * before returning to the caller. The caller passes a display list and a selected list as
 * serializable extras. The fragment is fed the display list, or the selected list when no display
 * list is given. As the fragment reports page changes through onImageSwitch, the activity tracks
 * the current index and refreshes the check box, size label and "n/total" title. Both exit paths
 * return the selected list, possibly modified, with RESULT_OK and a boolean telling the caller
 * whether to send.
 */
package com.velderen.soft.vlearn.ui.image.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.BaseActivity;
import com.velderen.soft.vlearn.common.utils.FileUtils;
import com.velderen.soft.vlearn.common.utils.FragmentManagerUtil;
import com.velderen.soft.vlearn.ui.file.model.ImageItem;
import com.velderen.soft.vlearn.ui.image.fragment.ImagePreviewFragment;
import com.velderen.soft.vlearn.ui.image.listener.ImageSwitchListener;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * 图片预览
 */
@Deprecated
public class ImagePreviewActivity extends BaseActivity implements ImageSwitchListener{

    public static final String TAG = ImagePreviewActivity.class.getSimpleName();

    /**
     * Extra keys read in setup; each value is cast unchecked to List<ImageItem>.
     */
    public static final String INTENT_IMAGE_DISPLAY_LIST = "image_display_list";    //获取的图片列表
    public static final String INTENT_IMAGE_SELECTED_LIST = "image_select_list";    //选中图片列表
    /**
     * Boolean result extra: true only when the title-bar send action closes the screen, false when
     * either back path closes it.
     */
    public static final String INTENT_IMAGE_SEND_RESULT = "image_send";             //发送图片消息

    public static final String RESULT_SELECT_PREVIEW_IMAGE_INTENT = "result_select_preview_image_intent";  // 选中图片

    private CheckBox mCheckBox;

    /**
     * Index into mSelectedList of the page now shown; onImageSwitch updates it and the select
     * check box reads it.
     */
    private int mCurrentPos = 0;

    public List<ImageItem> mImageList;

    public List<ImageItem> mSelectedList;

    private TextView mLeftTitle;

    private ImagePreviewFragment mImagePreviewFragment;

    private FragmentManagerUtil mFragmentManager;

    private CheckBox mSelectBtn;

    private TextView mSelectText;

    private TextView mSize;

    final Activity activity = this;

    public static Intent getImagePreviewIntent(Context context) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        initView();
        setup();
        initFragment();
    }

    private void initView() {
        mSelectBtn = (CheckBox) findViewById(R.id.check_select);
        mSize = (TextView) findViewById(R.id.image_org_size);
        mCheckBox = (CheckBox) findViewById(R.id.check_send_org_image);
        mSelectText = (TextView) findViewById(R.id.select_text);
        mLeftTitle = (TextView) findViewById(R.id.title_bar_common_left_title);

    }

    @SuppressWarnings("unchecked")
    private void setup() {
        Intent data = getIntent();
        mImageList = (List<ImageItem>) data.getSerializableExtra(INTENT_IMAGE_DISPLAY_LIST);
        mSelectedList = (List<ImageItem>) data
                .getSerializableExtra(INTENT_IMAGE_SELECTED_LIST);

        mLeftTitle.setVisibility(View.VISIBLE);
        // The selected-list extra must be present, because its size is read here without a null
        // check; the title starts at page 1, e.g. "1/4" for four items.
        mLeftTitle.setText("1/" + mSelectedList.size());

        mSelectBtn.setOnClickListener(mClickListener);
        findViewById(R.id.title_bar_common_back).setOnClickListener(mClickListener);
        findViewById(R.id.title_bar_common_right_text).setOnClickListener(mClickListener);
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            Intent intent = new Intent();
            switch (id) {
                // The title-bar back button returns the same payload as onBackPressed, with the
                // send flag false.
                case R.id.title_bar_common_back:
                    intent.putExtra(RESULT_SELECT_PREVIEW_IMAGE_INTENT,
                            (Serializable) mSelectedList);
                    intent.putExtra(INTENT_IMAGE_SEND_RESULT, false);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                    break;
                case R.id.check_select:
                    // Toggles the flag on the item of the current page in place, so the change
                    // reaches the caller inside mSelectedList.
                    ImageItem item = mSelectedList.get(mCurrentPos);
                    if (item != null) {
                        item.isSelected = !item.isSelected;
                        onSubmitUpdate();
                    }
                    break;
                case R.id.title_bar_common_right_text:
                    // Send only closes the screen when at least one non-null item is still
                    // selected; with none selected the tap does nothing.
                    int selecCnt = 0;
                    for (ImageItem imageItem : mSelectedList) {
                        if (imageItem != null && imageItem.isSelected) {
                            selecCnt++;
                        }
                    }
                    if (selecCnt != 0) {
                        intent.putExtra(RESULT_SELECT_PREVIEW_IMAGE_INTENT,
                                (Serializable) mSelectedList);
                        intent.putExtra(INTENT_IMAGE_SEND_RESULT, true);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                    }
                    break;
            }
        }
    };

    private void initFragment() {
        mFragmentManager = new FragmentManagerUtil(this, R.id.fragment_preview_image);
        mImagePreviewFragment = new ImagePreviewFragment();
        // The fragment is added only when at least one list arrived; otherwise the container stays
        // empty.
        if (mImageList != null || mSelectedList != null) {
            onSubmitUpdate();
            Bundle bundle = new Bundle();
            if (mImageList == null) {
                bundle.putSerializable("current_image_list",
                        (Serializable) mSelectedList);
            } else {
                bundle.putSerializable("current_image_list",
                        (Serializable) mImageList);
            }
            mImagePreviewFragment.setArguments(bundle);
            mFragmentManager.addFragmentAndAdd2BackStack(mImagePreviewFragment, ImagePreviewFragment.TAG);
        }
    }

    @Override
    public void onImageSwitch(int pos) {
        // pos is used as an index into mSelectedList, so it must be a valid index there.
        ImageItem imageItem = mSelectedList.get(pos);
        if (imageItem != null) {
            // A size of zero counts as unknown and is filled from the file length when the file
            // exists; a missing file leaves it at zero.
            if (imageItem.size == 0) {
                File f = new File(imageItem.imagePath);
                if (f != null && f.exists()) {
                    imageItem.size = f.length();
                }
            }
            mCurrentPos = pos;
            mSelectBtn.setChecked(imageItem.isSelected);
            mSize.setText(String.format(getString(R.string.orig_size),
                    FileUtils.getFileSizeStr(imageItem.size)));
            // pos is zero-based and pos + 1 is added as ints before the string join, so pos 2 of 5
            // items gives "3/5".
            mLeftTitle.setText(pos + 1 + "/" + mSelectedList.size());
        }
    }

    private void onSubmitUpdate() {
        // Counts the non-null items whose isSelected flag is set.
        int selecCnt = 0;
        for (ImageItem imageItem : mSelectedList) {
            if (imageItem != null && imageItem.isSelected) {
                selecCnt++;
            }
        }
        if (selecCnt != 0) {
            String str = this.getString(R.string.button_send);
            str += "(" + selecCnt + "/" + 9 + ")";
        }
    }

    @Override
    public void onBackPressed() {
        // Hardware back matches the title-bar back button: the selections come back with
        // RESULT_OK, but the send flag is false, so the caller keeps the toggles without sending.
        Intent intent = new Intent();
        intent.putExtra(RESULT_SELECT_PREVIEW_IMAGE_INTENT,
                (Serializable) mSelectedList);
        intent.putExtra(INTENT_IMAGE_SEND_RESULT, false);
        setResult(Activity.RESULT_OK, intent);
        finish();
        activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both lists are cleared in place, so any holder of these same list objects sees them
        // empty afterwards.
        if (mSelectedList != null) {
            mSelectedList.clear();
            mSelectedList = null;
        }

        if (mImageList != null) {
            mImageList.clear();
            mImageList = null;
        }
    }
}
