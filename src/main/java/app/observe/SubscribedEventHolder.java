/*
 * Holds the latest SdkKeepMarker from a DeferredSource. The constructor registers a whenReady
 * callback that stores the provider's value in an AtomicReference, which stays null until that
 * callback runs.
 */
package app.observe;

import app.annotations.SdkKeepMarker;

import deferred.DeferredSource;
import deferred.ValueProvider;

import holder.DeferredHolder;

import java.util.concurrent.atomic.AtomicReference;

public class SubscribedEventHolder implements DeferredHolder {

    private final DeferredSource<SdkKeepMarker> source;

    private final AtomicReference<SdkKeepMarker> value;

    public SubscribedEventHolder(DeferredSource<SdkKeepMarker> source) {
        this.source = source;
        this.value = new AtomicReference<>();

        source.whenReady(this::updateValue);
    }

    private void updateValue(ValueProvider<SdkKeepMarker> v) {
        value.set(v.get());
    }
}
