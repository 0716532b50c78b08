/*
 * Stores typed values in a named SharedPreferences file, each as a JSON string under the caller's
 * key. That JSON holds the value under the same key plus an expiry timestamp under
 * SPExpirationTime. The save overloads build the object with getSaveJson and write it through
 * saveJsonObject. The read overloads go through readJsonObject, which yields null for a missing,
 * empty or expired entry, so the typed getter throws and the caller's default comes back. Expired
 * entries stay stored until clearExpirationTime removes them in bulk.
 */
package com.welriren.mylib.cache.sharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.util.Map;

import org.json.JSONObject;

/**
 * 描述:SharedPreferences操作类
 *
 */
public class SharedPreferencesUtil {
    /**
     * Field name for the expiry inside each JSON object; a caller key equal to it overwrites the
     * expiry with the value itself.
     */
    private static final String expirationTimeKey = "SPExpirationTime";
    private SharedPreferences sharedPreferences;
    /**
     * Created once and shared by the save methods and clearExpirationTime; each of them finishes
     * with commit, which writes synchronously.
     */
    private SharedPreferences.Editor editor;

    /**
     * 调用的getSharedPreferences方法的第二个参数说明
     * Context.MODE_PRIVATE：为默认操作模式，代表该文件是私有数据，只能被应用本身访问；
     */
    protected SharedPreferencesUtil(String shardPrefName) {
        // Opens the file through the application context from Utils.getApp(), so callers need no
        // Context of their own.
        sharedPreferences = Utils.getApp().getSharedPreferences(shardPrefName, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    private void saveJsonObject(String key, JSONObject jsonObject) {
        editor.remove(key);
        editor.putString(key, jsonObject.toString()).commit();
    }

    /**
     * Expiry is 0, meaning it never expires, for a cacheTime of 0; otherwise it is now plus
     * cacheTime in ms, so saving with 60000 at time 1000 stores 61000.
     */
    private JSONObject getSaveJson(long cacheTime) throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(expirationTimeKey, CacheTimeUtil.calculateExpirationTime(cacheTime));
        return jsonObject;
    }

    /**
     * Any exception is swallowed and nothing is written, for example the JSONException org.json
     * raises for a NaN or infinite double in the double overload; this is returned either way so
     * saves can be chained.
     */
    public SharedPreferencesUtil save(String key, int data, long cacheTime) {
        try {
            JSONObject jsonObject = getSaveJson(cacheTime);
            jsonObject.put(key, data);
            saveJsonObject(key, jsonObject);
        } catch (Exception e) {

        }
        return this;
    }

    /**
     * Without a cacheTime the entry is stored with expiry 0 and never expires.
     */
    public SharedPreferencesUtil save(String key, int data) {
        return save(key, data, 0);
    }

    public SharedPreferencesUtil save(String key, String data, long cacheTime) {
        try {
            JSONObject jsonObject = getSaveJson(cacheTime);
            jsonObject.put(key, data);
            saveJsonObject(key, jsonObject);
        } catch (Exception e) {

        }
        return this;
    }

    public SharedPreferencesUtil save(String key, String data) {
        return save(key, data, 0);
    }


    public SharedPreferencesUtil save(String key, boolean data, long cacheTime) {
        try {
            JSONObject jsonObject = getSaveJson(cacheTime);
            jsonObject.put(key, data);
            saveJsonObject(key, jsonObject);
        } catch (Exception e) {

        }
        return this;
    }

    public SharedPreferencesUtil save(String key, boolean data) {
        return save(key, data, 0);
    }

    public SharedPreferencesUtil save(String key, long data, long cacheTime) {
        try {
            JSONObject jsonObject = getSaveJson(cacheTime);
            jsonObject.put(key, data);
            saveJsonObject(key, jsonObject);
        } catch (Exception e) {

        }
        return this;
    }

    public SharedPreferencesUtil save(String key, long data) {
        return save(key, data, 0);
    }

    public SharedPreferencesUtil save(String key, double data, long cacheTime) {
        try {
            JSONObject jsonObject = getSaveJson(cacheTime);
            jsonObject.put(key, data);
            saveJsonObject(key, jsonObject);
        } catch (Exception e) {

        }
        return this;
    }

    public SharedPreferencesUtil save(String key, double data) {
        return save(key, data, 0);
    }


    private JSONObject readJsonObject(String key) throws Exception {
        String json = sharedPreferences.getString(key, null);
        // Missing or empty entries give null, as does an expired one below; the stale string is
        // left in the file.
        if (TextUtils.isEmpty(json)) return null;
        JSONObject jsonObject = new JSONObject(json);
        // judgePastDue treats an expiry equal to the current time as already expired.
        if (jsonObject.has(expirationTimeKey) && jsonObject.getLong(expirationTimeKey) != 0) {
            if (CacheTimeUtil.judgePastDue(jsonObject.getLong(expirationTimeKey))) {
                return null;
            }
        }
        return jsonObject;
    }

    public int read(String key, int defaultValue) {
        try {
            // A null object throws NullPointerException and a value that cannot be read as int
            // throws JSONException; both land in the catch and return defaultValue.
            return readJsonObject(key).getInt(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }


    public boolean read(String key, boolean defaultValue) {
        try {
            return readJsonObject(key).getBoolean(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public long read(String key, long defaultValue) {
        try {
            return readJsonObject(key).getLong(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public double read(String key, double defaultValue) {
        try {
            return readJsonObject(key).getDouble(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public String read(String key, String defaultValue) {
        try {
            return readJsonObject(key).getString(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * 清空已过期的本地缓存
     */
    public void clearExpirationTime() {
        Map<String, ?> map = sharedPreferences.getAll();
        for (String key : map.keySet()) {
            // Every stored value is expected to be a String, as the save methods write; the cast
            // sits outside the try.
            String json = (String) map.get(key);
            if (TextUtils.isEmpty(json)) continue;
            try {
                JSONObject jsonObject = new JSONObject(json);
                // Entries with no expiry or expiry 0 are kept, and strings that are not JSON fall
                // into the catch and are kept too.
                if (!jsonObject.has(expirationTimeKey)|| jsonObject.getLong(expirationTimeKey)==0) continue;
                if (CacheTimeUtil.judgePastDue(jsonObject.getLong(expirationTimeKey))) {
                    editor.remove(key);
                }
            }catch (Exception e){

            }
        }
        // All removals go out in one commit after the loop.
        editor.commit();
    }

    public void clear() {
        // Removes every entry in the file, expired or not, through a fresh editor.
        sharedPreferences.edit().clear().commit();
    }

    /**
     * Clears a file by name for any Context without creating a util.
     */
    public static void clear(Context context, String shardPrefName) {
        SharedPreferences.Editor editor = context.getSharedPreferences(shardPrefName, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }
}
