/*
 * Reads the CLOSE_SERVICE boolean extra, which is false when absent, from each broadcast and
 * passes it to every registered listener in the order they were added. Listeners are only added
 * one at a time and removed all together with clearList.
 */
package com.wellavia.apkandpatch.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wellavia.apkandpatch.server.ProgressNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * 接收下载通知栏发出的广播, 转给登记的监听
 */
public class ProgressBroadCast extends BroadcastReceiver {

    /**
     * Duplicates are allowed, so a listener added twice is called twice per broadcast.
     */
    private List<ChangeNotifcationState> mStates = new ArrayList<>();

    public interface ChangeNotifcationState {
        /**
         * @param closeService 是否要求关闭下载服务
         */
        void onChangeState(boolean closeService);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean closeService = intent.getBooleanExtra(ProgressNotification.CLOSE_SERVICE, false);
        // Iterating a copy lets a listener add listeners or call clearList during dispatch without
        // a ConcurrentModificationException.
        for (ChangeNotifcationState state : new ArrayList<>(mStates)) {
            state.onChangeState(closeService);
        }
    }

    public void addChangeNotifcationState(ChangeNotifcationState state) {
        mStates.add(state);
    }

    public void clearList() {
        mStates.clear();
    }
}
