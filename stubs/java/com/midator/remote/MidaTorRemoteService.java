/*
 * Stand-in for the MidaTor service app, not that service. The real one drives the camera, matches
 * eyes and validates the licence certificate with a licence server; none of that can be had here.
 * This one answers every call of IMidaTorRemoteService so that the library's own code can run
 * under Robolectric: users and settings are kept for real, and the licence is always refused.
 * It is a test source only and never ships in the jar.
 */
package com.midator.remote;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.midator.evserviceinterface.aidl.IMidaTorRemoteCallback;
import com.midator.evserviceinterface.aidl.IMidaTorRemoteService;
import com.midator.evserviceinterface.aidl.data.EVCheckComplianceRequest;
import com.midator.evserviceinterface.aidl.data.EVCheckComplianceResponse;
import com.midator.evserviceinterface.aidl.data.EVContinueAuthResponse;
import com.midator.evserviceinterface.aidl.data.EVEnrollCompletionRequest;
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
import com.midator.evserviceinterface.aidl.data.EVRegisterCompletionRequest;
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
import com.midator.evserviceinterface.aidl.data.EVVerifyCompletionRequest;
import com.midator.evserviceinterface.aidl.data.EVVerifyRequest;
import com.midator.evserviceinterface.aidl.data.EVVerifyResponse;
import com.midator.evserviceinterface.constants.EVEnums;
import com.midator.evserviceinterface.constants.EVError;
import com.midator.evserviceinterface.constants.EVPermissionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class MidaTorRemoteService extends Service {
    private static final String VERSION = "1.0-stand-in";
    private static final String ENROLLED = "enrolled";
    private static final String REGISTERED = "registered";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> settings = new HashMap<>();
    private IMidaTorRemoteCallback callback;
    private boolean busy;
    private boolean cameraHeld;

    /**
     * The last callback a client handed in: setupWindow, enrollUser, registerUser or verifyUser.
     */
    public IMidaTorRemoteCallback getCallback() {
        return callback;
    }

    /**
     * A plain Binder in front of the stub: queryLocalInterface finds nothing, so every client call
     * goes through the Proxy and the Parcel, as between two processes.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return stub.transact(code, data, reply, flags);
            }
        };
    }

    private SharedPreferences users() {
        return getSharedPreferences("MidaTorRemoteService", MODE_PRIVATE);
    }

    private Set<String> users(String key) {
        return new TreeSet<>(users().getStringSet(key, Collections.<String>emptySet()));
    }

    /**
     * Removes one user from the set; answers an error message when the user isn't there.
     */
    private String removeUser(String key, String userId) {
        Set<String> users = users(key);
        if (!users.remove(userId)) {
            return "User " + userId + " is not " + key;
        }
        users().edit().putStringSet(key, users).commit();
        return null;
    }

    /**
     * Starts an enrollment, registration or verification: false while one is already running.
     * The licence server that checks the certificate can't be reached from here, so every
     * certificate is refused: the completion, posted to the main looper, aborts with
     * license_invalid.
     */
    private boolean begin(IMidaTorRemoteCallback callback, final Runnable refusal) {
        if (busy) {
            return false;
        }
        this.callback = callback;
        busy = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                busy = false;
                refusal.run();
            }
        });
        return true;
    }

    private final IMidaTorRemoteService.Stub stub = new IMidaTorRemoteService.Stub() {

        @Override
        public EVGetVersionResponse getVersion() {
            EVGetVersionResponse response = new EVGetVersionResponse();
            response.setVersion(VERSION);
            return response;
        }

        @Override
        public EVStopResponse stop() {
            busy = false;
            handler.removeCallbacksAndMessages(null);
            return new EVStopResponse();
        }

        @Override
        public boolean getCamera() {
            if (cameraHeld) {
                return false;
            }
            cameraHeld = true;
            return true;
        }

        @Override
        public void releaseCamera() {
            cameraHeld = false;
        }

        @Override
        public EVRemoveWindowResponse removeWindow() throws RemoteException {
            if (callback != null) {
                callback.windowRemoved();
            }
            return new EVRemoveWindowResponse();
        }

        @Override
        public boolean isAuthenticatorBusy() {
            return busy;
        }

        @Override
        public EVSetupWindowResponse setupWindow(IBinder windowToken, EVSetupWindowRequest request, IMidaTorRemoteCallback newCallback) throws RemoteException {
            callback = newCallback;
            callback.windowAdded();
            return new EVSetupWindowResponse();
        }

        @Override
        public EVEnrollResponse enrollUser(EVEnrollRequest request, final IMidaTorRemoteCallback newCallback) {
            EVEnrollResponse response = new EVEnrollResponse();
            boolean started = begin(newCallback, new Runnable() {
                @Override
                public void run() {
                    EVEnrollCompletionRequest completion = new EVEnrollCompletionRequest();
                    completion.setEnrollmentResultCode(EVEnums.enroll_result.aborted.getCode());
                    completion.setAbortResultCode(EVEnums.abort_reason.license_invalid.getCode());
                    try {
                        newCallback.enrollmentCompleted(completion);
                    } catch (RemoteException ignored) {
                    }
                }
            });
            if (!started) {
                response.setAuthBusy();
            }
            return response;
        }

        @Override
        public EVRegisterResponse registerUser(EVRegisterRequest request, final IMidaTorRemoteCallback newCallback) {
            EVRegisterResponse response = new EVRegisterResponse();
            boolean started = begin(newCallback, new Runnable() {
                @Override
                public void run() {
                    EVRegisterCompletionRequest completion = new EVRegisterCompletionRequest();
                    completion.setVerificationResultCode(EVEnums.verify_result.aborted.getCode());
                    completion.setAbortResultCode(EVEnums.abort_reason.license_invalid.getCode());
                    try {
                        newCallback.registrationCompleted(completion);
                    } catch (RemoteException ignored) {
                    }
                }
            });
            if (!started) {
                response.setAuthBusy();
            }
            return response;
        }

        @Override
        public EVVerifyResponse verifyUser(EVVerifyRequest request, final IMidaTorRemoteCallback newCallback) {
            EVVerifyResponse response = new EVVerifyResponse();
            boolean started = begin(newCallback, new Runnable() {
                @Override
                public void run() {
                    EVVerifyCompletionRequest completion = new EVVerifyCompletionRequest();
                    completion.setVerificationResultCode(EVEnums.verify_result.aborted.getCode());
                    completion.setAbortResultCode(EVEnums.abort_reason.license_invalid.getCode());
                    try {
                        newCallback.verificationCompleted(completion);
                    } catch (RemoteException ignored) {
                    }
                }
            });
            if (!started) {
                response.setAuthBusy();
            }
            return response;
        }

        @Override
        public EVContinueAuthResponse continueAuth() {
            EVContinueAuthResponse response = new EVContinueAuthResponse();
            if (!busy) {
                response.setErrorMessage("No authentication in progress");
            }
            return response;
        }

        @Override
        public EVIsUserEnrolledResponse isUserEnrolled(EVIsUserEnrolledRequest request) {
            EVIsUserEnrolledResponse response = new EVIsUserEnrolledResponse();
            response.setEnrolled(users(ENROLLED).contains(request.getUserId()));
            return response;
        }

        @Override
        public EVGetEnrolledUsersResponse getEnrolledUsers() {
            EVGetEnrolledUsersResponse response = new EVGetEnrolledUsersResponse();
            response.setUserIds(new ArrayList<>(users(ENROLLED)));
            return response;
        }

        @Override
        public EVIsUserRegisteredResponse isUserRegistered(EVIsUserRegisteredRequest request) {
            EVIsUserRegisteredResponse response = new EVIsUserRegisteredResponse();
            response.setRegistered(users(REGISTERED).contains(request.getUserId()));
            return response;
        }

        @Override
        public EVGetRegisteredUsersResponse getRegisteredUsers() {
            EVGetRegisteredUsersResponse response = new EVGetRegisteredUsersResponse();
            response.setUserIds(new ArrayList<>(users(REGISTERED)));
            return response;
        }

        @Override
        public EVGetPermissionInfoResponse getPermissionInfo() {
            boolean granted = checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            EVGetPermissionInfoResponse response = new EVGetPermissionInfoResponse();
            response.setPermissionInfo(new EVPermissionInfo[] {
                    new EVPermissionInfo(Manifest.permission.CAMERA, EVPermissionInfo.Required.REQUIRED,
                            granted ? EVPermissionInfo.Approval.GRANTED : EVPermissionInfo.Approval.DENIED,
                            "The camera takes the pictures of the eyes.")});
            return response;
        }

        @Override
        public EVRemoveUserResponse removeUser(EVRemoveUserRequest request) {
            EVRemoveUserResponse response = new EVRemoveUserResponse();
            response.setErrorMessage(MidaTorRemoteService.this.removeUser(ENROLLED, request.getUserId()));
            return response;
        }

        @Override
        public EVRemoveAllUsersResponse removeAllUsers() {
            users().edit().remove(ENROLLED).commit();
            return new EVRemoveAllUsersResponse();
        }

        @Override
        public EVUnregisterUserResponse unregisterUser(EVUnregisterUserRequest request) {
            EVUnregisterUserResponse response = new EVUnregisterUserResponse();
            response.setErrorMessage(MidaTorRemoteService.this.removeUser(REGISTERED, request.getUserId()));
            return response;
        }

        @Override
        public EVUnregisterAllUsersResponse unregisterAllUsers() {
            users().edit().remove(REGISTERED).commit();
            return new EVUnregisterAllUsersResponse();
        }

        /**
         * The licence server refuses every certificate, so no user is compliant.
         */
        @Override
        public EVCheckComplianceResponse checkCompliance(EVCheckComplianceRequest request) {
            EVError error = EVError.EVInvalidLicenseError;
            error.setDescription("The licence server refused the certificate.");
            EVCheckComplianceResponse response = new EVCheckComplianceResponse();
            response.setCompliant(false);
            response.setEVErrors(Collections.singleton(error));
            return response;
        }

        @Override
        public EVGetSettingResponse getSetting(EVGetSettingRequest request) {
            EVGetSettingResponse response = new EVGetSettingResponse();
            response.setValue(settings.get(request.getName()));
            return response;
        }

        @Override
        public EVSetSettingResponse setSetting(EVSetSettingRequest request) {
            settings.put(request.getName(), request.getValue());
            return new EVSetSettingResponse();
        }

        @Override
        public EVGetSettingsResponse getSettings() {
            EVGetSettingsResponse response = new EVGetSettingsResponse();
            response.setSettings(settings);
            return response;
        }
    };
}
