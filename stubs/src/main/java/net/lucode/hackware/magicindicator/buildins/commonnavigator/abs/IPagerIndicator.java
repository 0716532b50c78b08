// Stand-in for MagicIndicator: the mark under the selected title of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/**
 * The real interface takes page scroll callbacks instead.
 */
public interface IPagerIndicator {
    /** The title view now selected (its bounds are in the indicator's coordinates). */
    void onTitleSelected(View title);
}
