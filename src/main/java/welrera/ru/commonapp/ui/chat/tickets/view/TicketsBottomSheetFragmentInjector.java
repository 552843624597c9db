/*
 * Sets the IntentHelper, NavigationManager and ViewModelProvider.Factory fields of a
 * TicketsBottomSheetFragment. The constructor keeps one provider per field. injectMembers resolves
 * each provider once and passes the result to a static setter that assigns the fragment field. The
 * order is intent helper, navigation, factory, which differs from the chat fragment injectors,
 * where navigation comes first.
 */
package welrera.ru.commonapp.ui.chat.tickets.view;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import app.dispatch.IntentHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TicketsBottomSheetFragmentInjector implements MembersInjector<TicketsBottomSheetFragment> {
    private final Provider<IntentHelper> eventSourceProvider;

    private final Provider<NavigationManager> primaryDependencyProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public TicketsBottomSheetFragmentInjector(Provider<IntentHelper> eventSourceProvider, Provider<NavigationManager> primaryDependencyProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.eventSourceProvider = eventSourceProvider;
        this.primaryDependencyProvider = primaryDependencyProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Returns the injector through the MembersInjector interface.
     */
    public static MembersInjector<TicketsBottomSheetFragment> create(Provider<IntentHelper> eventSourceProvider, Provider<NavigationManager> primaryDependencyProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new TicketsBottomSheetFragmentInjector(eventSourceProvider, primaryDependencyProvider, viewModelFactoryProvider);
    }

    /**
     * Each provider is resolved once per call in the order shown. A provider that throws leaves
     * the fields after it unset, and repeated injection overwrites all three fields.
     */
    @Override
    public void injectMembers(TicketsBottomSheetFragment instance) {
        injectEventSource(instance, eventSourceProvider.get());
        injectPrimaryDependency(instance, primaryDependencyProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectEventSource(TicketsBottomSheetFragment instance, IntentHelper eventSource) {
        // The IntentHelper is stored in the fragment's intentStarter field, which must not be
        // private for this direct assignment.
        instance.intentStarter = eventSource;
    }

    public static void injectPrimaryDependency(TicketsBottomSheetFragment instance, NavigationManager primaryDependency) {
        // Only the field is assigned; nothing is called on the NavigationManager here.
        instance.navigationManager = primaryDependency;
    }

    public static void injectViewModelFactory(TicketsBottomSheetFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
