/*
 * Contract for an action that consumes a payload string, with optional navigation.
 */
package welrera.ru.commonapp.utils.payload.action.common

import android.content.Context

import androidx.navigation.NavController

interface PayloadAction {
    fun execute(payload: String, context: Context, controller: NavController?)
}
