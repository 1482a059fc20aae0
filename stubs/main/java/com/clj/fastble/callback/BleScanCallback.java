// Stand-in for FastBle's BleScanCallback, written from this app's calls: what BleManager.scan
// reports, on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    /** Every result that passes the scan rule, repeats included. */
    public void onLeScan(BleDevice bleDevice) {
    }

    /** Once per MAC address in a scan. */
    public abstract void onScanning(BleDevice bleDevice);

    /** The devices of onScanning, when the scan times out or is cancelled. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
