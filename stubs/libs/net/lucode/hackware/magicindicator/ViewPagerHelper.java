/*
 * Stand-in for net.lucode.hackware.magicindicator.ViewPagerHelper (MagicIndicator), not served:
 * makes the indicator follow the pager's scrolls and page changes.
 */
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
        // The library's bind only adds the listener; this stub also selects the current page at
        // once.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
