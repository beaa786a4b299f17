/*
 * Holds one non-null user name string that is fixed at construction.
 */
package events

class UserNameHolder(val userName: String)
