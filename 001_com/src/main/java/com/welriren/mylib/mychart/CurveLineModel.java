/*
 * Builds a smooth path through the given points by joining each pair of neighbours with one cubic
 * Bézier segment.
 */
package com.welriren.mylib.mychart;

import android.graphics.Path;

import java.util.List;

/*曲线模型   相邻两点间用三次贝塞尔曲线平滑连接*/
public class CurveLineModel implements ILineModel {
    @Override
    public Path getLinePath(List<Float> xLocations, List<Float> yLocations) {
        Path path = new Path();
        // Loops over the size of yLocations, so xLocations needs at least as many entries. Empty
        // lists give an empty path.
        for (int i = 0; i < yLocations.size(); i++) {
            float x = xLocations.get(i);
            float y = yLocations.get(i);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                float prevX = xLocations.get(i - 1);
                float prevY = yLocations.get(i - 1);
                float midX = (prevX + x) / 2;
                // Both control points sit at the horizontal midpoint, at the previous and current
                // heights, which gives flat tangents at every point. For example, (0,10) to (4,20)
                // uses controls (2,10) and (2,20).
                path.cubicTo(midX, prevY, midX, y, x, y);
            }
        }
        return path;
    }
}
