/*
 * Wraps a list of BleModel values so they travel together as one event.
 */
package github.ril.bt.event

import github.ril.bt.model.BleModel

data class BleListEvent(var list: List<BleModel>)
