/*
 * Feeds battery records from MainViewModel into a paged list. A permanent observer on the shared
 * records LiveData filters and sorts each batch. It then routes the batch to initialRecordLiveData
 * during a first load, or to loadRecordsLiveData for later loads. obtainRecords starts a fresh
 * first load at 200, loadRecords asks for a given index, and the observer is detached in
 * onCleared.
 */
package com.gartelor.anti.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.gartelor.anti.MainViewModel
import com.gartelor.anti.app.PAGE_SIZE
import com.gartelor.anti.protocol.BatteryRecord
import com.gartelor.anti.protocol.BatteryRecord.Record
import com.gartelor.anti.recycler.info.RecordDataSourceFactory

class SystemInfoViewModel(private val mainViewModel: MainViewModel) : ViewModel() {

    private var isInitial = true

    val initialRecordLiveData = MutableLiveData<BatteryRecord>()

    val loadRecordsLiveData = MutableLiveData<BatteryRecord>()

    private val factory = RecordDataSourceFactory(this)

    /**
     * With placeholders off, the first load asks for 50 items and each later page for PAGE_SIZE.
     */
    private val mPagedListConfig =
        PagedList.Config.Builder().setPageSize(PAGE_SIZE).setEnablePlaceholders(false)
            .setInitialLoadSizeHint(50).build()

    val recyclerLiveData: LiveData<PagedList<Record>> by lazy {
        LivePagedListBuilder(factory, mPagedListConfig).build()
    }

    private var refreshLiveData: LiveData<PagedList<Record>>? = null

    val recordsLiveData = mainViewModel.deviceRecordsLiveData

    private var recordCount = 0

    // observeForever has no lifecycle owner, so this observer is removed in onCleared.
    private val recordsObserver = object : Observer<BatteryRecord> {
            override fun onChanged(t: BatteryRecord) {
                val oldSize = t.records.size
                // keep valid records not dated year 2000, newest first
                t.records = t.records.filter { it.isEffective && it.year != 2000 }
                    .sortedWith(compareBy<Record>({ it.year }, { it.month }, { it.day }, { it.hour }, { it.minute }).reversed())
                // If filtering dropped records and left none, no value is published and a batch
                // with an index 10 lower is requested instead. For example, index 200 requests
                // 190, and a negative index requests 0.
                if (oldSize > t.records.size && t.records.isEmpty()) {
                    val index = if (t.index >= 0) t.index - 10 else 0
                    mainViewModel.obtainRecords(index)
                    return
                }
                recordCount += t.records.size
                // A later load that keeps fewer than 10 records is not published, though
                // recordCount still counts it.
                if (isInitial) {
                    initialRecordLiveData.value = t
                } else if (t.records.size >= 10) {
                    loadRecordsLiveData.value = t
                }
            }

        }

    init {
        mainViewModel.deviceRecordsLiveData.observeForever(recordsObserver)
    }

    override fun onCleared() {
        mainViewModel.deviceRecordsLiveData.removeObserver(recordsObserver)
    }

    /**
     * Each call builds a new paged list from the same factory and config and replaces the
     * previously stored one.
     */
    fun getRefreshLiveData(): LiveData<PagedList<Record>> {
        refreshLiveData =
            LivePagedListBuilder(factory, mPagedListConfig).build()
        return refreshLiveData!!
    }

    fun obtainRecords() {
        isInitial = true
        recordCount = 0
        mainViewModel.obtainRecords(200)
    }

    fun loadRecords(index: Int) {
        isInitial = false
        mainViewModel.obtainRecords(index)
    }


}
