/*
 * Supplies a DownloadFilesInteractor built by FilesModule.provideDownloadFilesInteractor from a
 * FileRepository that the provider yields on each get(). No result is kept between calls, and if
 * the module method returns null, checkNotNullFromProvides throws NullPointerException.
 */
package app.files;

import app.di.files.FileRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntityProviderFactory implements Factory<DownloadFilesInteractor> {
    private final FilesModule module;

    private final Provider<FileRepository> entityProvider;

    public EntityProviderFactory(FilesModule module, Provider<FileRepository> entityProvider) {
        this.module = module;
        this.entityProvider = entityProvider;
    }

    public static EntityProviderFactory create(FilesModule module,
                                               Provider<FileRepository> entityProvider) {
        return new EntityProviderFactory(module, entityProvider);
    }

    public static DownloadFilesInteractor provideEntity(FilesModule instance, FileRepository entity) {
        return Preconditions.checkNotNullFromProvides(instance.provideDownloadFilesInteractor(entity));
    }

    @Override
    public DownloadFilesInteractor get() {
        // The provider is queried here rather than in the constructor, so the repository need not
        // exist until the first request.
        return provideEntity(module, entityProvider.get());
    }
}
