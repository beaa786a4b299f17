/*
 * Has the same field as SuccessFlag but is a separate type that is unrelated to it.
 */
package events

class SuccessStatus(val isSuccess: Boolean)
