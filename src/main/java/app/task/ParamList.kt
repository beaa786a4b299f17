/*
 * Keeps task parameters in insertion order and reads them by index, logging and returning null
 * when the index is past the end.
 */
package app.task

import logging.DebugLogger

class ParamList {
    private val items = ArrayList<Any>()

    operator fun get(index: Int): Any? {
        return itemAt(index)
    }

    private fun itemAt(index: Int): Any? {
        if (index >= items.size) {
            DebugLogger.log("parameter index out of bounds:$index/${items.size}")
            return null
        }
        return items[index]
    }

    fun add(value: Any) {
        items.add(value)
    }
}
