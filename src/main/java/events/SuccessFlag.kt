/*
 * Wraps one required boolean, exposed as isSuccess, that cannot change after construction.
 */
package events

class SuccessFlag(val isSuccess: Boolean)
