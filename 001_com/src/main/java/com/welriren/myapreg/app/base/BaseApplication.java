/*
 * Application subclass that, when the process starts, publishes itself as a static instance and as
 * the library's app context. It then initializes the utility library and the database manager.
 */
package com.welriren.myapreg.app.base;

import com.blankj.utilcode.util.Utils;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.mylib.app.MApplication;

/**
 * 应用入口：进程级状态（见VariableApplication）、mylib的Context、数据库
 */
public class BaseApplication extends VariableApplication {

    private static BaseApplication instance;

    /**
     * Null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance and MApplication.app are set before GreenDaoManager.init, so code reached from
        // that init can already use them.
        instance = this;
        MApplication.app = this;
        Utils.init(this);
        GreenDaoManager.getInstance().init(this);
    }

    /**
     * 用户同意隐私协议后调用：需要用户同意才能启动的第三方SDK在此初始化
     */
    public void initAfterUserConfirm() {
    }
}
