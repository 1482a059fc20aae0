/*
 * Wraps one BleModel so it can be passed as an event object.
 */
package github.ril.bt.event

import github.ril.bt.model.BleModel

data class BleEvent(var model: BleModel)
