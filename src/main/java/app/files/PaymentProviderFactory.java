package app.files;

import v2.d;
import v2.h_2;

/**
 * Every get() calls source.provideUploadStateProvider() again. This factory keeps no copy of the
 * result.
 */
public final class PaymentProviderFactory implements d<UploadStateProvider> {
    private final FilesDependencies source;

    public PaymentProviderFactory(FilesDependencies source) {
        this.source = source;
    }

    public static PaymentProviderFactory create(FilesDependencies source) {
        return new PaymentProviderFactory(source);
    }

    public static UploadStateProvider provide(FilesDependencies instance) {
        return h_2.e(instance.provideUploadStateProvider());
    }

    @Override
    public UploadStateProvider get() {
        return provide(source);
    }
}
