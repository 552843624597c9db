package app.di.factory

import io.reactivex.r_2

interface PermissionsSource {
    /**
     * Each emission carries a whole PermissionsSet.
     */
    fun observePermissions(): r_2<PermissionsSet>
}
