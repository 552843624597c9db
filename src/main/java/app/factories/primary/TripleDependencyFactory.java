/*
 * Assembles DocumentCompositeMapper objects from three converters, for task element headers, task
 * element contents and document details, each mapping a DTO type to its model type. create() keeps
 * three providers. get() reads them in order and forwards the results to newInstance, whose
 * argument order matches the mapper constructor. Each get() call yields a new mapper.
 */
package app.factories.primary;

import app.chat.model.TaskElementContent;
import app.chat.model.TaskElementHeader;
import app.converter.Converter;
import app.documents2.DocumentDetailsDto;
import documents.DocumentDetails;
import javax.inject.Provider;
import task.dto.TaskElementContentDto;
import task.dto.TaskElementHeaderDto;
import dagger.internal.Factory;

/**
 * Factory with 3 dependencies
 */
public final class TripleDependencyFactory implements Factory<DocumentCompositeMapper> {
    /**
     * The three providers correspond one to one with the headerMapper, contentMapper and
     * detailsMapper parameters of newInstance, and their distinct generic types keep them from
     * being passed in the wrong position.
     */
    private final Provider<Converter<TaskElementHeaderDto, TaskElementHeader>> firstProvider;
    private final Provider<Converter<TaskElementContentDto, TaskElementContent>> secondProvider;
    private final Provider<Converter<DocumentDetailsDto, DocumentDetails>> thirdProvider;

    public TripleDependencyFactory(
            Provider<Converter<TaskElementHeaderDto, TaskElementHeader>> firstProvider,
            Provider<Converter<TaskElementContentDto, TaskElementContent>> secondProvider,
            Provider<Converter<DocumentDetailsDto, DocumentDetails>> thirdProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static TripleDependencyFactory create(
            Provider<Converter<TaskElementHeaderDto, TaskElementHeader>> firstProvider,
            Provider<Converter<TaskElementContentDto, TaskElementContent>> secondProvider,
            Provider<Converter<DocumentDetailsDto, DocumentDetails>> thirdProvider
    ) {
        return new TripleDependencyFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static DocumentCompositeMapper newInstance(
            Converter<TaskElementHeaderDto, TaskElementHeader> headerMapper,
            Converter<TaskElementContentDto, TaskElementContent> contentMapper,
            Converter<DocumentDetailsDto, DocumentDetails> detailsMapper
    ) {
        return new DocumentCompositeMapper(headerMapper, contentMapper, detailsMapper);
    }

    @Override
    public DocumentCompositeMapper get() {
        // Java evaluates arguments left to right, so each provider is asked exactly once per call,
        // in field order, and the mapper is not cached here.
        return newInstance(
                firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get()
        );
    }
}
