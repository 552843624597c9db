/*
 * A singleton BaseDescriptor whose two constructor strings are fixed constants.
 */
package welrera.ru.commonapp.utils

import app.analytics6.BaseDescriptor

object CreditLineOpenedLanding : BaseDescriptor("Credit line", "Opened Landing")
