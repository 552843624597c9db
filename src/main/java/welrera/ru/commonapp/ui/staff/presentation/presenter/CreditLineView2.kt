/*
 * Closed set of singleton view events for loading, file upload outcome and getting or sending an
 * application, so consumers can match them exhaustively.
 */
package welrera.ru.commonapp.ui.staff.presentation.presenter

import welrera.ru.baseComponent.mvvm.ViewEvent

sealed class CreditLineView2 : ViewEvent {
    data object FileUploadingFailed : CreditLineView2()
    data object FileUploadingSuccess : CreditLineView2()
    data object Loading : CreditLineView2()
    data object GettingApplicationECPSuccessful : CreditLineView2()
    data object SendingApplicationECPSuccessful : CreditLineView2()
    data object SendingApplicationECPFailed : CreditLineView2()

}
