/*
 * Carries one boolean flag, which defaults to true when the caller omits it.
 */
package events

class BackHomeState(val isBackHome: Boolean = true)
