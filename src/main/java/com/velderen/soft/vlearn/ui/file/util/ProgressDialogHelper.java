/*
 * Shows and hides a LoadingDialog by posting SHOW and DISMISS messages to a Handler, which builds
 * the dialog lazily from the stored context. The text is kept in the message field and read only
 * when SHOW is handled, so the last text set before handling wins. Calling show(false) also starts
 * a Timer that posts DISMISS after LOAD_MAX_TIME. dismiss() cancels that timer before hiding, so a
 * stale timeout cannot fire later.
 */
package com.velderen.soft.vlearn.ui.file.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velderen.soft.vlearn.common.widget.dialog.LoadingDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * description: progressDialog帮助类，不可取消的progressDialog显示超过30秒时，自动dismiss
 */
public class ProgressDialogHelper {
    private String message = "";
    private Context context;
    private LoadingDialog progressDialog = null;
    public final static int SHOW = 0;
    public final static int DISMISS = 1;
    public static final int LOAD_MAX_TIME = 30000;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this helper. All
     * dialog work therefore happens on that thread, and the timer thread only posts messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW://显示弹出框
                    if(context!=null) {
                        // The dialog is created once and reused, so later SHOW messages only
                        // update its text and show it again.
                        if(progressDialog == null){
                            progressDialog = new LoadingDialog(context);
                        }
                        progressDialog.setIndeterminate(true);
                        progressDialog.setMessage(message);
                        // Only a SHOW message carrying a Boolean changes cancelability; a plain
                        // show(String) keeps whatever setting was applied last.
                        if(msg.obj!=null&&msg.obj instanceof Boolean) {
                            progressDialog.setCancelable((Boolean) msg.obj);
                        }
                        progressDialog.show();
                    }
                    break;
                case DISMISS://隐藏弹出框
                    // Any exception thrown while dismissing is printed and swallowed, so DISMISS
                    // handling never propagates an error.
                    try {
                        if (progressDialog!=null&&progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public ProgressDialogHelper(Context context) {
        this.context = context;
    }

    public void show(int stringId){
        show(context.getString(stringId));
    }
    public void show(String message){
        // The text is stored before posting, so the handler shows the value current when it runs,
        // not necessarily this call's value.
        this.message = message;
        handler.sendEmptyMessage(SHOW);
    }

    public void show(){
        this.show("");
    }

    public void show(boolean isTouch){
        // With false, the timer is armed first. Two SHOW messages follow: one carrying the flag
        // for cancelability, then one from show(""), so the dialog ends up with empty text.
        if(!isTouch) {
            startTimer();
        }
        handler.obtainMessage(SHOW,isTouch).sendToTarget();
        this.show("");
    }

    /**
     * 隐藏
     */
    public void dismiss(){
        // The timer is cancelled first so a pending 30-second auto-dismiss cannot hide a dialog
        // shown later.
        cancelTimer();
        handler.sendEmptyMessage(DISMISS);
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimerTask = null;
    }

    public LoadingDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * 超过LOAD_MAX_TIME后自动隐藏弹出框
     */
    private void startTimer() {
        // Any earlier timer is cancelled first, so at most one auto-dismiss is pending.
        cancelTimer();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's own thread. The null check skips the work if
                // cancelTimer already ran, and the dialog is hidden only by posting DISMISS back
                // to the handler.
                if (mTimer != null) {
                    if (progressDialog != null && handler != null) {
                        handler.obtainMessage(DISMISS).sendToTarget();
                    }
                    mTimer.cancel();
                    mTimer = null;
                    mTimerTask = null;
                }
            }
        };
        mTimer.schedule(mTimerTask, LOAD_MAX_TIME);
    }


}
