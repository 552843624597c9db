package welrera.ru.commonapp.ui.chat.messages.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Only viewModelFactory is injected into MessageActionsBottomSheet, and a repeated call overwrites
 * any earlier value.
 */
public final class MessagesViewInjector implements MembersInjector<MessageActionsBottomSheet> {
    public static void setViewModelFactory(MessageActionsBottomSheet instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
