/*
 * Callback with three no-argument click notifications that implementers must handle.
 */
package com.welriren.myapreg.views.fragment.circle;

public interface OnCircleClickListener {
    void onEliteClick();

    void onNewClick();

    void onTopMoreClick();
}
