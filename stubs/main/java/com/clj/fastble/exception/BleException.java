// Stand-in for FastBle's BleException, written from this app's calls: why a BLE operation failed
// (a GATT status or one of BleManager's own codes, and a description).
package com.clj.fastble.exception;

/**
 * No getters here, unlike FastBle's BleException, which has getCode and getDescription.
 */
public class BleException {

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "' }";
    }
}
