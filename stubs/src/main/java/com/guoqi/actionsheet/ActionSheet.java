// Stand-in for ActionSheet (guoqi): the code only implements its selection callback.
package com.guoqi.actionsheet;

public class ActionSheet {
    public interface OnActionSheetSelected {
        void onClick(int whichButton);
    }
}
