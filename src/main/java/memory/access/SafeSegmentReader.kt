/*
 * Narrows SegmentReader to a subtype that adds no members of its own.
 */
package memory.access

public interface SafeSegmentReader : SegmentReader
