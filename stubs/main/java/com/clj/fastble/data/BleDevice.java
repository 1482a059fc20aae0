// Stand-in for FastBle's BleDevice, written from this app's calls: one scanned BLE device (the
// android.bluetooth device with the name and signal strength seen when it was scanned).
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public class BleDevice implements Parcelable {

    private final BluetoothDevice device;
    private final String name;
    private final int rssi;

    /** The name is the advertised one, else the one Android knows (null when neither is known). */
    public BleDevice(ScanResult result) {
        device = result.getDevice();
        String advertised = result.getScanRecord() == null ? null : result.getScanRecord().getDeviceName();
        if (advertised == null) {
            try {
                advertised = device.getName();
            } catch (SecurityException e) {
                // no BLUETOOTH_CONNECT permission: the name stays unknown
            }
        }
        name = advertised;
        rssi = result.getRssi();
    }

    private BleDevice(Parcel in) {
        ClassLoader loader = BluetoothDevice.class.getClassLoader();
        device = Build.VERSION.SDK_INT >= 33
                ? in.readParcelable(loader, BluetoothDevice.class) : in.readParcelable(loader);
        name = in.readString();
        rssi = in.readInt();
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * The advertised name comes first here; FastBle's BleDevice returns the BluetoothDevice's own
     * name.
     */
    public String getName() {
        return name;
    }

    public String getMac() {
        return device.getAddress();
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
        dest.writeString(name);
        dest.writeInt(rssi);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}
