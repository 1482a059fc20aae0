/*
 * Groups string constants that other code uses as shared keys and tags; as const vals, they are
 * inlined at each use site.
 */
package github.ril.bt.utils

object BaseContant {

	const val  CURRENT_DATA  = "CURRENT_DATA"

	const val  CURRENT_ALARM = "CURRENT_ALARM"

	const val  MAXVALUE = "MAXVALUE"

	const val  FUHAO = "FUHAO"

	const val  MEDIA_PLAYER_INT = "MEDIA_PLAYER_INT"

	const val BLE_SERVICE = "BLE_SERVICE"

	const val OTA_SERVICE = "OTA_SERVICE"

	const val WEIGHT_SERVICE = "WEIGHT_SERVICE"

	const val UNIT_SERVICE = "UNIT_SERVICE"

	const val ZERO_SERVICE = "ZERO_SERVICE"

	const val UNIT_UUID = "UNIT_UUID"

	const val OTA_UUID = "OTA_UUID"

	const val WEIGHT_UUID = "WEIGHT_UUID"

	/**
	 * 当前单位的变更标记
	 */
	const val UNIT = "UNIT"

	/**
	 * Unlike most keys here, this value and BLUE_DEVICE's value differ from their own names, so
	 * code that reads stored data must use the constant, not the name.
	 */
	const val KEY_BEACON = "sp_beacon"


	/**
	 * 语音播报的相关配置
	 */

	const val MEDIA_ISFIRST = "MEDIA_ISFIRST"
	const val MEDIA_PLAYER = "MEDIA_PLAYER"
	const val NOTE_TEXTCODE = "NOTE_TEXTCODE"

	/**
	 * 蓝牙对象
	 */
	const val BLUE_DEVICE = "BLUE_MODEL"

	const val BLUE_MACDEVIEW = "BLUE_MACDEVIEW"

	const val BLUE_POSTION = "BLUE_POSTION"
}
