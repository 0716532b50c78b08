// Stand-in for the Hyphenate IM SDK: checked exception of the SDK (e.g. a missing message attribute).
package com.hyphenate.exceptions;

/**
 * Carries only a message here; the SDK's exception also carries an error code read through
 * getErrorCode.
 */
public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
