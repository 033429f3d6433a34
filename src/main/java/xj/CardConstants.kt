package xj

object CardConstants {
    const val DEFAULT_VERSION = 1
}
