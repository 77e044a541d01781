/*
 * Defines the callback contract a service uses to report connection changes, battery info, state,
 * alarms, record counts, single records, Bluetooth sleep results and rename results back to a
 * client, along with the Binder code that carries each call between processes. A holder of a
 * remote IBinder gets a Proxy from Stub.asInterface. Each Proxy method writes the interface token
 * and its arguments into a Parcel, sends it under a fixed transaction code and reads the reply. On
 * the receiving side, Stub.onTransact checks the token, reads the arguments back in the same order
 * and calls the concrete subclass's method. A single static fallback, stored on Proxy and reached
 * through Stub.setDefaultImpl and getDefaultImpl, takes over when the remote side reports a code
 * as unhandled.
 */
package com.gartelor.anti;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.gartelor.anti.protocol.BatteryAlarm;
import com.gartelor.anti.protocol.BatteryInfo;
import com.gartelor.anti.protocol.BatteryRecord;
import com.gartelor.anti.protocol.BatteryState;

/**
 * Every method declares RemoteException because the Proxy implementation forwards it over Binder,
 * while a Stub subclass in the same process receives the calls directly.
 */
public interface ICommunicateCallback extends IInterface {
    /**
     * The Proxy writes name, then address, then the state int, and the Stub reads them back in
     * that order.
     */
    void onConnectStateChange(
            String name,
            String address,
            int connectState) throws RemoteException;

    /**
     * A nullable BatteryInfo is marshalled in both directions. After a remote call, the Proxy
     * overwrites the caller's own instance with whatever the receiver wrote back.
     */
    void onBatteryInfoChange(BatteryInfo info) throws RemoteException;

    void onBatteryStateChange(BatteryState state) throws RemoteException;

    void onBatteryAlarm(BatteryAlarm alarm) throws RemoteException;

    /**
     * A plain int goes one way only, so the reply holds nothing but the exception header.
     */
    void onRecordCountCallback(int count) throws RemoteException;

    /**
     * Uses the same nullable, written-back marshalling as onBatteryInfoChange.
     */
    void onRecordCallback(BatteryRecord record) throws RemoteException;

    //蓝牙是否睡眠
    void onBatteryBleSleepCallback(boolean isSleep) throws RemoteException;

    //是否成功修改名称
    void onBatteryRenameCallback(boolean isSuccess) throws RemoteException;

    /**
     * Receiving side: a concrete callback extends Stub and implements the methods. Binder delivers
     * incoming transactions to onTransact, which unpacks them and invokes those methods on this
     * object.
     */
    abstract class Stub extends Binder implements ICommunicateCallback {
        /**
         * The token is written first into every request and checked by enforceInterface. It also
         * keys queryLocalInterface, so both processes must use the same string.
         */
        private static final String DESCRIPTOR = "com.gartelor.anti.ICommunicateCallback";
        /**
         * These codes are the wire contract with the Proxy below. onTransact switches on these
         * names, so the two sides stay in step.
         */
        static final int TRANSACTION_onConnectStateChange = 1;
        static final int TRANSACTION_onBatteryInfoChange = 2;
        static final int TRANSACTION_onBatteryStateChange = 3;
        static final int TRANSACTION_onBatteryAlarm = 4;
        static final int TRANSACTION_onRecordCountCallback = 5;
        static final int TRANSACTION_onRecordCallback = 6;
        static final int TRANSACTION_onBatteryBleSleepCallback = 7;
        static final int TRANSACTION_onBatteryRenameCallback = 8;

