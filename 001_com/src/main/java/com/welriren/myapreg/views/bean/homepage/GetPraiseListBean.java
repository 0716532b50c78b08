package com.welriren.myapreg.views.bean.homepage;

/** 用户赞过的帖子: 字段同 GetProductionListBean */
public class GetPraiseListBean extends GetProductionListBean {
}
