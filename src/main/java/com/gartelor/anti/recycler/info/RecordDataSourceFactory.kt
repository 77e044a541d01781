package com.gartelor.anti.recycler.info

import androidx.paging.DataSource
import com.gartelor.anti.protocol.BatteryRecord
import com.gartelor.anti.viewmodel.SystemInfoViewModel

class RecordDataSourceFactory(val viewModel: SystemInfoViewModel) : DataSource.Factory<Int, BatteryRecord.Record>() {

    /**
     * One data source is kept and returned by every create() call, so its observers are registered
     * once; only after it is invalidated does the next call make a new one.
     */
    private var dataSource = RecordDataSource(viewModel)

    override fun create(): DataSource<Int, BatteryRecord.Record> {
        if (dataSource.isInvalid) dataSource = RecordDataSource(viewModel)
        return dataSource
    }


}
