// Stand-in for OKBLE's BLEScanResult, written from this app's calls: the android.bluetooth device
// behind one scan result.
package com.a1anwang.okble.client.scan;

import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public class BLEScanResult implements Parcelable {

    private final BluetoothDevice bluetoothDevice;

    public BLEScanResult(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public String getMacAddress() {
        return bluetoothDevice.getAddress();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bluetoothDevice, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BLEScanResult> CREATOR = new Creator<BLEScanResult>() {
        @Override
        public BLEScanResult createFromParcel(Parcel in) {
            ClassLoader loader = BluetoothDevice.class.getClassLoader();
            return new BLEScanResult(Build.VERSION.SDK_INT >= 33
                    ? in.readParcelable(loader, BluetoothDevice.class) : in.readParcelable(loader));
        }

        @Override
        public BLEScanResult[] newArray(int size) {
            return new BLEScanResult[size];
        }
    };
}
