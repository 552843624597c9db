package welrera.ru.commonapp.ui.chat.tickets.view;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import app.dispatch.IntentHelper;

import dagger.MembersInjector;

/**
 * Each method stores a value straight into a fragment field, so those fields must stay
 * non-private. The IntentHelper goes into intentStarter, and nothing is null-checked.
 */
public final class TicketsBottomSheetFragmentInjector implements MembersInjector<TicketsBottomSheetFragment> {
    public static void injectEventSource(TicketsBottomSheetFragment instance, IntentHelper eventSource) {
        instance.intentStarter = eventSource;
    }

    public static void injectPrimaryDependency(TicketsBottomSheetFragment instance, NavigationManager primaryDependency) {
        instance.navigationManager = primaryDependency;
    }

    public static void injectViewModelFactory(TicketsBottomSheetFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
