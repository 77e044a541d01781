/*
 * Feeds paged protection records into a RecyclerView. PagedListAdapter compares each new page list
 * with the old one through the callback below, onCreateViewHolder inflates one row layout per
 * item, and onBindViewHolder passes the record to the row's binding through
 * RecyclerViewHolder.bindData.
 */
package com.gartelor.anti.recycler.info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.gartelor.anti.BR
import com.gartelor.anti.R
import com.gartelor.anti.protocol.BatteryRecord
import com.gartelor.anti.recycler.RecyclerViewHolder

/**
 * Shows the paged protection records, one item_system_info_fragment row bound with `record` each.
 */
class CustomPagedAdapter :
    PagedListAdapter<BatteryRecord.Record, RecyclerViewHolder>(object : DiffUtil.ItemCallback<BatteryRecord.Record>() {
        /**
         * Identity and contents both use equals. A record whose fields change therefore counts as
         * one removed row and one inserted row, not as a changed row.
         */
        override fun areItemsTheSame(oldItem: BatteryRecord.Record, newItem: BatteryRecord.Record) = oldItem == newItem

        override fun areContentsTheSame(oldItem: BatteryRecord.Record, newItem: BatteryRecord.Record) = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecyclerViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_system_info_fragment, parent, false)
    )

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // getItem gives null for a placeholder that has not loaded yet, and that null goes to
        // bindData unchanged.
        holder.bindData(BR.record, getItem(position))
    }
}
