/*
 * Declares an empty singleton object with no members of its own.
 */
package memory.access

public object DefaultAccess
