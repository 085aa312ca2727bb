/*
 * Stand-in for com.youth.banner.listener.OnBannerListener (Banner 1.4), not served:
 * a click on a page, by its 0-based position in the images given.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
