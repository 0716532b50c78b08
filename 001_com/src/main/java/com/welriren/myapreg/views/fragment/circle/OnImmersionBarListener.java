/*
 * Callback with one boolean argument passed to changeImmersionBar; it has no other members.
 */
package com.welriren.myapreg.views.fragment.circle;

public interface OnImmersionBarListener {

    void changeImmersionBar(boolean state);
}
