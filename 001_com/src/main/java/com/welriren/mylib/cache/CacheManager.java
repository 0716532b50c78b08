/*
 * Wraps named SharedPreferences stores behind one shared instance, whose spName field picks the
 * store that every save and read call goes to. getInstance(name) and initSharePreferences repoint
 * that field, so a later call through any reference lands in the store chosen last. Each typed
 * save and read first checks that spName is not empty, then hands off to the SharedPreferencesUtil
 * that SharedPreferencesManager returns for that name; with an empty name, saves do nothing and
 * reads return the default. The user record is kept as JSON under the "userinfo" key of the
 * "userinfo" store and rebuilt with Gson.
 */
package com.welriren.mylib.cache;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welriren.mylib.cache.sharedPreferences.SharedPreferencesManager;
import com.welriren.mylib.cache.sharedPreferences.SharedPreferencesUtil;
import com.welriren.mylib.user.Customer;

public class CacheManager {

    public static final String KEY_USERINFO = "userinfo";

    private Gson gson = new Gson();
    /**
     * Single shared instance, created lazily by whichever getInstance overload runs first.
     */
    private static CacheManager cacheManager;

    /**
     * Store name used by every save and read; an empty or null value turns them into no-ops.
     */
    private String spName;

    private CacheManager() {
    }

    /**
     * Keeps the store last chosen by getInstance(name) or initSharePreferences; "userinfo" at first.
     */
    public static CacheManager getInstance() {
        if (cacheManager == null) {
            cacheManager = new CacheManager();
            cacheManager.spName = KEY_USERINFO;
        }
        return cacheManager;
    }

    /**
     * Points the shared instance at the store spName, as getInstance(spName) does.
     */
    public void initSharePreferences(Context context, String spName) {
        this.spName = spName;
    }

    public static CacheManager getInstance(String spName) {

        if (cacheManager == null) {
            cacheManager = new CacheManager();
        }
        // Set on every call, not only on creation, so this also switches the store for all
        // existing holders of the instance.
        cacheManager.spName = spName;
        return cacheManager;
    }

    /**
     * 获取用户信息
     *
     * @return
     */
    public static Customer getCustomer() {
        // Goes through getInstance(KEY_USERINFO), which leaves the shared instance pointed at the
        // userinfo store after this call returns.
        String customerStr = CacheManager.getInstance(KEY_USERINFO).read(KEY_USERINFO, "");
        if (TextUtils.isEmpty(customerStr)) {
            // An absent or empty record gives a blank Customer rather than null.
            return new Customer();
        }
        return CacheManager.getInstance().gson.fromJson(customerStr, Customer.class);
    }

    public static String getCustId() {
        return getCustomer().getCustId();
    }

    public void save(String key, int value, long outTime) {
        if (chackSharePreferences()) {
            getSharedPreferencesUtil().save(key, value, outTime);
        }
    }

    public void save(String key, int value) {
        if (chackSharePreferences()) {
            getSharedPreferencesUtil().save(key, value);
        }
    }

    public void save(String key, String value, long outTime) {
        if (chackSharePreferences()) {
            getSharedPreferencesUtil().save(key, value, outTime);
        }
    }

    public void save(String key, String value) {
        if (chackSharePreferences()) {
            getSharedPreferencesUtil().save(key, value);
        }
    }

    /*
    专门保存用户信息
     */
    public void saveUserInfo(String value) {
        if (chackSharePreferences()) {
            // Writes to the userinfo store whatever spName is, yet still skips the write when
            // spName is empty.
            SharedPreferencesManager.getInstance().getSharedPreferencesUtil(KEY_USERINFO).save(KEY_USERINFO, value);
        }
    }

    public void save(String key, long value, long outTime) {
        if (chackSharePreferences()) {
            getSharedPreferencesUtil().save(key, value, outTime);
        }
    }

    public void save(String key, long value) {
        if (chackSharePreferences()) {
            getSharedPreferencesUtil().save(key, value);
        }
    }

    public void save(String key, boolean value, long outTime) {
        if (chackSharePreferences()) {
            getSharedPreferencesUtil().save(key, value, outTime);
        }
    }

    public void save(String key, boolean value) {
        if (chackSharePreferences()) {
            getSharedPreferencesUtil().save(key, value);
        }
    }

    public void save(String key, double value, long outTime) {
        if (chackSharePreferences()) {
            getSharedPreferencesUtil().save(key, value, outTime);
        }
    }

    public void save(String key, double value) {
        if (chackSharePreferences()) {
            getSharedPreferencesUtil().save(key, value);
        }
    }

    public int read(String key, int def) {
        if (chackSharePreferences()) {
            return getSharedPreferencesUtil().read(key, def);
        }
        return def;
    }

    public String read(String key, String def) {
        if (chackSharePreferences()) {
            String result = getSharedPreferencesUtil().read(key, def);
            // A stored empty string is treated like a missing one, so the caller's default comes
            // back; for example, a saved "" read with def "none" gives "none".
            return TextUtils.isEmpty(result) ? def : result;
        }
        return def;
    }

    public long read(String key, long def) {
        if (chackSharePreferences()) {
            return getSharedPreferencesUtil().read(key, def);
        }
        return def;
    }

    public boolean read(String key, boolean def) {
        if (chackSharePreferences()) {
            return getSharedPreferencesUtil().read(key, def);
        }
        return def;
    }

    public double read(String key, double def) {
        if (chackSharePreferences()) {
            return getSharedPreferencesUtil().read(key, def);
        }
        return def;
    }

    private boolean chackSharePreferences() {
        return !TextUtils.isEmpty(spName);
    }

    private SharedPreferencesUtil getSharedPreferencesUtil() {
        return SharedPreferencesManager.getInstance().getSharedPreferencesUtil(spName);
    }
}
