// Stand-in for the Polyv live scenes: whether a scene screen could be opened.
package com.easefun.polyv.livecommon.module.utils.result;

public class PLVLaunchResult {
    private final boolean success;
    private final String errorMessage;

    private PLVLaunchResult(boolean success, String errorMessage) {
        this.success = success;
        this.errorMessage = errorMessage;
    }

    public static PLVLaunchResult success() {
        return new PLVLaunchResult(true, null);
    }

    public static PLVLaunchResult error(String message) {
        return new PLVLaunchResult(false, message);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
