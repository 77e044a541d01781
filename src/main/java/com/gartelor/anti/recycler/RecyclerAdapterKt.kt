/*
 * Builds an adapter from a configuration lambda and attaches it to the RecyclerView. The lambda
 * fills an AdapterConfig whose data list, listeners, layout manager and header or footer ids shape
 * an anonymous RecyclerAdapter that binds each item through data binding.
 */
package com.gartelor.anti.recycler

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mu.KotlinLogging

val logger = KotlinLogging.logger("RecyclerAdapter")

inline fun <T> RecyclerView.deployAdapter(@LayoutRes layoutId: Int, variableId: Int, config: AdapterConfig<T>.() -> Unit): RecyclerAdapter<T> {

    val listeners = AdapterConfig<T>()
    // The config must run first, because its fields are read right after.
    config.invoke(listeners)

    // Without a configured list, the adapter starts empty and addItem fills it.
    val dataList = listeners.dataList ?: ArrayList()
    val recyclerAdapter = object : RecyclerAdapter<T>(layoutId, dataList) {

        override fun convert(holder: RecyclerViewHolder, item: T, position: Int) {
            holder.bindData(variableId, item)
            // The listeners capture this item and position, and each rebind replaces them.
            holder.convertView.setOnClickListener { view ->
                listeners.mOnItemClick?.invoke(view, item, position)
            }
            holder.convertView.setOnLongClickListener { view ->
                listeners.mOnItemLongClick?.invoke(view, item, position)
                // Long clicks are reported as consumed even when no listener is set.
                return@setOnLongClickListener true
            }
            // Custom binding runs last, after the variable and listeners are set.
            listeners.convertView?.invoke(holder, item, position)
        }
    }

    this.layoutManager = listeners.layoutManager ?: LinearLayoutManager(context)
    this.adapter = recyclerAdapter

    // These run after the adapter is attached, so their insert notifications reach this view.
    listeners.headerLayoutId?.let { recyclerAdapter.addHeader(it) }
    listeners.footerLayoutId?.let { recyclerAdapter.addFooter(it) }
    return recyclerAdapter
}
