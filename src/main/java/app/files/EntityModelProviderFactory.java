package app.files;

import app.di.files.FileRepository;
import M2.a_2;
import v2.d;
import v2.h_2;

/**
 * Builds a FilesInteractor from a repository and a DownloadFilesInteractor. Both are fetched from
 * their providers on every get(), and no result is kept between calls.
 */
public final class EntityModelProviderFactory implements d<FilesInteractor> {
    private final FilesModule module;

    private final a_2<FileRepository> entityProvider;

    private final a_2<DownloadFilesInteractor> modelProvider;

    public EntityModelProviderFactory(FilesModule module,
                                      a_2<FileRepository> entityProvider,
                                      a_2<DownloadFilesInteractor> modelProvider) {
        this.module = module;
        this.entityProvider = entityProvider;
        this.modelProvider = modelProvider;
    }

    public static EntityModelProviderFactory create(FilesModule module,
                                                    a_2<FileRepository> entityProvider,
                                                    a_2<DownloadFilesInteractor> modelProvider) {
        return new EntityModelProviderFactory(module, entityProvider, modelProvider);
    }

    /**
     * This is static so the interactor can be built from ready values without creating a factory
     * instance.
     */
    public static FilesInteractor provideEntity(FilesModule instance, FileRepository entity,
                                                DownloadFilesInteractor model) {
        return h_2.e(instance.provideFilesInteractor(entity, model));
    }

    @Override
    public FilesInteractor get() {
        return provideEntity(module, entityProvider.get(), modelProvider.get());
    }
}
