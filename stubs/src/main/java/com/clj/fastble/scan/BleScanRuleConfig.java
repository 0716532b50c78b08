// Stand-in for FastBle: the scan rule (scan timeout, auto-connect) BleManager applies.
package com.clj.fastble.scan;

/**
 * Holds no filters, while FastBle's scan rule can also match service UUIDs, device names and a
 * MAC.
 */
public class BleScanRuleConfig {
    private boolean autoConnect;
    private long scanTimeOut = 10000;

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setAutoConnect(boolean autoConnect) {
            config.autoConnect = autoConnect;
            return this;
        }

        // Milliseconds; 0 or less scans until cancelScan.
        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
