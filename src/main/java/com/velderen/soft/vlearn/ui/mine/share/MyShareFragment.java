/*
 * Shows the share screen: a fixed grid of six share targets, plus an app download QR code fetched
 * from the server. initEventAndData runs setup in order: it sets the toolbar, builds the item
 * list, binds the list to the adapter, then starts the QR request. Taps on the grid come back
 * through ShareRecyclerAdapter's listener. That listener shows a loading dialog, which onResume
 * later dismisses, and share results end as long toasts.
 */
package com.velderen.soft.vlearn.ui.mine.share;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.BindView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.login.LoginApi;
import com.velderen.soft.vlearn.api.login.QRCodeResult;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MyShareFragment extends SimpleFragment {


    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.lv_share)
    RecyclerView mLvShare;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Filled by getFragmentComponent().inject in initInject, and it must be set before getQRCode
     * runs.
     */
    @Inject
    public LoginApi mLoginApi;
    protected CompositeSubscription mCompositeSubscription;
    List<MyShareItem> mShareList;
    ShareRecyclerAdapter mAdapter;

    /**
     * Passes an empty arguments bundle, so the fragment reads no launch parameters.
     */
    public static MyShareFragment newInstance() {

        Bundle args = new Bundle();

        MyShareFragment fragment = new MyShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_share;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ((SingleFragmentActivity) mActivity).setToolBar(mToolbar, "分享给好友");
        // initData must run before initView, because the adapter is built over mShareList and
        // would otherwise receive null.
        initData();
        initView();
        getQRCode();
    }

    /**
     * Each entry pairs an icon, a display title and the ShareSDK platform NAME that the adapter
     * later passes to ShareSDK.getPlatform. List order is the grid order.
     */
    private void initData() {
        mShareList = new ArrayList<>();
        MyShareItem item1 = new MyShareItem(R.mipmap.ic_share_weibo, "新浪微博", SinaWeibo.NAME);
        mShareList.add(item1);

        MyShareItem item2 = new MyShareItem(R.mipmap.ic_share_weixin, "微信好友", Wechat.NAME);
        mShareList.add(item2);

        MyShareItem item3 = new MyShareItem(R.mipmap.ic_share_friend, "微信朋友圈", WechatMoments.NAME);
        mShareList.add(item3);

        MyShareItem item4 = new MyShareItem(R.mipmap.ic_share_collect, "微信收藏", WechatFavorite.NAME);
        mShareList.add(item4);

        MyShareItem item5 = new MyShareItem(R.mipmap.ic_share_qq, "QQ", QQ.NAME);
        mShareList.add(item5);

        MyShareItem item6 = new MyShareItem(R.mipmap.ic_share_msg, "短信", ShortMessage.NAME);
        mShareList.add(item6);
    }


    private void initView() {
        mAdapter = new ShareRecyclerAdapter(mContext, mShareList);
        mAdapter.setShareClickListener(new ShareRecyclerAdapter.ShareClickListener() {
            @Override
            public void onClick() {
                // Runs before the share starts. The dialog stays up until onResume, because a
                // cancelled share is only logged and never reaches this listener.
                showLoadingDialog(null);
            }

            @Override
            public void onError() {
                ToastUtil.showLongToast("分享错误");
            }

            @Override
            public void onComplete() {
                ToastUtil.showLongToast("分享成功");
            }
        });
        mLvShare.setAdapter(mAdapter);
        // With four columns, the six items lay out as a row of four, then a row of two.
        mLvShare.setLayoutManager(new GridLayoutManager(mContext, 4));
    }

    @Override
    public void onResume() {
        super.onResume();
        dismissLoadingDialog();
    }

    private void getQRCode() {
        Subscription subscription = mLoginApi.getQRcode()
                .compose(RxUtil.<HttpResult<QRCodeResult>>rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult<QRCodeResult>>() {
                    @Override
                    public void onSucceed(HttpResult<QRCodeResult> response) {
                        // A response without a result leaves the QR image view unchanged, and no
                        // failure toast is shown in that case.
                        if (response.getResult() != null) {
                            ImageHelper.loadImageNoCache(mContext, response.getResult().getQrcode(), mIvQrcode,
                                    false);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        showToast("获取App下载二维码失败");
                    }
                });
        // The subscription is handed to addSubscription rather than stored in a field here.
        addSubscription(subscription);
    }

}
