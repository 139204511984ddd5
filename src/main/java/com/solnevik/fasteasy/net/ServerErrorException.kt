/*
 * Wraps any failure in ResponseStatusInterceptor as an IOException; its default message is the
 * system_error string, read through App.
 */
package com.solnevik.fasteasy.net

import com.solnevik.fasteasy.App
import com.solnevik.fasteasy.R
import java.io.IOException

class ServerErrorException : IOException {
    constructor(message: String) : super(message)

    constructor(
        message: String = App.get().getString(R.string.system_error),
        cause: Throwable
    ) : super(message, cause)
}
