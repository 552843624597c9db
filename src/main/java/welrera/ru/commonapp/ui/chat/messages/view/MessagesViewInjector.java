/*
 * Gives a MessageActionsBottomSheet its ViewModelProvider.Factory: injectMembers reads the single
 * provider and hands the value to the static setter, which writes the viewModelFactory field
 * directly. create forwards to the constructor.
 */
package welrera.ru.commonapp.ui.chat.messages.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessagesViewInjector implements MembersInjector<MessageActionsBottomSheet> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public MessagesViewInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<MessageActionsBottomSheet> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new MessagesViewInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(MessageActionsBottomSheet instance) {
        // A new get() per injection, so whether sheets share a factory depends on the provider's
        // scope.
        setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void setViewModelFactory(MessageActionsBottomSheet instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
