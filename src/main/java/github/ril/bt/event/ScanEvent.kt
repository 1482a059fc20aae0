/*
 * Wraps one ScanModel so it can be passed as an event object.
 */
package github.ril.bt.event

import github.ril.bt.model.ScanModel

data class ScanEvent(var model: ScanModel)
