/*
 * Builds one open Path through screen points in list order, starting at the first point and adding
 * a straight segment to each later one.
 */
package com.welriren.mylib.mychart;

import android.graphics.Path;

import java.util.List;

/*折线模型   用来绘制所有线条*/
public class BrokenLineModel implements ILineModel{
    @Override
    public Path getLinePath(List<Float> xLocations, List<Float> yLocations) {
        Path path = new Path();
        // The loop runs over yLocations' size, so xLocations needs at least as many entries; empty
        // lists give an empty Path.
        for (int i = 0; i < yLocations.size(); i++) {
            float x = xLocations.get(i);
            float y = yLocations.get(i);
            // 如果是第一个点，那么就移动画笔
            // 一定要理解moveTo()只改变画笔位置，不起任何作用
            // 要形成线，必须用lineTo()而不是moveTo()
            if(i==0){
                path.moveTo(x, y);
            }else{
                path.lineTo(x, y);
            }
        }
        return path;
    }
}
