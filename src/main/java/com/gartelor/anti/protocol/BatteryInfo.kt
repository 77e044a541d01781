/*
 * Holds one battery's setting values as 48 mutable Int fields and carries them between Android
 * components as a Parcelable. writeToParcel writes every field as one Int, in declaration order.
 * The Parcel constructor, which CREATOR.createFromParcel calls, reads them back in that same
 * order. readFromParcel refills an existing instance the same way. A parcel keeps no field names,
 * only positions, so these three lists must stay in step. Adding, removing or moving a field in
 * one list but not the others shifts every later value into the wrong field.
 */
package com.gartelor.anti.protocol

import android.os.Parcel
import android.os.Parcelable

/**
 * 电池设置信息: the 48 values of a setting-info frame, in the order ProFrame.parseSetting reads
 * them.
 */
data class BatteryInfo(
    var proVersion: Int, //协议版本
    var batteryType: Int, //电池类型
    var cellSeriesCount: Int, //电池串数
    var temperatureCount: Int, //温度传感器数量
    var hardwareVersion: Int, //硬件版本
    var softwareVersion: Int, //软件版本
    var serialNumber: Int, //序列号，4字节
    var productionYear: Int, //生产年份，2000起
    var productionMonth: Int, //生产月份
    var productionDay: Int, //生产日期
    var nominalCapacity: Int, //标称容量ah，2字节
    var nominalVoltage: Int, //标称电压v
    var cellOverVoltage: Int, //单体过压保护mv
    var cellOverVoltageRecovery: Int, //单体过压恢复mv
    var cellUnderVoltage: Int, //单体欠压保护mv
    var cellUnderVoltageRecovery: Int, //单体欠压恢复mv
    var packOverVoltage: Int, //总压过压保护mv
    var packOverVoltageRecovery: Int, //总压过压恢复mv
    var packUnderVoltage: Int, //总压欠压保护mv
    var packUnderVoltageRecovery: Int, //总压欠压恢复mv
    var chargeOverCurrent: Int, //充电过流保护a
    var dischargeOverCurrent: Int, //放电过流保护a
    var shortCircuitCurrent: Int, //短路保护a
    var chargeHighTemperature: Int, //充电高温保护°C
    var chargeHighTemperatureRecovery: Int, //充电高温恢复°C
    var chargeLowTemperature: Int, //充电低温保护°C
    var chargeLowTemperatureRecovery: Int, //充电低温恢复°C
    var dischargeHighTemperature: Int, //放电高温保护°C
    var dischargeHighTemperatureRecovery: Int, //放电高温恢复°C
    var dischargeLowTemperature: Int, //放电低温保护°C
    var dischargeLowTemperatureRecovery: Int, //放电低温恢复°C
    var balanceStartVoltage: Int, //均衡开启电压mv
    var balanceDifference: Int, //均衡压差mv
    var sleepVoltage: Int, //休眠电压mv
    var sleepDelay: Int, //休眠延时min
    var fullChargeVoltage: Int, //满充电压mv
    var cellOverVoltageDelay: Int, //单体过压延时s
    var cellUnderVoltageDelay: Int, //单体欠压延时s
    var packOverVoltageDelay: Int, //总压过压延时s
    var packUnderVoltageDelay: Int, //总压欠压延时s
    var chargeOverCurrentDelay: Int, //充电过流延时s
    var dischargeOverCurrentDelay: Int, //放电过流延时s
    var shortCircuitDelay: Int, //短路延时ms
    var temperatureDelay: Int, //温度保护延时s
    var heatingStart: Int, //加热开启温度°C
    var heatingStop: Int, //加热停止温度°C
    var fanStart: Int, //风扇开启温度°C
    var fanStop: Int, //风扇停止温度°C
) : Parcelable {

    /**
     * Same order as writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
    )

    /**
     * Overwrites every field of this instance in place, in the same order as the parcel
     * constructor.
     */
    fun readFromParcel(parcel: Parcel) {
        // The parcel's read position must be on the first of the 48 Ints, as a writeToParcel of
        // this same layout leaves it. Every field is a var, so one instance can be reused instead
        // of building a new one.
        proVersion = parcel.readInt()
        batteryType = parcel.readInt()
        cellSeriesCount = parcel.readInt()
        temperatureCount = parcel.readInt()
        hardwareVersion = parcel.readInt()
        softwareVersion = parcel.readInt()
        // serialNumber travels as one 32-bit Int, the same as every other field, so all four of
        // its bytes pass through the parcel unchanged.
        serialNumber = parcel.readInt()
        // The year is copied exactly as written. No offset from the year 2000 is added or removed
        // here.
        productionYear = parcel.readInt()
        productionMonth = parcel.readInt()
        productionDay = parcel.readInt()
        nominalCapacity = parcel.readInt()
        nominalVoltage = parcel.readInt()
        cellOverVoltage = parcel.readInt()
        cellOverVoltageRecovery = parcel.readInt()
        cellUnderVoltage = parcel.readInt()
        cellUnderVoltageRecovery = parcel.readInt()
        packOverVoltage = parcel.readInt()
        packOverVoltageRecovery = parcel.readInt()
        packUnderVoltage = parcel.readInt()
        packUnderVoltageRecovery = parcel.readInt()
        chargeOverCurrent = parcel.readInt()
        dischargeOverCurrent = parcel.readInt()
        shortCircuitCurrent = parcel.readInt()
        chargeHighTemperature = parcel.readInt()
        chargeHighTemperatureRecovery = parcel.readInt()
        chargeLowTemperature = parcel.readInt()
        chargeLowTemperatureRecovery = parcel.readInt()
        dischargeHighTemperature = parcel.readInt()
        dischargeHighTemperatureRecovery = parcel.readInt()
        dischargeLowTemperature = parcel.readInt()
        dischargeLowTemperatureRecovery = parcel.readInt()
        balanceStartVoltage = parcel.readInt()
        balanceDifference = parcel.readInt()
        sleepVoltage = parcel.readInt()
        sleepDelay = parcel.readInt()
        fullChargeVoltage = parcel.readInt()
        cellOverVoltageDelay = parcel.readInt()
        cellUnderVoltageDelay = parcel.readInt()
        packOverVoltageDelay = parcel.readInt()
        packUnderVoltageDelay = parcel.readInt()
        chargeOverCurrentDelay = parcel.readInt()
        dischargeOverCurrentDelay = parcel.readInt()
        shortCircuitDelay = parcel.readInt()
        temperatureDelay = parcel.readInt()
        heatingStart = parcel.readInt()
        heatingStop = parcel.readInt()
        fanStart = parcel.readInt()
        // fanStop is the 48th and last read. A new field added to the class needs a matching read
        // at the same position here, in the Parcel constructor and in writeToParcel.
        fanStop = parcel.readInt()
    }

    // flags is ignored. Every field is a primitive Int, so there is no nested Parcelable to pass
    // the flags on to.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each writeInt takes four bytes, so one BatteryInfo puts 48 × 4 = 192 bytes of Int data
        // into the parcel.
        parcel.writeInt(proVersion)
        parcel.writeInt(batteryType)
        parcel.writeInt(cellSeriesCount)
        parcel.writeInt(temperatureCount)
        parcel.writeInt(hardwareVersion)
        parcel.writeInt(softwareVersion)
        parcel.writeInt(serialNumber)
        parcel.writeInt(productionYear)
        parcel.writeInt(productionMonth)
        parcel.writeInt(productionDay)
        parcel.writeInt(nominalCapacity)
        parcel.writeInt(nominalVoltage)
        parcel.writeInt(cellOverVoltage)
        parcel.writeInt(cellOverVoltageRecovery)
        parcel.writeInt(cellUnderVoltage)
        parcel.writeInt(cellUnderVoltageRecovery)
        parcel.writeInt(packOverVoltage)
        parcel.writeInt(packOverVoltageRecovery)
        parcel.writeInt(packUnderVoltage)
        parcel.writeInt(packUnderVoltageRecovery)
        parcel.writeInt(chargeOverCurrent)
        parcel.writeInt(dischargeOverCurrent)
        parcel.writeInt(shortCircuitCurrent)
        parcel.writeInt(chargeHighTemperature)
        parcel.writeInt(chargeHighTemperatureRecovery)
        parcel.writeInt(chargeLowTemperature)
        parcel.writeInt(chargeLowTemperatureRecovery)
        parcel.writeInt(dischargeHighTemperature)
        parcel.writeInt(dischargeHighTemperatureRecovery)
        parcel.writeInt(dischargeLowTemperature)
        parcel.writeInt(dischargeLowTemperatureRecovery)
        parcel.writeInt(balanceStartVoltage)
        parcel.writeInt(balanceDifference)
        parcel.writeInt(sleepVoltage)
        parcel.writeInt(sleepDelay)
        parcel.writeInt(fullChargeVoltage)
        parcel.writeInt(cellOverVoltageDelay)
        parcel.writeInt(cellUnderVoltageDelay)
        parcel.writeInt(packOverVoltageDelay)
        parcel.writeInt(packUnderVoltageDelay)
        parcel.writeInt(chargeOverCurrentDelay)
        parcel.writeInt(dischargeOverCurrentDelay)
        parcel.writeInt(shortCircuitDelay)
        parcel.writeInt(temperatureDelay)
        parcel.writeInt(heatingStart)
        parcel.writeInt(heatingStop)
        parcel.writeInt(fanStart)
        parcel.writeInt(fanStop)
    }

    override fun describeContents(): Int {
        // Returns 0 because no field is a file descriptor, which is the only content flag
        // Parcelable defines.
        return 0
    }

    // Naming the companion CREATOR makes Kotlin emit a static CREATOR field on BatteryInfo, which
    // is the field the Android framework looks up when it unparcels this type.
    companion object CREATOR : Parcelable.Creator<BatteryInfo> {
        override fun createFromParcel(parcel: Parcel): BatteryInfo {
            // Delegates to the Parcel constructor, which reads all 48 values starting from the
            // parcel's current position.
            return BatteryInfo(parcel)
        }

        override fun newArray(size: Int): Array<BatteryInfo?> {
            // Each slot starts as null and is filled as the elements are read.
            return arrayOfNulls(size)
        }
    }
}
