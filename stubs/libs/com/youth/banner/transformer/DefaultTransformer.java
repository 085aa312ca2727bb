/*
 * Stand-in for com.youth.banner.transformer.DefaultTransformer (Banner 1.4), not served:
 * the plain slide, each page left where the pager puts it.
 */
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setTranslationX(0f);
    }
}
