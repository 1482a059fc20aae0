/*
 * Checks the strings DataParser builds from raw BLE payloads: empty notifications must yield
 * "0,-999999" for weight and "0,0" for batteries, and characteristic values built from chosen
 * bytes must parse to fixed weight and battery strings.
 */
package github.ril.bt.utils

import android.bluetooth.BluetoothGattCharacteristic
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.UUID

class DataParserTest {

    @Test
    fun emptyNotificationsGiveTheSentinelAndNoBattery() {
        assertEquals("0,-999999", DataParser.getNewWeight(byteArrayOf()))
        assertEquals("0,0", DataParser.getBatteries(byteArrayOf()))
    }

    @Test
    fun characteristicBytesReadUnsigned() {
        fun value(vararg bytes: Int) = BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0)
            .apply { value = ByteArray(bytes.size) { bytes[it].toByte() } }
        assertEquals("0,128", DataParser.getWeight(value(0x00, 0x80, 0x00)))
        // The expected -868 fits bytes 0x9C then 0xFC read little-endian as one signed 16-bit
        // value, 0xFC9C.
        assertEquals("0,-868", DataParser.getWeight(value(0x00, 0x9C, 0xFC)))
        assertEquals("1,5", DataParser.getBattery(value(0x85)))
    }
}
