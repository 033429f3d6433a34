/*
 * Formats two instants as US-English month-day dates in UTC, so the device time zone never shifts
 * the day shown.
 */
package dates

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

private val dayFormat = DateTimeFormatter.ofPattern("MMM d", Locale.US).withZone(ZoneOffset.UTC)

/** "Dec 12 - Dec 15" */
fun formatDateRange(start: Instant, end: Instant): String = dayFormat.format(start) + " - " + dayFormat.format(end)
