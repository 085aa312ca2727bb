/*
 * Bottom popup that records one audio clip, plays it back and passes it to a subclass through
 * sendAudio. Taps on the record image step a RecordState cycle in onClick, and changeState applies
 * each state to the views, the recorder and the player. changeState, stopPlayback and dismiss all
 * read and clear the same shared fields: the recorder, the player, the countdown subscription, the
 * clip path and the duration. The context must be an Activity, because show and dismiss dim and
 * restore the host window through it.
 */
package com.velderen.soft.vlearn.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.image.AudioRecoderUtils;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public abstract class AudioRecordPopupWindow extends PopupWindow implements View.OnClickListener,
        View.OnTouchListener,
        MediaPlayer.OnErrorListener {

    /**
     * Current step of the record cycle; onClick moves it forward and then hands it to changeState,
     * which draws it.
     */
    private RecordState mState = RecordState.NORMAL;

    /*
    录音状态
     */
    enum RecordState {
        NORMAL,
        RECORDING,
        RECORDED,
        PLAY,
        STOP
    }

    private ImageView mIvRecord;

    private TextView mTvRecordDuration;
    private TextView mTvRecordingTime;
    private LinearLayout mLayoutRecrodTime;
    private LinearLayout mLayoutRecordFinish;

    /**
     * Frame animation shown while recording or playing; RECORDED stops it and drops the reference.
     */
    AnimationDrawable animationDrawable;

    private Context mContext;

    /**
     * Clip length in seconds, taken from the recorder's finish result; it drives the mm:ss label
     * and how long the playback countdown runs.
     */
    private long duration = 0;

    private AudioRecoderUtils mRecoderUtils;

    private Subscription mPlaySubscription;

    private MediaPlayer mAudioPlayer;

    /**
     * Path of the last finished clip; sendAudio receives it and PLAY builds the player from it.
     */
    private String audioFilePath;

    /**
     * Set once the clip has been played, so a later return from PLAY to RECORDED does not call
     * stopRecord again; starting a new recording clears it.
     */
    private boolean isRecordFinish = false;

    public AudioRecordPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_audio_record, null);
        setContentView(view);
        mIvRecord = (ImageView) view.findViewById(R.id.iv_record);
        mTvRecordDuration = (TextView) view.findViewById(R.id.tv_record_duration);
        mTvRecordingTime = (TextView) view.findViewById(R.id.tv_recording_time);
        mLayoutRecrodTime = (LinearLayout) view.findViewById(R.id.layout_record_time);
        mLayoutRecordFinish = (LinearLayout) view.findViewById(R.id.layout_record_finish);
        view.findViewById(R.id.tv_cannel).setOnClickListener(this);
        view.findViewById(R.id.tv_send).setOnClickListener(this);
        mIvRecord.setOnClickListener(this);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        // The touch interceptor sends each touch to onTouch before the window handles it, which is
        // how outside taps are kept from closing the popup mid-cycle.
        setTouchInterceptor(this);
        setAnimationStyle(R.style.popupWindow_animation);
    }

    public void show(View view) {
        setBackgroundAlpha(0.7f);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void setBackgroundAlpha(float bgAlpha) {
        // Dims the host Activity's window by lowering its alpha with FLAG_DIM_BEHIND; a context
        // that is not an Activity fails the cast here.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        ToastUtil.showToast("录音失败，请重试！");
        mp.reset();
        mp.release();
        // The field is cleared only if it still holds this player, so stopPlayback never touches a
        // player that has already been released.
        if (mp == mAudioPlayer) mAudioPlayer = null;
        return false;//这里一定要返回false
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_record:
                // Taps on the record image go NORMAL, RECORDING, RECORDED, PLAY, then back to
                // RECORDED. For example, the first tap starts recording, the second stops it and
                // shows its length, the third plays the clip and the fourth stops playback early.
                switch (mState) {
                    case NORMAL:
                        mState = RecordState.RECORDING;
                        isRecordFinish = false;
                        break;
                    case RECORDING:
                        mState = RecordState.RECORDED;
                        break;
                    case RECORDED:
                        isRecordFinish = true;
                        mState = RecordState.PLAY;
                        break;
                    case PLAY:
                        mState = RecordState.RECORDED;
                        break;
                }
                changeState(mState);
                break;
            case R.id.tv_cannel:
                // Cancel closes the popup only from NORMAL. In any other state it first returns to
                // NORMAL, which stops playback and discards an unfinished recording, so a second
                // tap is needed to close.
                if (mState == RecordState.NORMAL) {
                    dismiss();
                } else {
                    mState = RecordState.NORMAL;
                    changeState(mState);
                }
                break;
            case R.id.tv_send:
                // Send passes the path and duration of the last finished recording, which are
                // still null and 0 if none has finished; dismiss then cancels the recorder and
                // frees any player.
                sendAudio(audioFilePath, duration);
                dismiss();
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        /**
         * 点击外部不隐藏弹窗,录音过程中禁止消失
         */
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !isFocusable() && mState != RecordState
                .NORMAL) {
            // The outside touch is consumed while the window is not focusable and a cycle is under
            // way. Returning false lets PopupWindow handle the touch, which closes the window
            // because outside touches are enabled.
            return true;
        }

        return false;
    }

    public abstract void sendAudio(String filePath, long duration);

    /**
     * Applies a state to the views, the recorder and the player; onClick, cancel and the playback
     * countdown's completion all call it.
     */
    public void changeState(RecordState state) {
        switch (state) {
            case NORMAL://录音前的默认状态
                mIvRecord.setImageResource(R.mipmap.ic_record_normal);
                stopPlayback();
                // The recorder is cancelled only when it exists and has not finished, so a clip
                // that was already stopped is not cancelled.
                if (mRecoderUtils == null || mRecoderUtils.isFinish()) break;
                mRecoderUtils.cancelRecord();
                break;
            case RECORDING://录音状态
                mIvRecord.setImageResource(R.drawable.record_audio_anim);
                // The cast holds because the image resource set just above is a frame animation.
                animationDrawable = (AnimationDrawable) mIvRecord.getDrawable();
                animationDrawable.start();
                mTvRecordDuration.setVisibility(View.GONE);
                mLayoutRecrodTime.setVisibility(View.VISIBLE);
                // The recorder is made once and reused for each new recording until dismiss drops
                // it.
                if (mRecoderUtils == null) {
                    mRecoderUtils = new AudioRecoderUtils();
                }
                mRecoderUtils.startRecord(new Action1<AudioRecoderUtils.AudioUpdate>() {
                    @Override
                    public void call(AudioRecoderUtils.AudioUpdate audioUpdate) {
                        // Only even update ticks refresh the label, and half the tick count is
                        // shown as whole seconds: time 130 gives 65, shown as 01:05.
                        if (audioUpdate != null && audioUpdate.time % 2 == 0) {
                            Log.i(AudioRecoderUtils.class.getSimpleName(), "call: " + audioUpdate.time);
                            int time = (int) (audioUpdate.time / 2);
                            int minute = time / 60;
                            int second = time % 60;
                            // Values below ten get a leading zero, so 3 minutes 7 seconds reads
                            // 03:07.
                            mTvRecordingTime.setText((minute > 9 ? minute + "" : "0" + minute) + ":" +
                                    (second > 9 ? second : "0" + second));
                        }
                    }
                });
                break;

            case RECORDED://录音结束
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                    animationDrawable = null;
                }
                mIvRecord.setImageResource(R.mipmap.ic_record_start);
                mTvRecordDuration.setVisibility(View.VISIBLE);
                mLayoutRecrodTime.setVisibility(View.GONE);

                // The recorder is stopped only on the way in from RECORDING; after playback the
                // flag is set, and the stored path and duration are kept. A null finish result
                // breaks out before playback is stopped and before the label is updated.
                if (!isRecordFinish && mRecoderUtils != null) {
                    AudioRecoderUtils.AudioFinish audioFinish = mRecoderUtils.stopRecord();
                    if (audioFinish == null) break;
                    duration = audioFinish.totalTime;
                    audioFilePath = audioFinish.filePath;
                    mLayoutRecordFinish.setVisibility(View.VISIBLE);
                }

                // Leaving playback: the per-second countdown stops so it cannot switch state
                // again, and the player left, playing or ended, is stopped and freed.
                stopPlayback();

                // The duration is split into minutes and seconds, so 75 gives 01:15.
                int minute = (int) duration / 60;
                int second = (int) duration % 60;
                mTvRecordDuration.setText((minute > 9 ? minute + "" : "0" + minute) + ":" +
                        (second > 9 ? second : "0" + second));
                break;
            case PLAY://播放录音
                mIvRecord.setImageResource(R.drawable.record_audio_anim);
                animationDrawable = (AnimationDrawable) mIvRecord.getDrawable();
                animationDrawable.start();

                // create returns null if the file cannot be prepared, and no player is made
                // without a path. In that case no countdown starts and the state stays PLAY.
                mAudioPlayer = audioFilePath == null ? null
                        : MediaPlayer.create(mContext, Uri.parse(audioFilePath));
                // Playback and the countdown start only when a player was created; the error
                // listener frees the player if playback fails.
                if (mAudioPlayer != null) {
                    mAudioPlayer.setOnErrorListener(this);
                    mAudioPlayer.start();
                    // The first tick comes at once and then one comes each second. take ends the
                    // stream after duration seconds, and its completion returns to RECORDED. Ticks
                    // are delivered on the main thread because they change views.
                    mPlaySubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                            .take(duration, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<Long>() {
                                @Override
                                public void onCompleted() {
                                    Log.i(AudioRecordPopupWindow.class.getSimpleName(), "onCompleted: ");
                                    mState = RecordState.RECORDED;
                                    changeState(mState);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Long aLong) {
                                    // Shows the seconds left: with a duration of 5, ticks 0, 1, 2
                                    // show 00:05, 00:04, 00:03.
                                    int minute = (int) (duration - aLong) / 60;
                                    int second = (int) (duration - aLong) % 60;
                                    mTvRecordDuration.setText((minute > 9 ? minute + "" : "0" + minute) + ":" +
                                            (second > 9 ? second : "0" + second));
                                }
                            });
                }
                break;
            case STOP://暂停录音

                mIvRecord.setImageResource(R.mipmap.ic_record_start);
                break;
        }
    }

    /**
     * Playback and any recording are ended and the recorder is dropped before the host window's
     * alpha goes back to 1 and the window closes.
     */
    public void dismiss() {

        stopPlayback();
        if (mRecoderUtils != null) {
            mRecoderUtils.cancelRecord();
            mRecoderUtils = null;
        }
        setBackgroundAlpha(1);
        super.dismiss();
    }

    /**
     * Each step checks for a null player or an ended subscription, so this can run in any state
     * and more than once.
     */
    private void stopPlayback() {
        if (mPlaySubscription != null && !mPlaySubscription.isUnsubscribed()) {
            mPlaySubscription.unsubscribe();
        }
        if (mAudioPlayer != null) {
            if (mAudioPlayer.isPlaying()) mAudioPlayer.stop();
            mAudioPlayer.reset();
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
    }
}
