package permissions

import app.company.CompanyManager
import app.di.factory.PermissionState
import app.di.factory.PermissionsSet
import app.event.SettingsState

/**
 * The permission states of the current company, worked out once, when the set is built, from the
 * company's blocks: no block gives an available state; a closing block an unavailable one whose
 * reason is that block's code; only warning blocks an available state with hasWarning and the
 * first warning block's code as reason. The twelve states share that one rule.
 */
class DefaultPermissionsSet(
    companyService: CompanyManager,
    session: SettingsState,
    featureToggle: FeatureToggle
) : PermissionsSet {

    private val state: PermissionState = run {
        val blocks = featureToggle.activeBlocks()
        val closing = blocks.firstOrNull { !featureToggle.isWarningOnly(it) }
        when {
            closing != null -> PermissionState(false, closing.blockType)
            blocks.isNotEmpty() -> PermissionState(true, blocks.first().blockType, hasWarning = true)
            else -> PermissionState(true)
        }
    }

    override val permissionState1: PermissionState get() = state
    override val permissionState2: PermissionState get() = state
    override val permissionState3: PermissionState get() = state
    override val permissionState4: PermissionState get() = state
    override val permissionState5: PermissionState get() = state
    override val permissionState6: PermissionState get() = state
    override val permissionState7: PermissionState get() = state
    override val permissionState8: PermissionState get() = state
    override val permissionState9: PermissionState get() = state
    override val permissionState10: PermissionState get() = state
    override val permissionState11: PermissionState get() = state
    override val permissionState12: PermissionState get() = state
}
