/*
 * Shows a task's comment thread and lets the user reply with text, emoji, images, documents or
 * hold-to-record voice. The host activity's intent supplies the project, task and user ids and the
 * task header text. The presenter fetches pages of comments back into showCommentList, and every
 * kind of reply or upload is handed to it. The RongExtension bar delivers input through the
 * IExtensionClickListener callbacks, and both plugins report their selections to this fragment as
 * the select listener. A successful reply reloads the list from the first page, and a tap on the
 * scroll area collapses an open extension panel.
 */
package com.velderen.soft.vlearn.ui.work.workcomment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTouch;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.work.WorkReplyTypeEnum;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.MVPListFragment;
import com.velderen.soft.vlearn.common.utils.image.AudioRecoderUtils;
import com.velderen.soft.vlearn.common.widget.AudioRecordPopupWindowC;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;

import io.rong.imkit.IExtensionClickListener;
import io.rong.imkit.RongExtension;
import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.IEmojiItemClickListener;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.utilities.PermissionCheckUtil;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class WorkCommentFragment extends MVPListFragment<WorkCommentPresenter> implements WorkCommentContract.View, IExtensionClickListener, OnMyPluginSelectListener {
    /**
     * The argument bundle stays empty because every input is read from the host activity's intent
     * instead.
     */
    public static WorkCommentFragment newInstance() {

        Bundle args = new Bundle();

        WorkCommentFragment fragment = new WorkCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.layout_comment)
    SwipeRecyclerView mLayoutComment;
    @BindView(R.id.layout_bottom)
    RongExtension mRongExtension;
    WorkCommentAdapter mAdapter;
    @BindView(R.id.tv_main_title)
    TextView mTvMainTitle;
    @BindView(R.id.tv_task_num)
    TextView mTvTaskNum;
    @BindView(R.id.tv_task_content)
    TextView mTvTaskContent;
    @BindView(R.id.iv_work_finish)
    ImageView mIvWorkFinish;
    @BindView(R.id.tv_work_comment)
    TextView mTvWorkComment;
    @BindView(R.id.tv_work_time)
    TextView mTvWorkTime;

    private final static String TAG = WorkCommentActivity.class.getSimpleName();

    /**
     * True while the finger has moved far enough up during a recording that releasing would cancel
     * it; onVoiceInputToggleTouch toggles it.
     */
    private boolean mUpDirection;

    /**
     * Upward travel in pixels needed to enter the cancel state; initRongExtension sets it to 70dp.
     */
    private float mOffsetLimit;

    /**
     * Y position of the ACTION_DOWN that started the current recording, used as the base for
     * measuring movement.
     */
    private float mLastTouchY;

    private EmojiTab mEmojiTab;

    /**
     * Read from intent extras, so a missing extra becomes 0; these values are sent unchanged with
     * every list request and reply.
     */
    Long project_id;
    long task_id;
    Long user_id;
    String title;
    String content;
    boolean isFinish;

    MyImagePlugin myImagePlugin;

    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    /**
     * Popup for the current recording; it is null until the first permitted ACTION_DOWN and still
     * holds the last popup after dismissal.
     */
    AudioRecordPopupWindowC audioRecord = null;

    @Override
    public void showCommentList(List<WorkCommentItem> data, int total, boolean isRefresh) {
        if (isRefresh) {
            mAdapter.setData(data);
        } else {
            mAdapter.addData(data);
        }
        if (!data.isEmpty()) {
            mTvWorkTime.setText(data.get(data.size()-1).getReplayTimes());
        }
        mTvWorkComment.setText(total +"");

    }

    @Override
    public void isSuccessReply(boolean isSuccess) {
        if (isSuccess){
            mPresenter.getCommentList(task_id, user_id,true);
        }else {
            showToast("评论失败");
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_comment;
    }

    @Override
    protected void initEventAndData() {
        ((SingleFragmentActivity) mActivity).setToolBar(mToolbar, "评论");
        // Intent extras are read before the views are set up. The first page is requested last so
        // mAdapter already exists when showCommentList runs.
        project_id = getActivity().getIntent().getLongExtra("PROJECT_ID", 0);
        task_id = getActivity().getIntent().getIntExtra("TASK_ID", 0);
        user_id = getActivity().getIntent().getLongExtra("USER_ID", 0);

        initView();
        initRongExtension();
        initRecyclerView();

        mPresenter.getCommentList(task_id, user_id,true);
    }

    private void initView() {
        title = getActivity().getIntent().getStringExtra("TITLE");
        content = getActivity().getIntent().getStringExtra("CONTENT");
        isFinish = getActivity().getIntent().getBooleanExtra("IS_FINISH",false);
        mTvTaskNum.setText(title);
        mTvTaskContent.setText(content);
        mIvWorkFinish.setSelected(isFinish);
        mTvMainTitle.setText("评论");
    }

    private void initRongExtension() {
        float density = mActivity.getResources().getDisplayMetrics().density;
        // Converts 70dp to pixels; for example, a density of 2.0 gives 140px.
        mOffsetLimit = 70 * density;

        mRongExtension.setFragment(this);
        mRongExtension.setExtensionClickListener(this);

        // The image plugin is kept in a field. The file plugin below is local, and both report
        // their selections back to this fragment.
        myImagePlugin = new MyImagePlugin(mActivity);
        myImagePlugin.setOnSelectListener(this);
        mRongExtension.addPlugin(myImagePlugin);

        // The anonymous subclass only replaces the plugin's panel title.
        FilePlugin filePlugin = new FilePlugin() {
            @Override
            public String obtainTitle(Context context) {
                return "文档";
            }
        };
        filePlugin.setOnSelectListener(this);
        mRongExtension.addPlugin(filePlugin);

        mEmojiTab = new EmojiTab();
        mEmojiTab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String value) {
                // Inserts the emoji text at the cursor position instead of appending it to the
                // end.
                EditText editText = mRongExtension.getInputEditText();
                Editable editable = editText.getEditableText();
                editable.insert(editText.getSelectionStart(), value);
            }

            @Override
            public void onDeleteClick() {
                // Simulates delete as a key down followed by a key up, so the edit text treats it
                // like a normal backspace.
                int keyCode = KeyEvent.KEYCODE_DEL;
                mRongExtension.getInputEditText().onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
                mRongExtension.getInputEditText().onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
            }
        });

        mRongExtension.addEmoticonTab(mEmojiTab, EmojiTab.class.getSimpleName());
    }

    private void initRecyclerView() {
        mAdapter = new WorkCommentAdapter(mActivity);

        // Pull-to-refresh passes true so the list is replaced; load-more passes false so
        // showCommentList appends the next page.
        mLayoutComment.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mPresenter.getCommentList(task_id,user_id, true);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getCommentList(task_id,user_id ,false);
            }
        });

        mLayoutComment.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every row except the first gets a 16px top gap, so space appears only between
                // items.
                int position = parent.getChildLayoutPosition(view);
                if (position > 0) {
                    outRect.top = 16;
                }
            }
        });

        mLayoutComment.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        mLayoutComment.setAdapter(mAdapter);

        bindSwipeRecycleView(mLayoutComment);
    }

    @Override
    protected View getListEmptyView() {
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_page_empty, null);
        TextView tvEmptyTip = (TextView) emptyView.findViewById(R.id.tv_empty_tip);
        tvEmptyTip.setText("暂无评论");
        return emptyView;
    }


    @Override
    public void onSendToggleClick(View v, String text) {
        WorkCommentRequestBody workCommentDetail = new WorkCommentRequestBody();
        workCommentDetail.setReplyContent(text);
        workCommentDetail.setReplyType(WorkReplyTypeEnum.TEXT.code);
        workCommentDetail.setProjectId(project_id);
        workCommentDetail.setTaskId(task_id);
        workCommentDetail.setUserId(user_id);
        mPresenter.submitReply(workCommentDetail);
        mRongExtension.collapseExtension();
    }

    @Override
    public void onSwitchToggleClick(View v, ViewGroup inputBoard) {

    }


    @Override
    public void onImageResult(List<Uri> uris, boolean origin) {

    }

    @Override
    public void onImageSelectedResult(List<File> fileList) {
        mPresenter.uploadFiles(fileList, project_id, WorkReplyTypeEnum.ACCESSORY.code, task_id, user_id);
    }

    @Override
    public void onFileResult(List<Uri> list) {
        mPresenter.batchUploadAccessoryComment(list, project_id, WorkReplyTypeEnum.ACCESSORY.code, task_id, user_id);
    }

    @Override
    public void onLocationResult(double lat, double lng, String poi, Uri uri) {

    }

    @Override
    public void onEmoticonToggleClick(final View v, final ViewGroup inputBoard) {

    }

    @Override
    public void onVoiceInputToggleTouch(final View v, MotionEvent event) {
        String[] RECORD_AUDIO = {Manifest.permission.RECORD_AUDIO};
        if (!PermissionCheckUtil.checkPermissions(getActivity(), RECORD_AUDIO)) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                PermissionCheckUtil.requestPermissions(this, RECORD_AUDIO, 100);
            }
        } else {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                audioRecord = new AudioRecordPopupWindowC(mActivity);
                audioRecord.show(v.getRootView());
                audioRecord.startRecord();
                mLastTouchY = event.getY();
                mUpDirection = false;

                Button voiceInputToggle = (Button) v;
                voiceInputToggle.setText(R.string.rc_audio_input_hover);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Positive when the finger is above the start point. With a 140px limit, moving
                // 150px up enters the cancel state. Sliding back to 100px up gives event.getY() -
                // mLastTouchY of -100, which is above -140, so recording continues. mUpDirection
                // keeps each switch from repeating on every move event.
                float directionY = mLastTouchY - event.getY();

                if (directionY > mOffsetLimit && !mUpDirection) {
                    if (audioRecord != null) {
                        audioRecord.willCannelRecord();
                    }
                    Log.i(TAG, "onVoiceInputToggleTouch: 取消");
                    mUpDirection = true;
                    Button voiceInputToggle = (Button) v;
                    voiceInputToggle.setText(R.string.rc_audio_input);
                } else if (event.getY() - mLastTouchY > -mOffsetLimit && mUpDirection) {
                    Log.i(TAG, "onVoiceInputToggleTouch: 继续");
                    if (audioRecord != null) {
                        audioRecord.continueRecord();
                    }
                    mUpDirection = false;
                    Button voiceInputToggle = (Button) v;
                    voiceInputToggle.setText(R.string.rc_audio_input_hover);
                }

            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // stopRecord may return null, in which case nothing is uploaded but the popup is
                // still dismissed.
                if (audioRecord != null) {
                    AudioRecoderUtils.AudioFinish finishBean = audioRecord.stopRecord();
                    if (finishBean != null)
                        onAudioResult(finishBean.filePath, finishBean.totalTime);
                    audioRecord.dismiss();
                }
                // The button label is reset even when no popup exists.
                Button voiceInputToggle = (Button) v;
                voiceInputToggle.setText(R.string.rc_audio_input);
            }
        }
    }

    /**
     * Wraps the recorded file in a one-item list and uploads it as an ACCESSORY reply, passing the
     * duration through the overload that takes totalTime.
     */
    public void onAudioResult(String filePath, long totalTime){
        File audioFile = new File(filePath);
        mPresenter.uploadFiles(Collections.singletonList(audioFile), project_id, WorkReplyTypeEnum.ACCESSORY.code, task_id, user_id, totalTime);

    }

    @Override
    public void onPluginToggleClick(View v, ViewGroup containerLayout) {

    }

    @Override
    public void onMenuClick(int position, int index) {

    }

    @Override
    public void onEditTextClick(EditText editText) {

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onExtensionCollapsed() {
        Log.i(WorkCommentActivity.class.getSimpleName(), "onExtensionCollapsed: ");
    }

    @Override
    public void onExtensionExpanded(int y) {
        Log.i(WorkCommentActivity.class.getSimpleName(), "onExtensionCollapsed: " + y);
    }

    @Override
    public void onPluginClicked(IPluginModule pluginModule, int position) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mRongExtension.onActivityPluginResult(requestCode, resultCode, data);
    }

    @OnTouch(R.id.scroll_view)
    public boolean onScrollTouch(View view,MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP){
            if (mRongExtension == null){
                return false;
            }
            if (mRongExtension.isExtensionExpanded()) {
                mRongExtension.collapseExtension();
                return true;
            }
        }

        return false;
    }

    /**
     * Like hideExtensions, this dereferences mRongExtension without a null check, so it must only
     * be called while the views are bound.
     */
    public boolean isExtensionExpanded(){
        return mRongExtension.isExtensionExpanded();
    }

    public void hideExtensions(){
        mRongExtension.collapseExtension();
    }
}
