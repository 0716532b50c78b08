/*
 * Callback for a dialog click, given the dialog and the which code.
 */
package com.welriren.tjl.easevideo.i;

import android.content.DialogInterface;

public interface DialogCallback {
    void onClick(DialogInterface dialog, int which);
}
