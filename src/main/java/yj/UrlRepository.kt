package yj

/** The host of the game's web app. */
class UrlRepository(val host: String)
