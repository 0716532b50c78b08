/*
 * Combines a live count, a plain list of live entries and a paged wrapper of further entries; both
 * hold the same LiveStreamingBean type. All fields have getters only.
 */
package com.welriren.myapreg.views.bean.home.tools.live;

import com.welriren.myapreg.views.bean.PagerBean;
import java.util.List;

/** 直播首页 */
public class LiveHomeVoBean {
    private int liveNum;
    private List<LiveStreamingBean> applyLiveCurriculumVo;
    private PagerBean<LiveStreamingBean> platformLiveCurriculumVo;

    public int getLiveNum() {
        return liveNum;
    }

    public List<LiveStreamingBean> getApplyLiveCurriculumVo() {
        return applyLiveCurriculumVo;
    }

    public PagerBean<LiveStreamingBean> getPlatformLiveCurriculumVo() {
        return platformLiveCurriculumVo;
    }
}
