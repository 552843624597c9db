package formatting

import java.text.SimpleDateFormat
import java.util.Date

/**
 * The date written with the given format, or null for a null date.
 */
fun formatDate(date: Date?, format: SimpleDateFormat): String? = date?.let { format.format(it) }

fun Date?.formatWith(format: SimpleDateFormat): String? = formatDate(this, format)
