// Stand-in for SwipeRecyclerView 1.x's SwipeMenuRecyclerView, written from this app's calls: a
// RecyclerView that, once a menu creator or item click listener is set, puts each row of the adapter
// in a SwipeMenuLayout (the SwipeDelMenuLayout stand-in) with the creator's right menu items behind
// it; and that calls a load-more listener when the list is scrolled to its end.
package com.yanzhenjie.recyclerview.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

open class SwipeMenuRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    fun interface LoadMoreListener {
        fun onLoadMore()
    }

    private var menuCreator: SwipeMenuCreator? = null
    private var menuItemClickListener: SwipeMenuItemClickListener? = null
    private var itemClickListener: SwipeItemClickListener? = null
    private var loadMoreListener: LoadMoreListener? = null
    private var loadMore = false
    private var loading = false
    private var hasMore = false

    /** Takes effect for the adapter set after it. */
    fun setSwipeMenuCreator(creator: SwipeMenuCreator) {
        menuCreator = creator
    }

    fun setSwipeMenuItemClickListener(listener: SwipeMenuItemClickListener) {
        menuItemClickListener = listener
    }

    /** Takes effect for the adapter set after it. */
    fun setSwipeItemClickListener(listener: SwipeItemClickListener) {
        itemClickListener = listener
    }

    /** Turns load-more on (there is no footer view). */
    fun useDefaultLoadMore() {
        loadMore = true
    }

    /** Ends a load; the listener is called again at the end of the list only while [hasMore]. */
    fun loadMoreFinish(dataEmpty: Boolean, hasMore: Boolean) {
        // dataEmpty is ignored here; the library passes it to its footer, which shows an empty
        // state.
        loading = false
        this.hasMore = hasMore
    }

    fun setLoadMoreListener(listener: LoadMoreListener) {
        loadMoreListener = listener
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        val listener = loadMoreListener ?: return
        if (loadMore && hasMore && !loading && !canScrollVertically(1)) {
            loading = true
            listener.onLoadMore()
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        (getAdapter() as? SwipeAdapter)?.release()
        @Suppress("UNCHECKED_CAST")
        super.setAdapter(
            if (adapter != null && (menuCreator != null || itemClickListener != null))
                SwipeAdapter(adapter as Adapter<ViewHolder>) else adapter)
    }

    private class SwipeHolder(val row: SwipeMenuLayout, val inner: ViewHolder) : ViewHolder(row)

    /** Shows [inner]'s rows, each with its menu behind it, and passes its changes on. */
    private inner class SwipeAdapter(val inner: Adapter<ViewHolder>) : Adapter<SwipeHolder>() {

        private val forward = object : AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(start: Int, count: Int) = notifyItemRangeChanged(start, count)
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) =
                notifyItemRangeChanged(start, count, payload)
            override fun onItemRangeInserted(start: Int, count: Int) = notifyItemRangeInserted(start, count)
            override fun onItemRangeRemoved(start: Int, count: Int) = notifyItemRangeRemoved(start, count)
            override fun onItemRangeMoved(from: Int, to: Int, count: Int) = notifyItemMoved(from, to)
        }

        init {
            setHasStableIds(inner.hasStableIds())
            inner.registerAdapterDataObserver(forward)
        }

        fun release() = inner.unregisterAdapterDataObserver(forward)

        override fun getItemCount() = inner.itemCount

        override fun getItemViewType(position: Int) = inner.getItemViewType(position)

        override fun getItemId(position: Int) = inner.getItemId(position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeHolder {
            val inner = inner.createViewHolder(parent, viewType)
            val row = SwipeMenuLayout(context)
            row.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            row.addView(inner.itemView)
            val holder = SwipeHolder(row, inner)
            val rightMenu = SwipeMenu()
            menuCreator?.onCreateMenu(SwipeMenu(), rightMenu, viewType)
            rightMenu.items.forEach { item ->
                row.addView(item.createView().apply {
                    setOnClickListener {
                        menuItemClickListener?.onItemClick(SwipeMenuBridge(row, holder.bindingAdapterPosition))
                    }
                })
            }
            row.setOnClickListener {
                itemClickListener?.onItemClick(inner.itemView, holder.bindingAdapterPosition)
            }
            return holder
        }

        override fun onBindViewHolder(holder: SwipeHolder, position: Int) {
            holder.row.quickClose()
            inner.bindViewHolder(holder.inner, position)
        }

        override fun onViewRecycled(holder: SwipeHolder) = inner.onViewRecycled(holder.inner)
    }
}
