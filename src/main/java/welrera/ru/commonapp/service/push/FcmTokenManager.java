/*
 * Keeps the server's device registration in step with the push token stream and the system
 * notification switch. Each observe method subscribes to tokenSource.tokenStream() and replaces
 * the subscription held in statusDisposable, so only the observer started last reacts to tokens.
 * Register and unregister requests share registrationDisposable, so starting one disposes
 * whichever is still pending. Unlinking has its own disposable and can run alongside them.
 * sendDeliveryReport stands apart: it returns a Single whose failures and 30-second timeouts are
 * turned into a negative result.
 */
package welrera.ru.commonapp.service.push;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import app.logging.AppLog;
import app.model2.TokenPayload;
import app.network2.ApiRepository;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.concurrent.TimeUnit;

import welrera.ru.commonapp.core.DeviceTokenStore;
import welrera.ru.commonapp.core.TextHolder;
import welrera.ru.commonapp.dataModel.TagReceiveResultDto;
import welrera.ru.utils.RxExtensionsKt;

import ru.welrera.core.network.error.ApiError;
import io.reactivex.disposables.Disposable;

public class FcmTokenManager {
    private final TextHolder deviceIdSource;
    private final String logTag = "FCMToken";
    private final DeviceTokenStore tokenSource;
    private final ApiRepository apiClient;
    // Shared by device registration and unregistration: starting one cancels the other
    private Disposable registrationDisposable;
    /**
     * Tracks the device-deletion request from unlinkDevice; kept separate from
     * registrationDisposable so an unlink does not cancel the unregister that onTokenRemoved
     * starts just before it.
     */
    private Disposable unlinkDisposable;
    /**
     * Holds the token-stream subscription; every observe method disposes it before subscribing
     * again, so at most one of the three observers is active.
     */
    private Disposable statusDisposable;

    public FcmTokenManager(ApiRepository apiClient,
                           DeviceTokenStore deviceTokenSource,
                           TextHolder deviceIdSource) {
        this.apiClient = apiClient;
        tokenSource = deviceTokenSource;
        this.deviceIdSource = deviceIdSource;
    }

    /**
     * Acts only on a non-null, non-empty token while notifications are switched off; any other
     * token is ignored.
     */
    private void unregisterIfDisabled(Context context, String token) throws Exception {
        if (token != null && !token.isEmpty() && !areNotificationsEnabled2(context)) {
            unregisterDevice(token);
        }
    }

    private void onUnregisterIfNeededFailed(Throwable e) throws Exception {
        // Uses the cause's message when a cause exists, otherwise the exception's own message.
        String message = (e.getCause() != null ? e.getCause() : e).getMessage();
        AppLog.errorThrowableMessage(logTag, e, "Unregister device if needed failed. Error: " + message);
    }

    private void registerDevice(String token) {
        // Disposing first means a repeat call while a request is pending drops the earlier request
        // and its callbacks before the new one starts.
        RxExtensionsKt.disposeIfNotDisposed(registrationDisposable);
        registrationDisposable = apiClient.registerDevice(new TokenPayload(token))
                .subscribe(
                        () -> onRegisterSuccess(token),
                        FcmTokenManager::onRegisterFailed
                );
    }

    private void unregisterDevice(String token) {
        // Shares registrationDisposable with registerDevice, so an unregister cancels a pending
        // register and vice versa.
        RxExtensionsKt.disposeIfNotDisposed(registrationDisposable);
        registrationDisposable = apiClient.unregisterDevice(token)
                .subscribe(
                        () -> onUnregisterSuccess(token),
                        FcmTokenManager::onUnregisterFailed
                );
    }

    private static void onUnlinkSuccess() throws Exception {
        AppLog.debug("LinkingDevice", "Device is unlinking successfully");
    }

    private static void onUnlinkFailed(Throwable e) throws Exception {
        // The logged text comes from the ApiError built from the throwable, not from the throwable
        // itself.
        ApiError phError = ApiError.create(e);
        String message = phError.getMessage();
        AppLog.errorThrowableMessage("LinkingDevice", e, "Device unlinking failed. Error: " + message);
    }

    /**
     * Runs for each token emitted under observeTokenRemoval: it sends an unregister for that
     * token, then deletes the device. The two requests use separate disposables, so the second
     * does not cancel the first.
     */
    private void onTokenRemoved(String token) throws Exception {
        unregisterDevice(token);
        unlinkDevice();
    }

