/*
 * Splash screen that waits SPLASH_TIME, then opens the login page with a fade-in transition and
 * closes its host activity.
 */
package com.velderen.soft.vlearn.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.enums.ActivityTransition;
import com.velderen.soft.vlearn.ui.login.LoginActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 启动页: 显示片刻后进入登录页
 */
public class SplashFragment extends SimpleFragment {

    /**
     * 启动页显示时长(毫秒)
     */
    private static final long SPLASH_TIME = 1500;

    /**
     * The arguments Bundle is empty; nothing is read from it.
     */
    public static SplashFragment newInstance() {
        Bundle args = new Bundle();
        SplashFragment fragment = new SplashFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    protected void initEventAndData() {
        // 在主线程计时; 页面销毁时订阅随之取消, 不会再打开登录页
        addSubscription(Observable.timer(SPLASH_TIME, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    // aLong is the timer's single emitted value and is ignored; the callback runs
                    // once, 1500 ms after initEventAndData.
                    @Override
                    public void call(Long aLong) {
                        // Finishing the host activity after starting the login page removes the
                        // splash from the back stack, so pressing back on login does not return
                        // here.
                        startActivity(new Intent(mContext, LoginActivity.class), ActivityTransition.ALPHA_IN);
                        mActivity.finish();
                    }
                }));
    }
}
