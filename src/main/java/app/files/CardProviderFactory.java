/*
 * Dagger factory that yields the FilesCacheWriter from FilesDependencies.provideFilesCache. Each
 * get() asks the dependencies object again, and checkNotNullFromProvides throws
 * NullPointerException if that method returns null.
 */
package app.files;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardProviderFactory implements Factory<FilesCacheWriter> {
    private final FilesDependencies source;

    public CardProviderFactory(FilesDependencies source) {
        this.source = source;
    }

    public static CardProviderFactory create(FilesDependencies source) {
        return new CardProviderFactory(source);
    }

    public static FilesCacheWriter provide(FilesDependencies instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideFilesCache());
    }

    @Override
    public FilesCacheWriter get() {
        return provide(source);
    }
}
