/*
 * Builds the screen for adding or editing one content module of a training: a title, a
 * description, and for types other than 1 a start time, end time and sign-in range, plus two file
 * lists. Files picked from device storage go into UploadFileAdapter and are handed to the
 * presenter one at a time. The presenter reports back through onUploadFileProgress,
 * onUploadFileResult, beginSortFile and onSortResult, each of which finds the row by file path and
 * changes its state. Files imported from the knowledge base go into a second adapter with no
 * upload step. The finish menu item validates the form and the upload states, then calls
 * submitOnline or submitOffline, and the presenter's onSubmit callbacks return the result to the
 * host activity and close it.
 */
package com.velderen.soft.vlearn.ui.train.addmodule;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.adapter.CheckableItem;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.FormatUtils;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Preconditions;
import com.velderen.soft.vlearn.common.utils.ScreenUtils;
import com.velderen.soft.vlearn.common.utils.StringUtils;
import com.velderen.soft.vlearn.common.utils.TimeUtil;
import com.velderen.soft.vlearn.common.utils.ViewUtils;
import com.velderen.soft.vlearn.common.widget.dialog.CommonAlertDialog;
import com.velderen.soft.vlearn.common.widget.progressbar.RingProgressBar;
import com.velderen.soft.vlearn.common.widget.recycle.MyDividerItemDecoration;
import com.velderen.soft.vlearn.common.widget.recycle.NoScrollLinearLayoutManager;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.ui.file.activity.FileSelectActivity;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.file.util.FileIconUtil;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.AddCatalogActivity;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromcatalog.CatalogItem;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile.CatalogFileItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * 介绍:添加内容模块
 */

public class AddModuleFragment extends MVPFragment<AddModulePresenter> implements AddModuleContract.View {

    /**
     * ButterKnife fills the BindView and BindString fields from the inflated layout;
     * initEventAndData and the click handlers read them.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_catalog_title)
    TextView mTvCatalogTitle;
    @BindView(R.id.et_catalog_title)
    EditText mEtCatalogTitle;
    @BindView(R.id.rcv_files)
    RecyclerView mRcvFiles;
    @BindView(R.id.et_catalog_desc)
    EditText mEtCatalogDesc;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_word_count)
    TextView mTvWordCount;
    @BindView(R.id.lly_desc)
    LinearLayout mLlyDesc;
    @BindView(R.id.v_divider1)
    View mVDivider1;
    @BindView(R.id.lly_title)
    LinearLayout mLlyTitle;
    @BindView(R.id.tv_upload_file)
    TextView mTvUploadFile;
    @BindView(R.id.tv_import_file)
    TextView mTvImportFile;
    /**
     * Label texts swapped into mTvCatalogTitle and mTvDesc: the catalog title and description
     * labels for type 1, the stage title label otherwise.
     */
    @BindString(R.string.catalog_title)
    String mCatalogTitle;
    @BindString(R.string.stage_title)
    String mStageTitle;
    @BindString(R.string.catalog_description)
    String mCatalogDesc;
    @BindString(R.string.description)
    String mDesc;
    /**
     * Start time, end time and sign range are TextViews, not EditTexts; their text is set only by
     * the pickers and the dialog opened from onInputAreaClick, or restored in edit mode.
     */
    @BindView(R.id.et_catalog_start_time)
    TextView mEtCatalogStartTime;
    @BindView(R.id.lly_start_time)
    LinearLayout mLlyStartTime;
    @BindView(R.id.v_divider2)
    View mVDivider2;
    @BindView(R.id.et_catalog_end_time)
    TextView mEtCatalogEndTime;
    @BindView(R.id.lly_end_time)
    LinearLayout mLlyEndTime;
    @BindView(R.id.v_divider3)
    View mVDivider3;
    @BindView(R.id.et_catalog_sign_range)
    TextView mEtCatalogSignRange;
    @BindView(R.id.lly_sign_range)
    LinearLayout mLlySignRange;
    @BindView(R.id.v_divider4)
    View mVDivider4;
    @BindView(R.id.rcv_knowledge_files)
    RecyclerView mRcvKnowledgeFiles;

    /**
     * Bottom popup of file actions, replaced on every showFileOptionsPopWindow call;
     * dismissOptionPopWindow reads it without a null check.
     */
    private PopupWindow mPopupWindow;
    private EditText mEtRenameFile;
    private CommonAlertDialog mModifyFileNameDialog;
    //上传的文件
    private UploadFileAdapter mUploadFileAdapter;
    //从知识库导入的文件
    private SingleRecycleAdapter<CatalogFileItem.FileDetailItem> mUploadKnowledgeAdapter;
    /**
     * The request codes let onActivityResult tell the file picker, the knowledge-base import and
     * the catalog change apart; they only need to differ from each other.
     */
    private static final int REQUEST_CODE_FILE_SELECTED = 291;
    private static final int REQUEST_CODE_FILE_KNOWLEDGE = 292;
    /**
     * Backing list for the knowledge adapter; each import result clears and refills it, so the
     * returned list replaces the earlier selection instead of being appended.
     */
    private List<CatalogFileItem.FileDetailItem> mCatalogFileList;
    private static final String MODULE_ITEM_MODIFY = "moduleItem_modify";
    private static final int REQUEST_CODE_CHANGE_CATALOG = 30840;

