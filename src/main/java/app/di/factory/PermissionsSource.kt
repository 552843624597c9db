package app.di.factory

import io.reactivex.Observable as r_2

interface PermissionsSource {
    /**
     * Each emission carries a whole PermissionsSet.
     */
    fun observePermissions(): r_2<PermissionsSet>
}
