/*
 * Declares the Room operations on the device table: insert or replace by primary key, observe all
 * rows, delete, and update.
 */
package com.gartelor.anti.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.gartelor.anti.database.entity.Device

@Dao
interface DeviceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(device: Device)

    /**
     * The returned LiveData emits the full list again whenever the table changes, so observers
     * need no manual refresh.
     */
    @Query("select * from device")
    fun getAllDevice(): LiveData<List<Device>>

    @Delete
    fun deleteDevice(device: Device)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateDevice(device: Device)
}
