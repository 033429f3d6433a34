package th

object Strings {
    /** A server's enum value as words: "SUPER_RARE" is "super rare". */
    fun normalize(value: String): String = value.trim().lowercase().replace('_', ' ')
}
