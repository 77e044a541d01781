/*
 * Holds a battery fault log. A BatteryRecord carries an index and a list of Record entries, and
 * each Record is a timestamp plus protection, reserved and status flags. Both types can be written
 * to an Android Parcel and rebuilt from one. Record also exposes two data-binding properties, time
 * and detail, which are computed from its fields on every read; detail becomes a localized string
 * through resources. A Parcel round trip works only while writeToParcel and the Parcel
 * constructors handle the same values in the same order: the outer index first, then the typed
 * list, whose elements each hold five ints followed by eighteen bytes.
 */
package com.gartelor.anti.protocol

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.gartelor.anti.R
import com.gartelor.anti.app.resources

/**
 * index and records are mutable so that readFromParcel can refill an existing instance; records
 * defaults to an empty list, so a default instance writes a list of length zero.
 */
data class BatteryRecord(var index: Int = 0, var records: List<Record> = emptyList()) :
    Parcelable {
    /**
     * Reads values in the order writeToParcel wrote them: index, then the list built with
     * Record.CREATOR. The non-null assertion throws if the parcel holds a null-list marker in
     * place of a list.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.createTypedArrayList(Record.CREATOR)!!
    )

    /**
     * Refills this instance in place, replacing both fields with values read in the same order as
     * the constructor reads them; the previous records list is replaced, not merged.
     */
    fun readFromParcel(source: Parcel) {
        index = source.readInt()
        records = source.createTypedArrayList(Record.CREATOR)!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        // Writes the list length followed by each Record through its own writeToParcel, which
        // Record.CREATOR reads back.
        dest.writeTypedList(records)
    }

    override fun describeContents(): Int {
        // Zero means no file descriptors are included in the parcelled data.
        return 0
    }

    /**
     * Must be named CREATOR because Android looks up a static field of that name to unparcel the
     * class.
     */
    companion object CREATOR : Parcelable.Creator<BatteryRecord> {
        override fun createFromParcel(source: Parcel): BatteryRecord {
            return BatteryRecord(source)
        }

        override fun newArray(size: Int): Array<BatteryRecord?> {
            // Entries stay null until the caller fills them.
            return arrayOfNulls(size)
        }
    }

    /**
     * One log entry holding five time fields, twelve protection flags, four reserved flags,
     * troubleRelease and isEffective; the last two have no defaults and must always be passed.
     */
    data class Record(
        var year: Int,
        var month: Int,
        var day: Int,
        var hour: Int,
        var minute: Int,
        /**单体充电过电压保护*/
        var cellChargingOverVoltageProtection: Boolean = false,
        /**单体过放欠电压保护*/
        var cellOverDischargeUnderVoltageProtection: Boolean = false,
        /**充电过电压保护*/
        var chargingOverVoltageProtection: Boolean = false,
        /**过放欠电压保护*/
        var overDischargeUnderVoltageProtection: Boolean = false,
        /**充电低温保护*/
        var chargingLowTemperatureProtection: Boolean = false,
        /**充电高温保护*/
        var chargingHighTemperatureProtection: Boolean = false,
        /**放电低温保护*/
        var dischargingLowTemperatureProtection: Boolean = false,
        /**放电高温保护*/
        var dischargingHighTemperatureProtection: Boolean = false,
        /**充电过电流保护*/
        var chargingOverCurrentProtection: Boolean = false,
        /**放电过电流保护*/
        var dischargingOverCurrentProtection: Boolean = false,
        /**短路保护*/
        var shortCircuitProtection: Boolean = false,
        /**长时间中断通信*/
        var longInterruptionCommunication: Boolean = false,
        /**预留位*/
        var reserved2: Boolean = false,
        /**预留位*/
        var reserved3: Boolean = false,
        /**预留位*/
        var reserved4: Boolean = false,
        /**预留位*/
        var reserved5: Boolean = false,
        /**故障解除*/
        var troubleRelease: Boolean,
        var isEffective: Boolean
    ) : BaseObservable(), Parcelable {

        /**
         * Built on each read with no zero padding, so minute 7 shows as :7 rather than :07.
         */
        @get:Bindable
        val time:String
            get() = "$year.$month.$day $hour:$minute"

        /**
         * Picks exactly one message: the first flag that is set, in the order of the when
         * branches, wins. If both a voltage flag and a temperature flag are set, only the voltage
         * message is shown.
         */
        @get:Bindable
        val detail: String
            get() = resources.getString(
                when {
                    // While troubleRelease is false the protection message is used; once it is
                    // true, the matching recovery message is used instead. Cell voltage flags and
                    // pack voltage flags map to different recovery strings.
                    cellChargingOverVoltageProtection -> if (!troubleRelease) R.string.cellChargingOvervoltageProtection else R.string.cell_voltage_recovered
                    cellOverDischargeUnderVoltageProtection -> if (!troubleRelease) R.string.cellOverDischargeUndervoltageProtection else R.string.cell_voltage_recovered
                    chargingOverVoltageProtection -> if (!troubleRelease) R.string.chargingOvervoltageProtection else R.string.battery_voltage_recovery
                    overDischargeUnderVoltageProtection -> if (!troubleRelease) R.string.overDischargeUndervoltageProtection else R.string.battery_voltage_recovery

                    // All four temperature flags share one recovery string.
                    chargingLowTemperatureProtection -> if (!troubleRelease) R.string.chargingLowTemperatureProtection else R.string.temperature_recovered
                    chargingHighTemperatureProtection -> if (!troubleRelease) R.string.chargingHighTemperatureProtection else R.string.temperature_recovered
                    dischargingLowTemperatureProtection -> if (!troubleRelease) R.string.dischargingLowTemperatureProtection else R.string.temperature_recovered
                    dischargingHighTemperatureProtection -> if (!troubleRelease) R.string.dischargingHighTemperatureProtection else R.string.temperature_recovered

                    chargingOverCurrentProtection -> if (!troubleRelease) R.string.chargingOverCurrentProtection else R.string.load_recovery
                    dischargingOverCurrentProtection -> if (!troubleRelease) R.string.dischargingOverCurrentProtection else R.string.load_recovery

                    // Short circuit and long communication interruption both recover to
                    // current_returned_to_normal.
                    shortCircuitProtection -> if (!troubleRelease) R.string.shortCircuitProtection else R.string.current_returned_to_normal
                    longInterruptionCommunication -> if (!troubleRelease) R.string.longInterruptionCommunication else R.string.current_returned_to_normal
                    // Reached only when no fault flag is set. Reserved flags and isEffective are
                    // never checked, so a record with only reserved flags set and troubleRelease
                    // false falls through to other_error.
                    troubleRelease -> R.string.return_to_normal
                    else -> R.string.other_error
                }
            )

        /**
         * Argument order must match writeToParcel: five ints, then eighteen bytes in declaration
         * order. Any nonzero byte is read as true.
         */
        constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readByte() != 0.toByte(),
            source.readByte() != 0.toByte(),
            source.readByte() != 0.toByte(),
            source.readByte() != 0.toByte(),
            source.readByte() != 0.toByte(),
            source.readByte() != 0.toByte(),
            source.readByte() != 0.toByte(),
            source.readByte() != 0.toByte(),
            source.readByte() != 0.toByte(),
            source.readByte() != 0.toByte(),
            source.readByte() != 0.toByte(),
            source.readByte() != 0.toByte(),
            source.readByte() != 0.toByte(),
            source.readByte() != 0.toByte(),
            source.readByte() != 0.toByte(),
            source.readByte() != 0.toByte(),
            source.readByte() != 0.toByte(),
            source.readByte() != 0.toByte()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(year)
            dest.writeInt(month)
            dest.writeInt(day)
            dest.writeInt(hour)
            dest.writeInt(minute)
            // Each flag is stored as one byte, 1 for true and 0 for false.
            dest.writeByte((if (cellChargingOverVoltageProtection) 1 else 0).toByte())
            dest.writeByte((if (cellOverDischargeUnderVoltageProtection) 1 else 0).toByte())
            dest.writeByte((if (chargingOverVoltageProtection) 1 else 0).toByte())
            dest.writeByte((if (overDischargeUnderVoltageProtection) 1 else 0).toByte())
            dest.writeByte((if (chargingLowTemperatureProtection) 1 else 0).toByte())
            dest.writeByte((if (chargingHighTemperatureProtection) 1 else 0).toByte())
            dest.writeByte((if (dischargingLowTemperatureProtection) 1 else 0).toByte())
            dest.writeByte((if (dischargingHighTemperatureProtection) 1 else 0).toByte())
            dest.writeByte((if (chargingOverCurrentProtection) 1 else 0).toByte())
            dest.writeByte((if (dischargingOverCurrentProtection) 1 else 0).toByte())
            dest.writeByte((if (shortCircuitProtection) 1 else 0).toByte())
            dest.writeByte((if (longInterruptionCommunication) 1 else 0).toByte())
            // Reserved flags are carried through parcels even though detail ignores them.
            dest.writeByte((if (reserved2) 1 else 0).toByte())
            dest.writeByte((if (reserved3) 1 else 0).toByte())
            dest.writeByte((if (reserved4) 1 else 0).toByte())
            dest.writeByte((if (reserved5) 1 else 0).toByte())
            // troubleRelease and isEffective are written last, matching the last two reads in the
            // Parcel constructor.
            dest.writeByte((if (troubleRelease) 1 else 0).toByte())
            dest.writeByte((if (isEffective) 1 else 0).toByte())
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Record> {
            /**
             * Delegates to the Parcel constructor; BatteryRecord reaches it through
             * createTypedArrayList.
             */
            override fun createFromParcel(source: Parcel): Record {
                return Record(source)
            }

            override fun newArray(size: Int): Array<Record?> {
                return arrayOfNulls(size)
            }
        }
    }
}
