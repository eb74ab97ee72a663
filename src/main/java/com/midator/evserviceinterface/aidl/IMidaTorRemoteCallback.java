/*
 * Defines a Binder callback interface through which one side reports enrollment, registration and
 * verification completion, generic key/value events, and window added and removed notices to the
 * other. Stub is the receiving end: onTransact checks the interface token, reads the arguments in
 * the same order Proxy writes them, and calls the matching abstract method. Proxy is the sending
 * end: each method fills a fresh Parcel, sends it as a one-way transaction and recycles it.
 * asInterface picks between the two, so callers use the same interface whether the object lives in
 * their process or in another one.
 */
package com.midator.evserviceinterface.aidl;

import android.os.IBinder;

import com.midator.evserviceinterface.aidl.data.EVEnrollCompletionRequest;
import com.midator.evserviceinterface.aidl.data.EVRegisterCompletionRequest;
import com.midator.evserviceinterface.aidl.data.EVVerifyCompletionRequest;

public interface IMidaTorRemoteCallback extends android.os.IInterface {
    void enrollmentCompleted(EVEnrollCompletionRequest response) throws android.os.RemoteException;
    void registrationCompleted(EVRegisterCompletionRequest response) throws android.os.RemoteException;
    void verificationCompleted(EVVerifyCompletionRequest response) throws android.os.RemoteException;

    void handleEvent(int eventId, String[] keys, String[] values) throws android.os.RemoteException;
    
    void windowAdded() throws android.os.RemoteException;
    void windowRemoved() throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IMidaTorRemoteCallback {
        // Use these string identifiers when communicating between the host and server
        private static final java.lang.String DESCRIPTOR = "com.midator.evserviceinterface.aidl.IMidaTorRemoteCallback";

        // Binder transaction codes
        static final int TRANSACTION_enrollmentCompleted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        /**
         * Each code is an offset from FIRST_CALL_TRANSACTION and both Proxy and Stub rely on it,
         * so inserting or reordering a method shifts every later code and breaks any peer built
         * against the old numbering.
         */
        static final int TRANSACTION_registrationCompleted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_verificationCompleted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

        static final int TRANSACTION_handleEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);

        static final int TRANSACTION_windowAdded = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_windowRemoved = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface hand back the object itself when the caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Used by the client (host) to get a proxy.
         */
        public static IMidaTorRemoteCallback asInterface(android.os.IBinder obj) {
            // A null binder gives a null interface rather than a Proxy around nothing.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface finds a Stub attached under DESCRIPTOR in this process; for a
            // binder from another process it returns null, the binder is wrapped in Proxy, and
            // every call then goes through transact.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IMidaTorRemoteCallback))) {
                return ((IMidaTorRemoteCallback) iin);
            }
            return new IMidaTorRemoteCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION is the framework's descriptor query; replying with
                // DESCRIPTOR lets the other side confirm which interface this binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_enrollmentCompleted: {
                    // enforceInterface consumes the token written by writeInterfaceToken and
                    // throws if it does not match, so the argument reads that follow start right
                    // after the token.
                    data.enforceInterface(DESCRIPTOR);
                    EVEnrollCompletionRequest req;
                    // The leading int is a presence flag: Proxy writes 1 before a non-null object
                    // and 0 for null, so a 0 here passes null to the callback without reading any
                    // fields.
                    if ((0 != data.readInt())) {
                        req = EVEnrollCompletionRequest.CREATOR.createFromParcel(data);
                    } else {
                        req = null;
                    }
                    this.enrollmentCompleted(req);
                    return true;
                }
                case TRANSACTION_registrationCompleted: {
                    data.enforceInterface(DESCRIPTOR);
                    EVRegisterCompletionRequest req;
                    if ((0 != data.readInt())) {
                        req = EVRegisterCompletionRequest.CREATOR.createFromParcel(data);
                    } else {
                        req = null;
                    }
                    this.registrationCompleted(req);
                    return true;
                }
                case TRANSACTION_verificationCompleted: {
                    data.enforceInterface(DESCRIPTOR);
                    EVVerifyCompletionRequest req;
                    if ((0 != data.readInt())) {
                        req = EVVerifyCompletionRequest.CREATOR.createFromParcel(data);
                    } else {
                        req = null;
                    }
                    this.verificationCompleted(req);
                    return true;
                }
                case TRANSACTION_handleEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    int eventID;
                    // Reads follow Proxy.handleEvent's write order: event id, then keys, then
                    // values; each array arrives separately and is null if the sender passed null.
                    eventID = data.readInt();
                    String[] keys;
                    keys = data.createStringArray();
                    String[] values;
                    values = data.createStringArray();
                    this.handleEvent(eventID, keys, values);
                    return true;
                }
                case TRANSACTION_windowAdded: {
                    data.enforceInterface(DESCRIPTOR);
                    this.windowAdded();
                    return true;
                }
                case TRANSACTION_windowRemoved: {
                    data.enforceInterface(DESCRIPTOR);
                    this.windowRemoved();
                    return true;
                }
            }
            // Codes not listed here go to Binder.onTransact for the framework's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Sending side for a binder in another process; it keeps only mRemote and builds a new
         * Parcel for every call.
         */
        private static class Proxy implements IMidaTorRemoteCallback {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void enrollmentCompleted(EVEnrollCompletionRequest response)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    // The token goes first, then the presence flag and the object's fields, in the
                    // order onTransact reads them.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((response != null)) {
                        _data.writeInt(1);
                        response.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY with a null reply means transact returns without waiting for the
                    // receiver, so the sender gets no result and exceptions thrown inside the
                    // receiving method are not reported back here.
                    mRemote.transact(Stub.TRANSACTION_enrollmentCompleted, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the Parcel to the pool even when transact
                    // throws; _data must not be touched after this.
                    _data.recycle();
                }
            }

            @Override
            public void registrationCompleted(EVRegisterCompletionRequest response)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((response != null)) {
                        _data.writeInt(1);
                        response.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_registrationCompleted, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void verificationCompleted(EVVerifyCompletionRequest response)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((response != null)) {
                        _data.writeInt(1);
                        response.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_verificationCompleted, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void handleEvent(int eventId, String[] keys, String[] values)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Arrays are written whole, and a null array is written so that it arrives as
                    // null.
                    _data.writeInt(eventId);
                    _data.writeStringArray(keys);
                    _data.writeStringArray(values);
                    mRemote.transact(Stub.TRANSACTION_handleEvent, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void windowAdded() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Nothing follows the token; the transaction code alone carries the notice.
                    mRemote.transact(Stub.TRANSACTION_windowAdded, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void windowRemoved() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_windowRemoved, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
