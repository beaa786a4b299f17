// Stand-in for the vendor monitoring SDK's logger (tpmonitoring), which no registry serves.
// An event is its name, a count and the comma-separated "key=value" parameter text.
package tpmonitoring

class MetricsLogger internal constructor() {

    inner class Event internal constructor(private val params: String) {
        fun send(name: String, count: Int) = MonitoringSdk.record("$name|$count|$params")
        fun logEvent(name: String, count: Int) = send(name, count)
    }

    fun createEvent(params: String): Event = Event(params)

    fun withParams(params: String): Event = Event(params)
}
