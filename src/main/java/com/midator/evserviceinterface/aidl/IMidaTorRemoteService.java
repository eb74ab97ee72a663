/*
 * Defines the binder contract between client and service: 24 synchronous calls, a Stub the service
 * extends to receive them, and a Proxy the client uses to send them. For each call, the Proxy
 * writes the interface token and then the arguments in a fixed order, transacts with that call's
 * numeric code, and reads an exception header followed by the result. Stub.onTransact checks the
 * token, reads the arguments in the same order, calls the implementation, and writes the header
 * and the result. A nullable parcelable travels as a 1 or 0 presence int followed by its fields. A
 * boolean travels as an int.
 */
package com.midator.evserviceinterface.aidl;

import android.os.IBinder;

import com.midator.evserviceinterface.aidl.data.EVCheckComplianceRequest;
import com.midator.evserviceinterface.aidl.data.EVCheckComplianceResponse;
import com.midator.evserviceinterface.aidl.data.EVContinueAuthResponse;
import com.midator.evserviceinterface.aidl.data.EVEnrollRequest;
import com.midator.evserviceinterface.aidl.data.EVEnrollResponse;
import com.midator.evserviceinterface.aidl.data.EVGetEnrolledUsersResponse;
import com.midator.evserviceinterface.aidl.data.EVGetPermissionInfoResponse;
import com.midator.evserviceinterface.aidl.data.EVGetRegisteredUsersResponse;
import com.midator.evserviceinterface.aidl.data.EVGetSettingRequest;
import com.midator.evserviceinterface.aidl.data.EVGetSettingResponse;
import com.midator.evserviceinterface.aidl.data.EVGetSettingsResponse;
import com.midator.evserviceinterface.aidl.data.EVGetVersionResponse;
import com.midator.evserviceinterface.aidl.data.EVIsUserEnrolledRequest;
import com.midator.evserviceinterface.aidl.data.EVIsUserEnrolledResponse;
import com.midator.evserviceinterface.aidl.data.EVIsUserRegisteredRequest;
import com.midator.evserviceinterface.aidl.data.EVIsUserRegisteredResponse;
import com.midator.evserviceinterface.aidl.data.EVRegisterRequest;
import com.midator.evserviceinterface.aidl.data.EVRegisterResponse;
import com.midator.evserviceinterface.aidl.data.EVRemoveAllUsersResponse;
import com.midator.evserviceinterface.aidl.data.EVRemoveUserRequest;
import com.midator.evserviceinterface.aidl.data.EVRemoveUserResponse;
import com.midator.evserviceinterface.aidl.data.EVRemoveWindowResponse;
import com.midator.evserviceinterface.aidl.data.EVSetSettingRequest;
import com.midator.evserviceinterface.aidl.data.EVSetSettingResponse;
import com.midator.evserviceinterface.aidl.data.EVSetupWindowRequest;
import com.midator.evserviceinterface.aidl.data.EVSetupWindowResponse;
import com.midator.evserviceinterface.aidl.data.EVStopResponse;
import com.midator.evserviceinterface.aidl.data.EVUnregisterAllUsersResponse;
import com.midator.evserviceinterface.aidl.data.EVUnregisterUserRequest;
import com.midator.evserviceinterface.aidl.data.EVUnregisterUserResponse;
import com.midator.evserviceinterface.aidl.data.EVVerifyRequest;
import com.midator.evserviceinterface.aidl.data.EVVerifyResponse;

/**
 * The service's side of the connection: every call the client makes. Unlike the callback, each
 * Proxy call waits for the service's reply, and an exception thrown by the service is rethrown to
 * the caller.
 */
