/*
 * Builds DocumentPageMapper objects from two converters, one from DocumentFilterDto to
 * DocumentFilter and one from DocumentDto to Document. create() stores the two providers. Each
 * get() call asks both providers for a value and passes the results to newInstance, which calls
 * the mapper constructor.
 */
package app.factories.primary;

import app.converter.Converter;
import app.documents2.DocumentDto;
import app.documents2.DocumentFilterDto;
import documents.Document;
import documents.DocumentFilter;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory with 2 dependencies
 */
public final class DualDependencyFactory implements Factory<DocumentPageMapper> {
    /**
     * firstProvider feeds the filter converter and secondProvider the document converter; their
     * generic types differ, so swapping them fails to compile.
     */
    private final Provider<Converter<DocumentFilterDto, DocumentFilter>> firstProvider;
    private final Provider<Converter<DocumentDto, Document>> secondProvider;

    public DualDependencyFactory(
            Provider<Converter<DocumentFilterDto, DocumentFilter>> firstProvider,
            Provider<Converter<DocumentDto, Document>> secondProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static DualDependencyFactory create(
            Provider<Converter<DocumentFilterDto, DocumentFilter>> firstProvider,
            Provider<Converter<DocumentDto, Document>> secondProvider
    ) {
        return new DualDependencyFactory(firstProvider, secondProvider);
    }

    public static DocumentPageMapper newInstance(
            Converter<DocumentFilterDto, DocumentFilter> documentFilterMapper,
            Converter<DocumentDto, Document> documentMapper
    ) {
        return new DocumentPageMapper(documentFilterMapper, documentMapper);
    }

    @Override
    public DocumentPageMapper get() {
        // Both providers are read on every call, first then second, so a new mapper is produced
        // each time.
        return newInstance(
                firstProvider.get(),
                secondProvider.get()
        );
    }
}
