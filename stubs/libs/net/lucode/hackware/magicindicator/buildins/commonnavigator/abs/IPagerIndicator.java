/*
 * Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
 * (MagicIndicator), not served: the mark under the titles. It is a View laid under them.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    /**
     * The pager shows page position, moved by positionOffset (0..1) towards the next one.
     */
    void onPageScrolled(List<View> titles, int position, float positionOffset);
}
