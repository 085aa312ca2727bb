/*
 * Lets the user compose and publish an online training task: a title, a set of assignees, an end
 * time, a description, a poster image and a list of content modules. The fields are filled through
 * pickers, other screens started for a result and a camera/album-then-crop chain, and
 * onActivityResult sends each returned result to the right field or to the module adapter. The
 * cropped poster is uploaded through the presenter, and isSuccess keeps the returned path for the
 * later publish call. A single stored draft is offered for reload when the screen starts and
 * offered for saving when the user leaves, and a successful publish clears it.
 */
package com.velderen.soft.vlearn.ui.train.push.online;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.AppPathUtils;
import com.velderen.soft.vlearn.common.utils.DensityUtils;
import com.velderen.soft.vlearn.common.utils.FormatUtils;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.PermissionsUtils;
import com.velderen.soft.vlearn.common.utils.Preconditions;
import com.velderen.soft.vlearn.common.utils.ResourceUtils;
import com.velderen.soft.vlearn.common.utils.StringUtils;
import com.velderen.soft.vlearn.common.utils.image.BitmapUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.SelectImagePopupWindow;
import com.velderen.soft.vlearn.common.widget.dialog.BottomChoiceDialog;
import com.velderen.soft.vlearn.common.widget.dialog.CommonAlertDialog;
import com.velderen.soft.vlearn.common.widget.dialog.DialogFactory;
import com.velderen.soft.vlearn.common.widget.recycle.MyDividerItemDecoration;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.model.db.EmployeeEntity;
import com.velderen.soft.vlearn.model.draft.OnlineDraft;
import com.velderen.soft.vlearn.model.draft.TrainDraftDB;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.filter.employee.EmpSelectActivity;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile.CatalogFileItem;
import com.velderen.soft.vlearn.ui.train.addmodule.AddModuleActivity;
import com.velderen.soft.vlearn.ui.train.addmodule.TrainModuleItem;
import com.velderen.soft.vlearn.ui.train.push.OnEditDraftHandler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * Serves as both the contract view for TrainPushPresenter and the draft handler, so publish
 * results, upload results and draft save or reload requests all arrive here.
 */
public class TrainPushFragment extends MVPFragment<TrainPushPresenter> implements TrainPushContract.View, OnEditDraftHandler {

