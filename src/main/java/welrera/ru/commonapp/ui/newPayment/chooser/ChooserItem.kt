package welrera.ru.commonapp.ui.newPayment.chooser

/**
 * The presenters' name for one row of the chooser list: the same object the chooser screen and
 * its adapter show (ChooserData).
 */
typealias ChooserItem = ChooserData
