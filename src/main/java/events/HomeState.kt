/*
 * Holds a single immutable boolean that is supplied at construction and has no default.
 */
package events

class HomeState(val isHome: Boolean)
