package com.solnevik.fasteasy

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.model.User
import com.solnevik.fasteasy.model.req.LoginReq
import com.solnevik.fasteasy.net.NetManager
import com.solnevik.fasteasy.stubserver.StubServer
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.io.File
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * One stub server for the whole test run, behind a front that records each request (path with
 * query, and headers) and passes it on. NetManager reads fasteasy.api.base once, so every test
 * that talks to the server or runs the app's screens calls start() first.
 */
object TestBackend {

    class Request(val method: String, val pathAndQuery: String, val headers: Map<String, String>)

    val requests = CopyOnWriteArrayList<Request>()

    val server: StubServer = StubServer().start()

    private val front: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val target = ex.requestURI.rawPath.removePrefix("/") + (ex.requestURI.rawQuery?.let { "?$it" } ?: "")
            requests.add(Request(ex.requestMethod, target, ex.requestHeaders.mapValues { it.value.first() }.mapKeys { it.key.lowercase() }))
            val conn = URL(server.baseUrl + target).openConnection() as HttpURLConnection
            conn.requestMethod = ex.requestMethod
            ex.requestHeaders.forEach { (k, v) -> if (k != null) conn.setRequestProperty(k, v.first()) }
            val body = ex.requestBody.readBytes()
            if (body.isNotEmpty()) {
                conn.doOutput = true
                conn.outputStream.use { it.write(body) }
            }
            val answer = (if (conn.responseCode < 400) conn.inputStream else conn.errorStream).use { it.readBytes() }
            ex.sendResponseHeaders(conn.responseCode, answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        start()
    }

    val baseUrl = "http://127.0.0.1:${front.address.port}/"

    init {
        System.setProperty("fasteasy.api.base", baseUrl)
    }

    /**
     * Also stops Robolectric from reporting a service disconnect on every unbindService, as a
     * device does for a connection that was never bound: Play Billing unbinds when it finds no
     * store, and the app reconnects on every disconnect, which would spin the main looper.
     * Firebase's session client fails on a background thread under Robolectric; such failures are
     * only printed, since Crashlytics' handler would otherwise end the test JVM.
     */
    fun start() = apply {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in " + t.name); e.printStackTrace() }
        Utils.init(RuntimeEnvironment.getApplication()) // the app's own start leaves utilcode to its provider
        // utilcode's cached preferences and UserManager's memory outlive Robolectric's reset: no user
        SPUtils.getInstance("userConfig").remove("user")
        UserManager::class.java.getDeclaredField("current").apply { isAccessible = true }.set(null, null)
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceShouldThrowIllegalArgument(true)
    }

    /** Runs the main looper until cond holds (answers arrive on other threads), for at most about 10 s. */
    fun until(cond: () -> Boolean) = idle(500, cond)

    /** Runs the main looper for about 4 s, so that the answers to what was sent arrive and run. */
    fun settle() = idle(200) { false }

    private fun idle(times: Int, cond: () -> Boolean) {
        repeat(times) { shadowOf(Looper.getMainLooper()).idle(); if (cond()) return; Thread.sleep(20) }
    }

    /** A guest logged in through the app's client and stored as the login stores a complete profile. */
    fun login(did: String = "dev" + System.nanoTime()): StubServer.Account {
        val resp = runBlocking { NetManager.apis.login(LoginReq("", did, "", "")) }
        UserManager.saveUser(User().apply { token = resp.data!!.access_token!!; user_status = 1 })
        return server.accounts.last()
    }

    private val launched = ArrayList<ActivityController<*>>()

    /** Starts, resumes and shows an activity, then lets its first requests answer. */
    fun <T : Activity> launch(c: Class<T>, extras: Intent.() -> Unit = {}): T =
        Robolectric.buildActivity(c, Intent(RuntimeEnvironment.getApplication(), c).apply(extras))
            .also { launched.add(it) }.setup().get().also { settle() }

    /** Destroys what launch opened (call it @After): greenrobot's bus outlives a test, and a screen
     * left open would hear the next test's events. */
    fun finish() {
        val screens = launched.map { it.get() }.filter { !it.isFinishing && !it.isDestroyed }.map { it.window.decorView } +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        val shown = screens.flatMap { placeholdersShown(it) }
        launched.forEach { it.pause().stop().destroy() }
        launched.clear()
        assertTrue("placeholder words shown: $shown", shown.isEmpty())
    }

    /** Each layout id's literal android:text: the word a layout holds where the code sets the text.
     * Ids repeat across layouts, so a literal that strings.xml also holds (a label elsewhere) is left out. */
    private val placeholders: Map<String, Set<String>> by lazy {
        val words = Regex(">([^<]*)</string>").findAll(File("src/main/res/values/strings.xml").readText()).map { it.groupValues[1] }.toSet()
        File("src/main/res/layout").listFiles()!!.flatMap { f ->
            Regex("""android:id="@\+id/(\w+)"[^>]*?android:text="([^@"][^"]*)"""").findAll(f.readText())
                .map { it.groupValues[1] to it.groupValues[2] }.filter { it.second !in words }.toList()
        }.groupBy({ it.first }, { it.second }).mapValues { it.value.toSet() }
    }

    /** The shown text views that still read their layout's placeholder word, as "id: text". */
    private fun placeholdersShown(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { placeholdersShown(v.getChildAt(it)) }
        v is TextView && v.id != View.NO_ID -> {
            val name = runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()
            if (name != null && v.text.toString() in placeholders[name].orEmpty()) listOf("$name: ${v.text}") else emptyList()
        }
        else -> emptyList()
    }
}
