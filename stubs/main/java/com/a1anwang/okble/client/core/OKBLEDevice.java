// Stand-in for OKBLE's OKBLEDevice, written from this app's calls: a BLE device to connect to.
package com.a1anwang.okble.client.core;

public interface OKBLEDevice {

    /** autoConnect as in BluetoothDevice.connectGatt: wait for the device and reconnect to it. */
    void connect(boolean autoConnect);

    /** Drops the link; close also releases the GATT client (a later connect starts afresh). */
    void disConnect(boolean close);

    /** Drops the link and releases the GATT client. */
    void remove();
}
