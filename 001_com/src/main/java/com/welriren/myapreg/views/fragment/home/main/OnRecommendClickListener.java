/*
 * Single callback reporting a tapped item's index; HomeBaseView stores one instance.
 */
package com.welriren.myapreg.views.fragment.home.main;

public interface OnRecommendClickListener {
    void onRecommendToolViewItemClick(int index);
}
