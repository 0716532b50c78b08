// Stand-in for FastBle: the failure handed to the callbacks (a code and a description).
package com.clj.fastble.exception;

/**
 * This class is concrete, but FastBle's BleException is abstract and reports failures as
 * subclasses such as TimeoutException.
 */
public class BleException {
    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
