/*
 * Creates a TicketFileViewModel from a String and a FileRepository. get() asks both stored
 * providers for a value each time and hands them to the static newInstance, which calls the view
 * model constructor.
 */
package welrera.ru.commonapp.ui.chat.tickets.viewmodel;

import javax.inject.Provider;

import app.di.files.FileRepository;

import dagger.internal.Factory;

public final class TicketsViewModelFactory implements Factory<TicketFileViewModel> {
    private final Provider<String> nameProvider;

    private final Provider<FileRepository> repoProvider;

    public TicketsViewModelFactory(Provider<String> nameProvider, Provider<FileRepository> repoProvider) {
        this.nameProvider = nameProvider;
            this.repoProvider = repoProvider;
    }

    @Override
    public TicketFileViewModel get(){
        return newInstance(nameProvider.get(), repoProvider.get());
    }

    public static TicketsViewModelFactory create(Provider<String> nameProvider, Provider<FileRepository> repoProvider) {
        return new TicketsViewModelFactory(nameProvider, repoProvider);
    }

    /**
     * The String comes first and the repository second, matching the constructor's parameter
     * order.
     */
    public static TicketFileViewModel newInstance(String name, FileRepository repository) {
        return new TicketFileViewModel(name, repository);
    }
}
