package com.gartelor.anti.recycler.info

import androidx.paging.DataSource
import com.gartelor.anti.protocol.BatteryRecord
import com.gartelor.anti.viewmodel.SystemInfoViewModel

class RecordDataSourceFactory(val viewModel: SystemInfoViewModel) : DataSource.Factory<Int, BatteryRecord.Record>() {

    /**
     * One data source is kept and returned by every create() call, so its observers are registered
     * once.
     */
    private val dataSource = RecordDataSource(viewModel)

    override fun create(): DataSource<Int, BatteryRecord.Record> = dataSource


}
