package com.velderen.soft.vlearn.api.train;

import android.os.Handler;
import android.os.Looper;

import com.velderen.soft.vlearn.common.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * 请求上传文件的请求体.主要加入进度回调
 */
public class ProgressRequestBody extends RequestBody {

    private static final int DEFAULT_BUFFER_SIZE = 2048;
    public static final String IMAGE_TYPE = "image/*";
    public static final String FILE_TYPE = "multipart/form-data";
    public static final String STREAM_TYPE = "application/octet-stream";
    private File mFile;
    private UploadCallbacks mListener;
    private String mFileType;

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    public ProgressRequestBody(File file, UploadCallbacks listener) {
        this(file, listener, IMAGE_TYPE);
    }

    public ProgressRequestBody(File file, UploadCallbacks uploadCallbacks, String fileType) {
        this.mFile = file;
        this.mListener = uploadCallbacks;
        this.mFileType = fileType;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mFileType);
    }

    @Override
    public long contentLength() throws IOException {
        // File.length() gives 0 for a missing file, and opening it in writeTo would then throw
        // FileNotFoundException.
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        FileInputStream in = new FileInputStream(mFile);
        long uploaded = 0;
        try {
            int read;
            // The main-looper Handler makes every listener call run on the UI thread, after the
            // chunk has already been read.
            Handler handler = new Handler(Looper.getMainLooper());
            while ((read = in.read(buffer)) != -1) {
                uploaded += read;
                // update progress on UI thread
                handler.post(new ProgressUpdater(uploaded, fileLength));
                sink.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
    }

    private class ProgressUpdater implements Runnable {
        private long mUploaded;
        private long mTotal;

        public ProgressUpdater(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        @Override
        public void run() {

            // Long arithmetic truncates, so 100*4096/5000 is 81. A result of 100 calls onFinish
            // instead of onProgressUpdate, so finish fires once the last chunk is read, not when
            // the server replies.
            int progress = (int) (100 * mUploaded / mTotal);
            if (progress < 100) {
                //上传中
                Logger.i(ProgressRequestBody.class.getSimpleName(), mFile.getName() + "上传进度: " + progress + "%");
                if (mListener != null) mListener.onProgressUpdate(progress);
            } else {
                //上传完成
                Logger.i(ProgressRequestBody.class.getSimpleName(), mFile.getName() + "上传完成");
                if (mListener != null) mListener.onFinish();
            }

        }
    }
}
