package com.velderen.soft.vlearn.ui.mainpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;

/**
 * 首页轮播的一页: 公告图片, 底部显示公告标题
 */
public class CustomerBannerView extends FrameLayout {

    private ImageView mIvBanner;
    private TextView mTvTitle;

    public CustomerBannerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_customer_banner, this);
        mIvBanner = (ImageView) findViewById(R.id.iv_banner_image);
        mTvTitle = (TextView) findViewById(R.id.tv_banner_title);
    }

    public ImageView getImageView() {
        return mIvBanner;
    }

    /**
     * 标题为空时隐藏标题栏
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
    }
}
