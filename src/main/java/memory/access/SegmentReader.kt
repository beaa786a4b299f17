package memory.access

import memory.MemorySegment

/**
 * Reads data from a segment.
 */
public sealed interface SegmentReader {
    /**
     * Reads a byte at [index] from the [segment].
     */
    public fun readByte(segment: MemorySegment, index: Int): Byte
}
