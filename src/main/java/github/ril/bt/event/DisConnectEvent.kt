/*
 * Wraps one BleModel as the payload of a disconnect event.
 */
package github.ril.bt.event

import github.ril.bt.model.BleModel

data class DisConnectEvent(var data: BleModel)