public interface IMidaTorRemoteService extends android.os.IInterface {
    /**
     * Any parcelable Response returned here can be null, because the Proxy turns a 0 presence flag
     * in the reply into null.
     */
    EVGetVersionResponse getVersion() throws android.os.RemoteException;
    EVStopResponse stop() throws android.os.RemoteException;
    /**
     * The two boolean calls carry their answer as a single int in the reply, with no presence
     * flag.
     */
    boolean getCamera() throws android.os.RemoteException;
    /**
     * Nothing is returned. The reply holds only the exception header, so a failure thrown by the
     * service still reaches the caller.
     */
    void releaseCamera() throws android.os.RemoteException;
    EVRemoveWindowResponse removeWindow() throws android.os.RemoteException;
    boolean isAuthenticatorBusy() throws android.os.RemoteException;
    /**
     * The window token and the callback are sent as binder references, not as flattened data. The
     * callback binder is what lets the service call methods in the client's process.
     */
    EVSetupWindowResponse setupWindow(IBinder windowToken, EVSetupWindowRequest request, IMidaTorRemoteCallback callback) throws android.os.RemoteException;
    /**
     * On the wire these three calls write the request and then the callback binder, in that order.
     */
    EVEnrollResponse enrollUser(EVEnrollRequest request, IMidaTorRemoteCallback callback) throws android.os.RemoteException;
    EVRegisterResponse registerUser(EVRegisterRequest request, IMidaTorRemoteCallback callback) throws android.os.RemoteException;
    EVVerifyResponse verifyUser(EVVerifyRequest request, IMidaTorRemoteCallback callback) throws android.os.RemoteException;
    EVContinueAuthResponse continueAuth() throws android.os.RemoteException;
    /**
     * The remaining calls take at most one request parcelable and no binder.
     */
    EVIsUserEnrolledResponse isUserEnrolled(EVIsUserEnrolledRequest request) throws android.os.RemoteException;
    EVGetEnrolledUsersResponse getEnrolledUsers() throws android.os.RemoteException;
    EVIsUserRegisteredResponse isUserRegistered(EVIsUserRegisteredRequest request) throws android.os.RemoteException;
    EVGetRegisteredUsersResponse getRegisteredUsers() throws android.os.RemoteException;
    EVGetPermissionInfoResponse getPermissionInfo() throws android.os.RemoteException;
    EVRemoveUserResponse removeUser(EVRemoveUserRequest request) throws android.os.RemoteException;
    EVRemoveAllUsersResponse removeAllUsers() throws android.os.RemoteException;
    EVUnregisterUserResponse unregisterUser(EVUnregisterUserRequest request) throws android.os.RemoteException;
    EVUnregisterAllUsersResponse unregisterAllUsers() throws android.os.RemoteException;
    EVCheckComplianceResponse checkCompliance(EVCheckComplianceRequest request) throws android.os.RemoteException;
    EVGetSettingResponse getSetting(EVGetSettingRequest request) throws android.os.RemoteException;
    EVSetSettingResponse setSetting(EVSetSettingRequest request) throws android.os.RemoteException;
    EVGetSettingsResponse getSettings() throws android.os.RemoteException;

    /**
     * Receiving side: the service subclasses it and implements the methods. onTransact unpacks
     * each incoming call, dispatches it and writes the result to the reply.
     */
    abstract class Stub extends android.os.Binder implements IMidaTorRemoteService {
        // Use these string identifiers when communicating between the host and server
        private static final java.lang.String DESCRIPTOR = "com.midator.evserviceinterface.aidl.IMidaTorRemoteService";

