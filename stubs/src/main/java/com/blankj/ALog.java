// Stand-in for ALog (blankj): logging over android.util.Log, with the switches the code sets;
// json() logs a JSON text indented.
package com.blankj;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ALog {
    private static final String TAG = "ALog";
    private static final Config CONFIG = new Config();

    private ALog() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    /** Logs a JSON text at the given priority (Log.VERBOSE .. Log.ASSERT), indented when it parses. */
    public static void json(int type, String json) {
        if (!CONFIG.logSwitch || !CONFIG.consoleSwitch || json == null) {
            return;
        }
        String text = json;
        try {
            String trimmed = json.trim();
            if (trimmed.startsWith("{")) {
                text = new JSONObject(trimmed).toString(4);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(4);
            }
        } catch (Exception ignored) {
            // not JSON: logged as it is
        }
        Log.println(type, TAG, text);
    }

    public static class Config {
        private boolean logSwitch = true;
        private boolean consoleSwitch = true;

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        public Config setConsoleSwitch(boolean consoleSwitch) {
            this.consoleSwitch = consoleSwitch;
            return this;
        }
    }
}
