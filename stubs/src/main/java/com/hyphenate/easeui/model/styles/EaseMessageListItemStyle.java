// Stand-in for the EaseUI chat kit: how message rows look (avatars, nicknames, bubble backgrounds).
package com.hyphenate.easeui.model.styles;

import android.graphics.drawable.Drawable;

public class EaseMessageListItemStyle {
    private boolean showAvatar;
    private boolean showUserNick;
    private Drawable myBubbleBg;
    private Drawable otherBubbleBg;

    public boolean isShowAvatar() {
        return showAvatar;
    }

    public boolean isShowUserNick() {
        return showUserNick;
    }

    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
    }

    public Drawable getMyBubbleBg() {
        return myBubbleBg;
    }

    public Drawable getOtherBubbleBg() {
        return otherBubbleBg;
    }

    public static class Builder {
        private final EaseMessageListItemStyle style = new EaseMessageListItemStyle();

        public Builder showAvatar(boolean showAvatar) {
            style.showAvatar = showAvatar;
            return this;
        }

        public Builder showUserNick(boolean showUserNick) {
            style.showUserNick = showUserNick;
            return this;
        }

        public Builder myBubbleBg(Drawable bg) {
            style.myBubbleBg = bg;
            return this;
        }

        public Builder otherBuddleBg(Drawable bg) {
            style.otherBubbleBg = bg;
            return this;
        }

        public EaseMessageListItemStyle build() {
            return style;
        }
    }
}
