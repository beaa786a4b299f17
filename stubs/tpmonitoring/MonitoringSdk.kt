// Stand-in for the vendor monitoring SDK (tpmonitoring), which no registry serves.
// It keeps the events the app logs in memory, bounded by the tpmonitoring.maxKeep property,
// and hands them over on flush(); nothing is sent anywhere.
package tpmonitoring

import android.content.Context

object MonitoringSdk {
    private var enabled = false
    private var source: String? = null
    private val pending = ArrayList<String>()
    private val flushed = ArrayList<String>()

    fun enable() {
        enabled = true
    }

    fun init(context: Context, name: String, appId: String, mobileId: String) {
        check(enabled) { "MonitoringSdk.enable must be called before init" }
        source = "$name/$appId/$mobileId"
    }

    fun createLogger(): MetricsLogger {
        checkNotNull(source) { "MonitoringSdk.init must be called before createLogger" }
        return MetricsLogger()
    }

    internal fun record(line: String) = synchronized(pending) {
        val maxKeep = System.getProperty("tpmonitoring.maxKeep", "50").toIntOrNull() ?: 50
        pending.add(line)
        while (pending.size > maxKeep) pending.removeAt(0)
    }

    /** Moves the pending events to the flushed list and returns how many there were. */
    fun flush(): Int = synchronized(pending) {
        val count = pending.size
        flushed.addAll(pending)
        pending.clear()
        count
    }

    fun pendingEvents(): List<String> = synchronized(pending) { ArrayList(pending) }
}