    /**
     * The request codes must stay distinct from each other and from the literal 9 used for the
     * camera, because onActivityResult tells results apart only by these values.
     */
    private static final int REQUEST_CODE_ALBUM = 1001;
    private static final int REQUEST_CODE_TRAIN_MODULE = 1;
    private static final int REQUEST_CODE_SELECT_PERSON = 1003;
    private static final int REQUEST_CODE_CROP = 1002;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_push_train_poster)
    ImageView mIvPushTrainPoster;
    @BindView(R.id.et_work_title)
    EditText mEtWorkTitle;
    @BindView(R.id.tv_work_person)
    TextView mTvWorkPerson;
    @BindView(R.id.tv_work_time)
    TextView mTvWorkTime;
    @BindView(R.id.et_work_content)
    EditText mEtWorkContent;
    @BindView(R.id.lv_work_work_tab)
    RecyclerView mLvWorkWorkTab;
    @BindView(R.id.tv_work_add_tab)
    LinearLayout mTvWorkAddTab;
    private MenuItem mMenuItem;
    DatePickerDialog mDatePickerDialog;
    /**
     * Set after the first date callback opens a time picker and cleared when that picker finishes
     * or is dismissed, so at most one time picker is opened per date selection.
     */
    private boolean mIsDatePickerShowing = false;
    TimePickerDialog mTimePickerDialog;
    BottomChoiceDialog bottomChoiceDialog;
    private SelectImagePopupWindow mWindow;
    /**
     * Holds the file Uri the camera was told to write to; the camera result is read back from
     * here, not from the returned Intent.
     */
    Uri photoUri;
    /**
     * Set just before the crop activity starts and read when its result returns, so it always
     * points at the file of the most recent crop request.
     */
    private Uri cropUri;
    /**
     * Assignees as (employee id, name) pairs; this list, not the text shown in mTvWorkPerson, is
     * what validation, publishing and draft saving use.
     */
    private List<Pair<Long,String>> mEmpList = new ArrayList<>();

    /**
     * Created in initView; onActivityResult, publishing and draft handling all use its item list
     * directly as the module data.
     */
    TrainModuleAdapter mAdapter;

    public static TrainPushFragment newInstance() {
        Bundle args = new Bundle();
        TrainPushFragment fragment = new TrainPushFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @OnClick({R.id.tv_work_person})
    public void onSelectPerson() {
        // Ids are sent as strings, so an id of 42 becomes "42"; an empty list is sent when no one
        // has been chosen yet.
        ArrayList<String> ids = new ArrayList<>();
        for (Pair<Long, String> pair : mEmpList) {
            ids.add(""+pair.first);
        }
        startActivityForResult(EmpSelectActivity.getIntent(mContext,ids), REQUEST_CODE_SELECT_PERSON);
    }

    @OnClick({R.id.tv_work_time})
    public void onSelectTime() {
        showDatePicker();
    }

    /**
     * The two TextViews are bound as well, so setText calls from the pickers, the person result or
     * a draft reload also run this check.
     */
    @OnTextChanged(value = {R.id.et_work_title, R.id.tv_work_person, R.id.tv_work_time, R.id.et_work_content},
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onMenuItemEnable(CharSequence text) {
        // Only a non-empty change re-evaluates the button; when it does, the action is enabled
        // only if all four fields hold text.
        if (!TextUtils.isEmpty(text)) {
            if (TextUtils.isEmpty(mEtWorkTitle.getText()) || TextUtils.isEmpty(mTvWorkPerson.getText())
                    || TextUtils.isEmpty(mTvWorkTime.getText()) || TextUtils.isEmpty(mEtWorkContent.getText())) {
                mMenuItem.setEnabled(false);
            } else {
                mMenuItem.setEnabled(true);
            }
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_push_train;
    }

    @Override
    protected void initEventAndData() {
        // initView must run first because it creates mAdapter, which the draft-reload dialog
        // fills.
        initView();
        onReloadDraft();
    }

    private void initView() {
        ((SingleFragmentActivity) mActivity).setToolBar(mToolbar, "\u53d1\u5e03\u57f9\u8bad");
        mAdapter = new TrainModuleAdapter(this);
        // Turns off the RecyclerView's own vertical scrolling for the module list.
        mLvWorkWorkTab.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mLvWorkWorkTab.addItemDecoration(new MyDividerItemDecoration(mContext, DensityUtils.dip2px(mContext, 8)));
        mLvWorkWorkTab.setAdapter(mAdapter);
    }

    // 显示日期PickerDialog
    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date taken from the Calendar created just above.
        mDatePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The dialog is dismissed by hand before the time picker may open.
                mDatePickerDialog.dismiss();
                // The flag lets only the first date callback open a time picker. It is cleared
                // again when the time picker closes.
                if (!mIsDatePickerShowing) { // 保证TimePickerDialog只显示一次
                    // The picker gives a zero-based month, so the pre-increment turns it into a
                    // calendar month, for example 2 becomes 3 for March, before it goes into the
                    // time string.
                    showTimePicker(year, ++month, dayOfMonth);
                    mIsDatePickerShowing = true;
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        mDatePickerDialog.setTitle("\u8bbe\u7f6e\u7ed3\u675f\u65e5\u671f");
        mDatePickerDialog.show();
    }

    private void showTimePicker(final int year, final int month, final int day) {
        Calendar calendar = Calendar.getInstance();
        mTimePickerDialog = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Year, month and day are joined as plain ints, while hour and minute pass through
                // FormatUtils.autoFillZero; seconds are always ":00".
                String timeStr = year + "-" + month + "-" + day + " " + FormatUtils.autoFillZero(hourOfDay) +
                        ":" + FormatUtils.autoFillZero(minute) + ":00";
                mTvWorkTime.setText(timeStr);
                mIsDatePickerShowing = false;
                mTimePickerDialog.dismiss();
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        mTimePickerDialog.setTitle("\u8bbe\u7f6e\u7ed3\u675f\u65f6\u95f4");
        // Cancelling the time picker also clears the flag, so the next date selection can open a
        // picker again.
        mTimePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mIsDatePickerShowing = false;
            }
        });
        mTimePickerDialog.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_finished, menu);
        mMenuItem = menu.findItem(R.id.action_finished);
        // The publish action starts disabled and is only turned on by onMenuItemEnable once every
        // field has text.
        mMenuItem.setEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_finished) {
            final String title = mEtWorkTitle.getText().toString();
            final String endTime = mTvWorkTime.getText().toString();
            final String desc = mEtWorkContent.getText().toString() ;
            // Checks run in this order and only the first failing one shows a toast, so emptiness
            // is reported before any length limit.
            if (StringUtils.isEmpty(title)) {
                showToast("\u6807\u9898\u4e0d\u80fd\u4e3a\u7a7a");
            } else if (ListUtils.isEmpty(mEmpList)) {
                showToast("\u8bf7\u9009\u62e9\u6267\u884c\u4eba\u5458");
            } else if (StringUtils.isEmpty(endTime)) {
                showToast("\u8bf7\u8bbe\u7f6e\u5b8c\u6210\u65f6\u95f4");
            } else if (StringUtils.isEmpty(desc)) {
                showToast("\u57f9\u8bad\u63cf\u8ff0\u4e0d\u80fd\u4e3a\u7a7a");
            } else if (ListUtils.isEmpty(mAdapter.getItems())) {
                showToast("\u8bf7\u81f3\u5c11\u6dfb\u52a0\u4e00\u4e2a\u5185\u5bb9\u6a21\u5757");
            }else if(mEtWorkTitle.getText().length()>20){
                showToast("\u6807\u9898\u957f\u5ea6\u8d85\u8fc720\u4e2a\u5b57\u6570");
            }else if(mEtWorkContent.getText().length() > 200){
                showToast("\u57f9\u8bad\u63cf\u8ff0\u8d85\u8fc7200\u4e2a\u5b57\u6570");
            } else {
                // Publishing goes through a confirmation dialog, and the presenter is called only
                // from its positive button.
                DialogFactory.getWhiteTitleDialog(mContext, "\u63d0\u793a", "\u8bf7\u786e\u8ba4\u662f\u5426\u53d1\u5e03\uff0c\u53d1\u5e03\u540e\u5c06\u65e0\u6cd5\u7ee7\u7eed\u4fee\u6539\uff01")
                        .setPositiveButton("\u786e\u8ba4", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // imageUrl is whatever isSuccess last stored, and stays null if no
                                // upload has reported back yet; the second argument is always
                                // passed as null.
                                mPresenter.publishTrain(title, null, mEmpList, endTime, desc,mAdapter.getItems(),imageUrl);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @OnClick({R.id.tv_work_add_tab})
    public void onAddClick() {
        startActivityForResult(AddModuleActivity.getIntent(mContext, REQUEST_CODE_TRAIN_MODULE),
                REQUEST_CODE_TRAIN_MODULE);
    }

    @OnClick({R.id.iv_push_train_poster})
    public void jump2Photo() {
        // The choice dialog is shown only when the permission callback reports true; otherwise
        // nothing happens.
        PermissionsUtils.getCameraPermission(getActivity(), new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    // The dialog and its three click handlers are built once and reused on later
                    // taps.
                    if (bottomChoiceDialog == null) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_avatar_window, null);
                        bottomChoiceDialog = new BottomChoiceDialog(getContext(), view);
                        bottomChoiceDialog.addClick(R.id.tv_camera, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openCamera();
                                bottomChoiceDialog.dismiss();
                            }
                        });
                        bottomChoiceDialog.addClick(R.id.tv_photo, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getPhotos();
                                bottomChoiceDialog.dismiss();
                            }
                        });
                        bottomChoiceDialog.addClick(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomChoiceDialog.dismiss();
                            }
                        });
                    }
                    bottomChoiceDialog.show();
                }
            }
        });
    }

    private void cropImage(Uri uri, int outputX, int outputY, int requestCode){
        // Asks an external crop activity through the "com.android.camera.action.CROP" action, and
        // the cropped JPEG is written to the cropUri file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // When the Uri can be resolved to a file path the crop gets a file Uri for it; otherwise
        // the original Uri is passed through unchanged.
        String url = BitmapUtils.getPath(mContext, uri);
        if (url != null) {
            intent.setDataAndType(Uri.fromFile(new File(url)), "image/*");
        } else {
            intent.setDataAndType(uri, "image/*");
        }
        intent.putExtra("crop", "true");
        // On devices whose model string matches this check, the aspect values are scaled by nearly
        // equal factors, so 750:330 becomes 7,498,500:3,299,670, still almost the same ratio but
        // with numbers that are not equal.
        if(Build.MODEL.contains("HUAWEI"))
        {
            intent.putExtra("aspectX", outputX * 9998);
            intent.putExtra("aspectY", outputY * 9999);
        }
        else
        {
            intent.putExtra("aspectX", outputX);
            intent.putExtra("aspectY", outputY);
        }
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("outputFormat", "JPEG");// 图片格式
        // The timestamp in the file name gives each crop its own cache file.
        File cropFile = new File(AppPathUtils.getInstance().getAppImgCache(), "IMG_" + System.currentTimeMillis() + ".jpg");
        cropUri = Uri.fromFile(cropFile);
        intent.putExtra("output",cropUri);
        startActivityForResult(intent, requestCode);
    }

    private void getPhotos(){
        Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
        openAlbumIntent.setType("image/*");
        startActivityForResult(openAlbumIntent, REQUEST_CODE_ALBUM);
    }

    private void openCamera(){
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Builds a second-resolution file name under BitmapUtils.CAMERAPATH for the captured
        // photo.
        SimpleDateFormat  sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String filename = sdf.format(System.currentTimeMillis());
        File file = new File(BitmapUtils.CAMERAPATH, "IMG_" + filename + ".jpg");
        photoUri = Uri.fromFile(file);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The literal request code 9 is the one onActivityResult checks for the camera branch.
        startActivityForResult(cameraIntent,9);
    }


    /**
     * Only RESULT_OK results are handled, and each one leads on to the next step: album or camera
     * goes to crop, crop goes to display and upload, and the module and person screens update
     * their data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //相册选择
        if(resultCode ==  Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_ALBUM) {
                // For the album, the picked image's Uri comes from the returned Intent, whereas
                // the camera path uses photoUri.
                Uri uri = data.getData();
                // Both image sources are cropped to 750x330.
                cropImage(uri, 750, 330, REQUEST_CODE_CROP);
            }
            //拍照
            else if(requestCode == 9) {
                cropImage(photoUri, 750, 330, REQUEST_CODE_CROP);
            } else if(requestCode == REQUEST_CODE_CROP) {
                // The poster is shown at screen width with height width*33/75, the same 750:330
                // ratio as the crop; a width of 1080 gives 35640/75, which is 475 after integer
                // division.
                int width = getDisplayMetrics().widthPixels;
                ImageHelper.loadImage(mContext, BitmapUtils.getPath(getActivity(), cropUri), mIvPushTrainPoster,
                        width, (width * 33) / 75);
                // The local crop path is uploaded right away, and the resulting network path comes
                // back through isSuccess.
                mPresenter.uploadImg(BitmapUtils.getPath(getActivity(),cropUri));
            } else {
                if (requestCode == REQUEST_CODE_TRAIN_MODULE) {
                    // A missing "result" extra leaves the module list unchanged.
                    TrainModuleItem moduleItem = data.getParcelableExtra("result");
                    if (moduleItem != null) {
                        // A position of -1 means a new module, which is appended; any other value
                        // replaces the item at that index in place, so editing row 2 removes index
                        // 2 and inserts the new item at index 2.
                        int modifyPosition = data.getIntExtra("modify_item_position", -1);
                        if (modifyPosition != -1) {
                            mAdapter.getItems().remove(modifyPosition);
                            mAdapter.getItems().add(modifyPosition, moduleItem);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.addData(Collections.singletonList(moduleItem));
                        }
                    }
                }
                if(requestCode == REQUEST_CODE_SELECT_PERSON){
                    // The earlier selection is discarded first, so an empty result leaves no
                    // assignees and a blank person field.
                    mEmpList.clear();
                    mTvWorkPerson.setText("");
                    List<EmployeeEntity> entityList = data.getParcelableArrayListExtra("emp_result");
                    if(!ListUtils.isEmpty(entityList)){
                        StringBuilder sbf = new StringBuilder();
                        for (int i = 0; i < entityList.size();i++) {
                            EmployeeEntity entity = entityList.get(i);
                            sbf.append(entity.getName());
                            mEmpList.add(new Pair<>(entity.getId(), entity.getName()));
                            // Names are joined with commas and no trailing separator, so three
                            // employees give "A,B,C"; the id/name pairs are collected in the same
                            // loop.
                            if (i < entityList.size()-1){
                                sbf.append(",");
                            }
                        }
                        mTvWorkPerson.setText(sbf.toString());
                    }
                }
            }
        }
    }

    /**
     * Reads the size of the default display of the hosting activity.
     */
    private DisplayMetrics getDisplayMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    @Override
    public boolean onSaveDraft() {
        boolean isSave = true;
        final String titleStr = mEtWorkTitle.getText().toString();
        final String executeMans = mTvWorkPerson.getText().toString();
        final String workTimeStr = mTvWorkTime.getText().toString();
        final String desc = mEtWorkContent.getText().toString();
        final List<TrainModuleItem> items = mAdapter.getItems();
        // The draft is treated as empty only when all four text fields and the module list are
        // empty.
        if (TextUtils.isEmpty(titleStr) && TextUtils.isEmpty(executeMans)
                && TextUtils.isEmpty(workTimeStr) && TextUtils.isEmpty(desc) && ListUtils.isEmpty(items)) { // 四个输入项均无输入且没有内容模块
            isSave = false;
            TrainDraftDB.clearOnlineDraft(); // 清除草稿箱
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_save_draft, null);
            ((TextView) view.findViewById(R.id.tv_draft_message)).setText(ResourceUtils.getString(R.string.save_to_draft));
            CommonAlertDialog dialog = DialogFactory.getAlertDialog(mContext)
                    .setNoTitle(true)
                    .setContentView(view)
                    .setPositiveButton("\u4fdd\u5b58", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The draft stores mEmpList for the assignees, not the person text,
                            // and the module list captured is the adapter's own list instance.
                            OnlineDraft draft = new OnlineDraft();
                            draft.setTitle(titleStr);
                            draft.setExecuteMan(mEmpList);
                            draft.setEndTime(workTimeStr);
                            draft.setTrainDesc(desc);
                            draft.setModuleItems(items);
                            // Saving replaces the stored draft and closes the activity; declining
                            // clears the draft and also closes it.
                            TrainDraftDB.saveOnlineDraft(draft);
                            mActivity.finish();
                        }
                    })
                    .setNegativeButton("\u4e0d\u4fdd\u5b58", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            TrainDraftDB.clearOnlineDraft(); // 清除草稿箱
                            mActivity.finish();
                        }
                    })
                    .setCancelable(true)
                    .create();
            dialog.show();
        }
        return isSave;
    }

    @Override
    public boolean onReloadDraft() {
        boolean isLoad = true;
        // Only one online draft is kept, and a null result means there is nothing to offer.
        final OnlineDraft onlineDraft = TrainDraftDB.getOnlineDraft();
        if (onlineDraft == null) {
            isLoad = false;
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_save_draft, null);
            ((TextView) view.findViewById(R.id.tv_draft_message)).setText(ResourceUtils.getString(R.string.load_from_draft));
            CommonAlertDialog dialog = DialogFactory.getAlertDialog(mContext)
                    .setNoTitle(true)
                    .setContentView(view)
                    .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Null draft values are replaced by "" through
                            // Preconditions.checkNotNull before they are shown.
                            mEtWorkTitle.setText(Preconditions.checkNotNull(onlineDraft.getTitle(),""));
                            List<Pair<Long, String>> executeMan = onlineDraft.getExecuteMan();
                            if(!ListUtils.isEmpty(executeMan)) {
                                // The draft's assignee list becomes mEmpList itself, so later
                                // selections modify that same list instance.
                                mEmpList = executeMan;
                                StringBuilder sbf = new StringBuilder();
                                for (int i = 0; i < executeMan.size(); i++) {
                                    String manName = executeMan.get(i).second;
                                    sbf.append(manName);
                                    if (i < executeMan.size() - 1) {
                                        // On reload the names are joined with a different
                                        // separator character than the comma used after selection,
                                        // with none after the last name.
                                        sbf.append("\u3001");
                                    }
                                }
                                mTvWorkPerson.setText(sbf.toString());
                            }
                            mTvWorkTime.setText(Preconditions.checkNotNull(onlineDraft.getEndTime(),""));
                            mEtWorkContent.setText(Preconditions.checkNotNull(onlineDraft.getTrainDesc(),""));
                            // An empty or missing module list in the draft leaves the adapter as
                            // it is.
                            if (!ListUtils.isEmpty(onlineDraft.getModuleItems())) {
                                mAdapter.setData(onlineDraft.getModuleItems());
                            }
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining to load deletes the stored draft, so it is not offered
                            // again.
                            TrainDraftDB.clearOnlineDraft();
                            dialog.dismiss();
                        }
                    })
                    .create();
            dialog.show();
        }
        return isLoad;
    }

    @Override
    public void onPublished(boolean isSucceed, String msg) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_save_draft, null);
        ((TextView) view.findViewById(R.id.tv_draft_message)).setText(msg);
        CommonAlertDialog.Builder builder = DialogFactory.getAlertDialog(mContext)
                .setNoTitle(true)
                .setContentView(view);
        CommonAlertDialog dialog;
        if (isSucceed) {
            dialog = builder.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    TrainDraftDB.clearOnlineDraft();
                    dialog.dismiss();
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }).create();
        } else {
            dialog = builder.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create();
        }
        dialog.show();
    }
    /**
     * Network path of the uploaded poster, filled by isSuccess and sent with the publish call.
     */
    private String imageUrl;

    @Override
    public void isSuccess(String netPath) {
        // Each successful upload overwrites the previous path, so only the most recent one is
        // published.
        imageUrl = netPath;
    }

    /**
     * Renders each content module as a row with title, description and file count, and lets the
     * user delete a row or reopen it for editing.
     */
    public static class TrainModuleAdapter extends SingleRecycleAdapter<TrainModuleItem> {

        /**
         * Keeps the fragment so dialogs use its context and the edit screen's result comes back to
         * the fragment's onActivityResult.
         */
        private TrainPushFragment fragment;

        public TrainModuleAdapter(TrainPushFragment fragment) {
            super(fragment.getContext(), R.layout.item_push_train);
            this.fragment = fragment;
        }

        @Override
        public void bindData(final BaseRecycleViewHolder viewHolder, final TrainModuleItem item) {
            viewHolder.getTextView(R.id.tv_push_title).setText(item.getTitle());
            viewHolder.getTextView(R.id.tv_push_content).setText(item.getDescription());
            List<FileData> fileDatas = item.getFileDatas();
            List<CatalogFileItem.FileDetailItem> fileDetailItems = item.getFileDetailItems();
            viewHolder.getTextView(R.id.tv_file_count).setVisibility(View.VISIBLE);
            // The count adds both attachment lists and treats a null list as 0, so 2 FileData
            // entries and 3 detail items show 5.
            viewHolder.getTextView(R.id.tv_file_count).setText(
                    ResourceUtils.getString(R.string.file_count, (fileDatas == null ? 0 : fileDatas.size()) +
                            (fileDetailItems == null ? 0 : fileDetailItems.size())));
            viewHolder.getView(R.id.iv_push_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFactory.getWhiteTitleDialog(fragment.mContext, "\u63d0\u793a", "\u786e\u8ba4\u5220\u9664\u8be5\u6a21\u5757?")
                            .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The position is read when the user confirms, not when the
                                    // row was bound, so it matches the current list after earlier
                                    // removals.
                                    int position = viewHolder.getAdapterPosition();
                                    getItems().remove(position);
                                    notifyItemRemoved(position);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
            });
            viewHolder.getView(R.id.iv_push_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the module and its current position, which come back as the "result"
                    // and "modify_item_position" extras that replace the row in onActivityResult.
                    fragment.startActivityForResult(AddModuleActivity.getIntent(fragment.getActivity(),
                            REQUEST_CODE_TRAIN_MODULE, item, viewHolder.getAdapterPosition()),
                            REQUEST_CODE_TRAIN_MODULE);
                }
            });
        }
    }
}
