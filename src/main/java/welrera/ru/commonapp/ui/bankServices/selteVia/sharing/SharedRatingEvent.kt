/*
 * Analytics descriptor for a shared rating, built from two fixed strings.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia.sharing

import app.analytics6.BaseDescriptor

class SharedRatingEvent : BaseDescriptor("White Business", "Shared Rating")
