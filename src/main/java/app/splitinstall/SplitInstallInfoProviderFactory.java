/*
 * Raw Provider that builds a new SplitInstallInfoProvider from the injected Context on every
 * get(). Because the interface is raw, get() returns Object and callers must cast; create mirrors
 * the constructor.
 */
package app.splitinstall;

import android.content.Context;

import javax.inject.Provider;

public final class SplitInstallInfoProviderFactory implements Provider {
    private final Provider<Context> contextProvider;

    public SplitInstallInfoProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        return new SplitInstallInfoProvider(context);
    }

    public static SplitInstallInfoProviderFactory create(Provider<Context> contextProvider) {
        return new SplitInstallInfoProviderFactory(contextProvider);
    }


}
