/*
 * Hands out one SharedPreferencesUtil per preferences name and runs bulk clears across them.
 * getInstance lazily creates the single manager on its first call. getSharedPreferencesUtil builds
 * a util the first time a name is asked for and returns that same object afterwards. clearAll and
 * clearAllExpirationTime walk only the names already requested through this manager, so files
 * never requested in this process are left as they are.
 */
package com.welriren.mylib.cache.sharedPreferences;

import java.util.HashMap;

/**
 * 描述:SP管理类
 *
 */
public class SharedPreferencesManager {

    private static SharedPreferencesManager sharedPreferencesManager;
    /**
     * Maps each preferences name to its util; entries are added only by getSharedPreferencesUtil
     * and never removed.
     */
    private HashMap<String, SharedPreferencesUtil> sharedPreferencesUtils;

    private SharedPreferencesManager() {
        sharedPreferencesUtils = new HashMap<>();
    }

    public static SharedPreferencesManager getInstance() {
        if (sharedPreferencesManager == null) {
            sharedPreferencesManager = new SharedPreferencesManager();
        }
        return sharedPreferencesManager;
    }

    /**
     * 获取SharedPreferencesUtil
     *
     * @param sharedPreferencesName SharedPreferences名称
     * @return SharedPreferencesUtil
     */
    public SharedPreferencesUtil getSharedPreferencesUtil(String sharedPreferencesName) {
        if (sharedPreferencesUtils.containsKey(sharedPreferencesName)) {
            return sharedPreferencesUtils.get(sharedPreferencesName);
        } else {
            SharedPreferencesUtil newSharedPreferencesUtil = new SharedPreferencesUtil(sharedPreferencesName);
            sharedPreferencesUtils.put(sharedPreferencesName, newSharedPreferencesUtil);
            return newSharedPreferencesUtil;
        }
    }

    /**
     * 清空所有SharedPreferences数据
     */
    public void clearAll() {
        for (String key : sharedPreferencesUtils.keySet()) {
            sharedPreferencesUtils.get(key).clear();
        }
    }

    /**
     * 清空已过期的本地缓存
     */
    public void clearAllExpirationTime() {
        for (String key : sharedPreferencesUtils.keySet()) {
            sharedPreferencesUtils.get(key).clearExpirationTime();
        }
    }
}
