package permissions

import app.di.factory.PermissionsSet
import app.di.factory.PermissionsSource
import io.reactivex.Observable
import javax.inject.Provider

/**
 * Serves the permission set that the provider builds. Each subscription asks the provider again,
 * so a subscriber sees the set for the company that is current when it subscribes.
 */
class ProvidedPermissionsSource(
    private val permissionsProvider: Provider<PermissionsSet>
) : PermissionsSource {

    override fun observePermissions(): Observable<PermissionsSet> =
        Observable.fromCallable { permissionsProvider.get() }
}
