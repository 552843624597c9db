/*
 * A single shared BaseDescriptor built from two fixed string arguments.
 */
package welrera.ru.commonapp.utils

import app.analytics6.BaseDescriptor

object CreditLineDetailsFromChat : BaseDescriptor("Credit line", "Details from chat")
