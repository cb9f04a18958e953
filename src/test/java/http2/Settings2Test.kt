/*
 * Checks Settings2, a table of HTTP/2 settings. Unset entries fall back to defaults. set counts
 * distinct ids and ignores ids outside the valid range. merge copies only the entries that are set
 * in the other table. The last test checks that StreamHandler.noOp consumes exactly the data
 * length it is given.
 */
package http2

import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class Settings2Test {

    @Test
    fun unsetValuesGiveTheirDefaults() {
        val settings = Settings2()
        assertEquals(-1, settings.getHeaderTableSize())
        assertEquals(65_535, settings.getInitialWindowSize())
        assertEquals(Int.MAX_VALUE, settings.getMaxConcurrentStreams())
        assertEquals(16_384, settings.getMaxFrameSize(16_384))
        assertEquals(0, settings.size())
    }

    @Test
    fun setCountsIdsAndIgnoresOnesOutOfRange() {
        val settings = Settings2().set(Settings2.INITIAL_WINDOW_SIZE, 1000).set(Settings2.MAX_CONCURRENT_STREAMS, 5)
            .set(Settings2.COUNT, 9).set(-1, 9)
        assertEquals(1000, settings.getInitialWindowSize())
        assertEquals(5, settings.getMaxConcurrentStreams())
        assertEquals(2, settings.size())
    }

    @Test
    fun mergeTakesOnlyTheOtherSetValues() {
        val settings = Settings2().set(Settings2.HEADER_TABLE_SIZE, 4096).set(Settings2.MAX_FRAME_SIZE, 20_000)
        settings.merge(Settings2().set(Settings2.MAX_FRAME_SIZE, 30_000).set(Settings2.INITIAL_WINDOW_SIZE, 0))
        assertEquals(4096, settings.getHeaderTableSize())
        assertEquals(30_000, settings.getMaxFrameSize(0))
        assertEquals(0, settings.getInitialWindowSize())
        // The size is 3 because the header table size is kept, the max frame size is replaced by
        // 30000, and an initial window size of 0 is added: a value set to zero still counts as
        // set.
        assertEquals(3, settings.size())
    }

    @Test
    fun noOpSkipsExactlyTheDataBytes() {
        val source = Buffer().writeUtf8("payload|rest")
        // Skipping 8 bytes removes "payload|" from the buffer and leaves "rest".
        assertTrue(StreamHandler.noOp.onData(3, source, 8, false))
        assertEquals("rest", source.readUtf8())
    }
}
