/*
 * Strategy for turning parallel lists of x and y coordinates into a drawable Path.
 */
package com.welriren.mylib.mychart;

import android.graphics.Path;

import java.util.List;

/*线条模型：由各点坐标生成路径*/
public interface ILineModel {
    Path getLinePath(List<Float> xLocations, List<Float> yLocations);
}
