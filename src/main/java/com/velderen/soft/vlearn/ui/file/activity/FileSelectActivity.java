/*
 * Hosts a file-picking screen. The activity puts FileSelectFragment into a container, swaps in
 * further fragments through navigateToFragment, and keeps the shared selection list.
 * onSelectFileSizeUpdate tallies that list by type and size to fill the summary text and the send
 * button. When the activity is started with the list-taking getIntent, HAS_RETURN is set, the
 * passed list becomes the starting selection, and isTheMax enforces per-type limits. Send returns
 * the list as the RESULT_INTENT extra with RESULT_OK; back goes first to an SD-card fragment, then
 * to the back stack, and finishes the activity when nothing is left to pop.
 */
package com.velderen.soft.vlearn.ui.file.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.BaseActivity;
import com.velderen.soft.vlearn.common.utils.FileUtils;
import com.velderen.soft.vlearn.common.utils.FragmentManagerUtil;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;
import com.velderen.soft.vlearn.ui.file.fragment.FileSelectFragment;
import com.velderen.soft.vlearn.ui.file.fragment.SDCardFilesFragment;
import com.velderen.soft.vlearn.ui.file.inter.NavigateToFragmentListener;
import com.velderen.soft.vlearn.ui.file.model.FileData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件选择
 */
public class FileSelectActivity extends BaseActivity implements NavigateToFragmentListener {

    private static final String TAG = FileSelectActivity.class.getSimpleName();
    /**
     * Boolean extra; when true, the screen starts from a caller-supplied selection, drops the "/9"
     * suffix on the button and applies the per-type limits in isTheMax.
     */
    public static final String HAS_RETURN = "HAS_RETURN";
    public static final String SELECTED_FILE_DATA = "SELECT_FILE_DATA";
    /***
     * 标题
     */
    public static final String sTitle = "TITLE";
    public static final String SELECTED_FILES_PATH = "selectedFile";
    public boolean isHasReturn;
    /***
     * 返回选中文件列表的键
     */
    public static final String RESULT_INTENT = "GET_FILE_LIST_FLAG";
    /**
     * The current selection, public so fragments can change it; the counters and button only
     * follow those changes when onSelectFileSizeUpdate runs again.
     */
    public List<FileData> mSelectedFileData = new ArrayList<>();
    /**
     * Per-type counts are rebuilt from zero on each onSelectFileSizeUpdate call and read by
     * isTheMax; fileNum counts every entry that is not an image, audio or video.
     */
    public int fileNum;
    public int vedioNum;
    public int imageNum;
    public int audioNum;
    private FileSelectFragment mSelectedFileFragment;
    private FragmentManagerUtil mFragmentManager;
    final Activity activity = this;

    private TextView mSelectedFileSize;
    private Button bntSend;//发送按钮

    public static Intent getIntent(Context context) {
        Intent i = new Intent();
        i.setClass(context, FileSelectActivity.class);
        return i;
    }

