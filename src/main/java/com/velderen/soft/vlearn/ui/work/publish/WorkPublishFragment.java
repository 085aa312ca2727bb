/*
 * Builds a form for publishing a work item with a finish date, title, summary content, assigned
 * employees, attachments and a list of task rows, then passes the filled values to the presenter.
 * People, the summary and single tasks are edited in other activities started for result.
 * onActivityResult writes their answers back into the views and into the shared state held in
 * empolyeeList, mWorkContent, mAccessoryList and the adapter's items. Each text change in the four
 * required fields re-checks whether the publish menu item is enabled. The presenter answers
 * through isSuccess, showLoadingDialog and sendContent.
 */
package com.velderen.soft.vlearn.ui.work.publish;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.FormatUtils;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.utils.TimeUtil;
import com.velderen.soft.vlearn.common.widget.dialog.DialogFactory;
import com.velderen.soft.vlearn.common.widget.dialog.LoadingDialog;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.component.server.WorkPublishService;
import com.velderen.soft.vlearn.model.db.EmployeeEntity;
import com.velderen.soft.vlearn.model.db.EmployeeEntityDao;
import com.velderen.soft.vlearn.model.fake.FakeDB;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.filter.employee.EmpSelectActivity;
import com.velderen.soft.vlearn.ui.work.publish.addsummary.WorkSummaryActivity;
import com.velderen.soft.vlearn.ui.work.publish.itemtask.ItemTaskActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.FuncN;

