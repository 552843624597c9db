/*
 * Callbacks for saving and restoring state through a nullable Bundle and for receiving a nullable
 * BankAccount2 result.
 */
package app.feature.base

import android.os.Bundle
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2

interface StateCallbacks {

	fun onSaveState(outState: Bundle?)

	fun onRestoreState(savedInstanceState: Bundle?)

	fun onResult(result: BankAccount2?)
}
