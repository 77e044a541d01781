/*
 * Wraps one row view and sets an item as a data binding variable in that row's layout.
 */
package com.gartelor.anti.recycler

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView) {

    /**
     * The binding is created on the first bindData and is reused on every later rebind of this
     * holder.
     */
    private val viewDataBinding by lazy { DataBindingUtil.bind<ViewDataBinding>(convertView) }

    fun <T> bindData(variableId: Int, item: T?) {
        viewDataBinding?.setVariable(variableId, item)
    }
}
