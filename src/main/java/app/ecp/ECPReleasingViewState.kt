/*
 * Holds the state for releasing an ECP, with non-null empty defaults.
 */
package app.ecp

import welrera.ru.baseComponent.mvvm.ViewState

data class ECPReleasingViewState(
    val applicationId: String? = "",
    val signerId: String? = "",
    val fileInfo: EcpDocumentInfo? = EcpDocumentInfo(),
) : ViewState
