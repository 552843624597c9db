// Stand-in for the "galvevo" stories SDK (com.galvevo.sdk), an SDK with no public coordinate that
// no registry serves. Only the members this app calls; the code is written for this project.
package com.galvevo.sdk.stories.callbacks;

/** Holds the callbacks the app sets on the SDK. */
public class CallbackManager {
    /** Told about SDK failures. */
    public interface ErrorCallback {
        /** A slide resource could not be downloaded into the cache. */
        void cacheError();
    }

    private static final CallbackManager INSTANCE = new CallbackManager();

    private volatile ErrorCallback errorCallback;

    public static CallbackManager getInstance() {
        return INSTANCE;
    }

    public ErrorCallback getErrorCallback() {
        return errorCallback;
    }

    public void setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }
}
