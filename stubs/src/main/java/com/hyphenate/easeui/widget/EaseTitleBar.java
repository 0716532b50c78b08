// Stand-in for the EaseUI chat kit: the kit's title bar view (the call screen only hides it).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * An empty layout here, unlike EaseUI's title bar with its title text and left and right buttons.
 */
public class EaseTitleBar extends RelativeLayout {
    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
