package app.files;

import app.di.files.FileRepository;
import M2.a_2;
import v2.d;
import v2.h_2;

/**
 * Every get() fetches both dependencies from their providers again and calls the module again. No
 * result is kept between calls.
 */
public final class EntityHolderProviderFactory implements d<FileUploadInteractor> {
    private final FilesModule module;

    private final a_2<FileRepository> entityProvider;

    private final a_2<FileUtil> holderProvider;

    public EntityHolderProviderFactory(FilesModule module,
                                       a_2<FileRepository> entityProvider,
                                       a_2<FileUtil> holderProvider) {
        this.module = module;
        this.entityProvider = entityProvider;
        this.holderProvider = holderProvider;
    }

    public static EntityHolderProviderFactory create(FilesModule module,
                                                     a_2<FileRepository> entityProvider,
                                                     a_2<FileUtil> holderProvider) {
        return new EntityHolderProviderFactory(module, entityProvider, holderProvider);
    }

    public static FileUploadInteractor provideEntity(FilesModule instance, FileRepository entity,
                                                     FileUtil holder) {
        return h_2.e(instance.provideFileUploadInteractor(entity, holder));
    }

    @Override
    public FileUploadInteractor get() {
        // The repository provider is queried before the FileUtil provider, because Java evaluates
        // arguments from left to right.
        return provideEntity(module, entityProvider.get(), holderProvider.get());
    }
}
