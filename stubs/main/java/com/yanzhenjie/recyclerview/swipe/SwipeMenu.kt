// Stand-in for SwipeRecyclerView 1.x's SwipeMenu, written from this app's calls: the items of one
// side of a row's menu.
package com.yanzhenjie.recyclerview.swipe

class SwipeMenu internal constructor() {

    internal val items = ArrayList<SwipeMenuItem>()

    fun addMenuItem(item: SwipeMenuItem) {
        items.add(item)
    }
}
