// Stand-in for iFlytek MSC's PcmRecorder: records 16-bit mono PCM from the microphone through Android's AudioRecord
// and hands the listener one buffer per interval, on its recording thread.
package com.iflytek.cloud.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.iflytek.cloud.SpeechError;

/**
 * startRecording checks that the device can record, then a daemon thread reads one interval's
 * buffer at a time until stopRecord clears the volatile flag; that thread then stops and releases
 * the recorder before it calls onRecordReleased.
 */
public class PcmRecorder {

    private final int mSampleRate;
    private final int mIntervalMs;
    private volatile boolean mRecording;

    public PcmRecorder(int sampleRate, int intervalMs) {
        mSampleRate = sampleRate;
        mIntervalMs = intervalMs;
    }

    public void startRecording(final PcmRecordListener listener) throws SpeechError {
        final int bufferBytes = mSampleRate * 2 * mIntervalMs / 1000;
        int minBytes = AudioRecord.getMinBufferSize(mSampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (minBytes <= 0) {
            throw new SpeechError(SpeechError.RECORD_FAILED);
        }
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, mSampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(minBytes, bufferBytes * 4));
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            throw new SpeechError(SpeechError.RECORD_FAILED);
        }
        record.startRecording();
        mRecording = true;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onRecordStarted(true);
                byte[] buffer = new byte[bufferBytes];
                while (mRecording) {
                    int read = record.read(buffer, 0, buffer.length);
                    if (read < 0) {
                        listener.onError(new SpeechError(SpeechError.RECORD_FAILED));
                        break;
                    }
                    if (read > 0) {
                        listener.onRecordBuffer(buffer, 0, read);
                    }
                }
                record.stop();
                record.release();
                listener.onRecordReleased();
            }
        }, "PcmRecorder");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Ends the recording; the thread then releases the microphone.
     */
    public void stopRecord(boolean release) {
        mRecording = false;
    }

    public interface PcmRecordListener {

        void onRecordBuffer(byte[] data, int offset, int length);

        void onError(SpeechError error);

        void onRecordStarted(boolean success);

        void onRecordReleased();
    }
}
