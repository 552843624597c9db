/*
 * Builds a FileUploadInteractor by passing a FileRepository and a FileUtil, each taken fresh from
 * its provider, into FilesModule.provideFileUploadInteractor. Callers that already hold both
 * arguments can use the static provideEntity and skip the providers. A null from the module raises
 * NullPointerException.
 */
package app.files;

import app.di.files.FileRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntityHolderProviderFactory implements Factory<FileUploadInteractor> {
    private final FilesModule module;

    private final Provider<FileRepository> entityProvider;

    private final Provider<FileUtil> holderProvider;

    public EntityHolderProviderFactory(FilesModule module,
                                       Provider<FileRepository> entityProvider,
                                       Provider<FileUtil> holderProvider) {
        this.module = module;
        this.entityProvider = entityProvider;
        this.holderProvider = holderProvider;
    }

    public static EntityHolderProviderFactory create(FilesModule module,
                                                     Provider<FileRepository> entityProvider,
                                                     Provider<FileUtil> holderProvider) {
        return new EntityHolderProviderFactory(module, entityProvider, holderProvider);
    }

    public static FileUploadInteractor provideEntity(FilesModule instance, FileRepository entity,
                                                     FileUtil holder) {
        return Preconditions.checkNotNullFromProvides(instance.provideFileUploadInteractor(entity, holder));
    }

    @Override
    public FileUploadInteractor get() {
        // Arguments are evaluated left to right, so the FileRepository provider runs before the
        // FileUtil one, and a new interactor is requested from the module on every get().
        return provideEntity(module, entityProvider.get(), holderProvider.get());
    }
}
