/*
 * Produces DocumentFilterRequestMapper objects that depend on one converter from DocumentFilterDto
 * to DocumentFilter. The factory keeps the provider passed to create(). Each get() call fetches a
 * converter from that provider and passes it to newInstance, giving a new mapper every time.
 */
package app.factories.primary;

import app.converter.Converter;
import app.documents2.DocumentFilterDto;
import documents.DocumentFilter;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory with 1 dependency
 */
public final class SingleDependencyFactory implements Factory<DocumentFilterRequestMapper> {
    private final Provider<Converter<DocumentFilterDto, DocumentFilter>> provider;

    public SingleDependencyFactory(Provider<Converter<DocumentFilterDto, DocumentFilter>> provider) {
        this.provider = provider;
    }

    public static SingleDependencyFactory create(Provider<Converter<DocumentFilterDto, DocumentFilter>> provider) {
        return new SingleDependencyFactory(provider);
    }

    /**
     * Bypasses the provider, so callers that hold a converter can build a mapper without a factory
     * instance.
     */
    public static DocumentFilterRequestMapper newInstance(Converter<DocumentFilterDto, DocumentFilter> documentFilterMapper) {
        return new DocumentFilterRequestMapper(documentFilterMapper);
    }

    @Override
    public DocumentFilterRequestMapper get() {
        return newInstance(provider.get());
    }
}
