package welrera.ru.bl.chat.docsStorage;

import M2.a_2;

import interactor.DocsInteractor;

import app.comet.OperationSource;

import app.converter.Converter;

import app.documents2.DocumentsPageDto;

import app.uuid.UuidGenerator;

import documents.DocumentsPage;

import welrera.ru.bl.chat.util.pushWaitingTimer.WaitingTimerFactory;

import v2.d;

/**
 * Each get() builds a new DocumentsStorage from five values taken from the providers at that
 * moment.
 */
public final class DocsStorageFactory implements d<DocumentsStorage> {
    private final a_2<DocsInteractor> repositoryProvider;

    private final a_2<OperationSource> storageProvider;

    private final a_2<Converter<DocumentsPageDto, DocumentsPage>> mapperProvider;

    private final a_2<WaitingTimerFactory> timerProvider;

    /**
     * Despite its name, this supplies the UuidGenerator, which goes last to DocumentsStorage.
     */
    private final a_2<UuidGenerator> clockProvider;

    public DocsStorageFactory(a_2<DocsInteractor> repositoryProvider,
            a_2<OperationSource> storageProvider,
            a_2<Converter<DocumentsPageDto, DocumentsPage>> mapperProvider,
            a_2<WaitingTimerFactory> timerProvider,
            a_2<UuidGenerator> clockProvider) {
        this.repositoryProvider = repositoryProvider;
        this.storageProvider = storageProvider;
        this.mapperProvider = mapperProvider;
        this.timerProvider = timerProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public DocumentsStorage get() {
        // Providers are queried left to right, in constructor order. An exception from one stops
        // the rest, and no storage is built.
        return newInstance(repositoryProvider.get(), storageProvider.get(), mapperProvider.get(), timerProvider.get(), clockProvider.get());
    }

    public static DocsStorageFactory create(a_2<DocsInteractor> repositoryProvider,
            a_2<OperationSource> storageProvider,
            a_2<Converter<DocumentsPageDto, DocumentsPage>> mapperProvider,
            a_2<WaitingTimerFactory> timerProvider,
            a_2<UuidGenerator> clockProvider) {
        return new DocsStorageFactory(repositoryProvider, storageProvider, mapperProvider, timerProvider, clockProvider);
    }

    /**
     * Argument order must match the DocumentsStorage constructor. The mapper turns
     * DocumentsPageDto into DocumentsPage.
     */
    public static DocumentsStorage newInstance(DocsInteractor repository, OperationSource storage,
            Converter<DocumentsPageDto, DocumentsPage> mapper, WaitingTimerFactory timer,
            UuidGenerator clock) {
        return new DocumentsStorage(repository, storage, mapper, timer, clock);
    }
}
