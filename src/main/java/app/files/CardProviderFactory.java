package app.files;

import v2.d;
import v2.h_2;

/**
 * Every get() calls source.provideFilesCache() again. This factory keeps no copy of the returned
 * writer.
 */
public final class CardProviderFactory implements d<FilesCacheWriter> {
    private final FilesDependencies source;

    public CardProviderFactory(FilesDependencies source) {
        this.source = source;
    }

    public static CardProviderFactory create(FilesDependencies source) {
        return new CardProviderFactory(source);
    }

    public static FilesCacheWriter provide(FilesDependencies instance) {
        return h_2.e(instance.provideFilesCache());
    }

    @Override
    public FilesCacheWriter get() {
        return provide(source);
    }
}
