/*
 * Contract exposing twelve permission states, each a PermissionState with availability, reason
 * text and warning flag; PermissionsSource emits instances of it as an Observable stream.
 */
package app.di.factory

interface PermissionsSet {

    val permissionState1: PermissionState

    val permissionState2: PermissionState

    val permissionState3: PermissionState

    val permissionState4: PermissionState

    val permissionState5: PermissionState

    val permissionState6: PermissionState

    val permissionState7: PermissionState

    val permissionState8: PermissionState

    val permissionState9: PermissionState

    val permissionState10: PermissionState

    val permissionState11: PermissionState

    val permissionState12: PermissionState

}
