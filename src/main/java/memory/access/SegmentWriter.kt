package memory.access

import memory.MemorySegment

/**
 * Writes data into a segment.
 */
public interface SegmentWriter {

    /**
     * Writes two bytes, [first] and [second], at the specified [index] to the [segment].
     */
    public fun writeTwoBytes(segment: MemorySegment, index: Int, first: Byte, second: Byte)

    /**
     * Writes four bytes, [first], [second], [third], and [fourth], at the specified [index] to the [segment].
     */
    public fun writeFourBytes(segment: MemorySegment, index: Int, first: Byte, second: Byte, third: Byte, fourth: Byte)

    /**
     * Writes a byte at the specified [index] to the [segment].
     */
    public fun writeByte(segment: MemorySegment, index: Int, byte: Byte)

    /**
     * Writes three bytes, [first], [second], and [third], at the specified [index] to the [segment].
     */
    public fun writeThreeBytes(segment: MemorySegment, index: Int, first: Byte, second: Byte, third: Byte)
}
