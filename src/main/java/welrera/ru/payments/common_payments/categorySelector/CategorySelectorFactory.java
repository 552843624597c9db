/*
 * Supplies CategorySelectorViewModel instances, which take no dependencies. get() builds a new
 * view model on each call, while the factory itself is one shared instance.
 */
package welrera.ru.payments.common_payments.categorySelector;

import dagger.internal.Factory;

public final class CategorySelectorFactory implements Factory<CategorySelectorViewModel> {
    @Override
    public CategorySelectorViewModel get() {
        return newCategorySelector();
    }

    public static CategorySelectorFactory getInstance() {
        return InstanceHolder.get();
    }

    public static CategorySelectorViewModel newCategorySelector() {
        return new CategorySelectorViewModel();
    }

    /**
     * The JVM initializes this nested class on first use. The single factory is therefore created
     * on the first getInstance() call and shared afterwards.
     */
    private static final class InstanceHolder {
        private static final CategorySelectorFactory instance = new CategorySelectorFactory();

        static CategorySelectorFactory get() {
            return instance;
        }
    }
}
