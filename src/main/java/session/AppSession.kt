package session

/** The signed-in user's session. */
interface AppSession
