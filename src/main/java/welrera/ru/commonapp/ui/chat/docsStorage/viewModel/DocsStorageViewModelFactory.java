/*
 * Hands out one shared factory whose get builds a new DocsFilterViewModel with no arguments on
 * each call; getInstance returns the single INSTANCE that SingletonHolder creates when first
 * touched.
 */
package welrera.ru.commonapp.ui.chat.docsStorage.viewModel;

import dagger.internal.Factory;

public final class DocsStorageViewModelFactory implements Factory<DocsFilterViewModel> {
    public static DocsStorageViewModelFactory getInstance() {
        return SingletonHolder.getInstance$docs_simplebankRelease();
    }

    public static DocsFilterViewModel newInstance() {
        return new DocsFilterViewModel();
    }

    @Override
    public DocsFilterViewModel get() {
        // No caching: two calls give two view models.
        return newInstance();
    }

    private static final class SingletonHolder {
        private static final DocsStorageViewModelFactory INSTANCE = new DocsStorageViewModelFactory();

        static DocsStorageViewModelFactory getInstance$docs_simplebankRelease() {
            return INSTANCE;
        }
    }
}
