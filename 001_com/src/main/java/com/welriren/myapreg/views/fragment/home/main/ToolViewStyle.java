package com.welriren.myapreg.views.fragment.home.main;

/**
 * Two display styles for tool view items.
 */
public enum  ToolViewStyle {
    RED_ICON,
    TEXT
}
