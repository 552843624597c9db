package app.formatting

import java.text.DateFormat
import java.util.Date

/**
 * Extension forms of the DateUtils formatters, for callers that format a date in place. Like
 * DateUtils, they accept a null date.
 */
fun Date?.formatRu(pattern: String): String = DateUtils.formatRu(this, pattern)

fun Date?.formatDotDate(): String = DateUtils.formatDotDate(this)

fun Date?.formatStripLeadingZero(format: DateFormat, stripLeadingZero: Boolean): String =
    DateUtils.formatStripLeadingZero(this, format, stripLeadingZero)