        // Binder transaction codes, positional offsets that must be the same in both processes
        static final int TRANSACTION_getVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        /**
         * FIRST_CALL_TRANSACTION is 1, so getVersion is code 1, stop is code 2 and getSettings is
         * code 24. Each code is its position in the list plus that base.
         */
        static final int TRANSACTION_stop = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getCamera = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_releaseCamera = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_removeWindow = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_isAuthenticatorBusy = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_setupWindow = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_enrollUser = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_registerUser = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_verifyUser = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_continueAuth = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_isUserEnrolled = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_getEnrolledUsers = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_isUserRegistered = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_getRegisteredUsers = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_getPermissionInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_removeUser = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_removeAllUsers = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_unregisterUser = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_unregisterAllUsers = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_checkCompliance = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_getSetting = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_setSetting = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
        /**
         * A new call has to take the next offset, 24. Inserting one in the middle would renumber
         * every later call, and the Stub would then dispatch codes from a Proxy using the old list
         * to the wrong methods.
         */
        static final int TRANSACTION_getSettings = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // attachInterface records this object under DESCRIPTOR. That is what lets
            // queryLocalInterface in asInterface find it when the binder is used in its own
            // process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Used by the client to get the local object, or a proxy for a binder in another process.
         */
        public static IMidaTorRemoteService asInterface(android.os.IBinder obj) {
            // A null binder yields a null interface, so callers must check the result before
            // calling through it.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns an object only for a binder living in this process and
            // attached under the same descriptor. Calls on that object are plain Java calls, with
            // no Parcel marshalling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check keeps a local object that was attached under this descriptor
            // but does not implement the interface from being cast. Such an object falls through
            // to a Proxy.
            if (((iin != null) && (iin instanceof IMidaTorRemoteService))) {
                return ((IMidaTorRemoteService) iin);
            }
            // Any other binder, such as one from the service's process, is wrapped so that each
            // call is marshalled through transact.
            return new IMidaTorRemoteService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The Stub is itself the Binder, so the binder for this interface is the instance
            // itself.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            // Each case must read exactly what the matching Proxy method wrote, in the same order.
            // A mismatch shifts and misreads every following field.
            switch (code) {
                // INTERFACE_TRANSACTION is the framework's request for the descriptor. It carries
                // no token, so it is answered before any enforceInterface check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getVersion: {
                    // enforceInterface reads the token the Proxy wrote first and rejects the call
                    // if it is not DESCRIPTOR. This is why it is the first read in every case.
                    data.enforceInterface(DESCRIPTOR);
                    // If the implementation throws, writeNoException is never reached and the
                    // exception leaves onTransact with no result written.
                    EVGetVersionResponse _result = this.getVersion();
                    // The exception header has to come before the result, because the Proxy calls
                    // readException before reading anything else.
                    reply.writeNoException();
                    if ((_result != null)) {
                        // A 1 marks a present result whose fields follow. The Proxy rebuilds it
                        // with the type's CREATOR.
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE tells writeToParcel that the object is
                        // being written as a return value, not as an argument.
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        // A null result is sent as a lone 0, which the Proxy turns back into null.
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_stop: {
                    data.enforceInterface(DESCRIPTOR);
                    // stop uses the same reply layout as getVersion: header, presence flag, then
                    // fields.
                    EVStopResponse _result = this.stop();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getCamera: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getCamera();
                    reply.writeNoException();
                    // true is sent as 1 and false as 0. The Proxy reads any non-zero value as
                    // true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_releaseCamera: {
                    data.enforceInterface(DESCRIPTOR);
                    // With no return value, the reply holds only the header written next.
                    this.releaseCamera();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeWindow: {
                    data.enforceInterface(DESCRIPTOR);
                    EVRemoveWindowResponse _result = this.removeWindow();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_isAuthenticatorBusy: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isAuthenticatorBusy();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setupWindow: {
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read in the Proxy's write order: the window token binder, then
                    // the request's presence flag and fields, then the callback binder.
                    IBinder windowToken = data.readStrongBinder();
                    EVSetupWindowRequest request;
                    // A 0 flag means the client passed null, and the implementation receives null
                    // rather than an empty request.
                    if ((0 != data.readInt())) {
                        request = EVSetupWindowRequest.CREATOR.createFromParcel(data);
                    } else {
                        request = null;
                    }
                    // The callback arrives as a raw binder and is converted by the callback
                    // interface's own asInterface before it is passed on.
                    IMidaTorRemoteCallback callback = IMidaTorRemoteCallback.Stub.asInterface(data.readStrongBinder());
                    // The window token is passed through unchanged as an IBinder, with no
                    // interface conversion.
                    EVSetupWindowResponse _result = this.setupWindow(windowToken, request, callback);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // enrollUser, registerUser and verifyUser differ from setupWindow only in having
                // no window token. The request's flag and fields come first, then the callback
                // binder.
                case TRANSACTION_enrollUser: {
                    data.enforceInterface(DESCRIPTOR);
                    EVEnrollRequest request;
                    if ((0 != data.readInt())) {
                        request = EVEnrollRequest.CREATOR.createFromParcel(data);
                    } else {
                        request = null;
                    }
                    IMidaTorRemoteCallback callback = IMidaTorRemoteCallback.Stub.asInterface(data.readStrongBinder());
                    EVEnrollResponse _result = this.enrollUser(request, callback);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_registerUser: {
                    data.enforceInterface(DESCRIPTOR);
                    EVRegisterRequest request;
                    if ((0 != data.readInt())) {
                        request = EVRegisterRequest.CREATOR.createFromParcel(data);
                    } else {
                        request = null;
                    }
                    IMidaTorRemoteCallback callback = IMidaTorRemoteCallback.Stub.asInterface(data.readStrongBinder());
                    EVRegisterResponse _result = this.registerUser(request, callback);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_verifyUser: {
                    data.enforceInterface(DESCRIPTOR);
                    EVVerifyRequest request;
                    if ((0 != data.readInt())) {
                        request = EVVerifyRequest.CREATOR.createFromParcel(data);
                    } else {
                        request = null;
                    }
                    IMidaTorRemoteCallback callback = IMidaTorRemoteCallback.Stub.asInterface(data.readStrongBinder());
                    EVVerifyResponse _result = this.verifyUser(request, callback);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // continueAuth, like every call without arguments, reads nothing after the token
                // check.
                case TRANSACTION_continueAuth: {
                    data.enforceInterface(DESCRIPTOR);
                    EVContinueAuthResponse _result = this.continueAuth();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Calls that take only a request read its presence flag and fields and no binder.
                case TRANSACTION_isUserEnrolled: {
                    data.enforceInterface(DESCRIPTOR);
                    EVIsUserEnrolledRequest request;
                    if ((0 != data.readInt())) {
                        request = EVIsUserEnrolledRequest.CREATOR.createFromParcel(data);
                    } else {
                        request = null;
                    }
                    // A null request reaches the implementation as null. What happens then is
                    // decided there, not in this layer.
                    EVIsUserEnrolledResponse _result = this.isUserEnrolled(request);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getEnrolledUsers: {
                    data.enforceInterface(DESCRIPTOR);
                    EVGetEnrolledUsersResponse _result = this.getEnrolledUsers();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_isUserRegistered: {
                    data.enforceInterface(DESCRIPTOR);
                    EVIsUserRegisteredRequest request;
                    if ((0 != data.readInt())) {
                        request = EVIsUserRegisteredRequest.CREATOR.createFromParcel(data);
                    } else {
                        request = null;
                    }
                    EVIsUserRegisteredResponse _result = this.isUserRegistered(request);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getRegisteredUsers: {
                    data.enforceInterface(DESCRIPTOR);
                    EVGetRegisteredUsersResponse _result = this.getRegisteredUsers();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getPermissionInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    EVGetPermissionInfoResponse _result = this.getPermissionInfo();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_removeUser: {
                    data.enforceInterface(DESCRIPTOR);
                    EVRemoveUserRequest request;
                    if ((0 != data.readInt())) {
                        request = EVRemoveUserRequest.CREATOR.createFromParcel(data);
                    } else {
                        request = null;
                    }
                    EVRemoveUserResponse _result = this.removeUser(request);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_removeAllUsers: {
                    data.enforceInterface(DESCRIPTOR);
                    EVRemoveAllUsersResponse _result = this.removeAllUsers();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_unregisterUser: {
                    data.enforceInterface(DESCRIPTOR);
                    EVUnregisterUserRequest request;
                    if ((0 != data.readInt())) {
                        request = EVUnregisterUserRequest.CREATOR.createFromParcel(data);
                    } else {
                        request = null;
                    }
                    EVUnregisterUserResponse _result = this.unregisterUser(request);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_unregisterAllUsers: {
                    data.enforceInterface(DESCRIPTOR);
                    EVUnregisterAllUsersResponse _result = this.unregisterAllUsers();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // checkCompliance uses the request-only layout. Its response is written the same
                // way as every other parcelable result.
                case TRANSACTION_checkCompliance: {
                    data.enforceInterface(DESCRIPTOR);
                    EVCheckComplianceRequest request;
                    if ((0 != data.readInt())) {
                        request = EVCheckComplianceRequest.CREATOR.createFromParcel(data);
                    } else {
                        request = null;
                    }
                    EVCheckComplianceResponse _result = this.checkCompliance(request);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getSetting: {
                    data.enforceInterface(DESCRIPTOR);
                    EVGetSettingRequest request;
                    if ((0 != data.readInt())) {
                        request = EVGetSettingRequest.CREATOR.createFromParcel(data);
                    } else {
                        request = null;
                    }
                    EVGetSettingResponse _result = this.getSetting(request);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setSetting: {
                    data.enforceInterface(DESCRIPTOR);
                    EVSetSettingRequest request;
                    if ((0 != data.readInt())) {
                        request = EVSetSettingRequest.CREATOR.createFromParcel(data);
                    } else {
                        request = null;
                    }
                    EVSetSettingResponse _result = this.setSetting(request);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // getSettings is the last code, FIRST_CALL_TRANSACTION + 23.
                case TRANSACTION_getSettings: {
                    data.enforceInterface(DESCRIPTOR);
                    EVGetSettingsResponse _result = this.getSettings();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
            }
            // Codes not listed here, including framework codes, go to Binder.onTransact, which
            // returns false for any code it does not handle.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Caller side: marshals each call into a pooled Parcel, waits for the reply and reads the
         * result from it.
         */
        private static class Proxy implements IMidaTorRemoteService {
            /**
             * The remote binder that every call is sent through. It is set once in the constructor
             * and returned by asBinder.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returning the wrapped binder rather than this means that passing the proxy
                // onward sends the service's own binder.
                return mRemote;
            }

            /**
             * Returns the same string the Stub checks, which matches the token each call writes.
             */
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public EVGetVersionResponse getVersion() throws android.os.RemoteException {
                // Both parcels come from a pool and must each be recycled exactly once. The
                // finally block does that even when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                EVGetVersionResponse _result;
                try {
                    // The token is written first because the Stub's enforceInterface reads it
                    // before any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a two-way call. transact blocks until the Stub has
                    // written the reply, so the calling thread waits for the service.
                    mRemote.transact(Stub.TRANSACTION_getVersion, _data, _reply, 0);
                    // readException rethrows an exception recorded in the reply header before any
                    // result is read. Otherwise it consumes the header and reading continues.
                    _reply.readException();
                    // A 0 presence flag produces null, so callers of getVersion must handle a null
                    // response.
                    if ((0 != _reply.readInt())) {
                        _result = EVGetVersionResponse.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    // The result is fully read before recycling, since a recycled parcel may be
                    // reused by another call.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public EVStopResponse stop() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                EVStopResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stop, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = EVStopResponse.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getCamera() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCamera, _data, _reply, 0);
                    _reply.readException();
                    // Any non-zero int counts as true. The Stub only ever writes 1 or 0.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void releaseCamera() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Even with no result, the call waits for the reply so that readException can
                    // surface a failure from the service.
                    mRemote.transact(Stub.TRANSACTION_releaseCamera, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public EVRemoveWindowResponse removeWindow() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                EVRemoveWindowResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_removeWindow, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = EVRemoveWindowResponse.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isAuthenticatorBusy() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isAuthenticatorBusy, _data, _reply, 0);
                    _reply.readException();
                    // Same encoding as getCamera: one int, with non-zero meaning busy.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public EVSetupWindowResponse setupWindow(IBinder windowToken, EVSetupWindowRequest request, IMidaTorRemoteCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                EVSetupWindowResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The window token goes right after the interface token, matching the Stub's
                    // first readStrongBinder.
                    _data.writeStrongBinder(windowToken);
                    // The presence flag lets a null request cross the process boundary. The
                    // request's fields follow only when the flag is 1.
                    if ((request != null)) {
                        _data.writeInt(1);
                        // Flags 0 marks the request as an argument, unlike the
                        // PARCELABLE_WRITE_RETURN_VALUE the Stub uses for results.
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The callback is sent as its binder so the service can call back into it. A
                    // null callback becomes a null binder.
                    _data.writeStrongBinder(((callback != null) ? callback.asBinder() : null));
                    // The full setupWindow layout is: interface token, window binder, request flag
                    // and fields, callback binder.
                    mRemote.transact(Stub.TRANSACTION_setupWindow, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = EVSetupWindowResponse.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public EVEnrollResponse enrollUser(EVEnrollRequest request, IMidaTorRemoteCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                EVEnrollResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same as setupWindow without the window token: the request's flag and fields,
                    // then the callback binder.
                    if ((request != null)) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(((callback != null) ? callback.asBinder() : null));
                    mRemote.transact(Stub.TRANSACTION_enrollUser, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = EVEnrollResponse.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public EVRegisterResponse registerUser(EVRegisterRequest request, IMidaTorRemoteCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                EVRegisterResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((request != null)) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(((callback != null) ? callback.asBinder() : null));
                    // registerUser shares the enrollUser layout but uses its own code. Swapping
                    // the two codes would run the other method on the service.
                    mRemote.transact(Stub.TRANSACTION_registerUser, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = EVRegisterResponse.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public EVVerifyResponse verifyUser(EVVerifyRequest request, IMidaTorRemoteCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                EVVerifyResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((request != null)) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(((callback != null) ? callback.asBinder() : null));
                    // verifyUser also follows the enrollUser layout. Only the code and the request
                    // and response types differ.
                    mRemote.transact(Stub.TRANSACTION_verifyUser, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = EVVerifyResponse.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public EVContinueAuthResponse continueAuth() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                EVContinueAuthResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // continueAuth sends just the interface token.
                    mRemote.transact(Stub.TRANSACTION_continueAuth, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = EVContinueAuthResponse.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public EVIsUserEnrolledResponse isUserEnrolled(EVIsUserEnrolledRequest request) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                EVIsUserEnrolledResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Request-only calls write the presence flag and fields, and no binder.
                    if ((request != null)) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_isUserEnrolled, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = EVIsUserEnrolledResponse.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public EVGetEnrolledUsersResponse getEnrolledUsers() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                EVGetEnrolledUsersResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getEnrolledUsers, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = EVGetEnrolledUsersResponse.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public EVIsUserRegisteredResponse isUserRegistered(EVIsUserRegisteredRequest request) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                EVIsUserRegisteredResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((request != null)) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_isUserRegistered, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = EVIsUserRegisteredResponse.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public EVGetRegisteredUsersResponse getRegisteredUsers() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                EVGetRegisteredUsersResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRegisteredUsers, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = EVGetRegisteredUsersResponse.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public EVGetPermissionInfoResponse getPermissionInfo() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                EVGetPermissionInfoResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPermissionInfo, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = EVGetPermissionInfoResponse.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public EVRemoveUserResponse removeUser(EVRemoveUserRequest request) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                EVRemoveUserResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((request != null)) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // removeUser and unregisterUser carry their request the same way as
                    // isUserEnrolled.
                    mRemote.transact(Stub.TRANSACTION_removeUser, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = EVRemoveUserResponse.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public EVRemoveAllUsersResponse removeAllUsers() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                EVRemoveAllUsersResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // removeAllUsers and unregisterAllUsers send no arguments beyond the token.
                    mRemote.transact(Stub.TRANSACTION_removeAllUsers, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = EVRemoveAllUsersResponse.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public EVUnregisterUserResponse unregisterUser(EVUnregisterUserRequest request) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                EVUnregisterUserResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((request != null)) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_unregisterUser, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = EVUnregisterUserResponse.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public EVUnregisterAllUsersResponse unregisterAllUsers() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                EVUnregisterAllUsersResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_unregisterAllUsers, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = EVUnregisterAllUsersResponse.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public EVCheckComplianceResponse checkCompliance(EVCheckComplianceRequest request) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                EVCheckComplianceResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((request != null)) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // checkCompliance sends one request and reads back one response. Any detail
                    // about the outcome travels in that response's fields.
                    mRemote.transact(Stub.TRANSACTION_checkCompliance, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = EVCheckComplianceResponse.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public EVGetSettingResponse getSetting(EVGetSettingRequest request) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                EVGetSettingResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((request != null)) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_getSetting, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = EVGetSettingResponse.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public EVSetSettingResponse setSetting(EVSetSettingRequest request) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                EVSetSettingResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((request != null)) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // setSetting waits for the service like every other call, so an exception the
                    // service throws while handling it is rethrown here by readException.
                    mRemote.transact(Stub.TRANSACTION_setSetting, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = EVSetSettingResponse.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public EVGetSettingsResponse getSettings() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                EVGetSettingsResponse _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // getSettings is the last call, and it sends only the token.
                    mRemote.transact(Stub.TRANSACTION_getSettings, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = EVGetSettingsResponse.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                // Null is returned when the service replied with no response object.
                return _result;
            }
        }
    }
}
