/*
 * Declares how a CreateCardHostFragment receives its injected dependencies.
 */
package app.card.create

import welrera.ru.commonapp.ui.card.createcard.CreateCardHostFragment

interface CreateCardHostBinder {
    fun inject(fragment: CreateCardHostFragment)
}
