/*
 * Defines the UUID strings for the GATT services and characteristics used for commands, data, unit
 * change, weight, battery and OTA; 00002a19 is the standard Battery Level characteristic.
 */
package github.ril.bt.utils

object GattAttributes {
    /** BW_DFU_UUID */
    const val BW_DFU_UPGRADE = "33f1899c-B6C5-4E6A-9238-14EA25BF4A77"

    //电池
    const val BATTERY_LEVEL_UUID = "00002a19-0000-1000-8000-00805f9b34fb"

    //发送指令服务
    const val SEND_SERVER_UUID = "0000fff1-0000-1000-8000-00805f9b34fb"
    //读取数据服务
    const val READ_SERVER_UUID = "0000fff0-0000-1000-8000-00805f9b34fb"

    // 单位转换
    const val SEND_UNIT_UUID = "0000ffe2-0000-1000-8000-00805f9b34fb"
    const val WEIGHT_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb"

    //OTA - 升级UUID
    const val SEND_WEIGHT_OTA = "0000ffd0-0000-1000-8000-00805f9b34fb"
}
