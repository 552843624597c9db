/*
 * Assembles a DocumentsStorage from five providers. get() resolves them in field order and passes
 * the results to newInstance, whose argument order matches the DocumentsStorage constructor;
 * create is a static alias for the constructor. A new DocumentsStorage comes out of every get()
 * call, and whether its dependencies are shared depends on the providers passed in.
 */
package welrera.ru.bl.chat.docsStorage;

import javax.inject.Provider;

import interactor.DocsInteractor;

import app.comet.OperationSource;

import app.converter.Converter;

import app.documents2.DocumentsPageDto;

import app.uuid.UuidGenerator;

import documents.DocumentsPage;

import welrera.ru.bl.chat.util.pushWaitingTimer.WaitingTimerFactory;

import dagger.internal.Factory;

public final class DocsStorageFactory implements Factory<DocumentsStorage> {
    /**
     * The DocsInteractor held here is the type that ChatSessionFactory.get() returns.
     */
    private final Provider<DocsInteractor> repositoryProvider;

    /**
     * Field names do not match the held types: storageProvider holds an OperationSource,
     * clockProvider a UuidGenerator and timerProvider a WaitingTimerFactory. Trace by type
     * argument when editing.
     */
    private final Provider<OperationSource> storageProvider;

    private final Provider<Converter<DocumentsPageDto, DocumentsPage>> mapperProvider;

    private final Provider<WaitingTimerFactory> timerProvider;

    private final Provider<UuidGenerator> clockProvider;

    public DocsStorageFactory(Provider<DocsInteractor> repositoryProvider,
            Provider<OperationSource> storageProvider,
            Provider<Converter<DocumentsPageDto, DocumentsPage>> mapperProvider,
            Provider<WaitingTimerFactory> timerProvider,
            Provider<UuidGenerator> clockProvider) {
        this.repositoryProvider = repositoryProvider;
        this.storageProvider = storageProvider;
        this.mapperProvider = mapperProvider;
        this.timerProvider = timerProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public DocumentsStorage get() {
        return newInstance(repositoryProvider.get(), storageProvider.get(), mapperProvider.get(), timerProvider.get(), clockProvider.get());
    }

    public static DocsStorageFactory create(Provider<DocsInteractor> repositoryProvider,
            Provider<OperationSource> storageProvider,
            Provider<Converter<DocumentsPageDto, DocumentsPage>> mapperProvider,
            Provider<WaitingTimerFactory> timerProvider,
            Provider<UuidGenerator> clockProvider) {
        return new DocsStorageFactory(repositoryProvider, storageProvider, mapperProvider, timerProvider, clockProvider);
    }

    /**
     * All five parameter types differ, so passing two in the wrong position fails to compile.
     */
    public static DocumentsStorage newInstance(DocsInteractor repository, OperationSource storage,
            Converter<DocumentsPageDto, DocumentsPage> mapper, WaitingTimerFactory timer,
            UuidGenerator clock) {
        return new DocumentsStorage(repository, storage, mapper, timer, clock);
    }
}
