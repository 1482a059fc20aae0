// Stand-in for OKBLE's OKBLEDeviceImp, written from this app's calls; connects with
// android.bluetooth's BluetoothGatt.
package com.a1anwang.okble.client.core;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;

import com.a1anwang.okble.client.scan.BLEScanResult;

public class OKBLEDeviceImp implements OKBLEDevice {

    private final Context context;
    private final BluetoothDevice device;
    private BluetoothGatt gatt;

    /**
     * This stub has an empty callback, so it reports no GATT events, whereas OKBLE's device passes
     * them to its listeners.
     */
    private final BluetoothGattCallback callback = new BluetoothGattCallback() {};

    public OKBLEDeviceImp(Context context, BLEScanResult scanResult) {
        this.context = context.getApplicationContext();
        this.device = scanResult.getBluetoothDevice();
    }

    @Override
    public void connect(boolean autoConnect) {
        try {
            gatt = device.connectGatt(context, autoConnect, callback, BluetoothDevice.TRANSPORT_LE);
        } catch (SecurityException e) {
            gatt = null;
        }
    }

    @Override
    public void disConnect(boolean close) {
        if (gatt == null) {
            return;
        }
        try {
            gatt.disconnect();
            if (close) {
                gatt.close();
            }
        } catch (SecurityException e) {
            // no BLUETOOTH_CONNECT permission: nothing to release on our side
        }
        if (close) {
            gatt = null;
        }
    }

    @Override
    public void remove() {
        disConnect(true);
    }
}
