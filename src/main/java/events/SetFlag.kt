/*
 * Its only property is private, so callers cannot read the flag back.
 */
package events

class SetFlag(private val isSet: Boolean)
