package http2

import java.io.IOException

/**
 * Carries the reset code so callers can tell a stream reset from other I/O failures.
 */
class StreamResetException(
    @JvmField val errorCode: ErrorCode
) : IOException("stream was reset: $errorCode")
