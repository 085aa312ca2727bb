/*
 * Centred, non-focusable popup that shows the live microphone level during a recording and lets
 * the caller mark a pending cancel. startRecord feeds each recorder update into the level icon.
 * willCannelRecord and continueRecord swap the icon and hint, and they decide whether stopRecord
 * returns the clip or discards it.
 */
package com.velderen.soft.vlearn.common.widget;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.image.AudioRecoderUtils;

import rx.functions.Action1;

public class AudioRecordPopupWindowC extends PopupWindow {

    private boolean isWillCannel = false;//是否表示要取消
    private int currentLevel = 0;

    private ImageView mIvState;
    private TextView mTvState;

    private Context mContext;

    private AudioRecoderUtils mRecoderUtils;

    public AudioRecordPopupWindowC(Context context) {
        super(context);
        this.mContext = context;
        // One recorder is made per popup and reused for each recording.
        mRecoderUtils = new AudioRecoderUtils();
        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_audio_record_center, null);
        mIvState = (ImageView) view.findViewById(R.id.iv_state);
        mTvState = (TextView) view.findViewById(R.id.tv_state);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(false);//音量显示时候，点击屏幕不隐藏
    }

    public void show(View view) {
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {

        // Closing cancels only a recording that has not finished, so a clip already returned by
        // stopRecord is kept.
        if (mRecoderUtils != null && !mRecoderUtils.isFinish()) {
            mRecoderUtils.cancelRecord();
        }
        super.dismiss();
    }


    /**
     * 开始录制声音
     */
    public void startRecord() {
        mRecoderUtils.startRecord(new Action1<AudioRecoderUtils.AudioUpdate>() {
            @Override
            public void call(AudioRecoderUtils.AudioUpdate audioUpdate) {
                /**
                 * 改变音量等级展示
                 */
                audioChange(audioUpdate.db);
            }
        }, 150);
    }


    /**
     * 改变音量展示
     *
     * @param db
     */
    private void audioChange(double db) {
        /**
         * 如果要取消则不改变音量图标
         */
        if (!isWillCannel) {
            Log.i(AudioRecordPopupWindowC.class.getSimpleName(), "audioChange: " + db);
            // The level is the whole decibels divided by ten, so 56.3 gives 5. Levels of 8 and
            // above are not applied, which leaves level 8 for the cancel icon.
            int level = (int) db / 10;
            if (level < 8) {
                mIvState.getDrawable().setLevel(level);
            }
        }
    }


    /**
     * 显示要取消
     */
    public void willCannelRecord() {
        isWillCannel = true;
        // The current level is saved so that continueRecord can put it back after the cancel icon
        // (level 8) has been shown.
        currentLevel = mIvState.getDrawable().getLevel();
        mIvState.getDrawable().setLevel(8);
        mTvState.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        mTvState.setText(mContext.getString(R.string.loose_to_cannel));
    }

    /**
     * 取消要取消
     */
    public void continueRecord() {
        isWillCannel = false;
        mIvState.getDrawable().setLevel(currentLevel);
        mTvState.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        mTvState.setText(mContext.getString(R.string.slide_to_cannel));
    }

    /**
     * 停止录制，要取消时返回null
     */
    public AudioRecoderUtils.AudioFinish stopRecord() {
        // With a pending cancel, the recording is dropped and the normal hint is restored before
        // null is returned, so the next recording starts with the cancel flag cleared.
        if (isWillCannel) {
            cannelRecord();
            continueRecord();
            return null;
        }
        return mRecoderUtils.stopRecord();
    }

    /**
     * 取消录制
     */
    private void cannelRecord() {
        mRecoderUtils.cancelRecord();
    }

}
