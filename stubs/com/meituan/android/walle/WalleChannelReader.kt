// Stands in for Walle's channel reader (com.meituan.android.walle:library), which no registry
// serves. This build writes no channel into the APK, so the default is always given.
package com.meituan.android.walle

import android.content.Context

object WalleChannelReader {
    @JvmStatic
    fun getChannel(context: Context, defaultChannel: String): String = defaultChannel
}
