package app.files;

import v2.d;
import v2.h_2;

/**
 * Every get() calls source.provideFileUtil() again. This factory keeps no copy of the result.
 */
public final class ConfigProviderFactory implements d<FileUtil> {
    private final FilesDependencies source;

    public ConfigProviderFactory(FilesDependencies source) {
        this.source = source;
    }

    public static ConfigProviderFactory create(FilesDependencies source) {
        return new ConfigProviderFactory(source);
    }

    public static FileUtil provide(FilesDependencies instance) {
        return h_2.e(instance.provideFileUtil());
    }

    @Override
    public FileUtil get() {
        return provide(source);
    }
}
