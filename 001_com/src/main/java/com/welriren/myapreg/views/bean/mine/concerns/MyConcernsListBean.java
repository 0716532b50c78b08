/*
 * Holds a follow or unfollow reply as a nested list entry whose only field is the follow flag.
 */
package com.welriren.myapreg.views.bean.mine.concerns;

/** 关注 / 取消关注的应答 */
public class MyConcernsListBean {

    public static class ListBean {
        /** 1：已关注 */
        private int isFollow;

        public int getIsFollow() {
            return isFollow;
        }
    }
}
