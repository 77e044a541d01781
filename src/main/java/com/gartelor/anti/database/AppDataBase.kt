/*
 * Builds one Room database named "battery" that holds the Device table and exposes its DAO.
 * Callers get it through getInstance, which creates it on first use under a lock and returns the
 * same object afterwards.
 */
package com.gartelor.anti.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.gartelor.anti.database.dao.DeviceDao
import com.gartelor.anti.database.entity.Device

@Database(entities = [Device::class], version = 1, exportSchema = false)
abstract class AppDataBase : RoomDatabase() {

    abstract fun deviceDao(): DeviceDao

    companion object {
        private var instance: AppDataBase? = null

        @Synchronized
        fun getInstance(context: Context): AppDataBase {
            if (instance == null) {
                // The application context keeps the cached instance from holding an Activity. A
                // schema version change without a migration drops and recreates the tables, losing
                // stored devices.
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDataBase::class.java,
                    "battery"
                ).fallbackToDestructiveMigration().build()
            }
            return instance!!
        }
    }
}
