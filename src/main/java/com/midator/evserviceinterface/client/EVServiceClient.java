/*
 * Connects an Android app to a remote authentication service over AIDL and turns its parcelable
 * responses into plain return values or EVServiceException. connect builds an explicit intent for
 * a fixed service class in a chosen package, then starts and binds it. The ServiceConnection later
 * stores the binder proxy in _remoteService, tries to attach the preview window through
 * registerView and registerWindow, and posts onServiceAvailable. Most request methods call the
 * proxy, rethrow an error carried in the response and wrap other throwables. Enroll, register and
 * verify results arrive later through mRemoteCallback and reach the EVServiceListener through
 * runOnUiThread. disconnect removes the window, stops the session, unbinds and clears the
 * connection state.
 */
package com.midator.evserviceinterface.client;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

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
import com.midator.evserviceinterface.client.base.EVServiceProperties;
import com.midator.evserviceinterface.client.event.EVEyeRegionsChangedEvent;
import com.midator.evserviceinterface.client.event.EVEyeRegionsChangedListener;
import com.midator.evserviceinterface.client.event.EVEyeStatusChangedEvent;
import com.midator.evserviceinterface.client.event.EVEyeStatusChangedListener;
import com.midator.evserviceinterface.constants.EVEnums;
import com.midator.evserviceinterface.constants.EVError;
import com.midator.evserviceinterface.constants.EVEvents;
import com.midator.evserviceinterface.constants.EVPermissionInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class provides the client interface to the MidaTor service.
 * Clients of the service should instantiate an instance of this class
 *
 */
@TargetApi(3)
public class EVServiceClient {
    /**
     * Instance log tag taken from the simple class name, so every message is tagged
     * "EVServiceClient".
     */
    private final String TAG = EVServiceClient.class.getSimpleName();

    /**
     * Set by connect and nulled by clearServiceConnection; disconnect reads null here as meaning
     * there is nothing left to tear down.
     */
    private Context _context = null;
    /**
     * Binder proxy set in onServiceConnected and nulled by onServiceDisconnected or
     * clearServiceConnection. Methods without a null guard dereference it directly, and the
     * resulting NullPointerException is wrapped into EVServiceException by their Throwable branch.
     */
    private IMidaTorRemoteService _remoteService;
    private String _remoteVersion;
    private String _clientVersion;
    private EVServiceListener _listener = null;
    /**
     * Static, so one set of properties is shared by every instance; the two-argument constructor
     * and setLicenseCertificate change it for all clients. Its license certificate is copied into
     * the enroll, register, verify and compliance requests, and null is sent when no properties
     * exist.
     */
    private static EVServiceProperties _properties = null;
    /**
     * Host view passed to connect; the two-argument enrollUser and registerUser overloads use it
     * as their preview view.
     */
    private View _view;
    /**
     * Written only by the windowAdded and windowRemoved callbacks, so it mirrors what the service
     * last reported about its preview window.
     */
    private boolean _isVideoPreviewShowing;
    private boolean _isLocalService;
    /**
     * True only after setupWindow returns without error; unregisterWindow and windowRemoved reset
     * it. registerView and both connect paths test it so that the window is set up only once per
     * binding.
     */
    private boolean _hasRegisteredWindow;
    /**
     * The preview height is clamped between these two dp values, which registerWindow converts to
     * pixels with the display density.
     */
    private final float MIN_HEIGHT_DP = 190f;
    private final float MAX_HEIGHT_DP = 400f;

    /**
     * Explicit intent kept after connect so that stopAndUnbindService can pass the same intent to
     * stopService.
     */
    Intent _serviceIntent;

    /**
     * Thread that constructed the client; runOnUiThread compares the current thread against it to
     * decide whether to post or run directly.
     */
    final Thread mUiThread;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the client must
     * be built on a thread that has a Looper, normally the main thread.
     */
    final Handler mHandler = new Handler();

    /**
     * Fixed by connect: true when the service package equals the caller's own package.
     */
    public boolean isLocal() {
        return _isLocalService;
    }

    /**
     * Captures the current thread as the UI thread for all later listener callbacks; the listener
     * is stored without a null check and is called from many paths.
     */
    public EVServiceClient(EVServiceListener listener) {
        _listener = listener;
        mUiThread = Thread.currentThread();
    }

    /**
     * Replaces the static properties, which affects every other instance as well as this one.
     */
    public EVServiceClient(EVServiceListener listener, EVServiceProperties properties) {
        this(listener);
        _properties = properties;
    }

    /**
     * Creates the shared properties lazily if none were given, then sets the certificate that
     * later requests will carry.
     */
    public void setLicenseCertificate(String licenseCertificate) {
        _properties = _properties != null ? _properties : new EVServiceProperties();
        _properties.setLicenseCertificate(licenseCertificate);
    }

    /**
     * Asks the service for its version and tags the origin, so a service answering "1.2" for a
     * client in the same package yields "1.2 (local)". If it is called before binding finishes,
     * the null proxy throws and the caller receives a wrapped EVServiceException.
     */
    public String getVersion() throws EVServiceException {
        try {
            EVGetVersionResponse getVersionResponse = _remoteService.getVersion();
            EVServiceException serviceException = getVersionResponse.getError();
            if (serviceException != null) {
                Log.e(TAG, "getVersion remote service failed.", serviceException);
                throw serviceException;
            }
            return getVersionResponse.getVersion() + (isLocal() ? " (local)" : " (remote)");
        }
        catch (EVServiceException vse) {
            throw vse;
        }
        catch (Throwable t) {
            // Falls back to the exception class name when the throwable has no message, so the
            // text never ends in "null".
            String error =  "getVersion failed: error=" + (t.getMessage() != null ? t.getMessage() : t.getClass().getName());
            Log.e(TAG, error, t);
            throw new EVServiceException(error);
        }
    }

