package app.factories.primary;

import app.converter.Converter;
import app.documents2.DocumentFilterDto;
import documents.DocumentFilter;
import inject.PresenterProvider;
import v2.Factory;

/**
 * Factory with 1 dependency
 */
public final class SingleDependencyFactory implements Factory<DocumentFilterRequestMapper> {
    private final PresenterProvider<Converter<DocumentFilterDto, DocumentFilter>> provider;

    public SingleDependencyFactory(PresenterProvider<Converter<DocumentFilterDto, DocumentFilter>> provider) {
        this.provider = provider;
    }

    public static SingleDependencyFactory create(PresenterProvider<Converter<DocumentFilterDto, DocumentFilter>> provider) {
        return new SingleDependencyFactory(provider);
    }

    /**
     * Builds directly from a converter already at hand, without touching the provider.
     */
    public static DocumentFilterRequestMapper newInstance(Converter<DocumentFilterDto, DocumentFilter> documentFilterMapper) {
        return new DocumentFilterRequestMapper(documentFilterMapper);
    }

    @Override
    public DocumentFilterRequestMapper get() {
        // The provider is asked on every call, so the factory holds no converter of its own
        // between calls.
        return newInstance(provider.get());
    }
}
