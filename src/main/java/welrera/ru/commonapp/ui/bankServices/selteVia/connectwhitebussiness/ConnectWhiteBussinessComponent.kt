/*
 * Declares the injection entry point that the bottom sheet view calls during construction.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness

interface ConnectWhiteBussinessComponent { fun inject(view: ConnectWhiteBussinessBottomSheetView) }
