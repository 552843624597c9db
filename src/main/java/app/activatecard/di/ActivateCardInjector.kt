/*
 * Declares the hook through which the card activation fragment receives its dependencies.
 */
package app.activatecard.di

import welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment.ActivateCardFragment

interface ActivateCardInjector {

    fun inject(fragment: ActivateCardFragment)
}
