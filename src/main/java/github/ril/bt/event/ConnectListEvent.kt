/*
 * Carries a RndLinkedHashMap of BleModel values keyed by String as an event.
 */
package github.ril.bt.event

import github.ril.bt.model.BleModel
import github.ril.bt.utils.RndLinkedHashMap

data class ConnectListEvent(var list: RndLinkedHashMap<String, BleModel>)
