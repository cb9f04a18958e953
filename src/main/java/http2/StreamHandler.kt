/*
 * Callback contract for HTTP/2 stream events, each tagged with its stream id. Three callbacks
 * return a Boolean and onRstStream returns nothing. noOp is a ready-made handler that returns true
 * everywhere.
 */
package http2

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

/**
 * Handler for stream events. [noOp] accepts every event and skips any incoming data.
 */
interface StreamHandler {
    fun onRequestHeaders(streamId:Int, requestHeaders: List<Header>): Boolean

    fun onResponseHeaders(streamId:Int, responseHeaders: List<Header>, last: Boolean): Boolean

    fun onData(streamId:Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean

    fun onRstStream(streamId:Int, errorCode: ErrorCode)

    companion object {
        // NoOpHandler holds no state, so this one instance serves every caller.
        @JvmField val noOp: StreamHandler = NoOpHandler()

        private class NoOpHandler : StreamHandler {
            override fun onRequestHeaders(streamId:Int,requestHeaders: List<Header>): Boolean = true

            override fun onResponseHeaders(streamId:Int,
                    responseHeaders: List<Header>,
                    last: Boolean
            ): Boolean = true

            override fun onData(streamId:Int,source: BufferedSource, byteCount: Int, last: Boolean): Boolean {
                // Skipping exactly byteCount bytes leaves the source positioned after this data.
                source.skip(byteCount.toLong())
                return true
            }

            override fun onRstStream(streamId:Int,errorCode: ErrorCode) {
            }
        }
    }
}
