/*
 * Gives the payments module a bill attachment bottom sheet, created on each call with a fixed
 * request code string.
 */
package welrera.ru.commonapp.payments.common

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import paymentsapi.BottomSheetProvider
import welrera.ru.commonapp.ui.newPayment.mainActivity.BillAttachmentFragment

class PaymentRecognitionSheetFactory : BottomSheetProvider {

    override fun createBottomSheet(): BottomSheetDialogFragment {
        return BillAttachmentFragment.newInstance("payment_recognition_request_code")
    }
}