    /**
     * Index of the checked row in the sign-range list, or -1 when none; it keeps its value between
     * openings of the dialog, while the list itself is rebuilt unchecked each time.
     */
    private int mSelectedRangePosition = -1;
    private CommonAlertDialog mRangeDialog;
    /**
     * Both picker dialogs are kept in fields because their own set listeners dismiss them.
     */
    private DatePickerDialog mDatePickerDialog;
    private TimePickerDialog mTimePickerDialog;
    /**
     * Set when a date pick opens a time picker, and cleared in onTimeSet and in the time picker's
     * dismiss listener.
     */
    private boolean mIsDatePickerShowing = false;
    /**
     * Passed through both pickers to choose the target TextView and the dialog titles.
     */
    private static final int TYPE_START_TIME = 1;
    private static final int TYPE_END_TIME = 2;
    /**
     * Adapter of the sign-range dialog currently open; its click handler and the OK button look up
     * the selection in it by index.
     */
    private SingleRecycleAdapter<CheckableItem<String>> mRangeAdapter;
    private TrainModuleItem mModuleItem;//修改内容时传过来的item
    /**
     * True only when the arguments carry both a module item and a position other than -1;
     * onSubmitOnline then adds the position to the result intent.
     */
    private boolean mIsModifyItem;
    private int mModifyItemPosition = -1;
    /**
     * Argument key for edit mode, and also the extra name used to send the position back in
     * onSubmitOnline.
     */
    private static final String MODIFY_ITEM_POSITION = "modify_item_position";
    /**
     * Long-press dialog of an upload row; every action in it dismisses it after acting.
     */
    private AlertDialog mItemLongClickDialog = null;
    /**
     * Copied from the add_module_type argument; value 1 hides the time and range rows and selects
     * the online validation branch.
     */
    private int mAddModuleType;

    //根据课程类型判断目录类型：课程或者阶段；当mAddModuleType==1时，是在线课程；
    public static AddModuleFragment newInstance(int type) {
        // Only the type is stored, so initEventAndData finds no module item and stays in add mode.
        AddModuleFragment instance = new AddModuleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("add_module_type", type);
        instance.setArguments(bundle);
        return instance;
    }

    //从文件列表修改内容:TrainModuleItem moduleItem、int position
    public static AddModuleFragment newInstance(int addModuleType, TrainModuleItem moduleItem, int position) {
        // The item travels as a Parcelable and the position as an int; edit mode needs both, and a
        // position of -1 keeps the fragment in add mode.
        AddModuleFragment instance = new AddModuleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("add_module_type", addModuleType);
        bundle.putParcelable(MODULE_ITEM_MODIFY, moduleItem);
        bundle.putInt(MODIFY_ITEM_POSITION, position);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_train_add_module;
    }

