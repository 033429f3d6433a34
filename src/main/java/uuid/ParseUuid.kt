package uuid

import java.util.UUID

/** Null when the text is no UUID. */
fun parseUuid(value: String): UUID? = runCatching { UUID.fromString(value) }.getOrNull()
