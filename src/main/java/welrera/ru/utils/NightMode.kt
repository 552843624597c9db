package welrera.ru.utils

import android.app.Activity
import android.content.res.Configuration

/**
 * The activity's night-mode bits (uiMode masked with UI_MODE_NIGHT_MASK): UI_MODE_NIGHT_YES,
 * UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED, as LoggedInEvent.SystemTheme.fromUiMode takes them.
 */
fun Activity.getNightMode(): Int =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
