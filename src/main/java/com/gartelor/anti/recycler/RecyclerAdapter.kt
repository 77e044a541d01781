/*
 * Provides a generic RecyclerView adapter that shows an optional header row, then the data rows,
 * then an optional footer row, each inflated from a layout resource id. Item count, view types and
 * binding all shift data positions by one when a header id is set. Header and footer rows are only
 * inflated, while subclasses fill each data row through convert.
 */
package com.gartelor.anti.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerAdapter<T>(val layoutId: Int, private var dataList: MutableList<T> = ArrayList()) :
    RecyclerView.Adapter<RecyclerViewHolder>() {

    /**
     * View type codes are only compared, never used as indexes.
     */
    private val typeNormal: Int = 1
    private val typeHeader: Int = 0
    private val typeFooter: Int = 2

    /**
     * Null means no header, and nothing in this class clears it once addHeader sets it.
     */
    private var headerLayoutId: Int? = null
    private var footerLayoutId: Int? = null


    fun getDataList(): MutableList<T> {
        return dataList
    }

    /**
     * Allow to replace current data.
     */
    fun setDataList(dataList: MutableList<T>) {
        // Replaces the list reference without notifying the RecyclerView, so the caller must
        // trigger a refresh.
        this.dataList = dataList
    }

    override fun getItemCount(): Int {
        return when {
            // Adds one slot each for header and footer, so 3 items with both gives 5.
            headerLayoutId != null && footerLayoutId != null -> dataList.size + 2
            headerLayoutId != null && footerLayoutId == null -> dataList.size + 1
            headerLayoutId == null && footerLayoutId != null -> dataList.size + 1
            else -> dataList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            headerLayoutId != null && position == 0 -> typeHeader
            // The header check comes first, so with only a header and an empty list, position 0 is
            // the header. With a header, a footer and 3 items, position 4 is the footer.
            footerLayoutId != null && position == itemCount - 1 -> typeFooter
            else -> typeNormal
        }
    }

    abstract fun convert(holder: RecyclerViewHolder, item: T, position: Int);

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // This local shadows the constructor layoutId, which is the fallback for normal rows.
        val layoutId = when {
            headerLayoutId != null && viewType == typeHeader -> headerLayoutId!!
            footerLayoutId != null && viewType == typeFooter -> footerLayoutId!!
            else -> layoutId
        }
        return RecyclerViewHolder(inflater.inflate(layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (getItemViewType(position) == typeNormal) {
            if (headerLayoutId != null) {
                // The header takes slot 0, so position 1 reads dataList[0], but convert still
                // receives the adapter position.
                convert(holder, dataList[position - 1], position)
            } else {
                convert(holder, dataList[position], position)
            }
        }
    }

    fun addHeader(layoutId: Int) {
        this.headerLayoutId = layoutId
        notifyItemInserted(0)
    }

    fun addFooter(layoutId: Int) {
        this.footerLayoutId = layoutId
        // itemCount already includes the new footer, so this is the last position.
        notifyItemInserted(itemCount - 1)
    }

    fun addItem(item: T) {
        this.dataList.add(item)
        // The new item goes after any header and before any footer. With a header and 3 items
        // after the add, it is position 3.
        notifyItemInserted(if (headerLayoutId == null) dataList.size - 1 else dataList.size)
    }

}
