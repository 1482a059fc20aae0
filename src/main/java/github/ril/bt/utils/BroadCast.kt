package github.ril.bt.utils

/**
 * @des Broadcast of Bluetooth action 发送蓝牙相关的广播
 */
object BroadCast {
    /**
     * Intent action strings; must match the filters of the receivers that listen for them.
     */
    const val ACTION_DISCONNECTED_AVAILABLE = "com.ble.action.ACTION_DISCONNECTED_AVAILABLE"
    const val ACTION_WEIGHT_AVAILABLE = "com.ble.action.ACTION_WEIGHT_AVAILABLE"
}
