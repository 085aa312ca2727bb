/*
 * Offline training publish form that collects a title, participants, a located address with a door
 * number, a description and a list of content modules, then hands them to the presenter.
 * Participants, address and modules come back from other activities through onActivityResult under
 * three request codes. The adapter's edit button reuses the module code and adds a row position,
 * so its result replaces that row. On start the form offers to restore a stored offline draft, and
 * leaving through the hosting activity offers to save one unless everything is empty. Publishing
 * needs the finish item, a validation chain and a confirmation.
 */
package com.velderen.soft.vlearn.ui.train.push.offline;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.map.LocationInfo;
import com.velderen.soft.vlearn.common.utils.DensityUtils;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Preconditions;
import com.velderen.soft.vlearn.common.utils.ResourceUtils;
import com.velderen.soft.vlearn.common.utils.StringUtils;
import com.velderen.soft.vlearn.common.widget.dialog.CommonAlertDialog;
import com.velderen.soft.vlearn.common.widget.dialog.DialogFactory;
import com.velderen.soft.vlearn.common.widget.recycle.MyDividerItemDecoration;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.model.db.EmployeeEntity;
import com.velderen.soft.vlearn.model.draft.OfflineDraft;
import com.velderen.soft.vlearn.model.draft.TrainDraftDB;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.filter.employee.EmpSelectActivity;
import com.velderen.soft.vlearn.ui.map.locate.LocationActivity;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile.CatalogFileItem;
import com.velderen.soft.vlearn.ui.train.addmodule.AddModuleActivity;
import com.velderen.soft.vlearn.ui.train.addmodule.TrainModuleItem;
import com.velderen.soft.vlearn.ui.train.push.OnEditDraftHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrainPushOfflineFragment extends MVPFragment<TrainPushOfflinePresenter> implements TrainPushOfflineContract.View, OnEditDraftHandler {

    /**
     * Distinct request codes that tell onActivityResult which picker answered; REQUEST_CODE_MODULE
     * is also used by the adapter's edit button.
     */
    private static final int REQUEST_CODE_SELECT_PERSON = 1003;
    private static final int REQUEST_CODE_ADDR = 0x111;
    private static final int REQUEST_CODE_MODULE = 0x112;

    @BindView(R.id.toolbar)
    Toolbar  mToolbar;
    @BindView(R.id.toolbar_divider)
    View     mToolbarDivider;
    @BindView(R.id.et_train_title)
    EditText mEtTrainTitle;
    @BindView(R.id.iv_push_train_poster)
    ImageView  mIvPushTrainPoster;
    @BindView(R.id.tv_train_person)
    TextView   mTvTrainPerson;
    @BindView(R.id.tv_train_addr)
    TextView   mEtTrainAddr;
    @BindView(R.id.et_train_addr2)
    EditText   mEtTrainAddr2;
    @BindView(R.id.et_train_content)
    EditText   mEtTrainContent;
    @BindView(R.id.lly_train_add_tab)
    LinearLayout mLlyTrainAddTab;
    @BindView(R.id.rcv_train_train_tab)
    RecyclerView mRcvTrainTrainTab;

    /**
     * Chosen address; it stays null until a location result or a restored draft supplies one, and
     * publishing also requires its latLng to be set.
     */
    private LocationInfo         mAddrLocationInfo;
    private TrainModuleAdapter   mAdapter;
    /**
     * Selected participants as (id, name) pairs; each person-picker result or restored draft
     * replaces the contents, and both publishing and draft saving read this list.
     */
    private List<Pair<Long, String>> mEmpList = new ArrayList<>();
    /**
     * Null until onCreateOptionsMenu runs, which is why the text handler checks it before
     * toggling.
     */
    private MenuItem             mMenuItem;

    public static TrainPushOfflineFragment newInstance() {

        Bundle            args = new Bundle();
        TrainPushOfflineFragment fragment = new TrainPushOfflineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.tv_train_person)
    public void onSelectPerson() {
        // Sends the ids of the people already chosen, as strings, to the picker.
        ArrayList<String> ids = new ArrayList<>();
        for (Pair<Long, String> pair : mEmpList) {
            ids.add(String.valueOf(pair.first) + "");
        }
        startActivityForResult(EmpSelectActivity.getIntent(mContext, ids), REQUEST_CODE_SELECT_PERSON);
    }

    @OnClick(R.id.tv_train_addr)
    public void onSelectAddr() {
        startActivityForResult(LocationActivity.getIntent(mContext), REQUEST_CODE_ADDR);
    }

    @OnClick(R.id.lly_train_add_tab)
    public void onAddTaskModules() {
        startActivityForResult(AddModuleActivity.getIntent(mContext, 2), REQUEST_CODE_MODULE);
    }

    /**
     * Runs on text changes in any of the five fields; when the changed text is non-empty, the
     * finish item is enabled only if all five fields hold text, so a filled title with an empty
     * door number keeps it disabled.
     */
    @OnTextChanged(value = {R.id.et_train_title, R.id.tv_train_person, R.id.tv_train_addr, R.id.et_train_addr2, R.id.et_train_content})
    public void onMenuItemEnable(CharSequence s) {
        if (!TextUtils.isEmpty(s)) {
            if (!TextUtils.isEmpty(mEtTrainTitle.getText()) && !TextUtils.isEmpty(mTvTrainPerson.getText())
                    && !TextUtils.isEmpty(mEtTrainAddr.getText()) && !TextUtils.isEmpty(mEtTrainAddr2.getText())
                    && !TextUtils.isEmpty(mEtTrainContent.getText())) {
                if (mMenuItem != null) {
                    mMenuItem.setEnabled(true);
                }
            } else {
                if (mMenuItem != null) {
                    mMenuItem.setEnabled(false);
                }
            }
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_push_train_offline;
    }

    @Override
    protected void initEventAndData() {
        // initView must run first because restoring a draft fills mAdapter, which initView
        // creates.
        initView();
        onReloadDraft();
    }

    private void initView() {
        ((SingleFragmentActivity) mActivity).setToolBar(mToolbar, "发布培训");

        mRcvTrainTrainTab.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Rows are separated by an 8dp gap, converted to pixels for the screen density.
        mRcvTrainTrainTab.addItemDecoration(new MyDividerItemDecoration(mContext, DensityUtils.dip2px(mContext, 8.0F)));
        mAdapter = new TrainModuleAdapter(this);
        mRcvTrainTrainTab.setAdapter(mAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_finished, menu);

        mMenuItem = menu.findItem(R.id.action_finished);
        // Starts disabled; onMenuItemEnable turns it on once every text field is filled.
        mMenuItem.setEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_finished) {

            final String title = mEtTrainTitle.getText().toString();
            final String addr2 = mEtTrainAddr2.getText().toString();
            final String desc  = mEtTrainContent.getText().toString();

            // Checks run in order and only the first failure is shown: each input's emptiness, a
            // missing or unlocated address, no modules, then the length limits of 20, 20 and 200
            // characters.
            if (StringUtils.isEmpty(title)) {
                showToast("培训主题不能为空");
            } else if (ListUtils.isEmpty(mEmpList)) {
                showToast("请选择参与人员");
            } else if (mAddrLocationInfo == null) {
                showToast("请选择培训地址");
            } else if (mAddrLocationInfo.latLng == null) {
                showToast("请重新选择培训地址");
            } else if (StringUtils.isEmpty(addr2)) {
                showToast("请填写门牌号");
            } else if (StringUtils.isEmpty(desc)) {
                showToast("培训描述不能为空");
            } else if (ListUtils.isEmpty(mAdapter.getItems())) {
                showToast("请至少添加一个内容模块");
            } else if(mEtTrainTitle.getText().length()>20){
                showToast("标题长度超过20个字数");
            } else if(mEtTrainAddr2.getText().length()>20){
                showToast("门牌号超过20个字数");
            } else if(mEtTrainContent.getText().length()>200){
                showToast("培训描述超过200个字数");
            } else {
                // Publishing happens only after the user confirms; the values captured above are
                // sent together with the participant list and module items as they are at that
                // moment.
                DialogFactory.getWhiteTitleDialog(mContext, "提示", "请确认是否发布，发布后将无法继续修改！")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        mPresenter.publishTrain(title, mEmpList, mAddrLocationInfo, addr2, desc, mAdapter.getItems());
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
            // The finish item is consumed here whether validation failed or the dialog opened.
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A result without an intent leaves the form unchanged; each branch also requires
        // RESULT_OK and its own request code.
        if (data != null) {
            if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADDR) {
                LocationInfo locationInfo = data.getParcelableExtra("result_data");
                // A null location keeps the previous address and its label.
                if (locationInfo != null) {
                    mAddrLocationInfo = locationInfo;
                    mEtTrainAddr.setText(locationInfo.addrDetail);
                }
            }

            if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_MODULE) {
                TrainModuleItem moduleItem = data.getParcelableExtra("result");
                if (moduleItem != null) {
                    // a position is passed back when an existing module was edited
                    int modifyPosition = data.getIntExtra("modify_item_position", -1);
                    // Example: editing the row at position 1 removes it and inserts the result at
                    // 1, keeping the other rows in order; -1 means a new module appended at the
                    // end.
                    if (modifyPosition != -1) {
                        mAdapter.getItems().remove(modifyPosition);
                        mAdapter.getItems().add(modifyPosition, moduleItem);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.addData(Collections.singletonList(moduleItem));
                    }
                }
            }

            if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_PERSON) {
                // An empty result empties mEmpList and the shown names.
                mEmpList.clear();
                mTvTrainPerson.setText("");
                List<EmployeeEntity> entityList = data.getParcelableArrayListExtra("emp_result");
                if (!ListUtils.isEmpty(entityList)) {
                    // Names are joined with commas, so three picks give "A,B,C", while their ids
                    // go into mEmpList in the same order.
                    StringBuilder sbf = new StringBuilder();
                    for (int i = 0; i < entityList.size(); i++) {
                        EmployeeEntity entity = entityList.get(i);
                        sbf.append(entity.getName());
                        mEmpList.add(new Pair<>(entity.getId(), entity.getName()));
                        if (i < (entityList.size() - 1)) {
                            sbf.append(",");
                        }
                    }

                    mTvTrainPerson.setText(sbf.toString());
                }
            }
        }
    }

    @Override
    public boolean onSaveDraft() {

        String titleStr = mEtTrainTitle.getText().toString();
        String executeMans = mTvTrainPerson.getText().toString();
        String addr2 = mEtTrainAddr2.getText().toString();
        String desc = mEtTrainContent.getText().toString();
        final List<TrainModuleItem> items = mAdapter.getItems();

        // A fully empty form, with no modules and no address, discards any stored draft and
        // returns false so the activity goes back normally.
        if (TextUtils.isEmpty(titleStr) && TextUtils.isEmpty(executeMans) && TextUtils.isEmpty(addr2) &&
                TextUtils.isEmpty(desc) && ListUtils.isEmpty(items) && mAddrLocationInfo == null) {
            TrainDraftDB.clearOfflineDraft();
            return false;
        } else {
            // Otherwise a dialog asks whether to keep a draft; returning true tells the activity
            // to wait, since both buttons finish it themselves.
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_save_draft, null);
            ((TextView) view.findViewById(R.id.tv_draft_message)).setText(ResourceUtils.getString(R.string.save_to_draft));
            CommonAlertDialog dialog = DialogFactory.getAlertDialog(mContext)
                    .setNoTitle(true)
                    .setContentView(view)
                    .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The draft stores the participant pairs and the LocationInfo rather
                            // than the label texts; onReloadDraft rebuilds the labels from them.
                            OfflineDraft draft = new OfflineDraft();
                            draft.setTitle(titleStr);
                            draft.setJoinMan(mEmpList);
                            draft.setTrainDetailAddr(addr2);
                            draft.setTrainAddr(mAddrLocationInfo);
                            draft.setTrainDesc(desc);
                            draft.setModules(items);
                            TrainDraftDB.saveOfflinDraft(draft);
                            mActivity.finish();
                        }
                    })
                    .setNegativeButton("不保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining also removes any earlier draft, so the next visit offers
                            // nothing to restore.
                            TrainDraftDB.clearOfflineDraft();
                            mActivity.finish();
                        }
                    })
                    .setCancelable(true)
                    .create();
            dialog.show();
            return true;
        }
    }

    @Override
    public boolean onReloadDraft() {
        // Without a stored draft the form stays blank and false is returned.
        OfflineDraft draft = TrainDraftDB.getOfflineDraft();
        if (draft == null) {
            return false;
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_save_draft, null);
            ((TextView) view.findViewById(R.id.tv_draft_message)).setText(ResourceUtils.getString(R.string.load_from_draft));
            CommonAlertDialog dialog = DialogFactory.getAlertDialog(mContext)
                    .setNoTitle(true)
                    .setContentView(view)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            mEtTrainTitle.setText(Preconditions.checkNotNull(draft.getTitle(), ""));


                            // Participants and modules are applied only when the draft's list is
                            // non-empty; restored names are joined with 、.
                            List<Pair<Long, String>> executeMan = draft.getJoinMan();
                            if (!ListUtils.isEmpty(executeMan)) {
                                mEmpList = executeMan;
                                StringBuilder sbf = new StringBuilder();
                                for(int i = 0; i < executeMan.size();i++){
                                    sbf.append(executeMan.get(i).second);
                                    if(i<(executeMan.size()-1)){
                                        sbf.append("、");
                                    }
                                }
                                mTvTrainPerson.setText(sbf.toString());
                            }
                            // The address and its label are set only when the draft holds a
                            // location.
                            if (draft.getTrainAddr() != null) {
                                mAddrLocationInfo = draft.getTrainAddr();
                                mEtTrainAddr.setText(Preconditions.checkNotNull(draft.getTrainAddr().addrDetail, ""));
                            }
                            mEtTrainAddr2.setText(Preconditions.checkNotNull(draft.getTrainDetailAddr(), ""));
                            mEtTrainContent.setText(Preconditions.checkNotNull(draft.getTrainDesc(), ""));
                            if (!ListUtils.isEmpty(draft.getModules())) {
                                mAdapter.setData(draft.getModules());
                            }

                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling deletes the draft, so it is not offered again.
                            TrainDraftDB.clearOfflineDraft();
                            dialog.dismiss();
                        }
                    })
                    .create();
            dialog.show();
            return true;

        }
    }

    @Override
    public void onPublished(boolean isSucceed, String msg) {
        // The dialog body shows the message the presenter passed in.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_save_draft, null);
        ((TextView) view.findViewById(R.id.tv_draft_message)).setText(msg);
        CommonAlertDialog.Builder builder =  DialogFactory.getAlertDialog(mContext)
                .setNoTitle(true)
                .setContentView(view);

        CommonAlertDialog dialog;
        // On success, confirming clears the draft and finishes with RESULT_OK for the caller; on
        // failure it only closes the dialog, leaving the form filled so it can be sent again.
        if(isSucceed){
            dialog = builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    TrainDraftDB.clearOfflineDraft();
                    dialog.dismiss();
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            })
                    .create();
        }else{
            dialog = builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
                    .create();
        }
        dialog.show();
    }

    /**
     * Shows each module with its title, time range, description, total file count and delete and
     * edit buttons; it keeps the fragment to reach its context and to start the edit activity for
     * a result.
     */
    public static class TrainModuleAdapter extends SingleRecycleAdapter<TrainModuleItem> {

        private TrainPushOfflineFragment fragment;

        public TrainModuleAdapter(TrainPushOfflineFragment fragment) {
            super(fragment.getContext(), R.layout.item_push_train);
            this.fragment = fragment;
        }

        @Override
        public void bindData(final BaseRecycleViewHolder viewHolder, final TrainModuleItem item) {
            viewHolder.getTextView(R.id.tv_push_title).setText(item.getTitle());
            TextView      tvDesc          = viewHolder.getTextView(R.id.tv_push_content);

            List<FileData>                    fileDatas       = item.getFileDatas();
            List<CatalogFileItem.FileDetailItem> fileDetailItems = item.getFileDetailItems();
            // The time range line comes first, and the text is capped at three lines.
            tvDesc.setMaxLines(3);
            String trainTime = "时间：" + item.getBeginTime() + "至" + item.getEndTime();
            tvDesc.setText(trainTime + "\n" + item.getDescription());

            viewHolder.getTextView(R.id.tv_file_count).setVisibility(View.VISIBLE);
            // The count adds both attachment lists and treats null as zero, so two FileData and
            // three detail items give 5.
            viewHolder.getTextView(R.id.tv_file_count).setText(ResourceUtils.getString(R.string.file_count,
                    (fileDatas == null ? 0 : fileDatas.size()) + (fileDetailItems == null ? 0 : fileDetailItems.size())));

            viewHolder.getView(R.id.iv_push_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFactory.getWhiteTitleDialog(fragment.mContext, "提示", "确认删除该模块?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The position is read when the user confirms, not at bind time, so it
                            // matches the row's current place after other rows were removed.
                            int position = viewHolder.getAdapterPosition();
                            getItems().remove(position);
                            notifyItemRemoved(position);
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }
            });
            viewHolder.getView(R.id.iv_push_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit launch carries the item and its current position; onActivityResult
                    // uses that position to replace the row.
                    fragment.startActivityForResult(AddModuleActivity.getIntent(fragment.getActivity(), 2,
                            item, viewHolder.getAdapterPosition()), REQUEST_CODE_MODULE);
                }
            });
        }
    }

}
