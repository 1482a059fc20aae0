// Stand-in for SwipeRecyclerView 1.x's SwipeMenuBridge, written from this app's calls: the tapped
// menu item's row (adapterPosition).
package com.yanzhenjie.recyclerview.swipe

import com.mcxtzhang.swipemenulib.SwipeMenuLayout

/**
 * Only the row here; the library's bridge also gives the tapped item's position and the menu's
 * direction.
 */
class SwipeMenuBridge internal constructor(
    private val row: SwipeMenuLayout, val adapterPosition: Int
) {
    fun closeMenu() {
        row.quickClose()
    }
}
