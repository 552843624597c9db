/*
 * Display state for binding a point; defaults to in progress, with no activation code.
 */
package app.evmeren.registration

import app.retail.DeviceStatus

data class BindPointViewState(
        val name: String = "",
        val status: DeviceStatus = DeviceStatus.IN_PROGRESS,
        val codeActivation: String? = null)
