/*
 * A ConnectException that exposes a caller-given cause through an overridden cause property.
 */
package app.net

import java.net.ConnectException

class CauseConnectException(
    message: String,
    override val cause: Throwable?
) : ConnectException(message)
