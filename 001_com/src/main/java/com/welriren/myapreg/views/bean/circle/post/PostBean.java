/*
 * Both accessors delegate to isIsPraise and setIsPraise, so calls through either name read and
 * write one shared field.
 */
package com.welriren.myapreg.views.bean.circle.post;

/**
 * 个人主页动态里的帖子：与圈子帖子（PostBeanNew）同样的字段，点赞状态以 isPraise/setPraise 读写
 */
public class PostBean extends PostBeanNew {

    public boolean isPraise() {
        return isIsPraise();
    }

    public void setPraise(boolean praise) {
        setIsPraise(praise);
    }
}
