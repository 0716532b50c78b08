/*
 * Mutable state holder for the web page screen, shared by whatever holds the instance: string
 * parameters, a post list, a welcome flag, the chrome client and a chooser key. Nothing is checked
 * or copied; each setter stores the reference it is given, and each getter returns it as stored.
 */
package com.welriren.myapreg.views.activity.web;

import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.activity.web.callback.CustomWebChromeClient;

import java.util.List;

/**
 * 网页界面的状态：打开时带来的参数、圈子、是否从启动页进入、文件选择的回调
 */
public class ActivityBean {

    /** 选择图片/文件的请求码 */
    private static final int REQUEST_CODE_CHOOSE = 10101;

    /**
     * Seven opaque string slots that this class gives no meaning; each stays null until its setter
     * runs.
     */
    private String param1;
    private String param2;
    private String param3;
    private String param4;
    private String param5;
    private String param6;
    private String param7;
    /**
     * Only a setter exists, so the list is stored but never read back through this class.
     */
    private List<PostListResponse> posts;
    /**
     * This stays false until setWelcome(true) is called.
     */
    private boolean welcome;
    private CustomWebChromeClient webChromeClient;
    /** 网页选择图片时给的标识 */
    private String keyId;

    /**
     * REQUEST_CODE_CHOOSE is static, so every instance returns the same code, and a result can be
     * matched against it whichever instance is asked.
     */
    public int getRequestCodeChoose() {
        return REQUEST_CODE_CHOOSE;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getParam3() {
        return param3;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public String getParam4() {
        return param4;
    }

    public void setParam4(String param4) {
        this.param4 = param4;
    }

    public String getParam5() {
        return param5;
    }

    public void setParam5(String param5) {
        this.param5 = param5;
    }

    public String getParam6() {
        return param6;
    }

    public void setParam6(String param6) {
        this.param6 = param6;
    }

    public String getParam7() {
        return param7;
    }

    public void setParam7(String param7) {
        this.param7 = param7;
    }

    public void setPosts(List<PostListResponse> posts) {
        this.posts = posts;
    }

    public boolean isWelcome() {
        return welcome;
    }

    public void setWelcome(boolean welcome) {
        this.welcome = welcome;
    }

    public CustomWebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    public void setWebChromeClient(CustomWebChromeClient webChromeClient) {
        this.webChromeClient = webChromeClient;
    }

    /**
     * Like posts, keyId has a setter but no getter here.
     */
    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }
}
