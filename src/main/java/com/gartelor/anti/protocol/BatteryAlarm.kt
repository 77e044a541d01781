/*
 * Holds sixteen battery alarm and request flags and passes them between Android components through
 * a Parcel, one byte per flag. The parcel constructor and readFromParcel read the bytes in the
 * same order that writeToParcel writes them, so a write followed by a read restores every flag.
 * Any reordering, addition or removal of a field must change all three together. CREATOR creates
 * instances through the parcel constructor.
 */
package com.gartelor.anti.protocol

import android.os.Parcel
import android.os.Parcelable

/**
 * 电池告警
 ***/
data class BatteryAlarm(
    /**
     * 放电过流
     */
    var dischargeOverCurrent: Boolean = false,
    /**
     * 充电过流
     */
    var chargingOverCurrent: Boolean = false,
    /**
     * 充电高温
     */
    var highTemCharging: Boolean = false,
    /**
     * 放电高温
     */
    var highTemDischarging: Boolean = false,
    /**
     * 充电低温
     */
    var lowTemCharging: Boolean = false,
    /**
     * 放电低温
     */
    var lowTemDischarging: Boolean = false,
    /**
     * 总电压过高
     */
    var totalVoltageTooHigh: Boolean = false,
    /**
     * 总电压过低
     */
    var totalVoltageTooLow: Boolean = false,
    /**
     * 单体电压过高
     */
    var monomerVoltageTooHigh: Boolean = false,
    /**
     * 单体电压过低
     */
    var monomerVoltageTooLow: Boolean = false,
    /**
     * SOC剩余电量过低
     */
    var socTooLow: Boolean = false,
    /**
     * 请求减小最大充电功率
     */
    var requestReduceChargingPower: Boolean = false,
    /**
     * 请求减小最大放电功率
     */
    var requestReduceDischargingPower: Boolean = false,
    /**
     * 请求停止充电
     */
    var requestStopCharging: Boolean = false,
    /**
     * 请求停止放电
     */
    var requestStopDischarging: Boolean = false,
    /**
     * 保留
     */
    var reserved: Boolean = false
) : Parcelable {

    /**
     * Android's Parcelable mechanism looks up CREATOR by name to rebuild objects. Here
     * createFromParcel simply delegates to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<BatteryAlarm> {
        override fun createFromParcel(parcel: Parcel): BatteryAlarm {
            return BatteryAlarm(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, leaving the caller to fill
         * it.
         */
        override fun newArray(size: Int): Array<BatteryAlarm?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads sixteen bytes in field declaration order, and any nonzero byte becomes true, so a byte
     * of 2 also yields true. The order must match writeToParcel exactly, or flags land in the
     * wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * Overwrites this instance's flags in place instead of creating a new object. It reads the
     * same sixteen bytes in the same order as the parcel constructor, so both must change
     * together.
     */
    fun readFromParcel(parcel: Parcel) {
        dischargeOverCurrent = parcel.readByte() != 0.toByte()
        chargingOverCurrent = parcel.readByte() != 0.toByte()
        highTemCharging = parcel.readByte() != 0.toByte()
        highTemDischarging = parcel.readByte() != 0.toByte()
        lowTemCharging = parcel.readByte() != 0.toByte()
        lowTemDischarging = parcel.readByte() != 0.toByte()
        totalVoltageTooHigh = parcel.readByte() != 0.toByte()
        totalVoltageTooLow = parcel.readByte() != 0.toByte()
        monomerVoltageTooHigh = parcel.readByte() != 0.toByte()
        monomerVoltageTooLow = parcel.readByte() != 0.toByte()
        socTooLow = parcel.readByte() != 0.toByte()
        requestReduceChargingPower = parcel.readByte() != 0.toByte()
        requestReduceDischargingPower = parcel.readByte() != 0.toByte()
        requestStopCharging = parcel.readByte() != 0.toByte()
        requestStopDischarging = parcel.readByte() != 0.toByte()
        reserved = parcel.readByte() != 0.toByte()
    }

    /**
     * Writes each flag as 1 or 0, always sixteen bytes in total, and the flags argument is not
     * used. For example, with only socTooLow set the output is ten zero bytes, then a 1, then five
     * zero bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (dischargeOverCurrent) 1 else 0)
        parcel.writeByte(if (chargingOverCurrent) 1 else 0)
        parcel.writeByte(if (highTemCharging) 1 else 0)
        parcel.writeByte(if (highTemDischarging) 1 else 0)
        parcel.writeByte(if (lowTemCharging) 1 else 0)
        parcel.writeByte(if (lowTemDischarging) 1 else 0)
        parcel.writeByte(if (totalVoltageTooHigh) 1 else 0)
        parcel.writeByte(if (totalVoltageTooLow) 1 else 0)
        parcel.writeByte(if (monomerVoltageTooHigh) 1 else 0)
        parcel.writeByte(if (monomerVoltageTooLow) 1 else 0)
        parcel.writeByte(if (socTooLow) 1 else 0)
        parcel.writeByte(if (requestReduceChargingPower) 1 else 0)
        parcel.writeByte(if (requestReduceDischargingPower) 1 else 0)
        parcel.writeByte(if (requestStopCharging) 1 else 0)
        parcel.writeByte(if (requestStopDischarging) 1 else 0)
        parcel.writeByte(if (reserved) 1 else 0)
    }

    /**
     * Returns 0 because no flag carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