public class WorkPublishFragment extends MVPFragment<WorkPublishPresenter> implements WorkPublishContact.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Used only by getPerson, to turn restored employee ids back into names.
     */
    @Inject
    EmployeeEntityDao mEmployeeDao;

    @BindView(R.id.ed_work_time)
    TextView mEdWorkTime;          //时间

    @BindView(R.id.scroll_view)
    ScrollView mScrollView;

    @BindView(R.id.et_work_content)
    TextView mEtWorkContent;       //内容

    @BindView(R.id.et_work_title)
    EditText mEtWorkTitle;         //标题

    @BindView(R.id.et_work_person)
    TextView mEtWorkPerson;        //人员

    @BindView(R.id.tv_work_add_tab)
    LinearLayout mTvWorkAddTab;    //添加

    @BindView(R.id.lv_work_work_tab)
    RecyclerView mLvWorkWorkTab;   //事务列表

    @BindView(R.id.tv_accessory_num)
    TextView mTvAccessoryNum;

    /**
     * Null until onCreateOptionsMenu runs, which is why setMenuItemClickable checks it before use.
     */
    MenuItem mMenuItem;
    DatePickerDialog mDatePickerDialog;
    List<String> mTaskList;
    SingleRecycleAdapter<String> mAdapter;

    /**
     * Ids of the chosen employees, set either from the restored snapshot or from the selection
     * result, in the same order as the names shown in mEtWorkPerson. It stays null until one of
     * those paths runs, so addPerson and the submit can see null.
     */
    Long[] empolyeeList;
    private LoadingDialog mLoadingDialog;

    /**
     * The three request codes tell onActivityResult which child screen is answering.
     */
    private static final int REQUEST_CODE_SELECT_PERSON = 1003;
    private static final int REQUEST_CODE_TASK_CONTENT = 1005;

    /**
     * Summary text is kept apart from the view so it can be handed back to WorkSummaryActivity for
     * further editing.
     */
    private String mWorkContent;
    /**
     * Null until it is restored or returned by the summary screen, and passed as is to the summary
     * screen and to the presenter.
     */
    private List<FileData> mAccessoryList;
    private static final int REQUEST_CODE_WORK_SUMMARY = 1004;

    public static WorkPublishFragment newInstance() {
        Bundle args = new Bundle();
        WorkPublishFragment fragment = new WorkPublishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_publish;
    }

    /**
     * initView must run before initData, because the restore path hands tasks to mAdapter, which
     * initView creates.
     */
    @Override
    protected void initEventAndData() {
        ((SingleFragmentActivity) getActivity()).setToolBar(mToolbar, getString(R.string.work_publish));
        initView();
        initData();
    }

    private void initData() {
        // The draft is restored only when the hosting intent carries SEND_WORK_ERROR set to true.
        // Otherwise the form starts empty apart from the single blank task row that initView adds.
        boolean isError = mActivity.getIntent().getBooleanExtra("SEND_WORK_ERROR", false);
        if (isError) {
            // The snapshot is the JSON of a PublishWorkItem stored under the key work_content.
            String json = FakeDB.getInstance().getFromDB("work_content");
            PublishWorkItem workItem = new Gson().fromJson(json, PublishWorkItem.class);
            mEdWorkTime.setText(workItem.getSetFinishTime());
            mEtWorkContent.setText(workItem.getContent());
            mEtWorkTitle.setText(workItem.getTitle());
            mWorkContent = workItem.getContent();
            getPerson(workItem.getEmployeeList());

            // Restored attachments are appended to any list already held rather than replacing it.
            if (mAccessoryList == null) {
                mAccessoryList = new ArrayList<>();
            }
            if (workItem.getFileDatas() != null) {
                mAccessoryList.addAll(workItem.getFileDatas());
            }
            // The label appears only when there is at least one attachment, for example three
            // files give "附件3".
            if (!ListUtils.isEmpty(mAccessoryList)) {
                mTvAccessoryNum.setVisibility(View.VISIBLE);
                mTvAccessoryNum.setText("附件" + mAccessoryList.size());
            }
            //获取任务
            List<String> tasks = new ArrayList<>();
            // Only the text of each task is kept, and these strings become the adapter's rows.
            for (PublishWorkItem.TaskList taskList : workItem.getTaskList()) {
                tasks.add(taskList.getTaskContent());
            }
            mAdapter.setData(tasks);
        }
    }

    /**
     * 根据id查数据库获取人员姓名
     *
     * @param empolyeeList 人员id
     */
    private void getPerson(Long[] empolyeeList) {
        // The ids are stored so that a later person selection starts with them preselected and the
        // submit sends them.
        this.empolyeeList = empolyeeList;
        List<Observable<EmployeeEntity>> observables = new ArrayList<>();
        // One DAO load is made per id. zip waits for all of them and receives the entities in the
        // same order as the ids.
        for (long id : this.empolyeeList) {
            observables.add(mEmployeeDao.rx().load(id));
        }

        Observable.zip(observables, new FuncN<String>() {
            @Override
            public String call(Object... args) {
                String persons = "";
                for (int i = 0; i < args.length; i++) {
                    persons += ((EmployeeEntity) args[i]).getName() + ",";
                }
                // Drops the trailing comma, so ids whose names are Li and Wang give "Li,Wang," and
                // then "Li,Wang".
                return persons.substring(0, persons.length() - 1);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mEtWorkPerson.setText(s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed load is only logged, and the person field keeps its previous
                        // text.
                        Logger.e("greendao", throwable.getMessage());
                    }
                });
    }


    private void initView() {
        // Each row shows a 1-based number from its adapter position plus its text. Tapping the row
        // opens ItemTaskActivity, and the delete icon removes the row.
        mAdapter = new SingleRecycleAdapter<String>(mContext, R.layout.item_add_work_task) {
            @Override
            public void bindData(final BaseRecycleViewHolder viewHolder, final String item) {
                TextView textView = (TextView) viewHolder.getView(R.id.tv_task_num);
                // The number is computed at bind time. Because delete calls notifyDataSetChanged,
                // all rows rebind and close up: removing row 2 of 3 relabels the old row 3 as
                // "任务2".
                textView.setText("任务" + (viewHolder.getAdapterPosition() + 1));
                final TextView taskContent = (TextView) viewHolder.getView(R.id.tv_task_content);
                taskContent.setText(item);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position goes along as the task index that onActivityResult later
                        // uses to overwrite this row's text.
                        WorkPublishFragment.this.startActivityForResult(ItemTaskActivity.getIntent(WorkPublishFragment.this.mActivity, viewHolder.getAdapterPosition(), item), REQUEST_CODE_TASK_CONTENT);
                    }
                });
                viewHolder.getView(R.id.iv_task_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = viewHolder.getAdapterPosition();
                        // The position is NO_POSITION while the row is not bound to the data, so
                        // the tap is ignored rather than removing a wrong index.
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        getItems().remove(pos);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        mLvWorkWorkTab.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mLvWorkWorkTab.setAdapter(mAdapter);
        // Adds the first blank task row, so a fresh form always shows one task to fill in.
        onClick();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_publish, menu);
        // The check runs here as soon as the item exists, because text changes before menu
        // creation found mMenuItem null and changed nothing.
        mMenuItem = menu.findItem(R.id.action_publish);
        setMenuItemClickable();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @OnClick(R.id.ed_work_time)
    public void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        mDatePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is 0-based, hence the +1. Picking today yields midnight
                // today, which is earlier than the current time and is rejected, so the earliest
                // accepted date is tomorrow.
                long time = TimeUtil.getMillisFromStr(FormatUtils.formatDate(year, month + 1, dayOfMonth), "yyyy-MM-dd");
                if (time < System.currentTimeMillis()) {
                    showToast("选择错误，日期必须大于今天");
                } else {
                    mEdWorkTime.setText(FormatUtils.formatDate(year, month + 1, dayOfMonth));
                    mDatePickerDialog.dismiss();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        mDatePickerDialog.setTitle("选择日期");
        mDatePickerDialog.show();
    }

    @OnClick(R.id.et_work_person)
    public void addPerson() {
        // Current ids are sent as strings so the selection screen can show them as already chosen.
        // The list is empty when no one has been chosen yet.
        ArrayList<String> ids = new ArrayList<>();
        if (empolyeeList != null && empolyeeList.length > 0) {
            for (Long id : empolyeeList) {
                ids.add(id + "");
            }
        }
        startActivityForResult(EmpSelectActivity.getIntent(mContext, ids), REQUEST_CODE_SELECT_PERSON);
    }

    @OnClick(R.id.tv_work_add_tab)
    public void jumpToWorkSummary() {
        // The current summary and attachments are sent so they can be edited rather than
        // re-entered.
        startActivityForResult(WorkSummaryActivity.getIntent(mActivity, mWorkContent, mAccessoryList), REQUEST_CODE_WORK_SUMMARY);
    }

    @OnTextChanged(value = {R.id.et_work_content, R.id.et_work_person, R.id.ed_work_time, R.id.et_work_title},
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void isComplete(CharSequence s) {
        // Every change re-runs the check, so clearing a field disables the publish item again.
        setMenuItemClickable();
    }

    /**
     * 点击按钮的条件
     */
    private void setMenuItemClickable() {
        // The item is enabled only when date, content, title and persons are all non-empty. Task
        // rows and attachments are not part of this check.
        boolean isComplete = false;
        //1. 保证以下信息不为空
        if (!TextUtils.isEmpty(mEdWorkTime.getText()) && !TextUtils.isEmpty(mEtWorkContent.getText())
                && !TextUtils.isEmpty(mEtWorkTitle.getText()) && !TextUtils.isEmpty(mEtWorkPerson.getText())) {
            isComplete = true;
        }

        if (mMenuItem != null) {
            if (isComplete) {
                mMenuItem.setEnabled(true);
            } else {
                mMenuItem.setEnabled(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_publish) {
            // A disabled item only shows a hint, and nothing is submitted.
            if (item.isEnabled()) {
                mEtWorkContent.requestFocus();

                //判断内容是否为空
                if (!ListUtils.isEmpty(mAdapter.getItems())) {
                    for (String content : mAdapter.getItems()) {
                        if (TextUtils.isEmpty(content)) {
                            showToast("任务未填写！");
                            return false;
                        }
                    }
                }

                //延迟提交
                mEtWorkPerson.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.submitWorkWithAccessory(mEtWorkContent.getText().toString(), empolyeeList
                                , mEdWorkTime.getText().toString(), mAdapter.getItems(), mEtWorkTitle.getText().toString(), mAccessoryList);
                    }
                }, 100);

            } else {
                showToast("关键项未填写，无法提交");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 添加任务
     */
    @OnClick(R.id.lv_work_work_tab)
    public void onClick() {
        // Appends one blank task. The scroll is posted so it runs after the current pass, bringing
        // the new row into view at the bottom.
        mAdapter.addData(Arrays.asList(""));
        mLvWorkWorkTab.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    @Override
    public void isSuccess(boolean isSuccess) {
        // A false result does nothing here, so the form stays open with its values.
        if (isSuccess) {
            showToast("发布成功");
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }

    @Override
    public void showLoadingDialog(boolean isShow) {
        if (isShow) {
            // Created once and reused. It cannot be cancelled, so the user cannot dismiss it while
            // the request runs.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(mContext);
                mLoadingDialog.setCancelable(false);
            }
            mLoadingDialog.show();
        } else {
            // Hiding before the dialog was ever created does nothing.
            if (mLoadingDialog != null) {
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void sendContent(PublishWorkItem publishWorkItem) {
        //开启后台发送服务
        Intent intent = new Intent(mActivity, WorkPublishService.class);
        intent.putExtra("SEND_WORK_CONTENT", publishWorkItem);
        mActivity.startService(intent);
        ToastUtil.showToast("后台上传中...");
        mActivity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_PERSON && resultCode == Activity.RESULT_OK) {
            // An empty or missing result leaves the previous selection and names untouched.
            List<EmployeeEntity> entityList = data.getParcelableArrayListExtra("emp_result");
            if (!ListUtils.isEmpty(entityList)) {

                StringBuilder sbf = new StringBuilder();
                // The ids array is rebuilt in pick order. Picks A, B, C give three ids and the
                // text "A,B,C", with no comma after the last name.
                empolyeeList = new Long[entityList.size()];
                for (int i = 0; i < entityList.size(); i++) {
                    empolyeeList[i] = entityList.get(i).getId();
                    sbf.append(entityList.get(i).getName());
                    if (i < entityList.size() - 1) {
                        sbf.append(",");
                    }
                }
                mEtWorkPerson.setText(sbf.toString());

            }
        }

        if (requestCode == REQUEST_CODE_WORK_SUMMARY && resultCode == Activity.RESULT_OK) {
            mWorkContent = data.getStringExtra("SUMMARY_CONTENT");
            mEtWorkContent.setText(mWorkContent);
            // Called directly so the publish item is re-checked after the content changes.
            isComplete(mWorkContent);

            // Replaces the attachment list. The label is hidden when the new list is empty.
            mAccessoryList = (List<FileData>) data.getSerializableExtra("SUMMARY_ACCESSORY");
            if (!ListUtils.isEmpty(mAccessoryList)) {
                mTvAccessoryNum.setVisibility(View.VISIBLE);
                mTvAccessoryNum.setText("附件" + mAccessoryList.size());
            } else {
                mTvAccessoryNum.setVisibility(View.GONE);
            }
        }

        if (requestCode == REQUEST_CODE_TASK_CONTENT && resultCode == Activity.RESULT_OK) {
            // -1 is the default used when no index came back, and then nothing is written. A valid
            // index overwrites that row's text, and all rows rebind.
            int index = data.getIntExtra("TASK_INDEX", -1);
            String content = data.getStringExtra("TASK_CONTENT");
            if (index != -1) {
                mAdapter.getItems().set(index, content);
                mAdapter.notifyDataSetChanged();

                isComplete(content);
            }

        }
    }

    public void onBackPressed() {
        // Only the confirm button finishes the activity. Cancel just closes the dialog and keeps
        // the form.
        DialogFactory.getWhiteTitleDialog(mContext, "提示", "是否退出编辑?")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mActivity.finish();
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create()
                .show();
    }
}
