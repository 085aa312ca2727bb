/*
 * Image picker screen. It hosts ImageSelectFragment for the grid, an album popup for switching
 * buckets, and a toolbar send button whose label shows "selected/max". onCreate sets up views,
 * reads any preselected images and the cap from the intent, wires clicks, adds the fragment and
 * refreshes the button. The menu is built later, so onCreateOptionsMenu refreshes the button
 * again. mSelectedList holds the shared selection and is returned under RESULT_SELECT_IMAGE_INTENT
 * on send. A separate path compresses images on a background thread and returns their new paths
 * instead.
 */
package com.velderen.soft.vlearn.ui.image.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.BaseActivity;
import com.velderen.soft.vlearn.common.utils.AppPathUtils;
import com.velderen.soft.vlearn.common.utils.FragmentManagerUtil;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.file.model.ImageBucket;
import com.velderen.soft.vlearn.ui.file.model.ImageItem;
import com.velderen.soft.vlearn.ui.file.util.ProgressDialogHelper;
import com.velderen.soft.vlearn.ui.image.component.ImageAlbumPopupWindow;
import com.velderen.soft.vlearn.ui.image.fragment.ImageSelectFragment;
import com.velderen.soft.vlearn.ui.image.listener.ImageAlbumListener;
import com.velderen.soft.vlearn.ui.image.utils.ImageCompressUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片
 */
public class ImageSelectActivity extends BaseActivity implements ImageAlbumListener {
    private static final String TAG = ImageSelectActivity.class.getSimpleName();
    /**
     * Bundle key under which the selected List<ImageItem> goes back to the caller.
     */
    public static final String RESULT_SELECT_IMAGE_INTENT = "GET_IMAGE_LIST_FLAG"; //result intent flag

    private static final int REQUEST_IMAGE_PREVIEW_CODE = 10001;//向预览界面发送请求数据的flag
    /**
     * Intent extra for the selection cap; when it is absent, the default of 9 in MAX_PICTURE_NUM
     * stays.
     */
    public static final String MAX_PICTURE_NYM_CAN_SELECTED = "max_picture_num_can_selected";
    public static final String SELECT_IMAGE_FILEDATA = "GET_IMAGE_LIST_FILEDATA";
    private Toolbar mToolbar;

    private TextView mImageAlbum;

    private LinearLayout mChangeAlbumLayout;

    private RelativeLayout mSelectedLayout;

    private ViewTreeObserver mObserver;

    private TextView mTvUpload;

    private ImageAlbumPopupWindow mPopupWindow;

    private TextView mPreview;

    /**
     * Measured height of the album bar, used as the popup's y offset from the bottom; 100 holds
     * only until the first pre-draw pass measures the bar.
     */
    private int mPreHight = 100;

    private List<ImageBucket> mImageAlbumList = new ArrayList<>();

    private ImageSelectFragment mImageSelectFragment;

    private FragmentManagerUtil mFragmentManager;

    private ProgressDialogHelper mProgressDialogHelper;    // 加载菊花提示框

    /**
     * Current selection; initData replaces this initial list, and its size drives the send button
     * label.
     */
    public List<ImageItem> mSelectedList = new ArrayList<>(); //选中图片列表

    /**
     * Cap shown in the send button label, e.g. "(3/9)"; initData overwrites it from the intent
     * extra.
     */
    public int MAX_PICTURE_NUM = 9;

    private TextView mTitle;
    private TextView mSend;
    private ImageView mBack;
    View transparentView;

