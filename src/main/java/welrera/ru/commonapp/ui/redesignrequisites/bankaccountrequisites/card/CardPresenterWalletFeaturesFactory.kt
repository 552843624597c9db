/*
 * Builds AvailableWalletFeatures from three flags; callers must pass them in Google, Samsung, Mir
 * order, since all three share one type.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

internal class CardPresenterWalletFeaturesFactory : (Boolean, Boolean, Boolean) -> AvailableWalletFeatures {

    override fun invoke(
        isGoogleFeatureAvailable: Boolean,
        isSamsungFeatureAvailable: Boolean,
        isMirFeatureAvailable: Boolean
    ) = AvailableWalletFeatures(isGoogleFeatureAvailable, isSamsungFeatureAvailable, isMirFeatureAvailable)
}
