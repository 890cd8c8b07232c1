/*
 * Stand-in for MagicIndicator in this project: the real library is not served by any registry here.
 * The mark CommonNavigator draws under its titles. It gets the area of each title's text and
 * follows the pager between them.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * Marks the current title.
 */
public interface IPagerIndicator {

    /** Areas around each title's text, in the navigator's coordinates, by index. */
    void onPositionDataProvide(List<Rect> titleAreas);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
