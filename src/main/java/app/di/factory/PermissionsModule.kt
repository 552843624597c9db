/*
 * Builds the permission objects. providePermissions makes a FeatureToggle from the context,
 * settings state and company manager, then combines it with the last two into a
 * DefaultPermissionsSet. providePermissionsSource wraps a provider of such sets in a
 * PermissionsSource.
 */
package app.di.factory

import android.content.Context
import app.company.CompanyManager
import app.event.SettingsState
import permissions.DefaultPermissionsSet
import permissions.FeatureToggle
import permissions.ProvidedPermissionsSource
import javax.inject.Provider

class PermissionsModule {

    fun providePermissionsSource(
        permissionsProvider: Provider<PermissionsSet>
    ): PermissionsSource {
        return ProvidedPermissionsSource(permissionsProvider)
    }

    fun providePermissions(
        session: SettingsState,
        context: Context,
        companyService: CompanyManager
    ): PermissionsSet {
        val featureToggle = FeatureToggle(
            context,
            session,
            companyService
        )
        return DefaultPermissionsSet(companyService, session, featureToggle)
    }
}
