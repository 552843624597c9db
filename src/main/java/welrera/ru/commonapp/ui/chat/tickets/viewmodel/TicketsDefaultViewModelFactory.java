/*
 * Returns a new TicketMapper on each get() and needs no dependencies. The factory itself is one
 * shared instance, exposed through getInstance.
 */
package welrera.ru.commonapp.ui.chat.tickets.viewmodel;

import dagger.internal.Factory;

public final class TicketsDefaultViewModelFactory implements Factory<TicketMapper> {
    @Override
    public TicketMapper get(){
        return newInstance();
    }

    public static TicketsDefaultViewModelFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static TicketMapper newInstance() {
        return new TicketMapper();
    }

    /**
     * The JVM initializes this holder class, and creates INSTANCE, only when getInstance first
     * touches it.
     */
    private static final class SingletonHolder {
        private static final TicketsDefaultViewModelFactory INSTANCE = new TicketsDefaultViewModelFactory();

        static TicketsDefaultViewModelFactory getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }
}
