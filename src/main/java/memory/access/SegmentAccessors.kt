/*
 * Provides the package's stock reader and writer objects. Each one forwards every call straight to
 * the matching MemorySegment method with the same index and bytes. A private SafeSegmentReader
 * also reads by delegating to the public reader.
 */
package memory.access

import memory.MemorySegment

/**
 * Default implementations for accessing data from a segment.
 */
public val reader: SegmentReader = object : SegmentReader {
    override fun readByte(segment: MemorySegment, index: Int): Byte = segment.k(index)
}

public val writer: SegmentWriter = object : SegmentWriter {
    override fun writeTwoBytes(segment: MemorySegment, index: Int, first: Byte, second: Byte) =
        segment.u(index, first, second)

    override fun writeFourBytes(
        segment: MemorySegment,
        index: Int,
        first: Byte,
        second: Byte,
        third: Byte,
        fourth: Byte
    ) = segment.w(index, first, second, third, fourth)

    override fun writeByte(segment: MemorySegment, index: Int, byte: Byte) =
        segment.t(index, byte)

    override fun writeThreeBytes(segment: MemorySegment, index: Int, first: Byte, second: Byte, third: Byte) =
        segment.v(index, first, second, third)
}

/**
 * Adds no checks of its own: readByte returns exactly what reader.readByte returns for the same
 * segment and index.
 */
private val safeReader: SafeSegmentReader = object : SafeSegmentReader {
    override fun readByte(segment: MemorySegment, index: Int): Byte = reader.readByte(segment, index)
}
