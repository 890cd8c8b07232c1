/*
 * Stand-in for MagicIndicator in this project: the real library is not served by any registry here.
 * What a MagicIndicator hosts: it is told when it is attached and how the pager moves.
 */
package net.lucode.hackware.magicindicator.abs;

/**
 * A navigator shown inside a MagicIndicator.
 */
public interface IPagerNavigator {

    /** Called when the navigator is set on a MagicIndicator; builds its views. */
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
