/*
 * Stand-in for com.youth.banner.loader.ImageLoaderInterface (Banner 1.4), not served:
 * the app's loader makes each page's view and fills it from one entry of the images.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
