/*
 * Dagger factory that returns the FileUtil from FilesDependencies.provideFileUtil on every get()
 * and keeps no copy of its own; a null from that method fails with NullPointerException.
 */
package app.files;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigProviderFactory implements Factory<FileUtil> {
    private final FilesDependencies source;

    public ConfigProviderFactory(FilesDependencies source) {
        this.source = source;
    }

    public static ConfigProviderFactory create(FilesDependencies source) {
        return new ConfigProviderFactory(source);
    }

    public static FileUtil provide(FilesDependencies instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideFileUtil());
    }

    @Override
    public FileUtil get() {
        return provide(source);
    }
}
