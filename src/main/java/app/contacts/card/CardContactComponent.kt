/*
 * Injection entry point that supplies a CardContactFragment's dependencies when inject is called.
 */
package app.contacts.card

import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.view.CardContactFragment

interface CardContactComponent {

    fun inject(cardContactFragment: CardContactFragment)
}
