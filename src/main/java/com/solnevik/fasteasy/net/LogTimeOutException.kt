/*
 * Signals an expired login; ResponseStatusInterceptor throws it after logging out.
 */
package com.solnevik.fasteasy.net

import java.io.IOException

class LogTimeOutException : IOException {
    constructor(message: String = "") : super(message)

    constructor(message: String = "", cause: Throwable) : super(message, cause)
}
