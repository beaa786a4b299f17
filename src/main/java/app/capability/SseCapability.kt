/*
 * Singleton capability key carrying no value; any SseCapability compares equal, with a fixed hash
 * and name.
 */
package app.capability

import d8.Capability

object SseCapability : Capability<Unit> {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SseCapability
    }

    override fun hashCode(): Int = -177755299

    override fun toString(): String = "SSECapability"
}
