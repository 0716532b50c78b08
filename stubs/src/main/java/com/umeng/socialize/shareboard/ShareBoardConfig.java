// Stand-in for UMeng share: the board's look (kept; the stand-in board is a plain list dialog).
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_BOTTOM = 0;
    public static final int SHAREBOARD_POSITION_CENTER = 1;
    public static final int BG_SHAPE_NONE = 0;
    public static final int BG_SHAPE_CIRCULAR = 1;

    public int position = SHAREBOARD_POSITION_BOTTOM;
    public int menuItemBackgroundShape = BG_SHAPE_CIRCULAR;

    public void setShareboardPostion(int position) {
        this.position = position;
    }

    public void setMenuItemBackgroundShape(int shape) {
        this.menuItemBackgroundShape = shape;
    }
}
