// Stand-in for SwipeRecyclerView 1.x's listener interfaces, written from this app's calls.
package com.yanzhenjie.recyclerview.swipe

import android.view.View

/** Asked for the menus of each new row of [viewType]; only [rightMenu] is shown. */
fun interface SwipeMenuCreator {
    fun onCreateMenu(leftMenu: SwipeMenu, rightMenu: SwipeMenu, viewType: Int)
}

fun interface SwipeMenuItemClickListener {
    fun onItemClick(menuBridge: SwipeMenuBridge)
}

fun interface SwipeItemClickListener {
    fun onItemClick(itemView: View, position: Int)
}
