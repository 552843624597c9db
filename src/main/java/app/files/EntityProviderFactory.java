package app.files;

import app.di.files.FileRepository;
import M2.a_2;
import v2.d;
import v2.h_2;

/**
 * Every get() asks entityProvider for a repository and calls the module again. Nothing is cached
 * here, so repeated calls can produce separate interactors.
 */
public final class EntityProviderFactory implements d<DownloadFilesInteractor> {
    private final FilesModule module;

    private final a_2<FileRepository> entityProvider;

    public EntityProviderFactory(FilesModule module, a_2<FileRepository> entityProvider) {
        this.module = module;
        this.entityProvider = entityProvider;
    }

    public static EntityProviderFactory create(FilesModule module,
                                               a_2<FileRepository> entityProvider) {
        return new EntityProviderFactory(module, entityProvider);
    }

    public static DownloadFilesInteractor provideEntity(FilesModule instance, FileRepository entity) {
        return h_2.e(instance.provideDownloadFilesInteractor(entity));
    }

    @Override
    public DownloadFilesInteractor get() {
        return provideEntity(module, entityProvider.get());
    }
}
