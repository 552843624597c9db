package welrera.ru.commonapp.ui.chat.messages.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() reads keyProvider anew and builds a separate MessagesViewStateMapper for that key. The key
 * is not checked, so an empty or null value goes straight to the constructor.
 */
public final class MessagesKeyFactory implements Factory<MessagesViewStateMapper> {
    private final Provider<String> keyProvider;

    public static MessagesKeyFactory create(Provider<String> keyProvider) {
        return new MessagesKeyFactory(keyProvider);
    }

    public MessagesKeyFactory(Provider<String> keyProvider) {
        this.keyProvider = keyProvider;
    }


    public static MessagesViewStateMapper newInstance(String key) {
        return new MessagesViewStateMapper(key);
    }

    @Override
    public MessagesViewStateMapper get() {
        return newInstance(keyProvider.get());
    }
}
