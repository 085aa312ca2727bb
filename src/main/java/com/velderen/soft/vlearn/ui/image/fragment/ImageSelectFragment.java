/*
 * Hosts a grid of device images for picking and runs in one of two modes, fixed in onAttach by the
 * host activity's type. With ImageSelectActivity it edits that activity's selected ImageItem list
 * and enforces its MAX_PICTURE_NUM. With FileSelectActivity it builds a fresh ImageItem list from
 * the activity's selected FileData, sets a limit of nine, and mirrors every toggle into that
 * FileData list too. onCreateView builds the adapter over an empty list, then initData loads
 * albums on a background thread and posts a message so mHandler swaps the loaded list into the
 * adapter on the handler's thread. Album picks and refresh later reuse the same adapter.
 */
package com.velderen.soft.vlearn.ui.image.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.BaseFragment;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;
import com.velderen.soft.vlearn.ui.file.activity.FileSelectActivity;
import com.velderen.soft.vlearn.ui.file.model.FileAlbumHelper;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.file.model.ImageBucket;
import com.velderen.soft.vlearn.ui.file.model.ImageItem;
import com.velderen.soft.vlearn.ui.file.util.ProgressDialogHelper;
import com.velderen.soft.vlearn.ui.image.activity.ImageSelectActivity;
import com.velderen.soft.vlearn.ui.image.adapter.ImageSelectAdapter;
import com.velderen.soft.vlearn.ui.image.component.ImageSelectItem;
import com.velderen.soft.vlearn.ui.image.listener.ImageAlbumListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageSelectFragment extends BaseFragment {
    public static final String       TAG                               = ImageSelectFragment.class.getSimpleName();
    private static final String BUCKET_CAMERA_NAME = "camera";
    private List<ImageItem>          mSelectedList;
    private List<FileData>           mSelectedFileList;
    private Activity                      mActivity;
    private GridView                 mImagesGridView;
    private ImageSelectAdapter       mImageSelectAdapter;

    private static final int MSG_LOADING_IMAGE_BUCKET_COMPLETE = 1110;
    /**
     * Replaced whole by the loader thread; the positions passed to onImageAlbumSelected index into
     * this list.
     */
    public               List<ImageBucket> mImageBucket                   = new ArrayList<>();
    /**
     * Starts empty so the adapter can be built before loading ends. The loader and
     * onImageAlbumSelected later point this field at other lists, and item clicks index into it,
     * so it must stay the list the adapter shows.
     */
    private              List<ImageItem>   mImageList                     = new ArrayList<>();
    private ImageAlbumListener mImageAlbumListener;
    private              FileAlbumHelper   mFileAlbumHelper;
    private              int mMaxPictureCanSelectedNum;
    /**
     * True in FileSelectActivity mode; it chooses which limits and host callbacks apply.
     */
    private boolean mIsHandleImageFile = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending load-complete messages are removed; without an adapter a later one does nothing.
        mHandler.removeMessages(MSG_LOADING_IMAGE_BUCKET_COMPLETE);
        mImageSelectAdapter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The helper is initialised here, and initData later asks it for buckets; onAttach runs
        // before onCreateView, so that order holds.
        mFileAlbumHelper = FileAlbumHelper.getHelper();
        mFileAlbumHelper.init(activity);
        mActivity = activity;
        if (mActivity instanceof ImageSelectActivity) {
            mImageAlbumListener = (ImageSelectActivity) activity;
            // The fragment shares the activity's list object, so additions and removals made here
            // are what the activity sees.
            mSelectedList = ((ImageSelectActivity) mActivity).mSelectedList;
            mMaxPictureCanSelectedNum = ((ImageSelectActivity) activity).MAX_PICTURE_NUM;
        } else if (mActivity instanceof FileSelectActivity) {
            mIsHandleImageFile = true;
            mMaxPictureCanSelectedNum = 9;
            mSelectedFileList = ((FileSelectActivity) mActivity).mSelectedFileData;
            // Replaces mSelectedList with a new list, so in this mode a selection lives in two
            // lists that every toggle updates together.
            convertFileDataList2ImageItemList();
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_image, container, false);
        initView(view);
        initData();
        return view;
    }

    public void initView(View view) {
        mImagesGridView = (GridView) view.findViewById(R.id.image_gridview);
        // mImageList is still the empty starting list here. The host must be one of the two types
        // handled in onAttach, or mSelectedList stays null and the adapter constructor throws.
        mImageSelectAdapter = new ImageSelectAdapter(mActivity, mImageList, mSelectedList);
        mImagesGridView.setAdapter(mImageSelectAdapter);
        mImagesGridView.setOnItemClickListener(mItemClickListener);
    }

    private int mWhat;

    /**
     * Toggles the FileData copy of the item in mSelectedFileList: a match by path and type is
     * removed, otherwise the copy is added.
     */
    private void handleImageFileClick(ImageItem imageItem) {
        FileData fileData = convertImageItem2FileData(imageItem);
        isContainsFileData(fileData);
        return;
    }

    private void handleImageItemClick(ImageSelectItem imageSelectItem, ImageItem imageItem) {
        // 是否是限制了已选中图片的数量
        if (!imageItem.isSelected && mIsHandleImageFile) {
            //1. 控制单个图片的大小
            FileData fileData = convertImageItem2FileData(imageItem);
            // Limits apply only when selecting, never when deselecting. In file mode the
            // activity's isTheMax can refuse the file, and the count check against nine is skipped
            // while the activity's isHasReturn is set.
            if (mActivity instanceof FileSelectActivity && ((FileSelectActivity) mActivity).isTheMax(fileData)) {
                return;
            } else if (mActivity instanceof FileSelectActivity && !((FileSelectActivity) mActivity).isHasReturn
                    && mSelectedFileList.size() >= mMaxPictureCanSelectedNum) {
                ToastUtil.showToast(getString(R.string.max_select_file_num));
                return;
            }
            //2. 控制可以选择的组合图片和文件的数量,区分activity
        } else if (!imageItem.isSelected && !mIsHandleImageFile && (mSelectedList!=null && mSelectedList.size() >= mMaxPictureCanSelectedNum)) {
            // In image mode with 9 allowed and 9 already selected, tapping an unselected image
            // shows the limit toast and changes nothing.
            ToastUtil.showToast(getString(R.string.max_select_images, mMaxPictureCanSelectedNum));
            return;
        }

        // add or remove selection
        imageItem.isSelected = !imageItem.isSelected;
        // The flag is flipped before the lists change; the list update below decides add or remove
        // by path lookup, not by the flag.
        isContainImageItem(imageSelectItem, imageItem);
    }

    /**
     * Toggles list membership by path, ignoring case: a match is removed and its checkbox cleared,
     * otherwise the item is added and checked. Either way the host activity is then told to
     * refresh its size display or submit button. The break right after remove keeps the for-each
     * iterator from advancing over the changed list.
     */
    private void isContainImageItem(ImageSelectItem imageSelectItem, ImageItem imageItem) {
        if (mIsHandleImageFile) {
            // In file mode the FileData list is toggled first, on its own path match.
            handleImageFileClick(imageItem);
        }
        boolean isExist = false;
        for (ImageItem item : mSelectedList) {
            if (item == null) {
                continue;
            }
            if (imageItem.imagePath.equalsIgnoreCase(item.imagePath)) {
                isExist = true;
                mSelectedList.remove(item);
                imageSelectItem.setChecked(!isExist);

                if (mIsHandleImageFile) {
                    ((FileSelectActivity) mActivity).onSelectFileSizeUpdate();
                } else {
                    ((ImageSelectActivity) mActivity).onSubmitBtnUpdate();
                }
                break;
            }
        }
        if (!isExist) {
            // A zero size is filled in from the file on disk when it exists, so the host sees a
            // real byte count; a missing file leaves it at zero.
            if (imageItem.size == 0) {
                File file = new File(imageItem.imagePath);
                if (file != null && file.exists()) {
                    imageItem.size = file.length();
                }
            }

            this.mSelectedList.add(imageItem);
            // isExist is false in this branch, so the checkbox ends up checked.
            imageSelectItem.setChecked(isExist ? false : true);
            if (mIsHandleImageFile) {
                ((FileSelectActivity) mActivity).onSelectFileSizeUpdate();
            } else {
                ((ImageSelectActivity) mActivity).onSubmitBtnUpdate();
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * load results are applied there rather than on the loader thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mWhat = msg.what;
            switch (mWhat) {
                case MSG_LOADING_IMAGE_BUCKET_COMPLETE:
                    // The adapter is null after onDestroy, and a late result is then dropped.
                    if (mImageSelectAdapter != null) {
                        mImageSelectAdapter.setImageList(mImageList, mSelectedList);
                        if (!mIsHandleImageFile) {
                            // Only ImageSelectActivity mode has an album listener to receive the
                            // buckets.
                            mImageAlbumListener.onAlbumLoadingSuccess(mImageBucket);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void initData() {
        final ProgressDialogHelper loadingHelper = new ProgressDialogHelper(mActivity);
        loadingHelper.show(R.string.images_loading);
        // A one-off executor runs the single load; shutdown lets its thread end after the task and
        // does not block here.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Both fields are written on the worker thread and read by the handler only after
                // the message arrives, because the message is sent after both assignments.
                mImageBucket = mFileAlbumHelper.getImagesBucketList(true, true);
                mImageList = mFileAlbumHelper.getAllImagesList();   //初始化所有的图片
                mHandler.obtainMessage(MSG_LOADING_IMAGE_BUCKET_COMPLETE).sendToTarget();
                loadingHelper.dismiss();
            }
        });
        executorService.shutdown();
    }


    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ImageSelectItem imageSelectItem = (ImageSelectItem) view;
            // The clicked cell's data is looked up in mImageList, which must be the adapter's
            // current list for the positions to line up.
            ImageItem imageItem = mImageList.get(position);
            if (imageItem != null) {
                handleImageItemClick(imageSelectItem, imageItem);
            }
        }
    };

    /**
     * position indexes mImageBucket. Choosing an album points mImageList at that bucket's list and
     * rebinds it with the current selections, so its checkmarks match the selected list.
     */
    public void onImageAlbumSelected(int position) {
        if (mImageBucket == null || mImageSelectAdapter == null || mActivity == null) {
            return;
        }
        ImageBucket bucket = mImageBucket.get(position);
        if (bucket != null) {
            mImageList = bucket.imageList;
            mImageSelectAdapter.setImageList(mImageList, mSelectedList);
        }
    }


    /**
     * Reapplies the flags from mSelectedList to the current list, for use after the host changes
     * the selected list.
     */
    public void refresh(){
        if (mImageBucket == null || mImageSelectAdapter == null || mActivity == null) {
            return;
        }
        mImageSelectAdapter.setImageList(mImageList, mSelectedList);
    }



    /**
     * Only image entries are copied; other entries are skipped.
     */
    private void convertFileDataList2ImageItemList() {
        // A new list is made even when there is nothing to copy, so later toggles can add to it.
        mSelectedList = null;
        mSelectedList = new ArrayList<>();
        if (mSelectedFileList == null || mSelectedFileList.isEmpty()) {
            return;
        }
        for (FileData fileData : mSelectedFileList) {
                if (fileData != null) {
                    if (fileData.fileType
                            .equals(FileData.FileType.File_Image)) {
                        ImageItem imageItem = convertFileData2ImageItem(fileData);
                        mSelectedList.add(imageItem);
                    } else {
                        continue;
                    }
                }

            }
        }

    /**
     * Copies the fields one by one; isSelect becomes isSelected, so the copy keeps the FileData
     * selection flag.
     */
    private ImageItem convertFileData2ImageItem(FileData fileData) {
        ImageItem imageItem = new ImageItem();
        imageItem.isSelected = fileData.isSelect;
        imageItem.imagePath = fileData.filePath;
        imageItem.thumbnailPath = fileData.thumbnailPath;
        imageItem.identifier = fileData.identifier;
        imageItem.size = fileData.size;
        imageItem.title = fileData.title;
        return imageItem;
    }

    /**
     * fileType is always set to File_Image so that isContainsFileData can match the copy against
     * selected image entries by path and type.
     */
    private FileData convertImageItem2FileData(ImageItem imageItem) {
        FileData fileData = new FileData();
        fileData.isSelect = imageItem.isSelected;
        fileData.filePath = imageItem.imagePath;
        fileData.title = imageItem.title;
        fileData.size = imageItem.size;
        fileData.identifier = imageItem.identifier;
        fileData.thumbnailPath = imageItem.thumbnailPath;
        fileData.fileType = FileData.FileType.File_Image;
        return fileData;
    }

    /**
     * Same toggle as isContainImageItem, but on mSelectedFileList: an entry with the same path,
     * ignoring case, and the same type is removed; otherwise the entry is added, sized from disk
     * first if its size is zero. The break after remove keeps the iterator from being used after
     * the list changes.
     */
    private void isContainsFileData(FileData fileData) {
        boolean result = false;
        for (FileData fileData1 : mSelectedFileList) {
            if (fileData1 == null) {
                continue;
            }
            if (fileData1 != null) {
                if (fileData1.filePath.equalsIgnoreCase(fileData.filePath)
                        && fileData1.fileType.equals(fileData.fileType)) {
                    mSelectedFileList.remove(fileData1);
                    result = true;
                    break;
                }
            }
        }
        if (!result) {
            if (fileData.size == 0) {
                File file = new File(fileData.filePath);
                if (file != null && file.exists()) {
                    fileData.size = file.length();
                }
            }
            mSelectedFileList.add(fileData);
        }
    }
}
