package welrera.ru.commonapp.ui.accessblocked

import app.di.factory.PermissionState
import app.di.factory.PermissionsSet

/*
 * The access-blocked screens and the "More" page read the twelve states of a PermissionsSet by
 * what they gate. Slot 1 gates the dashboard's accounts block and slot 8 its footer
 * (DashboardFragmentPresenter); the other slots are given one name each here.
 */

val PermissionsSet.accountsPermission: PermissionState get() = permissionState1

val PermissionsSet.dashboard: PermissionState get() = permissionState2

val PermissionsSet.supportPermission: PermissionState get() = permissionState3

val PermissionsSet.support: PermissionState get() = supportPermission

val PermissionsSet.chat: PermissionState get() = permissionState4

val PermissionsSet.verificationPermission: PermissionState get() = permissionState5

val PermissionsSet.identification: PermissionState get() = verificationPermission

val PermissionsSet.closingPermission: PermissionState get() = permissionState6

val PermissionsSet.exitPermission: PermissionState get() = permissionState7

val PermissionsSet.tariffsPermission: PermissionState get() = permissionState8

val PermissionsSet.cashbackPermission: PermissionState get() = permissionState9

val PermissionsSet.paymentGuidePermission: PermissionState get() = permissionState10

val PermissionsSet.inviteContactsPermission: PermissionState get() = permissionState11

val PermissionsSet.companyPermission: PermissionState get() = permissionState12
