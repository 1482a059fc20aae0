/*
 * Wraps one BleModel as the payload of a connect event.
 */
package github.ril.bt.event

import github.ril.bt.model.BleModel

data class ConnectEvent(var data: BleModel)
