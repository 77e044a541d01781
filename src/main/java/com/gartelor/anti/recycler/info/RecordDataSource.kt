/*
 * Feeds a paged list of battery records by asking the view model for data and answering the stored
 * Paging callbacks when the view model's LiveData emits. loadInitial stores its callback and calls
 * obtainRecords. loadAfter queues its callback and calls loadRecords with the key. The observers,
 * registered once at construction, answer the oldest waiting callback, so results must arrive in
 * the order they were requested.
 */
package com.gartelor.anti.recycler.info

import androidx.paging.PageKeyedDataSource
import com.gartelor.anti.protocol.BatteryRecord
import com.gartelor.anti.viewmodel.SystemInfoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mu.KLogging
import java.util.Collections

class RecordDataSource(
    val viewModel: SystemInfoViewModel) : PageKeyedDataSource<Int, BatteryRecord.Record>() {

    private var afterKey = 0

    private var initialCallback: LoadInitialCallback<Int, BatteryRecord.Record>? = null

    /** Added to on Paging's fetch thread and answered on the main thread. */
    private val callbacks = Collections.synchronizedList(ArrayList<LoadCallback<Int, BatteryRecord.Record>>())

    companion object : KLogging()

    init {
        // observeForever must be called on the main thread, so the observers are registered from a
        // Main-dispatched coroutine.
        GlobalScope.launch(Dispatchers.Main) {
            viewModel.initialRecordLiveData.observeForever { result ->
                initialCallback?.onResult(result.records, null,
                    if (result.index in 1..9) 0 else result.index - 10)
                // Cleared so a later emission doesn't answer the same initial load twice.
                initialCallback = null
            }
            viewModel.loadRecordsLiveData.observeForever { result ->
                synchronized(callbacks) {
                    // An emission with no waiting loadAfter request is dropped.
                    if (callbacks.size < 1) {
                        return@observeForever
                    }
                    // Pages step back by 10 records; a remainder below 10 continues from index 0
                    callbacks[0].onResult(result.records,
                        if (result.index in 1..9) 0 else result.index - 10)
                    callbacks.removeAt(0)
                }
            }
        }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, BatteryRecord.Record>) {
        // A new initial load discards the callbacks of any pending after-loads.
        callbacks.clear()
        initialCallback = callback
        viewModel.obtainRecords()
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, BatteryRecord.Record>) {

    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, BatteryRecord.Record>) {
        // A negative key means there are no more pages.
        if (params.key < 0) {
            return
        }
        afterKey = params.key
        callbacks.add(callback)
        viewModel.loadRecords(params.key)
    }

}
