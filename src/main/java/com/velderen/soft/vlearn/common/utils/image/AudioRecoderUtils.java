/*
 * Records microphone audio into a timestamped AMR-NB file under the audio cache directory.
 * startRecord sets up MediaRecorder and starts an Rx timer that samples loudness in the background
 * and delivers AudioUpdate objects on the main thread. The recording ends in one of two ways:
 * stopRecord keeps the file and returns its path and length, while cancelRecord deletes it. Both,
 * and any startup failure, go through releaseRecorder, which ends the timer, frees the recorder
 * and sets mIsFinish back to true. Calling startRecord while a recording is running first cancels
 * the old one.
 */
package com.velderen.soft.vlearn.common.utils.image;

import android.media.MediaRecorder;
import android.os.SystemClock;

import com.velderen.soft.vlearn.common.utils.AppPathUtils;
import com.velderen.soft.vlearn.common.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 录音工具类(AMR格式)，录音过程中按固定间隔回调时长和音量
 */
public class AudioRecoderUtils {

    private static final int DEFAULT_INTERVAL = 500;

    private MediaRecorder mMediaRecorder;
    private String mFilePath;
    private long mStartTime;
    /**
     * True whenever no recording is running. It is false only between a successful start and the
     * next stop, cancel or release.
     */
    private boolean mIsFinish = true;
    /**
     * Keeps the timer alive; releaseRecorder unsubscribes it so no more updates arrive after the
     * recording ends.
     */
    private Subscription mUpdateSubscription;

    /**
     * 录音进度：time为已回调次数(默认每500毫秒一次)，db为当前音量分贝
     */
    public static class AudioUpdate {
        /**
         * Tick count starting at 1, not milliseconds: with the default 500 ms interval, time 4
         * means about 2 seconds.
         */
        public long time;
        public double db;
    }

    /**
     * 录音结果：文件路径和时长(秒)
     */
    public static class AudioFinish {
        public String filePath;
        /**
         * Whole seconds, rounded down.
         */
        public long totalTime;
    }

    public void startRecord(Action1<AudioUpdate> onUpdate) {
        startRecord(onUpdate, DEFAULT_INTERVAL);
    }

    /**
     * 开始录音，interval为回调间隔(毫秒)
     */
    public void startRecord(Action1<AudioUpdate> onUpdate, int interval) {
        if (!mIsFinish) {
            // A recording that is still running is cancelled, which deletes its file, before the
            // new one replaces mFilePath and mMediaRecorder.
            cancelRecord();
        }
        // The current millisecond timestamp in the name keeps each recording's file name distinct.
        mFilePath = AppPathUtils.getInstance().getAudioCache() + "AUD_" + System.currentTimeMillis() + ".amr";
        // The cache directory may not exist yet, and MediaRecorder cannot create it.
        new File(mFilePath).getParentFile().mkdirs();
        mMediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order: source, output format, encoder, output file, then
            // prepare and start. Swapping the steps makes it throw IllegalStateException.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(mFilePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            Logger.e("AudioRecoderUtils", "录音启动失败", e);
            // A failed start leaves mIsFinish true, so a later stopRecord returns null and
            // cancelRecord does nothing.
            releaseRecorder();
            return;
        }
        // elapsedRealtime is used because it is not moved by changes to the wall clock, so the
        // duration stays correct.
        mStartTime = SystemClock.elapsedRealtime();
        mIsFinish = false;
        // Observable.interval emits on RxJava's computation scheduler, so map and getDb run off
        // the main thread. observeOn then hands each update to onUpdate on the main thread.
        mUpdateSubscription = Observable.interval(interval, TimeUnit.MILLISECONDS)
                .map(new Func1<Long, AudioUpdate>() {
                    @Override
                    public AudioUpdate call(Long tick) {
                        AudioUpdate update = new AudioUpdate();
                        // Ticks start at 0, so the first update reports 1.
                        update.time = tick + 1;
                        update.db = getDb();
                        return update;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onUpdate);
    }

    /**
     * 结束录音，未在录音或录音失败时返回null
     */
    public AudioFinish stopRecord() {
        if (mIsFinish) {
            return null;
        }
        // Measured before stop() so the duration does not include the time stop takes. 2900 ms
        // gives 2.
        long totalTime = (SystemClock.elapsedRealtime() - mStartTime) / 1000;
        try {
            // MediaRecorder.stop throws RuntimeException when no valid audio was captured, for
            // example when it is called right after start. The partial file is then deleted and
            // null is returned.
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            Logger.e("AudioRecoderUtils", "录音结束失败", e);
            releaseRecorder();
            new File(mFilePath).delete();
            return null;
        }
        releaseRecorder();
        AudioFinish finish = new AudioFinish();
        finish.filePath = mFilePath;
        finish.totalTime = totalTime;
        return finish;
    }

    /**
     * 取消正在进行的录音并删除文件，已结束的录音保留
     */
    public void cancelRecord() {
        if (mIsFinish) {
            return;
        }
        // Errors from stop are only logged here, because the file is deleted either way.
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                Logger.e("AudioRecoderUtils", "取消录音", e);
            }
        }
        releaseRecorder();
        if (mFilePath != null) {
            new File(mFilePath).delete();
        }
    }

    public boolean isFinish() {
        return mIsFinish;
    }

    private double getDb() {
        // The field can be set to null on the main thread while this runs on the timer thread, so
        // it is read only once.
        MediaRecorder recorder = mMediaRecorder;
        if (recorder == null) {
            return 0;
        }
        try {
            // getMaxAmplitude reports the peak since the previous call, so each tick measures only
            // its own interval.
            int amplitude = recorder.getMaxAmplitude();
            // Decibels relative to an amplitude of 1: 1000 gives 60 dB, and 0 or 1 gives 0.
            return amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
        } catch (IllegalStateException e) {
            // 录音已在主线程结束
            return 0;
        }
    }

    private void releaseRecorder() {
        // The timer is stopped before the recorder is released, which keeps the number of getDb
        // calls that can reach a released recorder small. The catch in getDb covers any that still
        // do.
        if (mUpdateSubscription != null) {
            mUpdateSubscription.unsubscribe();
            mUpdateSubscription = null;
        }
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        mIsFinish = true;
    }
}
