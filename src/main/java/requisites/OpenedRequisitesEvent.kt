/*
 * Declares the analytics descriptor for opening company requisites.
 */
package requisites

import app.analytics6.BaseDescriptor

object OpenedRequisitesEvent : BaseDescriptor(
    prefix = "Company",
    name = "Opened Requisites"
)
