/*
 * Builds a DocsStorageViewStateMapper from a String key: get reads keyProvider anew on each call
 * and passes the value through newInstance to the constructor, so every call yields a separate
 * mapper. The key is not checked here.
 */
package welrera.ru.commonapp.ui.chat.docsStorage.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocsStorageKeyFactory implements Factory<DocsStorageViewStateMapper> {
    private final Provider<String> keyProvider;

    @Override
    public DocsStorageViewStateMapper get() {
        return newInstance(keyProvider.get());
    }

    public static DocsStorageKeyFactory create(Provider<String> keyProvider) {
        return new DocsStorageKeyFactory(keyProvider);
    }

    public static DocsStorageViewStateMapper newInstance(String key) {
        return new DocsStorageViewStateMapper(key);
    }

    public DocsStorageKeyFactory(Provider<String> keyProvider) {
        this.keyProvider = keyProvider;
    }
}
