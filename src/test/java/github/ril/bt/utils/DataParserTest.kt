package github.ril.bt.utils

import android.bluetooth.BluetoothGattCharacteristic
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID
import github.ril.bt.utils.java.DataParser as JavaDataParser

@RunWith(RobolectricTestRunner::class)
class DataParserTest {

    private fun characteristic(vararg bytes: Int) =
        BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0).apply {
            value = ByteArray(bytes.size) { bytes[it].toByte() }
        }

    @Test
    fun newWeightPlainKeepsSignAndUnitFlag() {
        assertEquals("0,1000,5", DataParser.getNewWeight(byteArrayOf(0x00, 0xE8.toByte(), 0x03)))
        assertEquals("0,-100,10", DataParser.getNewWeight(byteArrayOf(0x04, 0x9C.toByte(), 0xFF.toByte())))
    }

    @Test
    fun newWeightIeeeSplitsMantissaAndExponent() {
        assertEquals("1,1,18,3,5", DataParser.getNewWeight(byteArrayOf(0x01, 0x23, 0x01)))
    }

    @Test
    fun newWeightInvalidValuesGiveTheSentinel() {
        assertEquals("0,-999999", DataParser.getNewWeight(byteArrayOf(0x00, 0xFF.toByte(), 0x7F)))
        assertEquals("0,-999999", DataParser.getNewWeight(byteArrayOf(0x00, 0xF0.toByte(), 0x7F)))
        assertEquals("0,-999999", DataParser.getNewWeight(byteArrayOf()))
    }

    @Test
    fun batteryFlagAndLevel() {
        assertEquals("1,5", DataParser.getBatteries(byteArrayOf(0x85.toByte())))
        assertEquals("0,100", DataParser.getBatteries(byteArrayOf(100)))
        assertEquals("0,0", DataParser.getBatteries(byteArrayOf()))
    }

    @Test
    fun characteristicWeightIsSignedLittleEndian() {
        assertEquals("2,-1000", DataParser.getWeight(characteristic(2, 0x18, 0xFC)))
        assertEquals("0,-9999", DataParser.getWeight(BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0)))
        assertEquals("1,-1", JavaDataParser.getWeight(characteristic(1, 0xFF, 0xFF)))
        assertEquals("0", JavaDataParser.getWeight(BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0)))
    }
}
