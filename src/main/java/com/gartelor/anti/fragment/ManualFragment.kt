/*
 * Shows twelve manual page images in a two-column grid and opens the full PDF viewer for the
 * tapped entry. The third argument of the click callback is passed unchanged as the page argument
 * of the navigation action. FullManualFragment uses that value as its zero-based default page.
 */
package com.gartelor.anti.fragment

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartelor.anti.BR
import com.gartelor.anti.R
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.recycler.RecyclerAdapter
import com.gartelor.anti.recycler.deployAdapter

class ManualFragment:BaseFragment() {
    private lateinit var adapter: RecyclerAdapter<Int>

    override fun initialView() {
        adapter = requireView().findViewById<RecyclerView>(R.id.recyclerView).deployAdapter<Int>(R.layout.item_manual_fragment, BR.page) {
            setLayoutManager(GridLayoutManager(activity, 2))
            onItemClick { _, _, i ->
                showFullPdf(i)
            }
        }
        // The order of this list is the order of the grid cells.
        adapter.getDataList().addAll(listOf(
            R.drawable.battery_manual_0001,R.drawable.battery_manual_0002,R.drawable.battery_manual_0003,
            R.drawable.battery_manual_0004,R.drawable.battery_manual_0005,R.drawable.battery_manual_0006,
            R.drawable.battery_manual_0007,R.drawable.battery_manual_0008,R.drawable.battery_manual_0009,
            R.drawable.battery_manual_0010,R.drawable.battery_manual_0011,R.drawable.battery_manual_0012))
        // Called after addAll on the list from getDataList so the grid redraws with the new items.
        adapter.notifyDataSetChanged()
    }

    fun showFullPdf(page: Int){
        findNavController().navigate(
            ManualFragmentDirections.actionManualFragmentToFullManualFragment().setPage(page))

    }

    override fun getLayoutId() = R.layout.fragment_manual
}
