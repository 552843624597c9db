/*
 * Holds one notification setting with all fields nullable, as copied from NotificationSettingDto
 * by NotificationMapper.
 */
package notifications

import notificationsettings.NotificationType

data class NotificationSetting(
    val isPermitToChange: Boolean?,
    val notificationType: NotificationType?,
    val isActive: Boolean?
) {
    /**
     * The secondary constructor leaves isPermitToChange null.
     */
    constructor(
        notificationType: NotificationType?,
        isActive: Boolean?
    ) : this(
        isPermitToChange = null,
        notificationType = notificationType,
        isActive = isActive
    )
}
