/*
 * Dagger factory that forwards get() to FilesDependencies.provideUploadStateProvider and returns
 * its result without caching; checkNotNullFromProvides turns a null return into a
 * NullPointerException.
 */
package app.files;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentProviderFactory implements Factory<UploadStateProvider> {
    private final FilesDependencies source;

    public PaymentProviderFactory(FilesDependencies source) {
        this.source = source;
    }

    public static PaymentProviderFactory create(FilesDependencies source) {
        return new PaymentProviderFactory(source);
    }

    public static UploadStateProvider provide(FilesDependencies instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideUploadStateProvider());
    }

    @Override
    public UploadStateProvider get() {
        return provide(source);
    }
}