    /**
     * Type decides the labels and visible rows first; both adapters are created before edit-mode
     * data is loaded, because that step calls setData on them.
     */
    @Override
    protected void initEventAndData() {
        // The toolbar title is the same in add and edit mode.
        setToolBar(mToolbar, "添加内容模块");
        mCatalogFileList = new ArrayList<>();
        // Bundle.get returns an Object, so the cast unboxes it; both factory methods put this key.
        mAddModuleType = (int) getArguments().get("add_module_type");
        // Type 1 hides the start, end and sign-range rows with their dividers, which matches the
        // type-1 validation that never reads those fields.
        if (mAddModuleType == 1) {
            mTvCatalogTitle.setText(mCatalogTitle);
            mTvDesc.setText(mDesc);
            mLlyStartTime.setVisibility(View.GONE);
            mVDivider2.setVisibility(View.GONE);
            mLlyEndTime.setVisibility(View.GONE);
            mVDivider3.setVisibility(View.GONE);
            mLlySignRange.setVisibility(View.GONE);
            mVDivider4.setVisibility(View.GONE);
        } else {
            mTvCatalogTitle.setText(mStageTitle);
        }

        // Both file lists use identical layout manager settings.
        mRcvFiles.setLayoutManager(new NoScrollLinearLayoutManager(mContext, false, true));
        mRcvKnowledgeFiles.setLayoutManager(new NoScrollLinearLayoutManager(mContext, false, true));
        mUploadFileAdapter = new UploadFileAdapter(mContext);
        // Imported knowledge rows reuse the upload row layout but fill only icon, name and the
        // options button; they carry no upload state, so no progress, sorting or failure tip is
        // set for them.
        mUploadKnowledgeAdapter = new SingleRecycleAdapter<CatalogFileItem.FileDetailItem>(mContext, R.layout.item_train_file_upload) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, CatalogFileItem.FileDetailItem item) {
                FileData.FileType fileType = item.getTypes();
                viewHolder.getImageView(R.id.iv_file_icon).setImageResource(FileIconUtil.getFileTypeIcon(fileType));
                viewHolder.getTextView(R.id.tv_file_name).setText(item.getTitle());

                viewHolder.getImageView(R.id.iv_file_options).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the same popup as uploaded rows; the FileDetailItem branch there
                        // offers delete but no catalog change.
                        showFileOptionsPopWindow(viewHolder,item);
                    }
                });
            }
        };
        mRcvKnowledgeFiles.setAdapter(mUploadKnowledgeAdapter);
        mRcvFiles.setAdapter(mUploadFileAdapter);

        //显示当前模块列表项数据项,更新时传递的数据
        mModuleItem = getArguments().getParcelable(MODULE_ITEM_MODIFY);
        // getInt returns 0 when the key is missing, so in add mode this is 0, not -1; what keeps
        // add mode is the null module item.
        mModifyItemPosition = getArguments().getInt(MODIFY_ITEM_POSITION);
        if (mModuleItem != null && mModifyItemPosition != -1) {
            mIsModifyItem = true;
            mEtCatalogTitle.setText(Preconditions.checkNotNull(mModuleItem.getTitle(),""));
            mEtCatalogStartTime.setText(Preconditions.checkNotNull(mModuleItem.getBeginTime(),""));
            mEtCatalogEndTime.setText(Preconditions.checkNotNull(mModuleItem.getEndTime(),""));
            mEtCatalogSignRange.setText(Preconditions.checkNotNull(mModuleItem.getSignRange(),""));
            mEtCatalogDesc.setText(Preconditions.checkNotNull(mModuleItem.getDescription(),""));
            mUploadFileAdapter.setData(mModuleItem.getFileDatas());
            mUploadKnowledgeAdapter.setData(mModuleItem.getFileDetailItems());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the finish action handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_finished, menu);
    }

    /**
     * The finish item runs the checks in a fixed order and shows one toast for the first failure;
     * only a form that passes every check reaches the presenter.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_finished) {
            // Reads the same argument as mAddModuleType, so the two type checks below always
            // agree.
            int addModuleType = (int) getArguments().get("add_module_type");
            String title = mEtCatalogTitle.getText().toString();
            String desc = mEtCatalogDesc.getText().toString();
            String startTime = mEtCatalogStartTime.getText().toString();
            String endTime = mEtCatalogEndTime.getText().toString();
            String range = mEtCatalogSignRange.getText().toString();
            List<FileData> fileDatas = mUploadFileAdapter.getItems();
            List<CatalogFileItem.FileDetailItem> fileDetailItems = mUploadKnowledgeAdapter.getItems();
            // Type 1 needs at least one file from either list; other types may be submitted with
            // no files.
            if (mAddModuleType == 1 && ListUtils.isEmpty(fileDatas) && ListUtils.isEmpty(fileDetailItems)) {
                showToast("请至少上传或导入一个文件");
                return true;
            }
            // Every uploaded row must be in state 4, which only onSortResult sets after a
            // successful sort. Example: states [4, 2] break at index 1 and the toast is shown,
            // because the second file is still waiting for its category.
            if (!ListUtils.isEmpty(fileDatas)) {
                boolean isAllSucceed = true;
                for (int i = 0; i < fileDatas.size(); i++) {
                    if (fileDatas.get(i).state != 4) {
                        isAllSucceed = false;
                        break;
                    }
                }
                if (!isAllSucceed) {
                    showToast("还有文件未上传分类完成");
                    return true;
                }
            }
            //在线课程校验目录标题和描述；否则校验阶段标题、时间和描述
            if (addModuleType == 1) {
                // Each failed check returns true, which consumes the menu event and keeps the page
                // open. Lengths are counted in Java chars, so a 21-character title is rejected and
                // a 20-character one passes.
                if (TextUtils.isEmpty(title)) {
                    showToast("目录标题不能为空");
                    return true;
                } else if (title.length() > 20) {
                    showToast("目录标题超过20个字数");
                    return true;
                } else if (TextUtils.isEmpty(desc)) {
                    showToast("描述不能为空");
                    return true;
                } else if (desc.length() > 200) {
                    showToast("描述超过200个字数");
                    return true;
                } else {
                    // The page is closed only later, in onSubmitOnline, when the presenter calls
                    // back.
                    mPresenter.submitOnline(title, desc, fileDatas, fileDetailItems);
                }
            } else {
                if (TextUtils.isEmpty(title)) {
                    showToast("阶段标题不能为空");
                    return true;
                } else if (title.length() > 20) {
                    showToast("阶段标题超过20个字数");
                    return true;
                } else if (TextUtils.isEmpty(startTime)) {
                    showToast("请选择开始时间");
                    return true;
                } else if (TextUtils.isEmpty(endTime)) {
                    showToast("请选择结束时间");
                    return true;
                } else if (TimeUtil.getMillisFromStr(startTime,"yyyy-MM-dd HH:mm:ss") >= TimeUtil.getMillisFromStr(endTime,"yyyy-MM-dd HH:mm:ss")) {
                    showToast("开始时间超过结束时间，请重新设置");
                    return true;
                } else if (TextUtils.isEmpty(desc)) {
                    showToast("阶段描述不能为空");
                    return true;
                } else if (desc.length() > 200) {
                    showToast("阶段描述超过200个字数限制");
                    return true;
                } else {
                    // The range is passed even when empty, since no check covers it.
                    mPresenter.submitOffline(title, startTime, endTime, range, desc, fileDatas, fileDetailItems);
                }
            }
        }
        // Also reached after a submit call, so the finish item falls through to the superclass
        // result too.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles three request codes: merging picked files and uploading the new ones, replacing the
     * imported knowledge list, and forwarding a catalog change to the presenter. Results other
     * than RESULT_OK leave everything unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_FILE_SELECTED && resultCode == Activity.RESULT_OK) {
            List<FileData> result = (List<FileData>) data.getSerializableExtra("GET_FILE_LIST_FLAG");
            if (!ListUtils.isEmpty(result)) {
                // With no current rows the whole result becomes the adapter data.
                if (ListUtils.isEmpty(mUploadFileAdapter.getItems())) {
                    mUploadFileAdapter.setData(result);
                } else {
                    //去除重复数据,以文件路径为判断文件相同依据;传递的result有重复文件的话，直接去除
                    for (int j = 0; j < mUploadFileAdapter.getItems().size(); j++) {
                        FileData file = mUploadFileAdapter.getItems().get(j);
                        // For each existing row, every picked file with the same path is removed
                        // through the iterator, which avoids a ConcurrentModificationException.
                        // Example: rows a and b with picks b and c leave result as [c], and only c
                        // is appended.
                        for (Iterator<FileData> fi = result.iterator(); fi.hasNext();) {
                            FileData fileTemp = fi.next();
                            if (file.filePath.equals(fileTemp.filePath)) {
                                fi.remove();
                            }
                        }
                    }
                    mUploadFileAdapter.addData(result);
                }
                //只上传新添加的数据
                for (int i = 0; i < result.size(); i++) {
                    // Each call starts one upload; its progress and outcome come back keyed by
                    // file path through onUploadFileProgress and onUploadFileResult.
                    mPresenter.uploadFile(result.get(i));
                }
            }
        } else if (requestCode == REQUEST_CODE_FILE_KNOWLEDGE && resultCode == Activity.RESULT_OK) {
            // The import screen received the current knowledge items when it was launched, and its
            // returned list replaces them here.
            mCatalogFileList.clear();
            mCatalogFileList.addAll((List<CatalogFileItem.FileDetailItem>) data.getSerializableExtra("KNOWLEDGE_FILE"));
            mUploadKnowledgeAdapter.setData(mCatalogFileList);
        }

        // A separate if rather than an else branch; the request codes differ, so at most one
        // branch acts on a result.
        if (requestCode == REQUEST_CODE_CHANGE_CATALOG && resultCode == Activity.RESULT_OK){
            CatalogFileItem catalogFileItem = (CatalogFileItem) data.getSerializableExtra("select_catalog_result");
            CatalogItem catalogItem = (CatalogItem) data.getSerializableExtra("select_lib_result");
            FileData fileData = (FileData) data.getSerializableExtra("file_path");
            // The presenter gets the chosen catalog and the FileData returned under file_path;
            // when no catalog comes back, nothing changes.
            if (catalogFileItem != null){
                mPresenter.modifyFileCatalog(catalogFileItem,fileData);
            }
        }
    }

    /**
     * ButterKnife routes clicks on both file buttons here.
     */
    @OnClick({R.id.tv_upload_file, R.id.tv_import_file})
    public void onFileUploadSelected(View v) {
        if (v.getId() == R.id.tv_upload_file) {
            startActivityForResult(FileSelectActivity.getIntent(mContext), REQUEST_CODE_FILE_SELECTED);
        } else if (v.getId() == R.id.tv_import_file) {
            // The knowledge import screen is given the items already imported.
            startActivityForResult(AddCatalogActivity.getIntent(mContext, mUploadKnowledgeAdapter.getItems()), REQUEST_CODE_FILE_KNOWLEDGE);
        }
    }

    /**
     * Each of these fields only opens a picker; the chosen value is written back by the picker
     * callbacks.
     */
    @OnClick({R.id.et_catalog_start_time, R.id.et_catalog_end_time, R.id.et_catalog_sign_range})
    public void onInputAreaClick(View v) {
        switch (v.getId()) {
            case R.id.et_catalog_start_time:
                showDatePicker(TYPE_START_TIME);
                break;
            case R.id.et_catalog_end_time:
                showDatePicker(TYPE_END_TIME);
                break;
            case R.id.et_catalog_sign_range:
                showSignRangeDialog();
                break;
        }
    }

    /**
     * ButterKnife calls this on every text change of the description field.
     */
    @OnTextChanged(R.id.et_catalog_desc)
    public void onCatalogDescTextChange(CharSequence content) {
        if (!TextUtils.isEmpty(content)) {
            // The counter compares against the 200-character limit checked on submit. It shows
            // 0/200 once the text is empty.
            mTvWordCount.setText(content.length() + "/200");
        } else {
            mTvWordCount.setText(R.string.train_word_count_zero);
        }
    }

    /**
     * 文件上传的item
     */
    public class UploadFileAdapter extends SingleRecycleAdapter<FileData> {

        /**
         * Rows of locally picked files; bindData maps each row's state to which one of the
         * progress ring, sorting tip, failure tip or options button is visible.
         */
        public UploadFileAdapter(Context context) {
            super(context, R.layout.item_train_file_upload);
        }

        @Override
        public void bindData(final BaseRecycleViewHolder viewHolder, final FileData item) {
            TextView catalogView = viewHolder.getTextView(R.id.tv_file_catalog);
            // The category label appears only once a catalog is set, which onSortResult does on
            // success.
            if (StringUtils.isEmpty(item.catalog)) {
                catalogView.setVisibility(View.GONE);
            } else {
                catalogView.setVisibility(View.VISIBLE);
                catalogView.setText("分类：" + item.catalog);
            }
            RingProgressBar progressBar = (RingProgressBar) viewHolder.getView(R.id.pgb_file_upload);
            TextView sortTip = viewHolder.getTextView(R.id.tv_file_sorting);
            TextView failTip = viewHolder.getTextView(R.id.tv_fail_upload);
            final ImageView optionView = viewHolder.getImageView(R.id.iv_file_options);
            // State mapping in this switch: 0 uploading with progress, 1 and 2 sorting, 3 upload
            // failed and 5 sort failed sharing the failure tip, 4 done with the options button.
            // Any other value leaves these views as the recycled holder had them.
            switch (item.state) {
                case 0:
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(item.progress);
                    sortTip.setVisibility(View.GONE);
                    failTip.setVisibility(View.GONE);
                    optionView.setVisibility(View.GONE);
                    break;
                case 1:
                case 2:
                    progressBar.setVisibility(View.GONE);
                    sortTip.setVisibility(View.VISIBLE);
                    failTip.setVisibility(View.GONE);
                    optionView.setVisibility(View.GONE);
                    break;
                case 3:
                case 5:
                    progressBar.setVisibility(View.GONE);
                    sortTip.setVisibility(View.GONE);
                    failTip.setVisibility(View.VISIBLE);
                    optionView.setVisibility(View.GONE);
                    break;
                case 4:
                    progressBar.setVisibility(View.GONE);
                    sortTip.setVisibility(View.GONE);
                    failTip.setVisibility(View.GONE);
                    optionView.setVisibility(View.VISIBLE);
                    break;
            }

            FileData.FileType fileType = item.fileType;
            viewHolder.getImageView(R.id.iv_file_icon).setImageResource(FileIconUtil.getFileTypeIcon(fileType));
            viewHolder.getTextView(R.id.tv_file_name).setText(item.title);
            // The options button is visible only in state 4, so this popup opens only for finished
            // rows.
            optionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFileOptionsPopWindow(viewHolder, item);
                }
            });

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //文件上传失败:点击重新上传文件，即调用uploadFile()；分类失败则重新分类
                    if (item.state == 3) {
                        // Tapping a failed row retries: state 3 uploads again and state 5 sorts
                        // again; taps in any other state do nothing.
                        mPresenter.uploadFile(item);

                    } else if (item.state == 5) {
                        mPresenter.sortFile(item);
                    }
                }
            });

            // Long press offers retry and delete for a row in any state; each action checks the
            // state only when it is clicked.
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LayoutInflater inflater = LayoutInflater.from(mContext);
                    View view = inflater.inflate(R.layout.dialog_upload_file_option, null);
                    TextView tvRetry = (TextView) view.findViewById(R.id.tv_retry);
                    TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
                    //重试，用于上传或者分类失败的情况下；
                    tvRetry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry in state 4 only reports success; states 0, 1 and 2 match none
                            // of these branches and leave the dialog open.
                            if (item.state == 4) {
                                showToast("已经上传/分类成功");
                                if (mItemLongClickDialog != null && mItemLongClickDialog.isShowing()) {
                                    mItemLongClickDialog.dismiss();
                                }
                            } else if (item.state == 3) {
                                mPresenter.uploadFile(item);
                                if (mItemLongClickDialog != null && mItemLongClickDialog.isShowing()) {
                                    mItemLongClickDialog.dismiss();
                                }
                            } else if (item.state == 5) {
                                mPresenter.sortFile(item);
                                if (mItemLongClickDialog != null && mItemLongClickDialog.isShowing()) {
                                    mItemLongClickDialog.dismiss();
                                }
                            }
                        }
                    });
                    //删除:上传或分类不在进行中时可以删除条目；否则弹出操作提示；
                    tvDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.state == 0 || item.state == 1 || item.state == 2){
                                //sign:只有上传和分类操作完成才能删除条目
                                showToast("请等待操作完成");
                                if (mItemLongClickDialog != null && mItemLongClickDialog.isShowing()) {
                                    mItemLongClickDialog.dismiss();
                                }
                            }else {
                                //sign:文件删除状态：3-5；
                                int pos = viewHolder.getAdapterPosition();
                                // The position is read at click time rather than captured at bind
                                // time, because earlier deletions shift rows; NO_POSITION means
                                // the row is no longer in the adapter.
                                if (pos == RecyclerView.NO_POSITION) {
                                    return;
                                }
                                // The item is removed from the list getItems returns, and only
                                // that row is then notified, so the other rows keep their holders.
                                mUploadFileAdapter.getItems().remove(pos);
                                mUploadFileAdapter.notifyItemRemoved(pos);
                                if (mItemLongClickDialog != null && mItemLongClickDialog.isShowing()) {
                                    mItemLongClickDialog.dismiss();
                                }
                            }

                        }
                    });
                    // The dialog is stored before it is shown, so the retry and delete handlers
                    // can dismiss it through this field.
                    mItemLongClickDialog = new AlertDialog.Builder(mContext)
                            .setView(view)
                            .create();
                    mItemLongClickDialog.show();
                    return true;
                }
            });
        }
    }

    /**
     * 提交完成，返回结果并关闭页面
     */
    @Override
    public void onSubmitOnline(TrainModuleItem result) {
        // The position extra is added only in edit mode, so its absence marks a new module.
        Intent intent = new Intent();
        intent.putExtra("result", result);
        if (mIsModifyItem) {
            intent.putExtra(MODIFY_ITEM_POSITION, mModifyItemPosition);
        }
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }

    /**
     * 提交阶段，与在线课程的处理相同；
     */
    @Override
    public void onSubmitOffline(TrainModuleItem result) {
        onSubmitOnline(result);
    }

    /**
     * 适配器更新progress值
     */
    @Override
    public void onUploadFileProgress(FileData item, int progress) {
        // Rows are matched by filePath, the same key used for duplicate removal; a progress report
        // for a row already deleted finds -1 and is ignored.
        List<FileData> fileDatas = mUploadFileAdapter.getItems();
        int changedItemPosition = -1;
        for (int i = 0; i < fileDatas.size(); i++) {
            if (fileDatas.get(i).filePath.equals(item.filePath)) {
                changedItemPosition = i;
                break;
            }
        }
        if (changedItemPosition == -1) {
            return;
        }
        FileData fileData = mUploadFileAdapter.getItems().get(changedItemPosition);
        // State is forced to 0 so the ring shows again even for a row retried from state 3.
        fileData.state = 0;
        fileData.progress = progress;
        mUploadFileAdapter.notifyItemChanged(changedItemPosition);
    }

    /**
     * 适配器更新文件上传结果
     */
    @Override
    public void onUploadFileResult(FileData item, Long mediaId, boolean isSuccess) {
        List<FileData> fileDatas = mUploadFileAdapter.getItems();
        int changedItemPosition = -1;
        for (int i = 0; i < fileDatas.size(); i++) {
            if (fileDatas.get(i).filePath.equals(item.filePath)) {
                changedItemPosition = i;
                break;
            }
        }
        if (changedItemPosition == -1) {
            return;
        }
        FileData fileData = mUploadFileAdapter.getItems().get(changedItemPosition);
        // Success moves the row to state 2, the sorting tip, and stores the media id as text;
        // String.valueOf on a null Long gives the text null. Failure moves it to state 3, which
        // enables tap and long-press retry of the upload.
        if (isSuccess) {
            fileData.state = 2;
            fileData.mediaId = String.valueOf(mediaId);
            showToast("上传文件成功:" + item.title);
        } else {
            fileData.state = 3;
            showToast("上传文件失败:" + item.title);
        }
        mUploadFileAdapter.notifyItemChanged(changedItemPosition);
    }

    /**
     * 选择分类，先上传文件，再选择分类；
     */
    @Override
    public void beginSortFile(FileData item) {
        // Same path lookup as the other callbacks; setting state 2 turns a state-5 row's failure
        // tip back into the sorting tip.
        List<FileData> fileDatas = mUploadFileAdapter.getItems();
        int changedItemPosition = -1;
        for (int i = 0; i < fileDatas.size(); i++) {
            if (fileDatas.get(i).filePath.equals(item.filePath)) {
                changedItemPosition = i;
                break;
            }
        }
        if (changedItemPosition == -1) {
            return;
        }
        FileData fileData = mUploadFileAdapter.getItems().get(changedItemPosition);
        fileData.state = 2;
        mUploadFileAdapter.notifyItemChanged(changedItemPosition);
    }

    @Override
    public void onSortResult(FileData item, boolean isSuccess) {
        List<FileData> fileDatas = mUploadFileAdapter.getItems();
        int changedItemPosition = -1;
        for (int i = 0; i < fileDatas.size(); i++) {
            if (fileDatas.get(i).filePath.equals(item.filePath)) {
                changedItemPosition = i;
                break;
            }
        }
        if (changedItemPosition == -1) {
            return;
        }
        FileData fileData = mUploadFileAdapter.getItems().get(changedItemPosition);
        // Only the catalog is copied from item. Success gives state 4, the one state that passes
        // the submit check and shows the options button; failure gives state 5, which tap or
        // long-press retry sorts again.
        if (isSuccess) {
            fileData.catalog = item.catalog;
            fileData.state = 4;
        } else {
            fileData.state = 5;
            showToast(item.title + "　分类失败");
        }
        mUploadFileAdapter.notifyItemChanged(changedItemPosition);
    }

    /**
     * Shows a bottom popup for either an uploaded FileData or an imported FileDetailItem, told
     * apart by instanceof. Both kinds get delete, which finds the item's index in its own adapter
     * before removing it; only FileData gets the catalog change, which launches AddCatalogActivity
     * under REQUEST_CODE_CHANGE_CATALOG. While the popup shows, the activity background is dimmed
     * to half alpha and restored when it closes.
     */
    private void showFileOptionsPopWindow(final BaseRecycleViewHolder viewHolder, final Object fileData) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ppw_file_options, null);
        LinearLayout llyDel = (LinearLayout) view.findViewById(R.id.lly_del);
        LinearLayout llyModify = (LinearLayout) view.findViewById(R.id.lly_modify_catalog);
        TextView tvFileTitle = (TextView) view.findViewById(R.id.tv_file_name);
        TextView tvCatalog = (TextView) view.findViewById(R.id.tv_file_catalog);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        final ImageView ivDel = (ImageView) view.findViewById(R.id.iv_del_file);
        final ImageView ivModify = (ImageView) view.findViewById(R.id.iv_modify_catalog);
        // Default text built from the module title; the FileData branch overwrites it with the
        // file's catalog, and the knowledge branch sets the item's catalog name but hides the
        // view.
        tvCatalog.setText(String.format("%s%s", getString(R.string.sort_catalog), mEtCatalogTitle.getText()));

        if (fileData instanceof FileData) {
            tvFileTitle.setText(((FileData) fileData).title);
            tvCatalog.setText(String.format("%s%s", getString(R.string.sort_catalog), ((FileData) fileData).catalog));
            tvCatalog.setVisibility(View.VISIBLE);
            llyModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivModify.setVisibility(View.VISIBLE);
                    dismissOptionPopWindow();
                    //上传文件，同样查看类别目录列表
                    startActivityForResult(AddCatalogActivity.getIntent2SelectCatalog(mContext, (FileData) fileData),REQUEST_CODE_CHANGE_CATALOG);
                }
            });
        } else if (fileData instanceof CatalogFileItem.FileDetailItem) {
            tvFileTitle.setText(((CatalogFileItem.FileDetailItem) fileData).getTitle());
            tvCatalog.setText(((CatalogFileItem.FileDetailItem) fileData).getCatelogName());
            tvCatalog.setVisibility(View.GONE);
        }
        llyDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivDel.setVisibility(View.VISIBLE);
                if (fileData instanceof FileData) {
                    // indexOf runs before remove because remove(Object) reports only whether
                    // something was removed, not where; both compare with equals.
                    int removedPosition = mUploadFileAdapter.getItems().indexOf(fileData);
                    mUploadFileAdapter.getItems().remove(fileData);
                    mUploadFileAdapter.notifyItemRemoved(removedPosition);
                } else if (fileData instanceof CatalogFileItem.FileDetailItem) {
                    int removedPosition = mUploadKnowledgeAdapter.getItems().indexOf(fileData);
                    mUploadKnowledgeAdapter.getItems().remove(fileData);
                    mUploadKnowledgeAdapter.notifyItemRemoved(removedPosition);
                }
                dismissOptionPopWindow();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOptionPopWindow();
            }
        });

        // The focusable flag together with the transparent background drawable lets outside
        // touches and the back key close the popup, which fires the dismiss listener that undoes
        // the dimming.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        mPopupWindow.setAnimationStyle(R.style.popupWindow_animation);
        mPopupWindow.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
        // The dimming is undone only by the dismiss listener set just below.
        ScreenUtils.setBackgroundAlpha(mActivity, 0.5f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.setBackgroundAlpha(mActivity, 1.0f);
            }
        });
    }

    /**
     * Closes the options popup if it is showing; it is called only from handlers inside a popup
     * built by showFileOptionsPopWindow, so mPopupWindow is already set there.
     */
    private void dismissOptionPopWindow() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Shows a dialog whose edit field is prefilled with the file's catalog, or left empty for
     * knowledge items. Confirming with non-empty text shows a toast that the catalog cannot be
     * changed and hides the keyboard; both buttons dismiss the dialog.
     */
    private void showRenameFileDialog(final BaseRecycleViewHolder viewHolder, final Object fileData) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_file, null);
        mEtRenameFile = (EditText) view.findViewById(R.id.et_input_rename_file);
        String catalog = "";
        if (fileData instanceof FileData) {
            catalog = ((FileData) fileData).catalog;
        } else if (fileData instanceof CatalogFileItem.FileDetailItem) {
            catalog = "";
        }
        mEtRenameFile.setText(catalog);
        mModifyFileNameDialog = new CommonAlertDialog.Builder(mContext)
                .setNoTitle(true)
                .setContentView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!TextUtils.isEmpty(mEtRenameFile.getText())) {
                            if (fileData instanceof FileData) {
                                showToast("暂不支持修改分类");
                            } else if (fileData instanceof CatalogFileItem.FileDetailItem) {
                                showToast("知识库内容不支持修改分类");
                            }
                            ViewUtils.hideInput(mActivity);
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();

        mModifyFileNameDialog.show();
    }

    /**
     * Opens a date picker preset to today. Picking a date dismisses it and opens showTimePicker
     * for the same type, with the month shifted from Calendar's 0-based value to 1-based, so month
     * 0 is passed as 1.
     */
    private void showDatePicker(final int type) {
        Calendar calendar = Calendar.getInstance();
        mDatePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                mDatePickerDialog.dismiss();
                // This flag stops a repeated onDateSet from opening a second time picker. It is
                // cleared when the time picker is closed.
                if (!mIsDatePickerShowing) {
                    showTimePicker(type, year, month + 1, dayOfMonth);
                    mIsDatePickerShowing = true;
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (type == TYPE_START_TIME) {
            mDatePickerDialog.setTitle("设置开始日期");
        } else {
            mDatePickerDialog.setTitle("设置结束日期");
        }
        mDatePickerDialog.show();
    }

    /**
     * Builds the text from year, month and day as given, then hour and minute through
     * FormatUtils.autoFillZero, with seconds fixed at 00, and writes it to the start or end field.
     * The flag is cleared in onTimeSet and on dismiss, so cancelling the time picker still lets a
     * later date pick open a new one.
     */
    private void showTimePicker(final int type, final int year, final int month, final int day) {
        Calendar calendar = Calendar.getInstance();
        mTimePickerDialog = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String timeStr = year + "-" + month + "-" + day + " " + FormatUtils.autoFillZero(hourOfDay) + ":" + FormatUtils.autoFillZero(minute) + ":00";
                if (type == TYPE_START_TIME) {
                    //设置开始时间
                    mEtCatalogStartTime.setText(timeStr);
                } else {
                    mEtCatalogEndTime.setText(timeStr);
                }
                mIsDatePickerShowing = false;
                mTimePickerDialog.dismiss();
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        mTimePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mIsDatePickerShowing = false;
            }
        });
        if (type == TYPE_START_TIME) {
            mTimePickerDialog.setTitle("设置开始时间");
        } else {
            mTimePickerDialog.setTitle("设置结束时间");
        }
        mTimePickerDialog.show();
    }

    /**
     * Builds a single-choice list of seven preset distances, all unchecked, and keeps the choice
     * in mSelectedRangePosition; OK copies the checked label into the sign-range field, and cancel
     * leaves the field as it was.
     */
    private void showSignRangeDialog() {
        String[] rangeArr = new String[]{"100米", "300米", "500米", "800米", "1千米", "2千米", "3千米"};
        List<CheckableItem<String>> rangeList = new ArrayList<>();
        for (int i = 0; i < rangeArr.length; i++) {
            rangeList.add(new CheckableItem<>(rangeArr[i], false));
        }
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new MyDividerItemDecoration(mContext));
        mRangeAdapter = new SingleRecycleAdapter<CheckableItem<String>>(mContext, R.layout.item_checkable_text1) {
            @Override
            public void bindData(final BaseRecycleViewHolder viewHolder, final CheckableItem<String> item) {
                viewHolder.getTextView(R.id.tv_left).setText(item.getItem());
                viewHolder.getImageView(R.id.iv_selected_icon).setVisibility(item.getChecked() ? View.VISIBLE : View.GONE);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checking a new row unchecks the previous one by index and redraws the
                        // whole list; tapping the already checked row does nothing, so one row
                        // stays selected.
                        if (!item.getChecked()) {
                            if (mSelectedRangePosition != -1) {
                                CheckableItem lastSelectedItem = mRangeAdapter.getItems().get(mSelectedRangePosition);
                                lastSelectedItem.setChecked(false);
                            }
                            item.setChecked(true);
                            mSelectedRangePosition = viewHolder.getAdapterPosition();
                            mRangeAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(mRangeAdapter);
        mRangeAdapter.setData(rangeList);

        mRangeDialog = new CommonAlertDialog.Builder(mContext)
                .setTitle("选择签到范围")
                .setContentView(recyclerView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no row picked, OK only closes the dialog; the index keeps its value
                        // into the next opening.
                        if (mSelectedRangePosition != -1) {
                            CheckableItem<String> item = mRangeAdapter.getItems().get(mSelectedRangePosition);
                            mEtCatalogSignRange.setText(item.getItem());
                        }
                        mRangeDialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mRangeDialog.dismiss();
                    }
                })
                .create();
        mRangeDialog.setTitle("设置签到范围");
        mRangeDialog.show();

    }
}
