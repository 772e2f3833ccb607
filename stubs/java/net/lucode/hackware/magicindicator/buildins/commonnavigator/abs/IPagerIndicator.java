// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the view CommonNavigator lays over its
// titles to mark the current page. titleBounds are the titles' bounds in the indicator's own coordinates.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPositionDataProvide(List<Rect> titleBounds);
}
