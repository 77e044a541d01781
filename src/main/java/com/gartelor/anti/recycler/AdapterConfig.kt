package com.gartelor.anti.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * What a deployAdapter { } block sets: data, layout manager, header and footer layouts and the
 * row callbacks. Null values keep deployAdapter's defaults.
 */
class AdapterConfig<T> {
    var dataList: MutableList<T>? = null
    /**
     * Private so that it is only set through setLayoutManager. Null keeps deployAdapter's default.
     */
    private var manager: RecyclerView.LayoutManager? = null
    val layoutManager: RecyclerView.LayoutManager? get() = manager
    var headerLayoutId: Int? = null
    var footerLayoutId: Int? = null
    var mOnItemClick: ((View, T, Int) -> Unit)? = null
    var mOnItemLongClick: ((View, T, Int) -> Unit)? = null
    var convertView: ((RecyclerViewHolder, T, Int) -> Unit)? = null

    /**
     * A later call replaces an earlier manager.
     */
    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        manager = layoutManager
    }

    /**
     * Keeps only the last listener; it receives the row view, its item and its position.
     */
    fun onItemClick(listener: (View, T, Int) -> Unit) {
        mOnItemClick = listener
    }

    fun onItemLongClick(listener: (View, T, Int) -> Unit) {
        mOnItemLongClick = listener
    }

    /** Runs after the row is bound, for what the binding does not set. */
    fun onConvert(convert: (RecyclerViewHolder, T, Int) -> Unit) {
        convertView = convert
    }
}
