/*
 * Turns a characteristic value into "flag,reading". Byte 0 is the flag, and bytes 1 and 2 form a
 * signed little-endian 16-bit number, so {1, 0x10, 0xFF} gives 0xFF10 = 65296, minus 65536, which
 * is "1,-240". An absent or empty value gives "0".
 */
package github.ril.bt.utils.java;

import android.bluetooth.BluetoothGattCharacteristic;

public class DataParser {

    public static String getWeight(BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        String weight = "";
        if (value == null || value.length <= 0) {
            weight = "0";
            return weight;
        }
        int flag = value[0] & 0xFF;
        int temp = value[2] & 0xFF;
        int high = temp << 8;
        int low = value[1] & 0xFF;
        int result = (high | low);
        if ((temp >> 7) == 1) {
            result -= 65536;
        }
        weight = flag + "," + result;
        return weight;
    }

}