    /**
     * Serializes the given list into the intent and sets HAS_RETURN, so the opened screen starts
     * from that selection.
     */
    public static Intent getIntent(Context context, List<FileData> fileDataList) {
        Intent i = new Intent(context, FileSelectActivity.class);
        i.putExtra(SELECTED_FILE_DATA, (Serializable) fileDataList);
        i.putExtra(HAS_RETURN, true);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_select);
        ButterKnife.bind(this);
        // initView must run first: it reads HAS_RETURN, which initFragment passes on to the
        // fragment, and it binds the text view and button that onSelectFileSizeUpdate writes to.
        initView();
        initFragment();
        onSelectFileSizeUpdate();
        registerListener();
        intData();
    }

    private void intData() {
        if (isHasReturn) {
            // Replaces the empty starting list with the caller's list, and refreshes the counts
            // only when that list has entries.
            mSelectedFileData = (List<FileData>) getIntent().getSerializableExtra(SELECTED_FILE_DATA);
            if (!ListUtils.isEmpty(mSelectedFileData)) {
                onSelectFileSizeUpdate();
            }
        }
    }

    private void registerListener() {
        bntSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection shows a hint and keeps the screen open; otherwise the list
                // goes back to the caller under RESULT_INTENT and the activity closes.
                if (mSelectedFileData != null) {
                    if (mSelectedFileData.isEmpty()) {
                        ToastUtil.showToast(getString(R.string.please_select_file));
                    } else {
                        Intent i = new Intent();
                        i.putExtra(RESULT_INTENT, (Serializable) mSelectedFileData);
                        setResult(Activity.RESULT_OK, i);
                        finish();
                    }
                }
            }
        });
    }

    private void initView() {
        isHasReturn = getIntent().getBooleanExtra(HAS_RETURN, false);
        mSelectedFileSize = (TextView) findViewById(R.id.file_selected_size);
        bntSend = (Button) findViewById(R.id.btn_send);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolBar(toolbar, "上传文件");
    }

    private void initFragment() {
        mFragmentManager = new FragmentManagerUtil(this, R.id.fragment_files);
        mSelectedFileFragment = FileSelectFragment.newInstance(isHasReturn);
        mFragmentManager.addFragmentAndAdd2BackStack(mSelectedFileFragment, FileSelectFragment.TAG);
    }

    private void setup() {
        mSelectedFileSize.setText(String.format(getString(R.string.already_select), "0k"));
    }

    @Override
    public void onBackPressed() {
        if (mFragmentManager == null) {
            finish();
        }
        // The SD-card fragment gets the first chance to consume back; if it does not, one
        // back-stack entry is popped, and the activity closes when popBackStack reports nothing to
        // pop. Exceptions are only printed.
        try {
            Fragment f = mFragmentManager.getCurrentFragment();
            if (f instanceof SDCardFilesFragment) {
                if (((SDCardFilesFragment) f).handleSdCardFileBackEvent())
                    return;
            }
            if (!mFragmentManager.popBackStack()) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToFragment(Fragment fragment, String tag) {
        if (fragment != null && mFragmentManager != null) {
            // Replacing with a back-stack entry lets onBackPressed return to the previous
            // fragment.
            mFragmentManager.replaceFragmentAndAdd2BackStack(fragment, tag);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyComponent();
    }

    private void destroyComponent() {
        mSelectedFileFragment = null;
        mFragmentManager = null;
        // Empties the selection list and drops the reference as part of teardown.
        if (mSelectedFileData != null) {
            mSelectedFileData.clear();
            mSelectedFileData = null;
        }
    }

    /**
     * 统计已选文件数量与大小，并更新显示和发送按钮
     */
    public void onSelectFileSizeUpdate() {
        long size = 0;
        fileNum = 0;
        audioNum = 0;
        vedioNum = 0;
        imageNum = 0;
        // Null entries are skipped. For example, two images and one entry of any other type give
        // imageNum 2 and fileNum 1, and size becomes the sum of their size fields.
        for (FileData f : mSelectedFileData) {
            if (f != null) {
                if (f.fileType == FileData.FileType.File_Image) {
                    imageNum++;
                } else if (f.fileType == FileData.FileType.File_Audio) {
                    audioNum++;
                } else if (f.fileType == FileData.FileType.File_Video) {
                    vedioNum++;
                } else {
                    fileNum++;
                }
                size += f.size;
            }
        }
        mSelectedFileSize.setText(String.format(getString(R.string.already_select), FileUtils.getFileSizeStr(size)));
        if (mSelectedFileData.isEmpty()) {
            bntSend.setText(getString(R.string.button_send));
            bntSend.setTextColor(getResources().getColor(R.color.white));
        } else {
            // In return mode only the count follows the label; otherwise it is shown against 9, so
            // three items give the label followed by "3/9".
            if (isHasReturn) {
                bntSend.setText(getString(R.string.button_send) + " " + mSelectedFileData.size());
            } else {
                bntSend.setText(getString(R.string.button_send) + " " + mSelectedFileData.size() + "/9");
            }
            bntSend.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Returns true, after showing a toast, when one more item of fileData's type would pass that
     * type's limit; it uses the counts from the last onSelectFileSizeUpdate and always returns
     * false outside return mode. With 8 images counted, imageNum > 7 holds, so a ninth image is
     * refused; by the same checks the limits are 8 images, 4 videos, 5 audio files and 5 other
     * files.
     */
    public boolean isTheMax(FileData fileData) {
        boolean isMax = false;
        if (isHasReturn) {
            if (fileData.fileType == FileData.FileType.File_Image && imageNum > 7) {
                ToastUtil.showToast(getString(R.string.max_select_image_num));
                isMax = true;
            } else if (fileData.fileType == FileData.FileType.File_Video && vedioNum > 3) {
                ToastUtil.showToast(getString(R.string.max_select_vedio_num));
                isMax = true;
            } else if (fileData.fileType == FileData.FileType.File_Audio && audioNum > 4) {
                ToastUtil.showToast(getString(R.string.max_select_audio_num));
                isMax = true;
            } else if (fileNum > 4 && fileData.fileType != FileData.FileType.File_Image
                    && fileData.fileType != FileData.FileType.File_Video && fileData.fileType != FileData.FileType.File_Audio) {
                ToastUtil.showToast(getString(R.string.max_select_other_num));
                isMax = true;
            }
        }
        return isMax;
    }
}
