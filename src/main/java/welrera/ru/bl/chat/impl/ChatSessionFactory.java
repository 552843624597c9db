/*
 * Holds a TaskChatApi provider and four converter providers. get() resolves them in field order
 * and passes them to newInstance, which rearranges them before calling the DocsInteractor
 * constructor. create is a static wrapper around the constructor and keeps the same parameter
 * order as get() and newInstance, so only the final constructor call differs. The DocsInteractor
 * built here is the first dependency that DocsStorageFactory feeds into DocumentsStorage.
 */
package welrera.ru.bl.chat.impl;

import javax.inject.Provider;

import app.chat4.TaskChatApi;

import app.converter.Converter;

import app.documents2.DocumentFilterDto;
import app.documents2.DocumentStorageMetricDto;
import app.documents2.HasDocumentsResponseDto;
import app.documents2.StartedDocumentsGettingResponseDto;

import documents.DocumentFilter;
import documents.DocumentStorageMetric;
import documents.HasDocumentsResponse;
import documents.StartedDocumentsGettingResponse;

import dagger.internal.Factory;

import interactor.DocsInteractor;

/**
 * Despite the name, this produces the chat documents repository, DocsInteractor. Each get()
 * builds a new one from the current provider values.
 */
public final class ChatSessionFactory implements Factory<DocsInteractor> {
    private final Provider<TaskChatApi> configProvider;

    /**
     * peerProvider and storageProvider take a non-DTO type first and its DTO second, while
     * settingsProvider and historyProvider take the DTO first.
     */
    private final Provider<Converter<DocumentFilter, DocumentFilterDto>> peerProvider;

    private final Provider<Converter<StartedDocumentsGettingResponseDto, StartedDocumentsGettingResponse>> settingsProvider;

    private final Provider<Converter<HasDocumentsResponseDto, HasDocumentsResponse>> historyProvider;

    private final Provider<Converter<DocumentStorageMetric, DocumentStorageMetricDto>> storageProvider;

    /**
     * The constructor checks nothing. A null provider surfaces as NullPointerException only when
     * get() runs.
     */
    public ChatSessionFactory(Provider<TaskChatApi> configProvider,
            Provider<Converter<DocumentFilter, DocumentFilterDto>> peerProvider,
            Provider<Converter<StartedDocumentsGettingResponseDto, StartedDocumentsGettingResponse>> settingsProvider,
            Provider<Converter<HasDocumentsResponseDto, HasDocumentsResponse>> historyProvider,
            Provider<Converter<DocumentStorageMetric, DocumentStorageMetricDto>> storageProvider) {
        this.configProvider = configProvider;
        this.peerProvider = peerProvider;
        this.settingsProvider = settingsProvider;
        this.historyProvider = historyProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public DocsInteractor get() {
        return newInstance(configProvider.get(), peerProvider.get(), settingsProvider.get(), historyProvider.get(), storageProvider.get());
    }

    public static ChatSessionFactory create(Provider<TaskChatApi> configProvider,
            Provider<Converter<DocumentFilter, DocumentFilterDto>> peerProvider,
            Provider<Converter<StartedDocumentsGettingResponseDto, StartedDocumentsGettingResponse>> settingsProvider,
            Provider<Converter<HasDocumentsResponseDto, HasDocumentsResponse>> historyProvider,
            Provider<Converter<DocumentStorageMetric, DocumentStorageMetricDto>> storageProvider) {
        return new ChatSessionFactory(configProvider, peerProvider, settingsProvider, historyProvider, storageProvider);
    }

    /**
     * The DocsInteractor constructor takes the metric converter second; the four converter types all
     * differ, so a swap will not compile.
     */
    public static DocsInteractor newInstance(TaskChatApi config,
            Converter<DocumentFilter, DocumentFilterDto> peer,
            Converter<StartedDocumentsGettingResponseDto, StartedDocumentsGettingResponse> settings,
            Converter<HasDocumentsResponseDto, HasDocumentsResponse> history,
            Converter<DocumentStorageMetric, DocumentStorageMetricDto> storage) {
        // Trace: parameters arrive as (config, peer, settings, history, storage) and leave as
        // (config, peer, storage, settings, history). The fifth parameter moves to third place,
        // and settings and history each shift back one place.
        return new DocsInteractor(config, peer, storage, settings, history);
    }
}
