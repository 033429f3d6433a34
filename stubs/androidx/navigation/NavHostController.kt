// Stand-in for AndroidX Navigation (an AAR only): a real back stack of routes, with the members that
// the app's navigation functions call.
package androidx.navigation

class NavHostController(startRoute: String) {
    private val stack = ArrayList<String>().apply { add(startRoute) }

    val backStack: List<String>
        get() = stack.toList()

    /**
     * Pushes any route; the real navigate throws for a route its graph lacks.
     */
    fun navigate(route: String) {
        stack += route
    }

    /** Pops the routes above [route] (and [route] too when inclusive); false when it is not on the stack. */
    fun popBackStack(route: String, inclusive: Boolean): Boolean {
        val index = stack.lastIndexOf(route)
        if (index < 0) return false
        val keep = if (inclusive) index else index + 1
        while (stack.size > keep) stack.removeAt(stack.size - 1)
        return true
    }
}
