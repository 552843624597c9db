/*
 * Declares one argument-free method that creates a BottomSheetDialogFragment.
 */
package paymentsapi

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

interface BottomSheetProvider {
    fun createBottomSheet(): BottomSheetDialogFragment
}
