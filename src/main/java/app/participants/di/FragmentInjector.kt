/*
 * Declares one injection method for each of three fragment types: category selector, subcategory
 * selector and participants. Each method takes the fragment instance, so an implementation can set
 * that fragment's dependencies.
 */
package app.participants.di

import welrera.ru.payments.common_payments.categorySelector.CategorySelectorFragment
import welrera.ru.payments.common_payments.categorySelector.SubCategorySelectorFragment
import welrera.ru.payments.common_payments.participants.ParticipantsFragment

interface FragmentInjector {
    fun injectCategorySelector(fragment: CategorySelectorFragment)
    fun injectSubCategorySelector(fragment: SubCategorySelectorFragment)
    fun injectParticipants(fragment: ParticipantsFragment)
}
