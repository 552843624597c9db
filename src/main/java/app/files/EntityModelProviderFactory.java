/*
 * Produces a FilesInteractor by passing a FileRepository and a DownloadFilesInteractor into
 * FilesModule.provideFilesInteractor. Both dependencies are fetched inside get(), so their
 * construction cost falls on each request rather than on factory creation; the static
 * provideEntity takes ready values instead. A null return from the module surfaces as
 * NullPointerException.
 */
package app.files;

import app.di.files.FileRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntityModelProviderFactory implements Factory<FilesInteractor> {
    private final FilesModule module;

    private final Provider<FileRepository> entityProvider;

    private final Provider<DownloadFilesInteractor> modelProvider;

    public EntityModelProviderFactory(FilesModule module,
                                      Provider<FileRepository> entityProvider,
                                      Provider<DownloadFilesInteractor> modelProvider) {
        this.module = module;
        this.entityProvider = entityProvider;
        this.modelProvider = modelProvider;
    }

    public static EntityModelProviderFactory create(FilesModule module,
                                                    Provider<FileRepository> entityProvider,
                                                    Provider<DownloadFilesInteractor> modelProvider) {
        return new EntityModelProviderFactory(module, entityProvider, modelProvider);
    }

    public static FilesInteractor provideEntity(FilesModule instance, FileRepository entity,
                                                DownloadFilesInteractor model) {
        return Preconditions.checkNotNullFromProvides(instance.provideFilesInteractor(entity, model));
    }

    @Override
    public FilesInteractor get() {
        // The repository is resolved before the download interactor, because Java evaluates
        // arguments left to right.
        return provideEntity(module, entityProvider.get(), modelProvider.get());
    }
}