        /**
         * Registers this object under DESCRIPTOR so that queryLocalInterface in the same process
         * returns it directly instead of a Proxy.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. Returns the local object when the binder lives in this
         * process and implements the interface, and otherwise a new Proxy. For example, a Stub
         * created here and passed back in comes back unchanged, so its calls never go through a
         * Parcel.
         */
        public static ICommunicateCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin != null && iin instanceof ICommunicateCallback) ? (ICommunicateCallback) iin : new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches one incoming call by code. Each case reads arguments in exactly the order the
         * matching Proxy method wrote them; reading in any other order or type would misparse the
         * parcel. Returning true marks the code as handled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case TRANSACTION_onConnectStateChange:
                    // Throws if the leading token is not DESCRIPTOR, so a parcel meant for another
                    // interface is never read as arguments.
                    data.enforceInterface(descriptor);
                    this.onConnectStateChange(
                            data.readString(),
                            data.readString(),
                            data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onBatteryInfoChange:
                    data.enforceInterface(descriptor);
                    BatteryInfo info;
                    // This leading int is the presence flag from the Proxy: 0 means the caller
                    // passed null, and any other value means a serialized BatteryInfo follows.
                    if (0 != data.readInt()) {
                        info = BatteryInfo.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }

                    // The receiver may change info. Whatever state it has after this call is what
                    // gets written back.
                    this.onBatteryInfoChange(info);
                    reply.writeNoException();
                    // The result goes after the no-exception header, behind the same 1/0 flag, so
                    // the Proxy knows whether to copy it into the caller's instance.
                    if (info != null) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks this write as a result being
                        // returned rather than an argument being sent.
                        info.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                // Uses the same presence flag and write-back as the BatteryInfo case.
                case TRANSACTION_onBatteryStateChange:
                    data.enforceInterface(descriptor);
                    BatteryState batteryState;
                    if (0 != data.readInt()) {
                        batteryState = BatteryState.CREATOR.createFromParcel(data);
                    } else {
                        batteryState = null;
                    }

                    this.onBatteryStateChange(batteryState);
                    reply.writeNoException();
                    if (batteryState != null) {
                        reply.writeInt(1);
                        batteryState.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                // Uses the same presence flag and write-back as the BatteryInfo case.
                case TRANSACTION_onBatteryAlarm:
                    data.enforceInterface(descriptor);
                    BatteryAlarm alarm;
                    if (0 != data.readInt()) {
                        alarm = BatteryAlarm.CREATOR.createFromParcel(data);
                    } else {
                        alarm = null;
                    }

                    this.onBatteryAlarm(alarm);
                    reply.writeNoException();
                    if (alarm != null) {
                        reply.writeInt(1);
                        alarm.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case TRANSACTION_onRecordCountCallback:
                    data.enforceInterface(descriptor);
                    // The int count is not written back, so the reply carries only the exception
                    // header.
                    onRecordCountCallback(
                            data.readInt());
                    reply.writeNoException();
                    return true;
                // Uses the same presence flag and write-back as the BatteryInfo case.
                case TRANSACTION_onRecordCallback:
                    data.enforceInterface(descriptor);
                    BatteryRecord record;
                    if (0 != data.readInt()) {
                        record = BatteryRecord.CREATOR.createFromParcel(data);
                    } else {
                        record = null;
                    }

                    this.onRecordCallback(record);
                    reply.writeNoException();
                    if (record != null) {
                        reply.writeInt(1);
                        record.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case TRANSACTION_onBatteryBleSleepCallback:
                    data.enforceInterface(descriptor);
                    // Booleans travel as ints: any nonzero value reads as true, which matches the
                    // Proxy's 1/0 encoding.
                    onBatteryBleSleepCallback(
                            (0 != data.readInt()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onBatteryRenameCallback:
                    data.enforceInterface(descriptor);
                    onBatteryRenameCallback(
                            (0 != data.readInt()));
                    reply.writeNoException();
                    return true;
                // The standard descriptor query carries no token, so it answers without calling
                // enforceInterface.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
            }
            // For codes the switch does not handle, Binder's own handling decides the outcome. An
            // unhandled code makes transact on the sending side return false, which is the case
            // the Proxy's fallback checks for.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Sending side: wraps a remote IBinder and turns each method into one transact call with
         * flags 0. That makes the call synchronous: it waits for the receiver's onTransact and a
         * reply.
         */
        private static class Proxy implements ICommunicateCallback {
            /**
             * A process-wide fallback, consulted only when transact returns false. It is set at
             * most once, through Stub.setDefaultImpl.
             */
            public static ICommunicateCallback sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onConnectStateChange(String name, String address, int connectState) throws RemoteException {
                // Both parcels come from Parcel's pool, and the finally block returns them on
                // every path: success, fallback or exception.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    _data.writeString(address);
                    _data.writeInt(connectState);
                    boolean _status = this.mRemote.transact(TRANSACTION_onConnectStateChange, _data, _reply, 0);
                    // When the call was handled, or when no fallback is set, readException
                    // rethrows any exception the receiver recorded in the reply header. Only an
                    // unhandled code with a fallback present goes to getDefaultImpl instead.
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onConnectStateChange(name, address, connectState);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onBatteryInfoChange(BatteryInfo info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Null is encoded as a single 0 int, so the Stub can tell it apart from a
                    // serialized object.
                    if (info != null) {
                        _data.writeInt(1);
                        // Flags 0, because here the object is an outgoing argument, not a return
                        // value.
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.mRemote.transact(TRANSACTION_onBatteryInfoChange, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // The Stub writes a nonzero flag only when it received an object, and that
                        // happens only if info was non-null here, so readFromParcel never runs on
                        // null. The read copies the receiver's changes into the caller's instance.
                        if (0 != _reply.readInt()) {
                            info.readFromParcel(_reply);
                        }

                        return;
                    }

                    // The fallback receives the caller's object directly, with no marshalling or
                    // copy-back.
                    Stub.getDefaultImpl().onBatteryInfoChange(info);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onBatteryStateChange(BatteryState state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Uses the same presence flag and copy-back handling as onBatteryInfoChange.
                    if (state != null) {
                        _data.writeInt(1);
                        state.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.mRemote.transact(TRANSACTION_onBatteryStateChange, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            state.readFromParcel(_reply);
                        }

                        return;
                    }

                    Stub.getDefaultImpl().onBatteryStateChange(state);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onBatteryAlarm(BatteryAlarm alarm) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Uses the same presence flag and copy-back handling as onBatteryInfoChange.
                    if (alarm != null) {
                        _data.writeInt(1);
                        alarm.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.mRemote.transact(TRANSACTION_onBatteryAlarm, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            alarm.readFromParcel(_reply);
                        }

                        return;
                    }

                    Stub.getDefaultImpl().onBatteryAlarm(alarm);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onRecordCountCallback(int count) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(count);
                    boolean _status = this.mRemote.transact(TRANSACTION_onRecordCountCallback, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().onRecordCountCallback(count);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onRecordCallback(BatteryRecord record) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Uses the same presence flag and copy-back handling as onBatteryInfoChange.
                    if (record != null) {
                        _data.writeInt(1);
                        record.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.mRemote.transact(TRANSACTION_onRecordCallback, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            record.readFromParcel(_reply);
                        }

                        return;
                    }

                    Stub.getDefaultImpl().onRecordCallback(record);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onBatteryBleSleepCallback(boolean isSleep) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Encodes the boolean as 1 or 0 to match the Stub's nonzero check.
                    _data.writeInt((isSleep ? 1 : 0));
                    boolean _status = this.mRemote.transact(TRANSACTION_onBatteryBleSleepCallback, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().onBatteryBleSleepCallback(isSleep);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onBatteryRenameCallback(boolean isSuccess) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt((isSuccess ? 1 : 0));
                    boolean _status = this.mRemote.transact(TRANSACTION_onBatteryRenameCallback, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().onBatteryRenameCallback(isSuccess);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Can succeed only once per process. After a non-null value is stored, any further call
         * throws IllegalStateException. Passing null stores nothing and returns false, so a later
         * call with a real implementation still works.
         */
        public static boolean setDefaultImpl(ICommunicateCallback impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static ICommunicateCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * A no-op implementation of every callback. Its asBinder returns null, so passing it to
     * addInfoCallback sends a null binder, and the receiving Stub gets a null callback.
     */
    class Default implements ICommunicateCallback {

        @Override
        public void onConnectStateChange(
                String name,
                String address,
                int connectState) throws RemoteException {

        }

        @Override
        public void onBatteryInfoChange(BatteryInfo info) throws RemoteException {
        }

        @Override
        public void onBatteryStateChange(BatteryState state) throws RemoteException {

        }

        @Override
        public void onBatteryAlarm(BatteryAlarm alarm) throws RemoteException {

        }

        @Override
        public void onRecordCountCallback(int count) throws RemoteException {

        }

        @Override
        public void onRecordCallback(BatteryRecord record) throws RemoteException {

        }

        @Override
        public void onBatteryBleSleepCallback(boolean isSleep) throws RemoteException {

        }

        @Override
        public void onBatteryRenameCallback(boolean isSuccess) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
