// Stand-in for LitePal's LitePalSupport, written from this app's calls: a model whose simple fields
// are stored as one row of the table named after its class.
package org.litepal.crud

import org.litepal.LitePal

open class LitePalSupport {

    /**
     * Inserts the row when `_id` is unset and fills it in; otherwise updates the row with that id.
     */
    fun save(): Boolean = LitePal.save(this)
}
