package welrera.ru.commonapp.ui.chat.messages.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() reads keyProvider anew and builds a separate MessagesViewModel for that key. The key
 * is not checked, so an empty or null value goes straight to the constructor.
 */
public final class MessagesKeyFactory implements Factory<MessagesViewModel> {
    private final Provider<String> keyProvider;

    public static MessagesKeyFactory create(Provider<String> keyProvider) {
        return new MessagesKeyFactory(keyProvider);
    }

    public MessagesKeyFactory(Provider<String> keyProvider) {
        this.keyProvider = keyProvider;
    }


    public static MessagesViewModel newInstance(String key) {
        return new MessagesViewModel(key);
    }

    @Override
    public MessagesViewModel get() {
        return newInstance(keyProvider.get());
    }
}
