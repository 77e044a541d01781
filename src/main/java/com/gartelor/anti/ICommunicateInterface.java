/*
 * Defines the command contract a client uses to drive a service: connect or disconnect a device by
 * name and address, register a callback, request the record count or a single record, put the
 * battery's Bluetooth to sleep and rename the battery. Every command returns void.
 * ICommunicateCallback carries the matching result methods, and addInfoCallback sends that
 * callback as a binder so the receiving process can call back into the sender. Stub.asInterface
 * gives callers either the local Stub or a Proxy that marshals each call under a fixed code, and
 * Stub.onTransact unpacks it in the same order. A static fallback on Proxy handles codes the
 * remote side does not handle.
 */
package com.gartelor.anti;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method declares RemoteException because the Proxy forwards it over Binder.
 */
public interface ICommunicateInterface extends IInterface {

    /**
     * On the wire the name comes before the address. The Stub depends on that order when it reads
     * the two strings back.
     */
    void connectDevice(String name, String address) throws RemoteException;

    void disConnectDevice(String name, String address) throws RemoteException;

    //添加回调
    void addInfoCallback(ICommunicateCallback callback) throws RemoteException;

    //获取记录条数，通过回调藕上
    void obtainRecordCount() throws RemoteException;

    ///获取指定记录，通过回调藕上
    void obtainRecord(int id) throws RemoteException;

    void sleepBatteryBlt() throws RemoteException;//手动休眠蓝牙

    void renameBattery(String newName) throws RemoteException;

    /**
     * Service side: a concrete service extends Stub, and onTransact turns each incoming parcel
     * into a call on that object.
     */
    abstract class Stub extends Binder implements ICommunicateInterface {
        /**
         * This descriptor differs from ICommunicateCallback's, so a parcel meant for one interface
         * fails enforceInterface on the other.
         */
        private static final String DESCRIPTOR = "com.gartelor.anti.ICommunicateInterface";
        /**
         * These codes are the wire contract with the Proxy. They reuse the same numbers as
         * ICommunicateCallback's codes, which causes no clash because each code is read only by
         * the binder it is sent to.
         */
        static final int TRANSACTION_connectDevice = 1;
        static final int TRANSACTION_disConnectDevice = 2;
        static final int TRANSACTION_addInfoCallback = 3;
        static final int TRANSACTION_obtainRecordCount = 4;
        static final int TRANSACTION_obtainRecord = 5;
        static final int TRANSACTION_sleepBatteryBlt = 6;//手动休眠蓝牙
        static final int TRANSACTION_renameBattery = 7;//手动修改电池名称

