// Stand-in for SmartRefreshLayout 1.x: how a header or footer moves (kept, not drawn).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /**
     * Only Translate exists here; the library's enum also has other styles such as Scale.
     */
    Translate
}
