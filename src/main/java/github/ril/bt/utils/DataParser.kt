/*
 * Decodes raw Bluetooth LE characteristic bytes into comma-separated text. It handles a weight in
 * a fixed three-byte layout, a weight in either a plain integer or a packed float layout chosen by
 * flag bits, and a battery flag plus level. The functions hold no state, do not call one another,
 * and return a fixed fallback string when there is no data.
 */
package github.ril.bt.utils

import android.bluetooth.BluetoothGattCharacteristic

import github.ril.bt.utils.java.Utils
import kotlin.experimental.and
import kotlin.math.abs

object DataParser {
    fun getWeight(characteristic: BluetoothGattCharacteristic): String {
        val value = characteristic.value
        if (value != null && value.isNotEmpty()) {
            val b = value[0]
            val b1 = value[1]
            val b2 = value[2]
            // b2 is widened with its sign, so the two bytes form a signed little-endian 16-bit
            // reading; e.g. bytes 01 10 FF give 0x10 or -256 = -240 and the result "1,-240".
            val weight = (b1.toInt() and 0xFF) or (b2.toInt() shl 8)
            val repValue: Int = if ((b2.toInt() shr 7) == 1) {
                weight - 0x10000
            } else {
                weight
            }
            return "${b.toInt()},$repValue"
        }
        return "0,-9999"
    }

    fun getNewWeight(bytes: ByteArray): String {
        if (bytes.isNotEmpty()) {
            // The low two flag bits select the packed float layout, and bit 2 selects the unit
            // value: 5 when clear, 10 when set.
            val isIEEE = (bytes[0].toInt() and 0x3) != 0x00
            val measurementBytes = (bytes[0].toInt() and 0x04).toByte()

            val unit: Int = if (Utils.getByte(measurementBytes) == 0x00) {
                5
            } else {
                10
            }
            val exp = bytes[2].toInt()

            var power = Utils.getByte(bytes[1])
            val value = ((exp shl 8) or power)

            if (value == 0x7FFF) return "0,-999999" // Invalid weight

            if (value == 0x7ff0) {
                return "0,${-999999}"
            }
            if (!isIEEE) {
                val repValue: Int = if (((exp shr 7) == 1)) {
                    value - 0x10000
                } else {
                    value
                }

                return "0,$repValue,$unit"
            } else {
                // Bit 15 sets exponentIEEE to 1 or -1, bits 4 to 14 give mantissaS and the low
                // four bits mantissaIEEE; e.g. value 0x0325 with flag bit 2 set yields
                // "1,1,50,5,10", since 0x0320 / 16 = 50.
                val mantissaIEEE = (value and 0x000F).toFloat()  // 取低 4-bit
                val exponentIEEE = if ((value and 0x8000) == 0) 1 else -1 // 取符号位
                val mantissaS = (value and 0x7ff0).toFloat() / 16 //除以16，等于右移 4 比特
                val mS = String.format("%1.0f", mantissaS)
                val eS = String.format("%1.0f", mantissaIEEE)
                return "1,$exponentIEEE,$mS,$eS,$unit"

            }

        } else {
            return "0,-999999"
        }
    }

    fun getBattery(characteristic: BluetoothGattCharacteristic): String {
        var battery = "0,0"
        characteristic.value?.let { data ->
            if (data.isNotEmpty()) {
                // The high bit is a state flag and the low 7 bits a level, e.g. 0x85 gives "1,5".
                // Masking the widened byte keeps the signed shift from yielding -1.
                battery = String.format("%d", (data[0].toInt() and 0x80) shr 7) + "," +
                        String.format("%d", (data[0] and 0x7f.toByte()))
            }
        }
        return battery
    }

    fun getBatteries(bytes: ByteArray): String {
        var res = "0,0"
        if (bytes.isNotEmpty()) {
            val b = (bytes[0].toInt() and 0x7f).toByte()
            // Masking with the inverse of 0x7f keeps only bit 7, and the signed byte then shifts
            // to -1 when that bit is set; abs turns it into 1, so 0xFF gives "1,127".
            var state = ((bytes[0].toInt() and 0x7f.inv()).toByte()).toInt() shr 7
            if (state < 0) {
                state = abs(state)
            }
            res = String.format("%d", state) + "," +
                    String.format("%d", b)
        }
        return res
    }
}
