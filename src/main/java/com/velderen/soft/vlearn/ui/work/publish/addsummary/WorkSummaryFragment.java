/*
 * Edits a work summary's text and its attachments, then returns both to the calling activity. Taps
 * on the accessory-type row arrive through the ClickedListener callbacks, which open an image
 * popup, an audio recorder popup, the video camera or a file picker. Their results come back in
 * onActivityResult and go to the presenter, which keeps the ordered attachment list and pushes it
 * through showData into WorkSummaryAdapter. The Finish menu item, enabled only while the text is
 * non-empty, puts the text and the presenter's list into the result under the same keys used to
 * start the screen.
 */
package com.velderen.soft.vlearn.ui.work.publish.addsummary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.AppPathUtils;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.widget.AudioRecordPopupWindow;
import com.velderen.soft.vlearn.common.widget.SelectImagePopupWindow;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;
import com.velderen.soft.vlearn.ui.file.activity.FileSelectActivity;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.file.model.ImageItem;
import com.velderen.soft.vlearn.ui.image.activity.ImageSelectActivity;
import com.velderen.soft.vlearn.ui.image.activity.ImageSwitchActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkSummaryFragment extends MVPFragment<WorkSummaryPresenter> implements WorkAccessoryAdapter.ClickedListener,
        WorkSummaryContract.View {

    /**
     * These keys are used both to read the starting values from the launch intent and to write the
     * returned values on finish.
     */
    public static final String SUMMARY_CONTENT = "SUMMARY_CONTENT";
    public static final String SUMMARY_ACCESSORY = "SUMMARY_ACCESSORY";

    /**
     * Request codes that tell apart the results arriving in onActivityResult.
     */
    private static final int IMAGE_SELECT_CODE = 1001;
    private static final int CAMERA_SELECT_CODE = 1002;
    private static final int VIDEO_SELECT_CODE = 1003;
    private static final int FILE_SELECT_CODE = 1004;
    private static final int IMAGE_VIDEO_PREVIEW = 1005;

    @BindView(R.id.lv_select_type)
    RecyclerView mLvSelectType;

    @BindView(R.id.lv_accessory)
    RecyclerView mLvAccessory;

    @BindView(R.id.et_work_content)
    EditText mEtWorkContent;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private WorkSummaryAdapter mSummaryAdapter;
    private SelectImagePopupWindow mPopupWindow;
    private AudioRecordPopupWindow mRecordPopupWindow;

    /**
     * Bundle keys for the camera photo URI and the video file URI; they are kept across recreation
     * because the capture results are read from these fields, not from the returned intent.
     */
    private static final String STATE_PHOTO_URI = "STATE_PHOTO_URI";
    private static final String STATE_VIDEO_URI = "STATE_VIDEO_URI";

    private MenuItem mMenuItem;
    private String mContent;
    /**
     * Target file of the last video capture; onActivityResult passes it to the presenter because
     * the capture app was told to write there.
     */
    private Uri videoUri;
    /**
     * Photo URI restored from saved state, used when the popup window no longer exists.
     */
    private Uri mPhotoUri;

    public static WorkSummaryFragment newInstance() {
        Bundle args = new Bundle();
        WorkSummaryFragment fragment = new WorkSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_summary;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "任务概述");

        // initView must run first, because setAllDatas calls back into showData, which uses the
        // mSummaryAdapter created there.
        initView();
        mContent = mActivity.getIntent().getStringExtra(SUMMARY_CONTENT);
        mEtWorkContent.setText(mContent);
        List<FileData> accessories = mActivity.getIntent().getParcelableArrayListExtra(SUMMARY_ACCESSORY);
        // If no attachments were passed in, the presenter keeps its empty list and nothing is
        // pushed to the adapter.
        if (!ListUtils.isEmpty(accessories)) {
            mPresenter.setAllDatas(accessories);
        }
    }

    private void initView() {
        WorkAccessoryAdapter accessoryAdapter = new WorkAccessoryAdapter(mActivity);
        accessoryAdapter.setListener(this);
        mLvSelectType.setAdapter(accessoryAdapter);

        mSummaryAdapter = new WorkSummaryAdapter(mActivity);
        mSummaryAdapter.setLayoutManager((GridLayoutManager) mLvAccessory.getLayoutManager());
        mSummaryAdapter.setOnFileItemOnclickListener(new WorkSummaryAdapter.OnFileItemOnclickListener() {
            @Override
            public void onImageItemClick(int position) {

                // Collects only images and videos, in list order, so the preview can page through
                // all visual attachments starting at the tapped one; anything deleted there comes
                // back under IMAGE_VIDEO_PREVIEW.
                List<FileData> allSelectedList = mPresenter.getAllDatas();
                ArrayList<FileData> allImageList = new ArrayList<>();
                for (int i = 0; i < allSelectedList.size(); i++) {
                    if (allSelectedList.get(i).fileType == FileData.FileType.File_Image || allSelectedList.get(i).fileType == FileData.FileType.File_Video) {
                        allImageList.add(allSelectedList.get(i));
                    }
                }
                startActivityForResult(ImageSwitchActivity.getIntent(mActivity, allImageList, mSummaryAdapter.getItemList().get(position)), IMAGE_VIDEO_PREVIEW);
            }

            @Override
            public void onAudioItemClick(int position) {

            }

            @Override
            public void onFileItemClick(int position) {

            }

            @Override
            public void onFileRemove(int position) {
                // The adapter position indexes the presenter's list directly, which relies on the
                // adapter showing that list in the same order.
                mPresenter.deleteFile(mPresenter.getAllDatas().get(position));
            }
        });
        mLvAccessory.setAdapter(mSummaryAdapter);
    }

    @Override
    public void imageCallback() {
        // Created once and reused, so the camera photo URI it holds is still available when the
        // capture result arrives.
        if (mPopupWindow == null) {
            mPopupWindow = new SelectImagePopupWindow(mActivity) {
                @Override
                public void getCamera(Intent intent, int code) {
                    // Camera capture is refused once 8 or more images exist, matching the limit of
                    // 8 passed to the image picker.
                    if (mPresenter.getImageCount() > 7) {
                        ToastUtil.showToast(R.string.max_select_images, 8);
                    } else {
                        startActivityForResult(intent, code);
                    }
                }

                @Override
                public void getPhoto() {
                    // The picker gets the full current list and a limit of 8; the image list it
                    // returns replaces every image in the presenter (see addImages).
                    startActivityForResult(ImageSelectActivity.getIntent(mActivity, mPresenter.getAllDatas(), 8), IMAGE_SELECT_CODE);
                }
            };
        }
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.show(mEtWorkContent);
        }
    }

    @Override
    public void audioCallback() {
        // Recording is refused at 5 or more audio clips. Otherwise a fresh recorder popup is built
        // each time, and a finished recording goes straight to the presenter along with its
        // length.
        if (mPresenter.getAudioCount() > 4) {
            ToastUtil.showToast(getString(R.string.max_select_audio_num));
        } else {
            mRecordPopupWindow = null;
            mRecordPopupWindow = new AudioRecordPopupWindow(mActivity) {
                @Override
                public void sendAudio(String filePath, long fileLength) {
                    mPresenter.addAudio(Uri.fromFile(new File(filePath)),fileLength);
                }
            };
            mRecordPopupWindow.show(mEtWorkContent);
        }
    }

    @Override
    public void fileCallback() {

        // The picker gets the whole attachment list, and the list it returns replaces it entirely
        // through addFile.
        startActivityForResult(FileSelectActivity.getIntent(mActivity, mPresenter.getAllDatas()), FILE_SELECT_CODE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_finished, menu);
        mMenuItem = menu.findItem(R.id.action_finished);
        // Finish is enabled only when the current text is non-empty; later edits update it
        // through onContentTextChange.
        mMenuItem.setEnabled(!TextUtils.isEmpty(mEtWorkContent.getText()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a popup that has been created can hold a photo URI; videoUri is saved even when it
        // is null.
        if (mPopupWindow != null) {
            outState.putParcelable(STATE_PHOTO_URI, mPopupWindow.getPhotoUri());
        }
        outState.putParcelable(STATE_VIDEO_URI, videoUri);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // After recreation mPopupWindow is null, so the camera result falls back to the mPhotoUri
        // restored here.
        if (savedInstanceState != null) {
            mPhotoUri = savedInstanceState.getParcelable(STATE_PHOTO_URI);
            videoUri = savedInstanceState.getParcelable(STATE_VIDEO_URI);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The event is reported as handled only for Finish, so every other item still reaches the
        // superclass.
        boolean mb = false;
        if (item.getItemId() == R.id.action_finished) {
            mb = true;
            Intent intent = new Intent();
            intent.putExtra(SUMMARY_CONTENT, mEtWorkContent.getText().toString());
            // The result carries the text as currently typed, even if it is unchanged, plus the
            // presenter's current attachment list.
            intent.putExtra(SUMMARY_ACCESSORY, (Serializable) mPresenter.getAllDatas());
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        }
        return mb || super.onOptionsItemSelected(item);
    }

    @OnTextChanged(R.id.et_work_content)
    public void onContentTextChange(CharSequence s) {
        // mMenuItem is assigned in onCreateOptionsMenu, which sets its state from the text.
        if (mMenuItem == null) {
            return;
        }
        if (TextUtils.isEmpty(s)) {
            mMenuItem.setEnabled(false);
        } else {
            mMenuItem.setEnabled(true);
        }
    }

    @Override
    public void videoCallback() {
        // Capture is refused at 4 or more videos.
        if (mPresenter.getVideoCount() > 3) {
            ToastUtil.showToast(getString(R.string.max_select_vedio_num));
        } else {
            videoIntent();
        }
    }

    private void videoIntent() {
        Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The file is named VID_ plus the current time in milliseconds plus .mp4, and it is placed
        // under the directory string returned by AppPathUtils' getAudioCache.
        String fileNmae = "VID_" + System.currentTimeMillis() + ".mp4";
        File mVideoFile = new File(AppPathUtils.getInstance().getAudioCache() + fileNmae);
        videoUri = Uri.fromFile(mVideoFile);
        videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
        // A quality of 1 asks for high quality, and the duration limit is 15 seconds.
        videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        startActivityForResult(videoIntent, VIDEO_SELECT_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so nothing is added or deleted.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                // camera result started by the image popup window
                case 9:
                    // Prefers the URI held by the existing popup and falls back to the one
                    // restored after recreation.
                    Uri photoUri = mPopupWindow != null ? mPopupWindow.getPhotoUri() : mPhotoUri;
                    mPresenter.addCamera(photoUri);
                    //通知图库扫描新媒体文件
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, photoUri));
                    break;
                case IMAGE_SELECT_CODE:
                    // The picker returns the full image selection, which addImages uses to replace
                    // all current images.
                    mPresenter.addImages((List<ImageItem>) data.getSerializableExtra("GET_IMAGE_LIST_FLAG"));
                    break;
                case VIDEO_SELECT_CODE:
                    // The capture app wrote to videoUri, which was set in videoIntent or restored
                    // from saved state.
                    mPresenter.addVideo(videoUri);
                    break;
                case FILE_SELECT_CODE:
                    mPresenter.addFile((List<FileData>) data.getSerializableExtra("GET_FILE_LIST_FLAG"));
                    break;
                case IMAGE_VIDEO_PREVIEW:
                    // The preview returns the items deleted there, and they are removed from the
                    // presenter in one call.
                    List<FileData> deletedimageList = data.getParcelableArrayListExtra(ImageSwitchActivity.IMAGE_DATA_DELETED);
                    mPresenter.deleteFile(deletedimageList.toArray(new FileData[deletedimageList.size()]));
                    break;
            }
        }
    }

    @Override
    public void showData(List<FileData> fileDatas) {
        // Every presenter change ends here with the full list.
        mSummaryAdapter.setData(fileDatas);
    }
}
