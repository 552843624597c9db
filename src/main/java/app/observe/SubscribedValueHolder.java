/*
 * Holds the latest DeferredComponent from a DeferredSource. The constructor registers a whenReady
 * callback that copies the provider's value into an AtomicReference, so other threads see the
 * write. The reference stays null until the callback runs.
 */
package app.observe;

import component.DeferredComponent;

import deferred.DeferredSource;
import deferred.ValueProvider;

import holder.DeferredHolder;

import java.util.concurrent.atomic.AtomicReference;

public class SubscribedValueHolder implements DeferredHolder {

    private final DeferredSource<DeferredComponent> source;

    private final AtomicReference<DeferredComponent> value;

    public SubscribedValueHolder(DeferredSource<DeferredComponent> source) {
        this.source = source;
        this.value = new AtomicReference<>();

        source.whenReady(this::updateValue);
    }

    private void updateValue(ValueProvider<DeferredComponent> v) {
        value.set(v.get());
    }
}
