// Part of the game-server stand-in (see GameServer.kt): one game's lineups, as each game keeps them.
package server

/** Lineups by id; a locked one (its game week has started) can no longer be deleted. */
class Lineups<K, T>(private val server: GameServer) {
    private val byId = LinkedHashMap<K, T>()
    private val locked = HashSet<K>()

    val all: Collection<T>
        get() = byId.values

    fun publish(id: K, lineup: T, locked: Boolean) {
        byId[id] = lineup
        if (locked) this.locked += id else this.locked -= id
    }

    fun find(id: K): T? = byId[id]

    fun get(id: K): T {
        server.currentUser()
        return byId[id] ?: throw NoSuchElementException("No lineup $id")
    }

    /** False when there is no such lineup; a locked lineup is refused. */
    fun delete(id: K): Boolean {
        server.currentUser()
        if (id in locked) throw GameServer.Refused("This lineup is locked: its game week has started")
        return byId.remove(id) != null
    }
}
