// Stand-in for the analytics service (outside code): where the tracker sends its events. It records
// each event, a tap on a target, a custom event or a screen view, with its JSON payload.
package analyticsservice

import analytics.so5.mobile.nouns.Screen
import analytics.so5.mobile.nouns.TapTarget

class AnalyticsSink {
    data class Event(val name: String, val json: String?)

    private val recorded = ArrayList<Event>()

    val events: List<Event>
        get() = recorded.toList()

    fun trackTap(target: TapTarget, json: String?) {
        recorded += Event("tap:${target.name}", json)
    }

    fun trackEvent(name: String, json: String?) {
        recorded += Event("event:$name", json)
    }

    fun trackScreenView(screen: Screen, json: String?) {
        recorded += Event("screen:${screen.name}", json)
    }
}