    final Activity activity = this;


    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ImageSelectActivity.class);
        return intent;
    }

    /**
     * Builds the launch intent with preselected files and a cap; the list is cast to Serializable,
     * so the List implementation passed in must be serializable.
     */
    public static Intent getIntent(Context context, @Nullable List<FileData> selectedList
            , int maxPicNum) {
        Intent intent = new Intent();
        intent.setClass(context, ImageSelectActivity.class);
        intent.putExtra(SELECT_IMAGE_FILEDATA, (Serializable) selectedList);
        intent.putExtra(MAX_PICTURE_NYM_CAN_SELECTED, maxPicNum);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select);

        initView();
        initData();
        setup();
        initFragment();
        onSubmitBtnUpdate();
    }


    private void initData() {
        mSelectedList = new ArrayList<>();
        List<FileData> list = (List<FileData>) getIntent().getSerializableExtra(SELECT_IMAGE_FILEDATA);
        if (!ListUtils.isEmpty(list)) {
            for (FileData file : list) {
                // Only entries of type File_Image are converted; other file types in the extra are
                // dropped.
                if (file.fileType == FileData.FileType.File_Image) {
                    mSelectedList.add(convertFileData2ImageItem(file));
                }
            }
        }

        // -1 marks "no extra given" and keeps the default cap of 9; any other value, including 0,
        // replaces it.
        int num = getIntent().getIntExtra(MAX_PICTURE_NYM_CAN_SELECTED, -1);
        if (num != -1) {
            MAX_PICTURE_NUM = num;
        }
    }

    /**
     * Copies the FileData fields into a new ImageItem and carries over the selected flag.
     */
    private ImageItem convertFileData2ImageItem(FileData file) {
        ImageItem item = new ImageItem();
        item.isSelected = file.isSelect;
        item.imagePath = file.filePath;
        item.thumbnailPath = file.thumbnailPath;
        item.identifier = file.identifier;
        item.size = file.size;
        item.title = file.title;
        return item;
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mImageAlbum = (TextView) findViewById(R.id.select_image_album);
        mPreview = (TextView) findViewById(R.id.preview);
        mSelectedLayout = (RelativeLayout) findViewById(R.id.album_select_layout);
        mChangeAlbumLayout = (LinearLayout) findViewById(R.id.change_album_area);
        mObserver = mSelectedLayout.getViewTreeObserver();

        setToolBar(mToolbar,"选择图片");
        // One-shot pre-draw listener: it removes itself on the first pass and records the bar's
        // measured height for the popup offset; returning true lets that frame draw.
        mObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mSelectedLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                mPreHight = mSelectedLayout.getMeasuredHeight();
                return true;
            }
        });

        // A full-screen black overlay at 50% alpha is placed over the content and kept hidden; it
        // dims the screen only while the album popup is open.
        transparentView = new View(this);
        transparentView.setBackgroundColor(Color.BLACK);
        transparentView.setAlpha(0.5f);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        this.addContentView(transparentView, lp);
        transparentView.setVisibility(View.GONE);
    }


    /**
     * A new popup is built on every open from the current album list, so albums loaded after an
     * earlier open show up the next time. It is anchored bottom-centre and raised by the bar
     * height.
     */
    private void initImageAlbumPopup() {
        mPopupWindow = new ImageAlbumPopupWindow(ImageSelectActivity.this, mImageAlbumList, this);
        mPopupWindow.showAtLocation((View) findViewById(R.id.rl_image_select), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, mPreHight);
        transparentView.setVisibility(View.VISIBLE);
        // The dismiss listener hides the overlay again, however the popup is closed.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                transparentView.setVisibility(View.GONE);
            }
        });
    }

    private void setup() {
        mImageAlbum.setFocusable(true);
        mImageAlbum.setClickable(true);
        mImageAlbum.setOnClickListener(mClickListener);
        mPreview.setOnClickListener(mClickListener);
        mChangeAlbumLayout.setOnClickListener(mClickListener);
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                // The album bar and its label both open the album popup.
                case R.id.change_album_area:
                case R.id.select_image_album:
                    initImageAlbumPopup();
                    break;
                // 提交发送图片
                case R.id.tv_upload_file:
                    // The upload view sits inside the menu action view but shares this listener; a
                    // tap with an empty selection does nothing.
                    if (!mSelectedList.isEmpty()) {
                        sendSelectedResult();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void initFragment() {
        mFragmentManager = new FragmentManagerUtil(this, R.id.fragment_select_image);
        mImageSelectFragment = new ImageSelectFragment();
        mFragmentManager.addFragmentAndAdd2BackStack(mImageSelectFragment, ImageSelectFragment.TAG);
    }

    @Override
    public void onAlbumLoadingSuccess(List<ImageBucket> imageAlbumList) {
        if (imageAlbumList != null) {
            this.mImageAlbumList = imageAlbumList;
        }
    }

    @Override
    public void onAlbumSelected(int position) {
        // position comes from the popup built on mImageAlbumList, so the fragment switch and the
        // title update refer to the same bucket.
        mImageSelectFragment.onImageAlbumSelected(position);
        ImageBucket bucket = mImageAlbumList.get(position);
        mImageAlbum.setText(bucket.bucketName);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open album popup; only a later back closes the screen.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        }
    }


    /**
     * Returns the selection list as it is, without compressing anything, under
     * RESULT_SELECT_IMAGE_INTENT.
     */
    private void sendSelectedResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(RESULT_SELECT_IMAGE_INTENT, (Serializable) mSelectedList);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
        activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }


    private void resetSelectedList(List<ImageItem> previewSelectedList) {
        for (ImageItem preImageItem : previewSelectedList) {
            if (preImageItem != null) {
                for (ImageItem selectedItem : mSelectedList) {
                    if (selectedItem != null
                            && selectedItem.imageId == preImageItem.imageId) {
                        if (!preImageItem.isSelected) {
                            mSelectedList.remove(selectedItem);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one always-visible action whose custom layout holds the upload text view.
        MenuItem item = menu.add("")
                .setActionView(R.layout.menu_upload_change);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mTvUpload = (TextView) item.getActionView().findViewById(R.id.tv_upload_file);
        // The button starts disabled, and onSubmitBtnUpdate enables it when the selection is not
        // empty; the call from onCreate finds mTvUpload null until this menu exists.
        mTvUpload.setEnabled(false);
        mTvUpload.setOnClickListener(mClickListener);
        onSubmitBtnUpdate();
        return true;
    }

    /**
     * Compresses each item's image off the UI thread while a progress dialog shows. Back on the UI
     * thread, it puts the output paths into the caller's bundle under "imagePaths", attaches that
     * to the caller's intent, sets RESULT_OK and finishes.
     */
    public void getCompressImagesPath(final List<ImageItem> imageItems, final Bundle bundle,
                                      final Intent intent) {
        mProgressDialogHelper = new ProgressDialogHelper(this);
        mProgressDialogHelper.show();
        new Thread() {
            @Override
            public void run() {
                final ArrayList<String> compressedPaths = new ArrayList<>();
                for (ImageItem imageItem : imageItems) {
                    // Each output name carries the current time in milliseconds and sits in the
                    // app's compressed-image directory.
                    String fileName = "images_plugin_compressed_" + System.currentTimeMillis() + ".jpg";
                    String resLocalUrl = AppPathUtils.getInstance().getCompressImageDir() + fileName;
                    String imgPath = imageItem.imagePath;
                    // The source is decoded through ImageCompressUtil with 1136 by 1136 as the
                    // bounds, then written out with a target of 102400 bytes.
                    Bitmap bmp = ImageCompressUtil.getBitmapAdjustOritation(imgPath,
                            1136,
                            1136);
                    //压缩到100kb
                    ImageCompressUtil.compressBitmap(bmp, 102400.0, resLocalUrl);
                    // A garbage collection is requested after each decoded image, so the large
                    // bitmap can be freed before the next one is decoded.
                    if (bmp != null) {
                        System.gc();
                    }
                    // The path is added even when decoding returned null, so the result keeps one
                    // entry per input item, in input order.
                    compressedPaths.add(resLocalUrl);
                }
                // Dismissing the dialog, setting the result and finishing are posted to the UI
                // thread, because they touch views and the activity.
                if (mProgressDialogHelper != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressDialogHelper.dismiss();
                            bundle.putSerializable("imagePaths", compressedPaths);
                            intent.putExtras(bundle);
                            setResult(Activity.RESULT_OK, intent);
                            ImageSelectActivity.this.finish();
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Refreshes the send button from the selection size: 3 selected with a cap of 9 gives the
     * button_send text plus "(3/9)", and an empty selection shows the plain text and disables the
     * button. Does nothing until the menu view exists.
     */
    public void onSubmitBtnUpdate() {
        int size = mSelectedList.size();

        if (mTvUpload != null) {
            if (size == 0) {
                mTvUpload.setEnabled(false);
                mTvUpload.setText(getString(R.string.button_send));
            } else {
                mTvUpload.setEnabled(true);
                String str = this.getString(R.string.button_send);
                str += "(" + size + "/" + MAX_PICTURE_NUM + ")";
                mTvUpload.setText(str);
            }
        }
    }
}