        /**
         * Registers this object under DESCRIPTOR so that asInterface in the same process returns
         * it without a Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when it is local and implements this
         * interface, and otherwise a new Proxy wrapping the binder.
         */
        public static ICommunicateInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof ICommunicateInterface) {
                return (ICommunicateInterface) iface;
            }
            return new ICommunicateInterface.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case first enforces the token and then reads arguments in the order the matching
         * Proxy method wrote them. None of these commands write a result, so each reply holds only
         * the no-exception header.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case TRANSACTION_connectDevice:
                    data.enforceInterface(descriptor);
                    // Java evaluates arguments left to right, so the first string read is the
                    // name and the second is the address, matching the Proxy's write order.
                    connectDevice(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_disConnectDevice:
                    data.enforceInterface(descriptor);
                    disConnectDevice(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addInfoCallback:
                    data.enforceInterface(descriptor);
                    // Rebuilds the callback from the strong binder. A null binder gives null, a
                    // binder from this process gives the original callback object, and a remote
                    // binder gives an ICommunicateCallback Proxy the service can call later.
                    addInfoCallback(ICommunicateCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_obtainRecordCount:
                    data.enforceInterface(descriptor);
                    obtainRecordCount();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_obtainRecord:
                    data.enforceInterface(descriptor);
                    // The record id is read as a plain int, with no range check here.
                    obtainRecord(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_sleepBatteryBlt:
                    data.enforceInterface(descriptor);
                    sleepBatteryBlt();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_renameBattery:
                    data.enforceInterface(descriptor);
                    // The new name is read as a string and may be null if the sender wrote null.
                    renameBattery(data.readString());
                    reply.writeNoException();
                    return true;
                // The descriptor query carries no interface token, so it skips enforceInterface.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
            }
            // Unhandled codes go to Binder's own handling. For an unknown code, transact on the
            // sending side returns false, which triggers the Proxy's fallback.
            return super.onTransact(code, data, reply, flag);
        }

        /**
         * Wraps the remote IBinder. Each method performs one synchronous transact with flags 0,
         * then recycles both parcels in finally on every path.
         */
        private static class Proxy implements ICommunicateInterface {
            /**
             * A process-wide fallback used only when transact returns false. It is set at most
             * once, through Stub.setDefaultImpl.
             */
            public static ICommunicateInterface sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void connectDevice(
                    String name,
                    String address
            ) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    data.writeString(address);
                    boolean status = mRemote.transact(TRANSACTION_connectDevice, data, reply, 0);
                    // The condition is the inverse of the form used in the other methods, but the
                    // outcome matches: the fallback runs only when transact returns false and a
                    // default is set. Otherwise readException rethrows any exception the service
                    // recorded.
                    if (!status && ICommunicateInterface.Stub.getDefaultImpl() != null) {
                        ICommunicateInterface.Stub.getDefaultImpl().connectDevice(name, address);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void disConnectDevice(String name, String address) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    data.writeString(address);
                    boolean status = mRemote.transact(TRANSACTION_disConnectDevice, data, reply, 0);
                    if (status || ICommunicateInterface.Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }

                    ICommunicateInterface.Stub.getDefaultImpl().disConnectDevice(name, address);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addInfoCallback(ICommunicateCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder. Otherwise its binder is sent; for
                    // a local Stub that is the object itself, so the receiver holds a live
                    // reference back into this process.
                    IBinder binder = callback != null ? callback.asBinder() : null;
                    _data.writeStrongBinder(binder);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_addInfoCallback, _data, _reply, 0);
                    // On a handled call, or when no fallback is set, readException surfaces the
                    // service's exception. The fallback gets the callback object directly, not its
                    // binder.
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().addInfoCallback(callback);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void obtainRecordCount() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_obtainRecordCount, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().obtainRecordCount();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void obtainRecord(int id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The id is passed through unchanged; any range rules are left to the
                    // receiver.
                    _data.writeInt(id);
                    boolean _status = mRemote.transact(TRANSACTION_obtainRecord, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().obtainRecord(id);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sleepBatteryBlt() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_sleepBatteryBlt, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().sleepBatteryBlt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void renameBattery(String newName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(newName);
                    boolean _status = mRemote.transact(TRANSACTION_renameBattery, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().renameBattery(newName);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Can succeed only once per process: a second non-null setup throws IllegalStateException.
         * Passing null stores nothing and returns false.
         */
        public static boolean setDefaultImpl(ICommunicateInterface impl) {
            if (ICommunicateInterface.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                ICommunicateInterface.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static ICommunicateInterface getDefaultImpl() {
            return ICommunicateInterface.Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * A no-op implementation of every command. Its asBinder returns null, so it has no binder to
     * send to another process.
     */
    class Default implements ICommunicateInterface {

        @Override
        public void connectDevice(String name, String address) throws RemoteException {

        }

        @Override
        public void disConnectDevice(String name, String address) throws RemoteException {

        }

        @Override
        public void addInfoCallback(ICommunicateCallback callback) throws RemoteException {

        }

        @Override
        public void obtainRecordCount() throws RemoteException {

        }

        @Override
        public void obtainRecord(int id) throws RemoteException {

        }

        @Override
        public void sleepBatteryBlt() throws RemoteException {

        }

        @Override
        public void renameBattery(String newName) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

}
