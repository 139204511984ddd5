/*
 * Before each test, the code starts the test backend and logs in a guest whose device id is made
 * unique by the clock, then saves the returned token as the current user. Each test then calls
 * NetManager.apis as the app would and checks what the backend saw. TestBackend.requests records
 * the path, query and headers of every request, and TestBackend.server exposes the accounts it
 * made and the files it serves. The last test builds its own OkHttpClient with the app's three
 * interceptors to feed them bodies the API itself never sends.
 */
package com.solnevik.fasteasy.net

import android.app.Activity
import com.solnevik.fasteasy.TestBackend
import com.solnevik.fasteasy.helpers.DateUtils
import com.solnevik.fasteasy.helpers.UserManager
import com.solnevik.fasteasy.model.User
import com.solnevik.fasteasy.model.req.DrinkReq
import com.solnevik.fasteasy.model.req.FastOrEatReq
import com.solnevik.fasteasy.model.req.LoginReq
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import me.simple.interceptor.ParamInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * NetManager's client against the stub server: the shared query parameters and the token on every
 * call, the defaults of FastingApi, 401 logging out and 10001 reporting the conflicting fast.
 */
@RunWith(RobolectricTestRunner::class)
class NetRulesTest {

    @Before
    fun login() = runBlocking {
        // utilcode's own provider does this at app start, on the main thread
        TestBackend.start()
        // System.nanoTime makes each device id differ from every earlier one, so each test logs in
        // as a new account.
        val resp = NetManager.apis.login(LoginReq("", "device-${System.nanoTime()}", "", ""))
        UserManager.saveUser(User().apply { token = resp.data!!.access_token!! })
    }

    /**
     * Takes the newest recorded request whose path starts with path and splits its query at & and
     * = into decoded name-value pairs. For example, pageSize=50&Lang=cn gives pageSize to 50 and
     * Lang to cn. A repeated name keeps its last value, and if no request matches, last throws
     * NoSuchElementException.
     */
    private fun lastQuery(path: String): Map<String, String> = TestBackend.requests.last { it.pathAndQuery.startsWith(path) }
        .pathAndQuery.substringAfter('?').split('&').associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    @Test
    fun everyCallCarriesTheSharedParamsAndTheToken() = runBlocking {
        // This is in whole seconds, the unit T is checked in, and the 60-second window leaves room
        // for slow calls.
        val before = System.currentTimeMillis() / 1000
        assertTrue(NetManager.apis.getHomeMain().isSuccessful)
        // These two calls are made only so that their queries can be read back below.
        NetManager.apis.getFastingRecord(0)
        NetManager.apis.getSubscribeConfig()
        val home = lastQuery("api/user_day_log")
        assertEquals("", home["day"])
        // T and day vary between calls, so they are set aside. Every other parameter must match
        // the shared set exactly, with none extra and none missing.
        assertEquals(mapOf("Lang" to "cn", "Av" to "1.0.7", "Cc" to "Cc", "Chn" to "测试版", "Cid" to "Sample_Android", "DT" to "PHONE",
            "Zone" to TimeZone.getDefault().id), home.filterKeys { it != "day" && it != "T" })
        assertTrue(home.getValue("T").toLong() in before..before + 60)
        // The token saved at login must reach the server as the api-token header of the newest
        // request.
        assertEquals(UserManager.getUser()!!.token, TestBackend.requests.last().headers["api-token"])
        assertEquals("50", lastQuery("api/user_fast")["pageSize"])
        // The suggestion call sends its own upper-case CID on top of the shared Cid, and with a
        // different value.
        assertEquals("Solnevik_Android", lastQuery("api/suggestion")["CID"])
    }

    @Test
    fun anExpiredTokenLogsOutAndFailsTheCall() {
        Robolectric.buildActivity(Activity::class.java).setup()
        // Replaces the login token with one the server does not accept.
        UserManager.saveUser(User().apply { token = "expired" })
        val error = runCatching { runBlocking { NetManager.apis.getUserBase() } }.exceptionOrNull()
        // The refusal surfaces as a ServerErrorException thrown from the call, with
        // LogTimeOutException as its cause, and the saved user is cleared.
        assertTrue(error is ServerErrorException && error.cause is LogTimeOutException)
        assertNull(UserManager.getUser())
    }