    private void onUnregistrationFailed(Throwable e) throws Exception {
        String message = (e.getCause() != null ? e.getCause() : e).getMessage();
        AppLog.errorThrowableMessage(logTag, e, "Unregistration device failed. Error: " + message);
    }

    private static void onRegisterSuccess(String token) throws Exception {
        AppLog.debug("FCMToken", "Device registered successfully. Device token: " + token);
    }

    private static void onRegisterFailed(Throwable e) throws Exception {
        ApiError phError = ApiError.create(e);
        String message = phError.getMessage();
        AppLog.errorThrowableMessage("FCMToken", e, "Device registration failed. Error: " + message);
    }

    /**
     * Fallback for sendDeliveryReport: it logs the error and substitutes a TagReceiveResultDto
     * built with false, so callers get a result instead of an error.
     */
    private static SingleSource<TagReceiveResultDto> onDeliveryReportFailed(Throwable e) throws Exception {
        AppLog.errorThrowableMessage("FCMToken", e, "sendDeliveryReport failed");
        return Single.just(new TagReceiveResultDto(false));
    }

    /**
     * Registers only when the token and the device id from deviceIdSource are both non-empty and
     * notifications are enabled; TextUtils.isEmpty counts null as empty.
     */
    private void registerIfEnabled(Context context, String token) throws Exception {
        String deviceId = deviceIdSource.getText();
        if (!TextUtils.isEmpty(token)
                && !TextUtils.isEmpty(deviceId)
                && areNotificationsEnabled2(context)) {
            registerDevice(token);
        }
    }

    private void onRegisterFailedWithCause(Throwable e) throws Exception {
        String message = (e.getCause() != null ? e.getCause() : e).getMessage();
        AppLog.errorThrowableMessage(logTag, e, "Device registration failed. Error: " + message);
    }

    private static void onUnregisterSuccess(String token) throws Exception {
        AppLog.debug("FCMToken", "Device unregistered successfully. Device token: " + token);
    }

    private static void onUnregisterFailed(Throwable e) throws Exception {
        ApiError phError = ApiError.create(e);
        String message = phError.getMessage();
        AppLog.errorThrowableMessage("FCMToken", e, "Device unregister failed. Error: " + message);
    }

    /**
     * The error handler runs only if the token stream itself fails; that ends the subscription
     * until an observe method is called again.
     */
    public void observeTokenRemoval() {
        RxExtensionsKt.disposeIfNotDisposed(statusDisposable);
        statusDisposable = tokenSource.tokenStream()
                .subscribe(this::onTokenRemoved, this::onUnregistrationFailed);
    }

    public Single<TagReceiveResultDto> sendDeliveryReport(String token) {
        // Example: with no answer within 30 seconds, the timeout raises an error that
        // onErrorResumeNext turns into a false result.
        return apiClient.sendDeliveryReport(token)
                .timeout(30L, TimeUnit.SECONDS)
                .onErrorResumeNext(FcmTokenManager::onDeliveryReportFailed);
    }

    public void observeTokenRegistration(Context context) {
        // The subscriber lambda holds on to the Context for as long as statusDisposable stays
        // subscribed.
        RxExtensionsKt.disposeIfNotDisposed(statusDisposable);
        statusDisposable = tokenSource.tokenStream()
                .subscribe(
                        token -> registerIfEnabled(context, token),
                        this::onRegisterFailedWithCause
                );
    }

    /**
     * Cancels whichever register or unregister request is pending, since both use
     * registrationDisposable.
     */
    public void cancelRegistration() {
        RxExtensionsKt.disposeIfNotDisposed(registrationDisposable);
    }

    public void observeTokenUnregistration(Context context) {
        RxExtensionsKt.disposeIfNotDisposed(statusDisposable);
        statusDisposable = tokenSource.tokenStream()
                .subscribe(
                        token -> unregisterIfDisabled(context, token),
                        this::onUnregisterIfNeededFailed
                );
    }

    /**
     * Reads the system setting on every call; nothing is cached, so a change takes effect at the
     * next token emission.
     */
    public boolean areNotificationsEnabled2(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public void unlinkDevice() {
        RxExtensionsKt.disposeIfNotDisposed(unlinkDisposable);
        unlinkDisposable = apiClient.deleteDevice()
                .subscribe(
                        FcmTokenManager::onUnlinkSuccess,
                        FcmTokenManager::onUnlinkFailed
                );
    }
}
