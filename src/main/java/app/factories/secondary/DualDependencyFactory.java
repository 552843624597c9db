/*
 * Builds EvmeRenListMapper objects from an EvmeRenSummaryMapper and a MerchantCategoryGroupMapper.
 * The two providers given to create() are stored. Each get() call reads both providers and passes
 * the results to newInstance, which produces a new list mapper every time.
 */
package app.factories.secondary;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory with 2 dependencies
 */
public final class DualDependencyFactory implements Factory<EvmeRenListMapper> {
    /**
     * firstProvider supplies the evmeRenMapper argument and secondProvider supplies
     * merchantCategoriesMapper.
     */
    private final Provider<EvmeRenSummaryMapper> firstProvider;
    private final Provider<MerchantCategoryGroupMapper> secondProvider;

    public DualDependencyFactory(
            Provider<EvmeRenSummaryMapper> firstProvider,
            Provider<MerchantCategoryGroupMapper> secondProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static DualDependencyFactory create(
            Provider<EvmeRenSummaryMapper> firstProvider,
            Provider<MerchantCategoryGroupMapper> secondProvider
    ) {
        return new DualDependencyFactory(firstProvider, secondProvider);
    }

    /**
     * Despite its name, evmeRenMapper is a EvmeRenSummaryMapper and
     * merchantCategoriesMapper is a MerchantCategoryGroupMapper.
     */
    public static EvmeRenListMapper newInstance(
            EvmeRenSummaryMapper evmeRenMapper,
            MerchantCategoryGroupMapper merchantCategoriesMapper
    ) {
        return new EvmeRenListMapper(evmeRenMapper, merchantCategoriesMapper);
    }

    @Override
    public EvmeRenListMapper get() {
        // Arguments are evaluated left to right, so firstProvider is queried before secondProvider
        // on every call.
        return newInstance(
                firstProvider.get(),
                secondProvider.get()
        );
    }
}
