/*
 * Status values passed to TransferView.showCommission: success, error, loading or default.
 */
package welrera.ru.commonapp.ui.transfer.transferFragment

public enum class TransferState {
    SUCCESS,
    ERROR,
    LOADING,
    DEFAULT
}
