/*
 * Declares the injection entry point for FavoriteTransactionFragment's dependencies.
 */
package welrera.ru.commonapp.ui.favoriteTransaction

public interface FragmentInjector {

    public fun inject(target: FavoriteTransactionFragment)
}
