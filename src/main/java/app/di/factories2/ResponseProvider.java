/*
 * Supplies EncryptedProfileMapper through the Factory interface; each get() or provideResponse()
 * call builds a new mapper, and create() always returns one shared factory.
 */
package app.di.factories2;

import dagger.internal.Factory;

public final class ResponseProvider implements Factory<EncryptedProfileMapper> {
    public static ResponseProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static EncryptedProfileMapper provideResponse() {
        return new EncryptedProfileMapper();
    }

    @Override
    public EncryptedProfileMapper get() {
        return provideResponse();
    }

    /**
     * Lazy holder: the shared factory is built when create() first reads it.
     */
    private static final class InstanceHolder {
        private static final ResponseProvider INSTANCE = new ResponseProvider();
    }
}
