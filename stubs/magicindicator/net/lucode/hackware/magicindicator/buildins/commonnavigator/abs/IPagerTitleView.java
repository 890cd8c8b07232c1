/*
 * Stand-in for MagicIndicator in this project: the real library is not served by any registry here.
 * A tab title of CommonNavigator; told when its page becomes or stops being the current one.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title in the navigator's row.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
