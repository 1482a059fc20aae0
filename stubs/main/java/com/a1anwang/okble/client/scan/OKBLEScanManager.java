// Stand-in for OKBLE's OKBLEScanManager, written from this app's calls; scans with
// android.bluetooth's BluetoothLeScanner and reports on the main thread.
package com.a1anwang.okble.client.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class OKBLEScanManager {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Read when each result arrives, so it may be set after startScan. */
    private DeviceScanCallBack scanCallBack;
    private BluetoothLeScanner scanner;

    private final ScanCallback callback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            handler.post(() -> {
                if (scanCallBack != null) {
                    scanCallBack.onBLEDeviceScan(new BLEScanResult(result.getDevice()), result.getRssi());
                }
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            handler.post(() -> scanner = null);
            failed(errorCode);
        }
    };

    public OKBLEScanManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setScanCallBack(DeviceScanCallBack callBack) {
        scanCallBack = callBack;
    }

    /** Scans until the scan fails; a scan already running is restarted. */
    public void startScan() {
        BluetoothManager manager = context.getSystemService(BluetoothManager.class);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        try {
            if (scanner != null) {
                scanner.stopScan(callback);
            }
            scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
            BluetoothLeScanner started = scanner;
            if (started != null) {
                // Posted first, to come before the results that startScan may deliver at once.
                handler.post(() -> {
                    if (scanner == started && scanCallBack != null) {
                        scanCallBack.onStartSuccess();
                    }
                });
                started.startScan(callback);
                return;
            }
        } catch (SecurityException | IllegalStateException e) {
            scanner = null;
        }
        failed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
    }

    private void failed(int code) {
        handler.post(() -> {
            if (scanCallBack != null) {
                scanCallBack.onFailed(code);
            }
        });
    }
}