    @Test
    fun anOverlappingFastIsReportedWithTheOtherRecord() = runBlocking {
        // Formats the moment the given number of hours before now in the app's seconds format, so
        // 3 gives three hours ago.
        val time = { hoursAgo: Int -> DateUtils.dateTimeSecondFormat().format(Date(System.currentTimeMillis() - hoursAgo * 3_600_000L)) }
        val first = NetManager.apis.submitFastOrEat(FastOrEatReq()).data!!.id
        // Closes the first fast, fixing its span at three hours ago to one hour ago.
        NetManager.apis.submitFastOrEat(FastOrEatReq().apply { start_time = time(3); finish_time = time(1) })
        NetManager.apis.submitFastOrEat(FastOrEatReq())
        // A second fast is opened and then closed with a start two hours ago, which falls inside
        // the first fast's span. The server therefore refuses the close and reports the first
        // record.
        val resp = NetManager.apis.submitFastOrEat(FastOrEatReq().apply { start_time = time(2) })
        assertTrue(resp.fastingHasRecord() && !resp.isSuccessful)
        assertEquals(first, resp.data!!.id)
    }

    @Test
    fun aGuestLoginReadsItsOwnAccount() = runBlocking {
        val user = NetManager.apis.getUserBase().data!!
        // The login before this test made the newest account, so its id must be the one the server
        // reports.
        assertEquals(TestBackend.server.accounts.last().id, user.account_id)
        assertTrue(user.isTemporaryUser())
    }

    @Test
    fun aFastStartedAndEndedIsListed() = runBlocking {
        val id = NetManager.apis.submitFastOrEat(FastOrEatReq()).data!!.id
        val ago = DateUtils.dateTimeSecondFormat().format(Date(System.currentTimeMillis() - 3_600_000L))
        // A submit with no times opens a fast and returns its id, and a submit with a start time
        // an hour ago closes it. Because the account is new, getFastingRecord(0) must list exactly
        // that one record.
        assertTrue(NetManager.apis.submitFastOrEat(FastOrEatReq().apply { start_time = ago }).isSuccessful)
        assertEquals(listOf(id), NetManager.apis.getFastingRecord(0).data!!.list!!.map { it.id })
    }

    @Test
    fun aDrinkWithoutIdRemovesTodaysLatest() = runBlocking {
        val today = DateUtils.dateFormat().format(Date())
        val first = NetManager.apis.addDrink(DrinkReq(today)).data!!.id
        val second = NetManager.apis.addDrink(DrinkReq(today)).data!!.id
        // Two drinks exist for today. deleteDrink(null) removes the newer one and returns its id,
        // and deleting the first then leaves today's volume at 0.
        assertEquals(second, NetManager.apis.deleteDrink(null).data!!.id)
        NetManager.apis.deleteDrink(first)
        assertEquals(0, NetManager.apis.getDrinkData(today).data!!.volume)
    }

    @Test
    fun bodiesThatAreNotJsonObjectsPassTheInterceptors() {
        // This stores a top-level JSON array, not an object, for the files path to serve.
        TestBackend.server.uploads["list.json"] = "[1,2]".toByteArray()
        val params = ConcurrentHashMap(mapOf("Lang" to "cn"))
        // All three interceptors share one parameter map, so each one sees the request and
        // response as the one before left them.
        val client = OkHttpClient.Builder().addInterceptor(ParamInterceptor(params)).addInterceptor(ParamsInterceptor(params))
            .addInterceptor(ResponseStatusInterceptor()).build()
        val url = TestBackend.baseUrl + "files/list.json"
        // The array must come back unchanged, and the plain-text POST must pass through all three
        // interceptors and succeed.
        assertEquals("[1,2]", client.newCall(Request.Builder().url(url).build()).execute().body!!.string())
        val text = Request.Builder().url(url).post("hello".toRequestBody("text/plain".toMediaType())).build()
        assertTrue(client.newCall(text).execute().isSuccessful)
    }
}
