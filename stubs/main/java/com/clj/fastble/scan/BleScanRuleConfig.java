// Stand-in for FastBle's BleScanRuleConfig, written from this app's calls: which scanned devices
// BleManager reports (service UUIDs, names, MAC), its connect autoConnect flag and the scan timeout.
package com.clj.fastble.scan;

import android.bluetooth.le.ScanRecord;
import android.os.ParcelUuid;

import com.clj.fastble.data.BleDevice;

import java.util.UUID;

public class BleScanRuleConfig {

    private UUID[] serviceUuids;
    private String[] deviceNames;
    private boolean fuzzy;
    private String deviceMac;
    private boolean autoConnect;
    private long scanTimeOut = 10000;

    public boolean isAutoConnect() {
        return autoConnect;
    }

    /** Milliseconds; 0 or less scans until BleManager.cancelScan. */
    public long getScanTimeOut() {
        return scanTimeOut;
    }

    /** An empty or null filter lets every device through. */
    public boolean accepts(BleDevice device, ScanRecord record) {
        if (deviceMac != null && !deviceMac.isEmpty() && !deviceMac.equalsIgnoreCase(device.getMac())) {
            return false;
        }
        if (deviceNames != null && deviceNames.length > 0) {
            String name = device.getName();
            boolean found = false;
            for (String n : deviceNames) {
                found |= name != null && (fuzzy ? name.contains(n) : name.equals(n));
            }
            if (!found) {
                return false;
            }
        }
        // Here a device needs only one of the service UUIDs to pass; FastBle hands them to
        // Android's BluetoothAdapter.startLeScan, which keeps only devices advertising all of
        // them.
        if (serviceUuids != null && serviceUuids.length > 0) {
            if (record == null || record.getServiceUuids() == null) {
                return false;
            }
            for (UUID uuid : serviceUuids) {
                if (record.getServiceUuids().contains(new ParcelUuid(uuid))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public static class Builder {

        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setServiceUuids(UUID[] uuids) {
            config.serviceUuids = uuids;
            return this;
        }

        /** Names are matched whole, or as substrings when fuzzy. */
        public Builder setDeviceName(boolean fuzzy, String... names) {
            config.fuzzy = fuzzy;
            config.deviceNames = names;
            return this;
        }

        public Builder setDeviceMac(String mac) {
            config.deviceMac = mac;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            config.autoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        /**
         * This returns the builder's one config, so setter calls made after build still change it;
         * FastBle builds a fresh copy instead.
         */
        public BleScanRuleConfig build() {
            return config;
        }
    }
}
