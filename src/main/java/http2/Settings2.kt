package http2

/**
 * Describes a changeset of HTTP/2 settings.
 *
 *
 * This class is not thread-safe.
 */
class Settings2 {
    /** Bitfield of which flags that values is assigned.  */
    private var presentFlags = 0
    private val values = IntArray(COUNT)

    internal fun valueAt(id: Int): Int {
        return values[id]
    }

    /** Returns -1 if unset.  */
    fun getHeaderTableSize(): Int {
        // Each id uses bit (1 shl id) of presentFlags; for example id 7 is bit 128. When the bit
        // is clear, the getter returns its default, not the stored array value.
        return if (presentFlags and (1 shl HEADER_TABLE_SIZE)!=0) values[HEADER_TABLE_SIZE] else -1
    }

    fun getInitialWindowSize(): Int {
        // 65_535 is returned while the peer has not sent this setting.
        return if (presentFlags and (1 shl INITIAL_WINDOW_SIZE)!=0) values[INITIAL_WINDOW_SIZE] else 65_535
    }

    fun getMaxConcurrentStreams(): Int {
        return if (presentFlags and (1 shl MAX_CONCURRENT_STREAMS)!=0) values[MAX_CONCURRENT_STREAMS] else Int.MAX_VALUE
    }

    fun getMaxFrameSize(defaultValue: Int): Int {
        return if (presentFlags and (1 shl MAX_FRAME_SIZE)!=0) values[MAX_FRAME_SIZE] else defaultValue
    }

    internal fun isSet(id: Int): Boolean {
        val bit = 1 shl id
        return presentFlags and bit != 0
    }

    /**
     * Only ids set in other overwrite this instance; ids unset there keep their current value and
     * presence.
     */
    internal fun merge(other: Settings2) {
        for (i in 0 until COUNT) {
            if (!other.isSet(i)) continue
            set(i, other.valueAt(i))
        }
    }

    /**
     * Ids outside 0 until COUNT are ignored without error. Returns this so calls can be chained.
     */
    internal fun set(id: Int, value: Int): Settings2 {
        if (id >= 0) {
            if (id < values.size) {
                presentFlags = presentFlags or (1 shl id)
                values[id] = value
            }
        }
        return this
    }

    /**
     * Counts set ids, not slots; for example, setting ids 4 and 7 gives 2.
     */
    internal fun size() =Integer.bitCount(presentFlags)
    
    companion object {
        const val HEADER_TABLE_SIZE = 1
        /**
         * Maximum number of concurrent streams.
         *
         *
         * Defaults to Int.MAX_VALUE when unset.
         */
        const val MAX_CONCURRENT_STREAMS = 4
        const val MAX_FRAME_SIZE = 5
        /**
         * Window size in bytes.
         *
         *
         * Initial value is 65 535 bytes.
         */
        const val INITIAL_WINDOW_SIZE = 7
        const val COUNT = 10
    }
}