    /**
     * Turns true asynchronously, only after onServiceConnected runs, not when connect returns.
     */
    public boolean isConnected() {
        return _remoteService != null;
    }

    /**
     * Connect to to the MidaTorRemoteService service in order to use it
     *
     * @param context Activity context
     * @throws EVServiceException
     */
    public void connect(Context context) throws EVServiceException {
        // Passes no view, so registerView returns at once and no preview window is set up.
        connect(context, null);
    }

    /**
     * Connect to to the MidaTorRemoteService service in order to use it
     *
     * @param context Activity context
     * @param view    Android View such as a FrameLayout or SurfaceView to hang video preview off of
     * @throws EVServiceException
     */
    @TargetApi(3)
    public void connect(Context context, View view) throws EVServiceException {
        // Uses the caller's own package as the service package, which makes isLocal() true.
        String localApplicationPackageName = context.getPackageName();
        connect(localApplicationPackageName, context, view);
    }

    /**
     * Connect to to the MidaTorRemoteService service in order to use it
     *
     * @param serviceApplicationPackageName the package name of the application that contains the server implementation
     * @param context Activity context
     * @param view    Android View such as a FrameLayout or SurfaceView to hang video preview off of
     * @throws EVServiceException
     */
    @TargetApi(3)
    public void connect(String serviceApplicationPackageName, Context context, View view) throws EVServiceException {
        try {
            // Decides local or remote mode by comparing the package names, and records the view
            // and context that the connection callbacks will use.
            _isLocalService = context.getPackageName().equals(serviceApplicationPackageName);
            _view = view;
            _context = context;

            // The service class name is fixed; only the package that hosts it varies between local
            // and remote mode.
            _serviceIntent = new Intent();
            _serviceIntent.setClassName(serviceApplicationPackageName, "com.midator.remote.MidaTorRemoteService");

            // First connect: startService keeps the service running apart from the binding, and
            // BIND_AUTO_CREATE creates it if needed; the binder arrives later in
            // serviceConnection. If a proxy is already held, the code below re-registers the view
            // and reports availability immediately.
            if (_remoteService == null) {
                _context.startService(_serviceIntent);
                _context.bindService(_serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            } else {
                // A failed window setup is reported through onWindowFailure on the UI thread
                // rather than thrown, so connect still goes on to announce that the service is
                // available.
                if (!_hasRegisteredWindow) {
                    try {
                        registerView(_view);
                    } catch (EVServiceException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                _listener.onWindowFailure();
                            }
                        });
                    }
                }
                // On this path the listener is called synchronously on the calling thread, while
                // the first-bind path posts the same call 100 ms later.
                _listener.onServiceAvailable();
                // The response is discarded; a RemoteException from this call falls into the catch
                // below and fails connect.
                _remoteService.getPermissionInfo();
            }
        }
        catch (Throwable t) {
            // Every failure, including a null context, becomes an EVServiceException naming the
            // target package.
            String error = "connect failed to service in package " + serviceApplicationPackageName + "  error=" + (t.getMessage() != null ? t.getMessage() : t.getClass().getName());
            Log.e(TAG, error, t);
            throw new EVServiceException(error);
        }
    }

    /**
     * Disconnect from the MidaTorRemoteService service.
     *
     * @throws EVServiceException
     */
    @TargetApi(3)
    public void disconnect() throws EVServiceException {
        // Convenience form that also stops the service once it is unbound.
        disconnect(true);
    }

    @TargetApi(3)
    public void disconnect(boolean stopService) throws EVServiceException {

        // Makes repeated calls harmless, because clearServiceConnection nulls _context at the end
        // of the first disconnect.
        if (_context == null) {
            // Already disconnected so return.
            return;
        }
        // Window removal failures are only printed so that the stop, unbind and clear steps below
        // still run.
        if (_remoteService != null) {
            try {
                unregisterWindow();
            } catch (EVServiceException e) {
                e.printStackTrace();
            }
        }

        try {
            if (serviceConnection != null && _remoteService != null) {
                // Asks the service to end its current session; a service-side error is rethrown
                // after the finally block has cleaned up.
                EVStopResponse stopResponse = _remoteService.stop();
                EVServiceException stopServiceException = stopResponse.getError();
                if (stopServiceException != null) {
                    Log.e(TAG, "stop remote service failed: " + stopServiceException.getMessage());
                    throw stopServiceException;
                }
            }
        } catch(DeadObjectException deadObjectException){
            // A dead binder means the service process is gone; the method returns quietly, but the
            // finally block still unbinds and clears the state.
            Log.d(TAG, "Connection Already Dead");
            return;
        } catch (EVServiceException sve) {
            throw sve;
        } catch (Throwable t) {
            String error = "disconnect failed: error=" + (t.getMessage() != null ? t.getMessage() : t.getClass().getName());
            Log.e(TAG, error, t);
            throw new EVServiceException(error);
        }
        finally {
            // Runs on every exit path, including the early return and thrown exceptions, so the
            // client never stays half connected. Unbinding must come before clearing, because
            // clearing nulls the intent and context that stopAndUnbindService needs.
            stopAndUnbindService(stopService);
            clearServiceConnection();
        }
    }

    /**
     * Unbinds through the shared serviceConnection and, only when asked, stops the started service
     * with the saved explicit intent.
     */
    private void stopAndUnbindService(boolean stop) {
        if (serviceConnection != null) {
            _context.unbindService(serviceConnection);
        }
        if (stop) {
            _context.stopService(_serviceIntent);
        }
    }

    /**
     * Drops the intent, proxy, view and context. _hasRegisteredWindow and _isVideoPreviewShowing
     * are left as they are; unregisterWindow earlier in disconnect resets the former when a proxy
     * was present.
     */
    private void clearServiceConnection() {
        _serviceIntent = null;
        _remoteService = null;
        _view = null;
        _context = null;
    }

    /**
     * Returns false when not connected or when the call throws; otherwise it returns the service's
     * answer about acquiring the camera.
     */
    public boolean getCamera() {
        boolean gotCamera = false;
        try {
            if (_remoteService == null) {
                return false;
            } else {
                gotCamera = _remoteService.getCamera();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gotCamera;
    }

    /**
     * Does nothing when not connected; a RemoteException is printed and not passed on.
     */
    public void releaseCamera() {
        try {
            if (_remoteService != null) {
                _remoteService.releaseCamera();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag is cleared before the remote call, so it reads false even if removeWindow then
     * fails or the proxy is null.
     */
    public EVRemoveWindowResponse unregisterWindow() throws EVServiceException {
        try {
            _hasRegisteredWindow = false;
            EVRemoveWindowResponse removeWindowResponse = _remoteService.removeWindow();
            EVServiceException serviceException = removeWindowResponse.getError();
            if (serviceException != null) {
                Log.e(TAG, "stopCamera remote service failed.", serviceException);
                throw serviceException;
            }
            return removeWindowResponse;
        }
        catch (EVServiceException vse) {
            throw vse;
        } catch (Throwable t) {
            String error = "stopCamera failed: error=" + (t.getMessage() != null ? t.getMessage() : t.getClass().getName());
            Log.e(TAG, error, t);
            throw new EVServiceException(error);
        }
    }

    /**
     * A missing proxy is reported as busy (true) rather than thrown, so callers treat a
     * disconnected client as one to retry later.
     */
    public boolean isAuthenticatorBusy() throws EVServiceException {
        try {
            if (_remoteService == null) {
                return true; //tell client to try again, we cant authenticate while disconnected
            }
            return _remoteService.isAuthenticatorBusy();
        }
        catch (Throwable t) {
            String error =  "isAuthenticatorBusy failed: error=" + (t.getMessage() != null ? t.getMessage() : t.getClass().getName());
            Log.e(TAG, error, t);
            throw new EVServiceException(error);
        }
    }

    /**
     * Sizes the preview from the view's measured size and its getLeft/getTop position, which
     * Android gives relative to the parent. A zero width means layout has not run yet, so it
     * throws and the connect paths report onWindowFailure.
     */
    private void registerView(View windowToView) throws EVServiceException {
        if (_view == null) return;
        if (_hasRegisteredWindow) {
            Log.d(TAG, "Already added view");
            return;
        }
        WindowManager wm = (WindowManager) _context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        int windowWidth;
        int windowHeight;
        int windowX;
        int windowY;
        // The token is null while the view is not attached to a window; registerWindow rejects
        // that case.
        IBinder windowToken = windowToView.getWindowToken();

        windowWidth = windowToView.getMeasuredWidth();
        windowHeight = windowToView.getMeasuredHeight();
        windowX = windowToView.getLeft();
        windowY = windowToView.getTop();

        if(windowWidth == 0){
            throw new EVServiceException("View width is zero! This usually means this method was called before a dimension existed.");
        }

        registerWindow(windowToken, windowX, windowY, windowWidth, windowHeight);

    }

    /**
     * Converts the dp limits to pixels and clamps only the height before asking the service to set
     * up the window. At density 2.0 the range is 380 to 800 px, so a measured height of 1200
     * becomes 800 and 300 becomes 380. The width is sent unchanged.
     */
    private void registerWindow(IBinder windowToken, int windowX, int windowY, int windowWidth, int windowHeight) throws EVServiceException {
        Log.d(TAG, "Adding Window");

        WindowManager wm = (WindowManager) _context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        // The int cast truncates: at density 1.5 the limits are 285 and 600 px.
        int minHeight = (int) (MIN_HEIGHT_DP * metrics.density);
        int maxHeight = (int) (MAX_HEIGHT_DP * metrics.density);

        windowHeight = Math.min(windowHeight, maxHeight);
        windowHeight = Math.max(windowHeight, minHeight);

        // These checks run after clamping, so a null token or zero width still aborts before any
        // remote call.
        if (windowToken == null) {
            throw new EVServiceException("Invalid window sent to registerWindow, no Window Token available");
        }

        if (windowWidth == 0) {
            throw new EVServiceException("Zero window width supplied. Did you call this before window had measured width?");
        }

        try {
            EVSetupWindowRequest setupWindowRequest = new EVSetupWindowRequest();

            setupWindowRequest.setX(windowX);
            setupWindowRequest.setY(windowY);
            setupWindowRequest.setWidth(windowWidth);
            setupWindowRequest.setHeight(windowHeight);

            // Hands the service the window token, the rectangle and the callback binder; the same
            // binder later receives windowAdded and windowRemoved.
            EVSetupWindowResponse setupWindowResponse = _remoteService.setupWindow(windowToken, setupWindowRequest, mRemoteCallback);
            EVServiceException serviceException = setupWindowResponse.getError();
            if (serviceException != null) {
                Log.e(TAG, "setupWindow remote service failed.", serviceException);
                throw serviceException;
            }
            // Set only when the service reports no error, so a failed setup can be retried by the
            // next connect or the next onServiceConnected.
            _hasRegisteredWindow = true;
        }
        catch (EVServiceException vse) {
            throw vse;
        } catch (Throwable t) {
            String error = "setupWindow failed: error=" + (t.getMessage() != null ? t.getMessage() : t.getClass().getName());
            Log.e(TAG, error, t);
            throw new EVServiceException(error);
        }
    }

    /**
     * Starts the enrollment process
     *
     * @param userID  the user ID
     * @throws EVServiceException
     * @throws EVServiceBusyException
     */
    public void enrollUser(String userID, byte[] userKey) throws EVServiceException, EVServiceBusyException {
        // Uses the view given to connect; when none was given, the private overload returns
        // without starting enrollment and without any error.
        enrollUser(userID, userKey, _view, 0);
    }

    /**
     * Start enrollment process
     *
     * @param userID      Identifier for the user
     * @param userKey    Application user key to be bound to an enrollment
     * @param previewView View to hang video preview
     * @throws EVServiceException
     * @throws EVServiceBusyException
     */
    public void enrollUser(String userID, byte[] userKey, View previewView) throws EVServiceException, EVServiceBusyException {
        enrollUser(userID, userKey, previewView, 0);
    }

    /**
     * The preview view is only checked for null, and a null view ends the call silently. The flag
     * is set before any check, so isEnrollment reflects the latest started flow even if this
     * request then fails.
     */
    private void enrollUser(String userID, byte[] userKey, View previewView, int reattemptCount) throws EVServiceException, EVServiceBusyException {
        if (previewView == null) return;
        try {
            _isEnrollment = true;

            EVEnrollRequest enrollRequest = new EVEnrollRequest();
            // The certificate comes from the shared static properties, or is null when none were
            // set.
            enrollRequest.setLicenseCertificate(_properties != null ? _properties.getLicenseCertificate() : null);
            enrollRequest.setUserId(userID);
            enrollRequest.setUserKey(userKey);

            // A missing proxy is turned into a busy signal so the caller retries after binding
            // completes.
            if (_remoteService == null) {
                throw new EVServiceBusyException(); //tell client to try again, we cant authenticate while disconnected
            }

            EVEnrollResponse enrollResponse = _remoteService.enrollUser(enrollRequest, mRemoteCallback);
            // Busy is checked before the error field, so a busy response is reported as busy even
            // if it also carries an error.
            if (enrollResponse.getAuthBusy()) {
                throw new EVServiceBusyException();
            }
            EVServiceException serviceException = enrollResponse.getError();
            if (serviceException != null) {
                Log.e(TAG, "enrollUser remote service failed.", serviceException);
                throw serviceException;
            }
        }
        catch (EVServiceException | EVServiceBusyException vse) {
            // Both typed exceptions pass through unchanged; only other throwables are wrapped.
            throw vse;
        } catch (Throwable t) {
            String error =  "enrollUser failed: error=" + (t.getMessage() != null ? t.getMessage() : t.getClass().getName());
            Log.e(TAG, error, t);
            throw new EVServiceException(error);
        }
    }

    /**
     * Starts the registration process
     *
     * @param userID  the user ID
     * @throws EVServiceException
     * @throws EVServiceBusyException
     */
    public void registerUser(String userID, byte[] userKey) throws EVServiceException, EVServiceBusyException {
        // Same as the enroll overload: it uses the view from connect and silently does nothing
        // when that view is null.
        registerUser(userID, userKey, _view, 0);
    }

    /**
     * Start registration process
     *
     * @param userID      Identifier for the user
     * @param previewView View to hang video preview
     * @throws EVServiceException
     * @throws EVServiceBusyException
     */
    public void registerUser(String userID, byte[] userKey, View previewView) throws EVServiceException, EVServiceBusyException {
        registerUser(userID, userKey, previewView, 0);
    }

    /**
     * Mirrors enrollUser, including setting _isEnrollment to true. A missing proxy is not turned
     * into EVServiceBusyException here; its NullPointerException reaches the Throwable branch and
     * surfaces as EVServiceException.
     */
    private void registerUser(String userID, byte[] userKey, View previewView, int reattemptCount) throws EVServiceException, EVServiceBusyException {
        if (previewView == null) return;
        try {
            _isEnrollment = true;
            EVRegisterRequest registerRequest = new EVRegisterRequest();

            registerRequest.setUserId(userID);
            registerRequest.setUserKey(userKey);
            registerRequest.setLicenseCertificate(_properties != null ? _properties.getLicenseCertificate() : null);

            EVRegisterResponse registerResponse = _remoteService.registerUser(registerRequest, mRemoteCallback);
            if (registerResponse.getAuthBusy()) {
                throw new EVServiceBusyException();
            }

            EVServiceException serviceException = registerResponse.getError();
            if (serviceException != null) {
                Log.e(TAG, "registerUser remote service failed.", serviceException);
                throw serviceException;
            }
        }
        catch (EVServiceException | EVServiceBusyException vse) {
            throw vse;
        } catch (Throwable t) {
            String error = "registerUser failed: error=" + (t.getMessage() != null ? t.getMessage() : t.getClass().getName());
            Log.e(TAG, error, t);
            throw new EVServiceException(error);
        }
    }

    /**
     * Starts the verify user off
     * @param userId The user's ID
     * @throws EVServiceException
     * @throws EVServiceBusyException
     */
    public void verifyUser(String userId, byte[] nonce) throws EVServiceException, EVServiceBusyException {
        // Needs no preview view. It marks the flow as verification and sends the nonce that
        // verificationCompleted later returns in signed form.
        try {
            _isEnrollment = false;
            EVVerifyRequest verifyRequest = new EVVerifyRequest();

            verifyRequest.setUserId(userId);
            verifyRequest.setNonce(nonce);
            verifyRequest.setLicenseCertificate(_properties != null ? _properties.getLicenseCertificate() : null);
            if (_remoteService == null) {
                throw new EVServiceBusyException(); //tell client to try again, we cant authenticate while disconnected
            }
            EVVerifyResponse verifyResponse = _remoteService.verifyUser(verifyRequest, mRemoteCallback);
            EVServiceException serviceException = verifyResponse.getError();
            // The error is read first, but busy is tested first, so a busy response wins over a
            // reported error.
            if (verifyResponse.getAuthBusy()) {
                throw new EVServiceBusyException();
            }
            if (serviceException != null) {
                Log.e(TAG, "verifyUser remote service failed.", serviceException);
                throw serviceException;
            }
        }
        catch (EVServiceException | EVServiceBusyException vse) {
            throw vse;
        } catch (Throwable t) {
            String error = "verifyUser failed: error=" + (t.getMessage() != null ? t.getMessage() : t.getClass().getName());
            Log.e(TAG, error, t);
            throw new EVServiceException(error);
        }
    }

    /**
     * Causes authentication to skip to the next verification step
     * @throws EVServiceException
     */
    public void continueAuth() throws EVServiceException {
        // No null guard: when not connected, the NullPointerException is wrapped into
        // EVServiceException.
        try {
            EVContinueAuthResponse continueAuthResponse = _remoteService.continueAuth();
            EVServiceException serviceException = continueAuthResponse.getError();
            if (serviceException != null) {
                Log.e(TAG, "continueAuth remote service failed.", serviceException);
                throw serviceException;
            }
        }
        catch (EVServiceException vse) {
            throw vse;
        } catch (Throwable t) {
            String error = "continueAuth failed: error=" + (t.getMessage() != null ? t.getMessage() : t.getClass().getName());
            Log.e(TAG, error, t);
            throw new EVServiceException(error);
        }
    }

    /**
     * Returns the service's enrolled flag for the id, or throws the error carried in the response.
     */
    public boolean isUserEnrolled(String userId) throws EVServiceException {
        try {
            EVIsUserEnrolledRequest isUserEnrolledRequest = new EVIsUserEnrolledRequest();

            isUserEnrolledRequest.setUserId(userId);

            EVIsUserEnrolledResponse isUserEnrolledResponse = _remoteService.isUserEnrolled(isUserEnrolledRequest);
            EVServiceException serviceException = isUserEnrolledResponse.getError();
            if (serviceException != null) {
                Log.e(TAG, "isUserEnrolled remote service failed.", serviceException);
                throw serviceException;
            }
            return isUserEnrolledResponse.getEnrolled();

        }
        catch (EVServiceException vse) {
            throw vse;
        } catch (Throwable t) {
            String error =  "isUserEnrolled failed: error=" + (t.getMessage() != null ? t.getMessage() : t.getClass().getName());
            Log.e(TAG, error, t);
            throw new EVServiceException(error);
        }
    }

    /**
     * Only Throwable is caught, so an error reported by the service is also wrapped, and its
     * message gains the "getEnrolledUsers failed: error=" prefix. A null id list fails in toArray
     * and is wrapped the same way.
     */
    public String[] getEnrolledUsers() throws EVServiceException {
        try {
            EVGetEnrolledUsersResponse enrolledUsersResponse = _remoteService.getEnrolledUsers();
            EVServiceException serviceException = enrolledUsersResponse.getError();
            if (serviceException != null) {
                Log.e(TAG, "getEnrolledUsers remote service failed.", serviceException);
                throw serviceException;
            }
            List<String> userIds = enrolledUsersResponse.getUserIds();
            return userIds.toArray(new String[userIds.size()]);
        }
        catch (Throwable t) {
            String error = "getEnrolledUsers failed: error=" + (t.getMessage() != null ? t.getMessage() : t.getClass().getName());
            Log.e(TAG, error, t);
            throw new EVServiceException(error);
        }
    }

    /**
     * Check if user is registered
     *
     * @param userId    identifier for the user
     * @return  whether or not the user is registered
     * @throws EVServiceException
     */
    public boolean isUserRegistered(String userId) throws EVServiceException {
        try {
            EVIsUserRegisteredRequest isUserRegisteredRequest = new EVIsUserRegisteredRequest();

            isUserRegisteredRequest.setUserId(userId);

            // Service-reported errors pass through unchanged here, unlike in getEnrolledUsers.
            EVIsUserRegisteredResponse isUserRegisteredResponse = _remoteService.isUserRegistered(isUserRegisteredRequest);
            EVServiceException serviceException = isUserRegisteredResponse.getError();
            if (serviceException != null) {
                Log.e(TAG, "isUserRegistered remote service failed.", serviceException);
                throw serviceException;
            }
            return isUserRegisteredResponse.getRegistered();

        }
        catch (EVServiceException vse) {
            throw vse;
        } catch (Throwable t) {
            String error =  "isUserRegistered failed: error=" + (t.getMessage() != null ? t.getMessage() : t.getClass().getName());
            Log.e(TAG, error, t);
            throw new EVServiceException(error);
        }
    }

    /**
     * Get relevant permission information
     *
     * @return the permission information, or null when not connected
     * @throws EVServiceException
     */
    public EVPermissionInfo[] getPermissionInfo() throws EVServiceException {
            // Returns null rather than throwing when not connected; a reported error is caught by
            // the Throwable branch and wrapped with a prefixed message.
            EVPermissionInfo[] permissionInfo = null;
            if (_remoteService != null) {
                try {
                    EVGetPermissionInfoResponse response = _remoteService.getPermissionInfo();
                    EVServiceException serviceException = response.getError();
                    if (serviceException != null) {
                        Log.e(TAG, "getPermissionInfo remote service failed.", serviceException);
                        throw serviceException;
                    }
                    permissionInfo = response.getPermissionInfo();
                } catch (Throwable t) {
                    String error = "getPermissionInfo failed: error=" + (t.getMessage() != null ? t.getMessage() : t.getClass().getName());
                    Log.e(TAG, error, t);
                    throw new EVServiceException(error);
                }
            }
            return permissionInfo;
    }

    /**
     * Works like getEnrolledUsers, including the rewrapping of service-reported errors.
     */
    public String[] getRegisteredUsers() throws EVServiceException {
        try {
            EVGetRegisteredUsersResponse registeredUsersResponse = _remoteService.getRegisteredUsers();
            EVServiceException serviceException = registeredUsersResponse.getError();
            if (serviceException != null) {
                Log.e(TAG, "getRegisteredUsers remote service failed.", serviceException);
                throw serviceException;
            }

            List<String> userIds = registeredUsersResponse.getUserIds();
            return userIds.toArray(new String[userIds.size()]);
        }
        catch (Throwable t) {
            String error = "getRegisteredUsers failed: error=" + (t.getMessage() != null ? t.getMessage() : t.getClass().getName());
            Log.e(TAG, error, t);
            throw new EVServiceException(error);
        }
    }

    /**
     * Reflects the last window callback from the service, not whether a view was passed to
     * connect.
     */
    public boolean isVideoPreviewShowing() {
        return _isVideoPreviewShowing;

    }

    /**
     * True after enrollUser or registerUser is called and false after verifyUser; it records which
     * flow was started last.
     */
    private boolean _isEnrollment;

    public boolean isEnrollment() {
        return _isEnrollment;
    }

    /**
     * Defines callbacks for service binding, passed to bindService()
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Android calls this when the service process goes away; clearing the proxy makes the
            // guarded methods act as disconnected until onServiceConnected runs again.
            _remoteService = null;
            Log.d(TAG, "Disconnected from MidaTor Remote Service.");
        }

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {

            Log.d(TAG, "Connected to MidaTor Remote Service.");

            // For a service in the same process, asInterface returns the local object; otherwise
            // it returns a binder proxy.
            _remoteService = IMidaTorRemoteService.Stub.asInterface(service);

            // A window failure is reported to the listener but does not stop the availability
            // notice below.
            if (!_hasRegisteredWindow) {
                try {
                    registerView(_view);
                } catch (EVServiceException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            _listener.onWindowFailure();
                        }
                    });
                }
            }

            if (_remoteService != null) {
                // Skips the notice when disconnect has already cleared the context before this
                // callback ran.
                if (_context != null) {
                    // Posts the notice 100 ms later on the thread running this callback, so
                    // onServiceAvailable runs after onServiceConnected has returned instead of
                    // inside it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            _listener.onServiceAvailable();
                        }
                    }, 100);
                }
            }
        }
    };

    /**
     * Removes the given user through the service; the error from the response is rethrown and
     * other failures are wrapped.
     */
    public void removeUser(String userId) throws EVServiceException {
        try {
            EVRemoveUserRequest removeUserRequest = new EVRemoveUserRequest();

            removeUserRequest.setUserId(userId);

            EVRemoveUserResponse removeUserResponse = _remoteService.removeUser(removeUserRequest);
            EVServiceException serviceException = removeUserResponse.getError();
            if (serviceException != null) {
                Log.e(TAG, "removeUser remote service failed.", serviceException);
                throw serviceException;
            }
        }
        catch (EVServiceException vse) {
            throw vse;
        } catch (Throwable t) {
            String error =  "removeUser failed: error=" + (t.getMessage() != null ? t.getMessage() : t.getClass().getName());
            Log.e(TAG, error, t);
            throw new EVServiceException(error);
        }
    }

    /**
     * Clears every user at once through a single remote call; error handling is the same as in
     * removeUser.
     */
    public void removeAllUsers() throws EVServiceException {
        try {
            EVRemoveAllUsersResponse removeAllUsersResponse = _remoteService.removeAllUsers();
            EVServiceException serviceException = removeAllUsersResponse.getError();
            if (serviceException != null) {
                Log.e(TAG, "removeAllUsers remote service failed.", serviceException);
                throw serviceException;
            }
        }
        catch (EVServiceException vse) {
            throw vse;
        } catch (Throwable t) {
            String error =  "removeAllUsers failed: error=" + (t.getMessage() != null ? t.getMessage() : t.getClass().getName());
            Log.e(TAG, error, t);
            throw new EVServiceException(error);
        }
    }

    /**
     * Same request and error pattern as removeUser, but calls the service's unregisterUser
     * operation.
     */
    public void unregisterUser(String userId) throws EVServiceException {
        try {
            EVUnregisterUserRequest unregisterUserRequest = new EVUnregisterUserRequest();

            unregisterUserRequest.setUserId(userId);

            EVUnregisterUserResponse unregisterUserResponse = _remoteService.unregisterUser(unregisterUserRequest);
            EVServiceException serviceException = unregisterUserResponse.getError();
            if (serviceException != null) {
                Log.e(TAG, "unregisterUser remote service failed.", serviceException);
                throw serviceException;
            }
        }
        catch (EVServiceException vse) {
            throw vse;
        } catch (Throwable t) {
            String error = "unregisterUser failed: error=" + (t.getMessage() != null ? t.getMessage() : t.getClass().getName());
            Log.e(TAG, error, t);
            throw new EVServiceException(error);
        }
    }

    /**
     * Unregisters every user through one remote call, with the same error handling.
     */
    public void unregisterAllUsers() throws EVServiceException {
        try {
            EVUnregisterAllUsersResponse unregisterAllUsersResponse = _remoteService.unregisterAllUsers();
            EVServiceException serviceException = unregisterAllUsersResponse.getError();
            if (serviceException != null) {
                Log.e(TAG, "unregisterAllUsers remote service failed.", serviceException);
                throw serviceException;
            }
        }
        catch (EVServiceException vse) {
            throw vse;
        } catch (Throwable t) {
            String error = "unregisterAllUsers failed: error=" + (t.getMessage() != null ? t.getMessage() : t.getClass().getName());
            Log.e(TAG, error, t);
            throw new EVServiceException(error);
        }
    }

    /**
     * Fills the caller's mutable set with the compliance errors the service reports and returns
     * its compliant flag. The set is filled only when the response has no error.
     */
    public boolean checkCompliance(String userId, Set<EVError> errors) throws EVServiceException {
        try {
            EVCheckComplianceRequest checkComplianceRequest = new EVCheckComplianceRequest();

            checkComplianceRequest.setLicenseCertificate(_properties != null ? _properties.getLicenseCertificate() : null);
            checkComplianceRequest.setUserId(userId);

            EVCheckComplianceResponse checkComplianceResponse = _remoteService.checkCompliance(checkComplianceRequest);
            EVServiceException serviceException = checkComplianceResponse.getError();
            if (serviceException != null) {
                Log.e(TAG, "checkCompliance remote service failed.", serviceException);
                throw serviceException;
            }
            checkComplianceResponse.populateEVErrors(errors);
            return checkComplianceResponse.getCompliant();
        }
        catch (EVServiceException vse) {
            throw vse;
        } catch (Throwable t) {
            String error = "checkCompliance failed: error=" + (t.getMessage() != null ? t.getMessage() : t.getClass().getName());
            Log.e(TAG, error, t);
            throw new EVServiceException(error);
        }
    }

    /**
     * Converts the raw string from getSetting: for Integer, "" gives 0 and "42" gives 42. Boolean
     * parses an integer, so only "1" gives true. Float and Double are parsed, String is returned
     * as is, and any other class gives null. Parsing runs outside any try, so a
     * NumberFormatException from input such as "true" reaches the caller unchecked.
     */
    @SuppressWarnings("unchecked")
    public <T> T getSetting(String name, Class<T> clazz) throws EVServiceException {

        String value = getSetting(name);

        if (clazz == Integer.class) {
            if (value.isEmpty()) {
                return (T)Integer.valueOf(0);
            }
            else {
                Integer intValue = Integer.parseInt(value);
                return (T)intValue;
            }
        }
        else if (clazz == Boolean.class) {
            Integer intValue = Integer.parseInt(value);
            // Any integer other than 1, such as 0, 2 or -1, gives false.
            Boolean boolValue = intValue == 1 ? true : false;
            return (T)boolValue;
        }
        else if (clazz == Float.class) {
            Float floatValue = Float.parseFloat(value);
            return (T)floatValue;
        }
        else if (clazz == Double.class) {
            Double doubleValue = Double.parseDouble(value);
            return (T)doubleValue;
        }
        else if (clazz == String.class) {
            return (T)value;
        }
        else {
            return null;
        }
    }

    /**
     * Returns the value string exactly as the service reports it, which the typed overload then
     * parses.
     */
    public String getSetting(String name) throws EVServiceException {
        try {
            EVGetSettingRequest getSettingRequest = new EVGetSettingRequest();
            getSettingRequest.setName(name);
            EVGetSettingResponse getSettingResponse = _remoteService.getSetting(getSettingRequest);
            EVServiceException serviceException = getSettingResponse.getError();
            if (serviceException != null) {
                Log.e(TAG, "getSetting remote service failed.", serviceException);
                throw serviceException;
            }
            return getSettingResponse.getValue();
        }
        catch (EVServiceException vse) {
            throw vse;
        } catch (Throwable t) {
            String error = "getSetting failed: error=" + (t.getMessage() != null ? t.getMessage() : t.getClass().getName());
            Log.e(TAG, error, t);
            throw new EVServiceException(error);
        }
    }

    public void setSetting(String name, Object value) throws EVServiceException {
        try {
            EVSetSettingRequest setSettingRequest = new EVSetSettingRequest();
            setSettingRequest.setName(name);
            // The value is sent as its toString(): Integer 5 becomes "5" and Boolean.TRUE becomes
            // "true", while the Boolean branch of the typed getSetting expects an integer string
            // such as "1". A null value is sent as null.
            setSettingRequest.setValue(value != null ? value.toString() : null);
            EVSetSettingResponse setSettingResponse = _remoteService.setSetting(setSettingRequest);
            EVServiceException serviceException = setSettingResponse.getError();
            if (serviceException != null) {
                Log.e(TAG, "setSetting remote service failed.", serviceException);
                throw serviceException;
            }
        }
        catch (EVServiceException vse) {
            throw vse;
        } catch (Throwable t) {
            String error = "setSetting failed: error=" + (t.getMessage() != null ? t.getMessage() : t.getClass().getName());
            Log.e(TAG, error, t);
            throw new EVServiceException(error);
        }
    }

    /**
     * Returns the map exactly as the response provides it, with settings keyed by name.
     */
    public Map<String, String> getSettings() throws EVServiceException {
        try {
            EVGetSettingsResponse getSettingsResponse = _remoteService.getSettings();
            EVServiceException serviceException = getSettingsResponse.getError();
            if (serviceException != null) {
                Log.e(TAG, "getSettings remote service failed.", serviceException);
                throw serviceException;
            }
            return getSettingsResponse.getSettings();
        }
        catch (EVServiceException vse) {
            throw vse;
        } catch (Throwable t) {
            String error = "getSettings failed: error=" + (t.getMessage() != null ? t.getMessage() : t.getClass().getName());
            Log.e(TAG, error, t);
            throw new EVServiceException(error);
        }
    }

    /**
     * Binder that is passed to the MidaTorRemoteService service to implement certain methods
     * that are needed by the remote service to interact with this client.
     */

    private IMidaTorRemoteCallback mRemoteCallback = new IMidaTorRemoteCallback.Stub() {

        // Runs on a binder thread for a remote service. The listener is called through
        // runOnUiThread, and if reading the response throws, an error result with abort_none is
        // delivered instead.
        @Override
        public void enrollmentCompleted(final EVEnrollCompletionRequest response) throws RemoteException {
            try {
                final EVEnums.enroll_result enrollResult = response.getEnrollmentResult();
                final EVEnums.abort_reason abortReason = response.getAbortResult();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The user key and public key are read inside the runnable, so they are
                        // taken from the response when the runnable runs.
                        _listener.enrollmentCompleted(new EVEnrollCompletion(enrollResult, abortReason, response.getUserKey(),response.getPublicKey()));
                    }
                });
                Log.d(TAG, "Finished enrollmentCompleted.");
            } catch (Throwable t) {
                Log.e(TAG, "Failed in enrollmentCompleted.", t);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        _listener.enrollmentCompleted(new EVEnrollCompletion(EVEnums.enroll_result.error, EVEnums.abort_reason.abort_none));
                    }
                });
            }
        }

        @Override
        public void registrationCompleted(final EVRegisterCompletionRequest response) throws RemoteException {
            try {
                // Ends the remote session before notifying the listener. A failing stop call sends
                // control to the catch, which reports an error result even if registration itself
                // succeeded.
                if (_remoteService != null) {
                    _remoteService.stop();
                }
                final EVEnums.verify_result verifyResult = response.getVerificationResult();
                final EVEnums.abort_reason abortReason = response.getAbortResult();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        _listener.registrationCompleted(new EVRegisterCompletion(verifyResult, abortReason, response.getUserKey(),response.getPublicKey()));
                    }
                });
                Log.d(TAG, "Finished registrationCompleted.");
            } catch (Throwable t) {
                Log.e(TAG, "Failed in registrationCompleted.", t);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The fallback result carries no user key or public key.
                        _listener.registrationCompleted(new EVRegisterCompletion(EVEnums.verify_result.error, EVEnums.abort_reason.abort_none, null, null));
                    }
                });
            }
        }

        @Override
        public void verificationCompleted(final EVVerifyCompletionRequest response) {
            try {
                // As in registrationCompleted, the session is stopped first, and any failure,
                // including a RemoteException from stop, turns into an error result.
                if (_remoteService != null) {
                _remoteService.stop();
                }
                final EVEnums.verify_result verifyResult = response.getVerificationResult();
                final EVEnums.abort_reason abortReason = response.getAbortResult();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Hands back the user key and the nonce signed by the service for the
                        // nonce given to verifyUser.
                        _listener.verificationCompleted(new EVVerifyCompletion(verifyResult, abortReason, response.getUserKey(),response.getSignedNonce()));
                    }
                });

                Log.d(TAG, "Finished verificationCompleted.");
            } catch (Throwable t) {
                Log.e(TAG, "Failed in verificationCompleted.", t);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        _listener.verificationCompleted(new EVVerifyCompletion(EVEnums.verify_result.error, EVEnums.abort_reason.abort_none));
                    }
                });
            }
        }

        @Override
        public void handleEvent(final int eventID, String[] keys, String[] values) throws RemoteException {
            // Zips the parallel arrays on the binder thread: keys ["a","b"] with values ["1","2"]
            // give {a=1, b=2}. values needs at least as many entries as keys, and a repeated key
            // keeps its last value.
            final Map<String, String> params = new HashMap<>();
            for (int i = 0; i < keys.length; i++) {
                params.put(keys[i], values[i]);
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Typed events go to the matching listener interface only when the listener
                    // implements it; otherwise, including known ids, the generic handleEvent
                    // receives the raw map.
                    if (eventID == EVEvents.DispatchEvent_EyeRegionsChanged && _listener instanceof EVEyeRegionsChangedListener) {
                        ((EVEyeRegionsChangedListener)_listener).handleEvent(new EVEyeRegionsChangedEvent(params));
                    }
                    else if (eventID == EVEvents.DispatchEvent_EyeStatusChanged && _listener instanceof EVEyeStatusChangedListener) {
                        ((EVEyeStatusChangedListener)_listener).handleEvent(new EVEyeStatusChangedEvent(params));
                    }
                    else {
                        _listener.handleEvent(eventID, params);
                    }

                }
            });
        }

        @Override
        public void windowAdded() throws RemoteException {
            Log.d(TAG, "Window Added ");
            // Set before the post, so isVideoPreviewShowing already returns true inside
            // onWindowAdded.
            _isVideoPreviewShowing = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _listener.onWindowAdded();
                }
            });
        }

        @Override
        public void windowRemoved() throws RemoteException {
            Log.d(TAG, "Window Removed ");
            // Clearing both flags lets the next connect or onServiceConnected set up the window
            // again.
            _isVideoPreviewShowing = false;
            _hasRegisteredWindow = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _listener.onWindowRemoved();
                }
            });
        }
    };

    /**
     * Run the specified action on the UI thread. If the current thread is the UI
     * thread, then the action is executed immediately. If the current thread is
     * not the UI thread, the action is posted to the event queue of the UI thread.
     *
     * @param action the action to run on the UI thread
     */
    public final void runOnUiThread(Runnable action) {
        // Compares against the constructing thread: on other threads such as binder threads the
        // action is queued to that thread's Looper through mHandler, and on the same thread it
        // runs at once, before this method returns.
        if (Thread.currentThread() != mUiThread) {
            mHandler.post(action);
        } else {
            action.run();
        }
    }


}
