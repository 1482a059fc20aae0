/*
 * Stand-in for a kitchen scale in bootloader mode (a device, not rebuilt): it advertises a name
 * with "OTA", offers the upgrade characteristic (write + notify) and answers each bootloader
 * command packet as a bootloader does (enter bootloader with its silicon id, get flash size with
 * its row range, send data, program row, verify row with the checksum of the row it stores,
 * verify checksum, exit bootloader), summation checksums. It keeps the rows programmed and can be
 * told to fail one step.
 */
package github.ril.bt.scale

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import java.util.UUID

class BootloaderStandIn(
    name: String = "kitchen scale OTA",
    mac: String = "AA:BB:CC:DD:EE:0A",
    val siliconId: Long = 0x04A61193,
    val siliconRev: Int = 0x11,
    val firstRow: Int = 0x10,
    val lastRow: Int = 0xFF,
) : ScaleStandIn(name, mac) {

    /** The rows programmed, by array id and row number. */
    val rows = mutableMapOf<Pair<Int, Int>, ByteArray>()
    /** The command to fail: program row answers an error status, verify row the checksum of a
     *  corrupted row. */
    var failing: Int? = null
    var exited = false
        private set
    private var buffer = ByteArray(0)

    override fun services(): List<BluetoothGattService> {
        val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(characteristic(DFU, NOTIFY or WRITE))
        return listOf(service)
    }

    override fun onWrite(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        if (characteristic.uuid != DFU) return
        val b = value.map { it.toInt() and 0xFF }
        val size = if (b.size >= 7) b[2] or (b[3] shl 8) else -1
        if (size < 0 || b.size != size + 7 || b[0] != 0x01 || b[size + 6] != 0x17) return answer(ERR_DATA)
        if (checksum(b.take(size + 4)) != (b[size + 4] or (b[size + 5] shl 8))) return answer(ERR_CHECKSUM)
        val data = b.subList(4, 4 + size)
        when (b[1]) {
            0x38 -> answer(0, (0..3).map { (siliconId shr 8 * it).toInt() and 0xFF } + listOf(siliconRev, 0x1E, 0x01, 0x01))
            0x32 -> answer(0, listOf(firstRow and 0xFF, firstRow shr 8, lastRow and 0xFF, lastRow shr 8))
            0x37 -> {
                buffer += data.map { it.toByte() }
                answer(0)
            }
            0x39 -> {
                val row = data[1] or (data[2] shl 8)
                val bytes = buffer + data.drop(3).map { it.toByte() }
                buffer = ByteArray(0)
                if (failing == 0x39 || row < firstRow || row > lastRow) return answer(ERR_ROW)
                if (failing == 0x3A) bytes[0] = (bytes[0] + 1).toByte()
                rows[data[0] to row] = bytes
                answer(0)
            }
            0x3A -> {
                val stored = rows[data[0] to (data[1] or (data[2] shl 8))] ?: return answer(ERR_ROW)
                answer(0, listOf((-stored.sumOf { it.toInt() and 0xFF }) and 0xFF))
            }
            // Verify checksum always reports the application valid here, unlike a real bootloader,
            // which answers from the image it holds.
            0x31 -> answer(0, listOf(1))
            0x3B -> exited = true
            else -> answer(ERR_CMD)
        }
    }

    private fun answer(status: Int, data: List<Int> = emptyList()) {
        val packet = listOf(0x01, status, data.size and 0xFF, data.size shr 8) + data
        val sum = checksum(packet)
        notify(DFU, (packet + listOf(sum and 0xFF, sum shr 8, 0x17)).toIntArray())
    }

    private fun checksum(bytes: List<Int>) = (1 + bytes.sum().inv()) and 0xFFFF

    companion object {
        val SERVICE: UUID = UUID.fromString("00060000-f8ce-11e4-abf4-0002a5d5c51b")
        val DFU: UUID = UUID.fromString("33f1899c-b6c5-4e6a-9238-14ea25bf4a77")
        const val ERR_DATA = 0x04
        const val ERR_CMD = 0x05
        const val ERR_CHECKSUM = 0x08
        const val ERR_ROW = 0x0A
    }
}
