// Stand-in for OKBLE's DeviceScanCallBack, written from this app's calls: what OKBLEScanManager
// reports, on the main thread.
package com.a1anwang.okble.client.scan;

public interface DeviceScanCallBack {

    /** Every advertisement received, repeats included. */
    void onBLEDeviceScan(BLEScanResult device, int rssi);

    /** A ScanCallback error code, or SCAN_FAILED_INTERNAL_ERROR when Bluetooth is off or absent. */
    void onFailed(int code);

    void onStartSuccess();
}
