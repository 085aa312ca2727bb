/*
 * Displays share targets in a RecyclerView and starts a ShareSDK share when an item is tapped.
 * onBindViewHolder draws each MyShareItem's icon and title. On a tap, the holder looks up the
 * item's platform name, builds share parameters and hands them to that platform. Progress goes to
 * the single ShareClickListener set on the adapter: onClick before sharing, then onComplete or
 * onError from the platform callback. Cancellation is only logged.
 */
package com.velderen.soft.vlearn.ui.mine.share;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.config.AppConstants;
import com.velderen.soft.vlearn.common.utils.ResourceUtils;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class ShareRecyclerAdapter extends RecyclerView.Adapter<ShareRecyclerAdapter.ViewHolder> {

    private static final String TAG = "ShareSDK";
    Context mContext;
    List<MyShareItem> mList;
    /**
     * Optional, since every callback site checks it for null, so sharing still runs without a
     * listener.
     */
    ShareClickListener mShareClickListener;
    AlertDialog mDialog;

    public void setShareClickListener(ShareClickListener shareClickListener) {
        mShareClickListener = shareClickListener;
    }

    /**
     * onClick fires on each tap before sharing. onComplete and onError mirror the platform
     * callbacks, while cancellation is not forwarded.
     */
    public interface ShareClickListener {
        void onClick();

        void onComplete();

        void onError();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_share_img)
        ImageView mIvShareImg;
        @BindView(R.id.tv_share_title)
        TextView mTvShareTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole item row is the click target, and the holder itself handles the click in
            // onClick below.
            itemView.setOnClickListener(this);
        }

        /**
         * type must be one of the platform NAME constants from the list. It first selects
         * platform-specific parameters, then the ShareSDK platform itself.
         */
        public void share(final String type) {
            String shareText = ResourceUtils.getString(R.string.share_text);
            Platform.ShareParams sp = new Platform.ShareParams();
            // app的标题（适用于微信收藏）
            sp.setTitle(shareText);
            //app的跳转路径（适用于微信收藏）
            sp.setTitleUrl(AppConstants.APP_URL + ResourceUtils.getString(R.string.share_url));
            // QQ gets the app logo decoded as a bitmap, and the three Wechat variants get share
            // type 1. The SinaWeibo and ShortMessage entries get neither. The share text below is
            // the string resource followed directly by APP_URL and share_url with no separator:
            // text T, base B and path P give TBP.
            if (type.equals(QQ.NAME)) {//QQ（加载应用logo就可以了）
                Bitmap logo = BitmapFactory.decodeResource(ResourceUtils.getResource(), R.mipmap.ic_login_logo);
                sp.setImageData(logo);
            } else if (type.equals(Wechat.NAME) || type.equals(WechatMoments.NAME) || type.equals(WechatFavorite.NAME)) {//微信好友，微信朋友圈，微信收藏
                sp.setShareType(1);
            }
            //app的分享文本
            sp.setText(shareText + AppConstants.APP_URL + ResourceUtils.getString(R.string.share_url));
            // Looks up the platform by name. The listener is set before share is called, so the
            // result callbacks reach this holder.
            Platform platform = ShareSDK.getPlatform(type);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    if (mShareClickListener != null) {
                        mShareClickListener.onComplete();
                    }
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    if (mShareClickListener != null) {
                        mShareClickListener.onError();
                    }
                    // This toast appears in addition to the listener's own onError handling, so
                    // with the fragment's listener one failure shows two messages.
                    ToastUtil.showToast("分享出错，无法打开分享界面");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    // Only logs the action code. The listener is not told, so the loading dialog
                    // shown on tap stays until something else dismisses it.
                    Log.i(TAG, "分享取消: " + i);
                }
            });

            platform.share(sp);
        }

        @Override
        public void onClick(View v) {
            if (mShareClickListener != null) {
                mShareClickListener.onClick();
            }

            // getAdapterPosition maps the holder to its current item, so the share type matches
            // the tapped row even after the holder is recycled.
            share(mList.get(getAdapterPosition()).getType());
        }
    }

    /**
     * Stores the caller's list reference. Item count, binding and click lookups all read that same
     * list.
     */
    public ShareRecyclerAdapter(Context context, List<MyShareItem> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ShareRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_share_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShareRecyclerAdapter.ViewHolder holder, int position) {
        holder.mIvShareImg.setImageResource(mList.get(position).getId());
        holder.mTvShareTitle.setText(mList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
