/*
 * Shows battery records in a paged list that can be refreshed by swiping down. The view model is
 * built from the activity's MainViewModel, so the fragment shares that state with its activity.
 * initialView connects the RecyclerView to a CustomPagedAdapter and feeds it from
 * recyclerLiveData. Each swipe empties the list, observes a new LiveData from getRefreshLiveData,
 * and stops the spinner when that LiveData delivers pages.
 */
package com.gartelor.anti.fragment.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gartelor.anti.MainViewModel
import com.gartelor.anti.R
import com.gartelor.anti.base.BaseFragment
import com.gartelor.anti.protocol.BatteryRecord
import com.gartelor.anti.recycler.RecyclerAdapter
import com.gartelor.anti.recycler.info.CustomPagedAdapter
import com.gartelor.anti.viewmodel.SystemInfoViewModel
import com.gartelor.anti.viewmodel.factory.SystemInfoViewModelFactory

import mu.KLogging

class SystemInfoFragment : BaseFragment() {
    /**
     * Built lazily, so requireActivity runs only on first use inside initialView, when the
     * fragment is already attached.
     */
    private val viewModel by lazy {
        val mainViewModel =
            ViewModelProviders.of(requireActivity())
                .get(MainViewModel::class.java)
        // The factory hands the activity-scoped MainViewModel to SystemInfoViewModel, which is
        // stored under this fragment.
        ViewModelProviders.of(
            this,
            SystemInfoViewModelFactory(mainViewModel)
        ).get(SystemInfoViewModel::class.java)
    }
    private var adapter: RecyclerAdapter<BatteryRecord.Record>? = null
    private var refreshLiveData: LiveData<PagedList<BatteryRecord.Record>>? = null
    /**
     * Both the initial observer and every refresh observer submit their lists to this one adapter.
     */
    private val recyclerAdapter = CustomPagedAdapter()

    companion object: KLogging()

    override fun getLayoutId() = R.layout.fragment_system_info

    override fun initialView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@SystemInfoFragment.context)
            adapter = recyclerAdapter
        }
        // The fragment is the lifecycle owner here, so this observer stays registered across
        // refreshes and any later list it delivers also replaces the shown rows.
        viewModel.recyclerLiveData.observe(
            this,
            Observer<PagedList<BatteryRecord.Record>> { pagedList ->
                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                    false
                recyclerAdapter.submitList(pagedList)
            })
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(
            object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // Submitting null clears the old rows at once, so they are not shown while the
                    // new data loads.
                    recyclerAdapter.submitList(null)
                    // The spinner stays on until this observer delivers the refreshed list. The
                    // previous refresh's list is no longer shown, so its observer goes first.
                    refreshLiveData?.removeObservers(this@SystemInfoFragment)
                    refreshLiveData = viewModel.getRefreshLiveData()
                    // The non-null assertion holds because the field was assigned on the line
                    // above.
                    refreshLiveData!!
                        .observe(this@SystemInfoFragment,
                            object : Observer<PagedList<BatteryRecord.Record>> {
                                override fun onChanged(pagedList: PagedList<BatteryRecord.Record>?) {
                                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                                        false
                                    recyclerAdapter.submitList(pagedList)
                                }
                            })
                }

            })

    }
}
