package welrera.ru.commonapp.ui.chat.tasks.view;

import androidx.lifecycle.ViewModelProvider;

import app.tasks.TasksAdapter;

import dagger.MembersInjector;

import welrera.ru.commonapp.app.UserSettings;

import welrera.ru.commonapp.logic.AccountState;

import navigation.NavigationManager;

/**
 * Each setter assigns the ChatsFragment field of its second parameter; for example, setRouter
 * stores a TasksAdapter in analytics and setStore stores UserSettings in baseData. No value is
 * null-checked.
 */
public final class ChatsFragmentInjector implements MembersInjector<ChatsFragment> {
    public static void setDispatcher(ChatsFragment instance, AccountState chatManager) {
        instance.chatManager = chatManager;
    }

    public static void setStore(ChatsFragment instance, UserSettings baseData) {
        instance.baseData = baseData;
    }

    public static void setNavigator(ChatsFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    public static void setRouter(ChatsFragment instance, TasksAdapter analytics) {
        instance.analytics = analytics;
    }

    public static void setViewModelFactory(ChatsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
