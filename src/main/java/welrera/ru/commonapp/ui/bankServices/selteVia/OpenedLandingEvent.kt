/*
 * Analytics event descriptor built from the fixed strings "White Business" and "Opened Landing".
 */
package welrera.ru.commonapp.ui.bankServices.selteVia

import app.analytics6.BaseDescriptor

class OpenedLandingEvent : BaseDescriptor("White Business", "Opened Landing")
