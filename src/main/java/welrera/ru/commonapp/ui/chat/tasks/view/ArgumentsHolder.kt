/*
 * Contract for anything that can supply arguments as a possibly null Bundle.
 */
package welrera.ru.commonapp.ui.chat.tasks.view

import android.os.Bundle

interface ArgumentsHolder {
    fun provideArguments(): Bundle?
}
