/*
 * Supplies the banner widget with its page views and fills each one. createImageView builds a bare
 * CustomerBannerView, and displayImage loads a notice picture into it through Glide as a
 * center-cropped bitmap. The picture URL is the logged-in user's image server prefix joined with
 * the notice's picture path. While loading, the view shows the banner placeholder and an empty
 * title; when the load ends, it shows either the bitmap or the error image, with the notice's
 * title.
 */
package com.velderen.soft.vlearn.ui.mainpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.api.notic.NoticeListItem;
import com.velderen.soft.vlearn.common.utils.Preconditions;
import com.velderen.soft.vlearn.model.fake.FakeDB;
import com.velderen.soft.vlearn.model.user.UserLoginManager;
import com.youth.banner.loader.ImageLoaderInterface;

public class CustomBannerImageLoader implements ImageLoaderInterface<CustomerBannerView> {
    @Override
    public void displayImage(Context context, Object path, final CustomerBannerView bannerView) {
        if (path != null) {
            UserLoginInfo info = UserLoginManager.getInstance().getCurrentLoginUser();
            // path must be a NoticeListItem; any other non-null type throws ClassCastException
            // here.
            final NoticeListItem item = (NoticeListItem) path;

            // The URL is plain string concatenation, so the server prefix and picUrl must already
            // fit together.
            Glide.with(context).load(info.getImageServer() + item.getPicUrl()).asBitmap().centerCrop()
                    .placeholder(R.mipmap.banner).error(R.mipmap.banner_error).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onLoadStarted(Drawable placeholder) {
                    // The placeholder is set by hand and the title cleared, so text from an
                    // earlier load is not shown over it.
                    bannerView.getImageView().setImageResource(R.mipmap.banner);
                    bannerView.setTitle("");
                }


                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    bannerView.getImageView().setImageBitmap(resource);
                    // A null title is passed through checkNotNull with an empty-string default
                    // before it reaches the view.
                    bannerView.setTitle(Preconditions.checkNotNull(item.getTitle(), ""));
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    bannerView.getImageView().setImageResource(R.mipmap.banner_error);
                    bannerView.setTitle(Preconditions.checkNotNull(item.getTitle(), ""));
                }
            });
        } else {
            // With no path, no request is made, and the view is put in the same state as at load
            // start.
            bannerView.getImageView().setImageResource(R.mipmap.banner);
            bannerView.setTitle("");
        }
    }

    @Override
    public CustomerBannerView createImageView(Context context) {
        CustomerBannerView imageView = new CustomerBannerView(context);
        return imageView;
    }

    private void cacheBannerContent(NoticeListItem item) {
        FakeDB db = FakeDB.getInstance();
        db.save2DB("bannerCache", item);
    }

    private NoticeListItem getBannerCache() {
        FakeDB db = FakeDB.getInstance();
        NoticeListItem item = db.getFromDB("bannerCache", NoticeListItem.class);
        return item;
    }

}
