/*
 * Stands in for the app's REST backend (the server behind net/FastingApi.java), which can't be had.
 * A plain JDK HTTP server on 127.0.0.1 that keeps its state in memory and answers every endpoint the
 * app calls, at "<base>api/...", with HTTP 200 and a {status, msg, data} JSON object (status 1 = ok,
 * 401 = token unknown or account disabled, 10001 = a fast already covers that time). Catalogue data
 * (plans, recipes, goods, VIP rights, defaults) comes from data.json next to this file. It verifies
 * no purchase and never grants VIP. Run on its own: main prints the base URL.
 */
package com.solnevik.fasteasy.stubserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.Period
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TreeMap
import java.util.TreeSet
import java.util.UUID
import kotlin.math.pow

class StubServer(private val port: Int = 0) {

    class Fail(val status: Int, msg: String, val data: Any? = null) : Exception(msg)

    class Fast(val id: Int, var start: LocalDateTime, var finish: LocalDateTime?, val target: Int,
               val title: String, val planId: Int, val planType: Int) {
        var mood = 0
        var kg: Double? = null
        var lb: Double? = null
        var updated: LocalDateTime = start
    }

    class Day {
        var kg: Double? = null
        var lb: Double? = null
        var status: JsonArray? = null
        val body = HashMap<String, Double>()
    }

    class Drink(val id: Int, val day: LocalDate, val ml: Int, val at: LocalDateTime)

    class Account(val id: Int, val did: String, var token: String, val created: LocalDateTime) {
        var googleKey = ""
        var visitor = true
        var band = false
        var disabled = false
        var userStatus = 0
        val profile = JsonObject()
        var plan: JsonObject? = null
        var planStart: LocalDateTime? = null
        val fasts = ArrayList<Fast>()
        val days = TreeMap<LocalDate, Day>()
        val drinks = ArrayList<Drink>()
        val cfg = HashMap<String, Int>()
        val feedback = ArrayList<JsonObject>()
        val orders = ArrayList<JsonObject>()
        val payNotes = ArrayList<JsonObject>()
        fun day(d: LocalDate) = days.getOrPut(d) { Day() }
        fun running() = fasts.find { it.finish == null }
        fun latest(d: LocalDate, f: (Day) -> Double?) = days.headMap(d, true).values.mapNotNull(f).lastOrNull()
    }

    val accounts = ArrayList<Account>()
    val uploads = HashMap<String, ByteArray>()
    private val upTokens = HashSet<String>()
    private val data: JsonObject = (StubServer::class.java.getResourceAsStream("data.json")
        ?: File("stubs/server/data.json").inputStream()).reader().use { JsonParser.parseReader(it).asJsonObject }
    private val gson = Gson()
    private var http: HttpServer? = null
    private var zone: ZoneId = ZoneId.systemDefault()
    private var nextId = 1

    val baseUrl: String get() = "http://127.0.0.1:${http!!.address.port}/"

    fun start(): StubServer = apply {
        http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0).apply {
            createContext("/") { serve(it) }
            start()
        }
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    @Synchronized
    private fun serve(ex: HttpExchange) {
        val path = ex.requestURI.path.trim('/')
        val q = (ex.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
            .associate { dec(it.substringBefore('=')) to dec(it.substringAfter('=')) }
        zone = runCatching { ZoneId.of(q["Zone"]) }.getOrDefault(ZoneId.systemDefault())
        val bytes = ex.requestBody.readBytes()
        if (path.startsWith("files/")) {
            val f = uploads[path.removePrefix("files/")]
            ex.sendResponseHeaders(if (f == null) 404 else 200, f?.size?.toLong() ?: -1)
            f?.let { ex.responseBody.write(it) }
            return ex.close()
        }
        val out = try {
            mapOf("status" to 1, "msg" to "", "data" to route(ex, path, q, bytes))
        } catch (e: Fail) {
            mapOf("status" to e.status, "msg" to e.message, "data" to e.data)
        } catch (e: Exception) {
            mapOf("status" to 0, "msg" to "Bad request: $e")
        }
        val body = gson.toJson(out).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.write(body)
        ex.close()
    }

    private fun route(ex: HttpExchange, path: String, q: Map<String, String>, bytes: ByteArray): Any? {
        val m = ex.requestMethod
        val name = path.removePrefix("api/")
        val b = body(bytes)
        when ("$m $name") {
            "POST upload", "PUT upload", "POST files" -> return upload(ex, q, bytes)
            "GET banner/json" -> return emptyMap<String, Any>()
            "POST login" -> return login(b)
            "GET day_plan" -> return data["day_plan"]
            "GET week_plan" -> return data["week_plan"]
            "GET user_recipes" -> return data["recipes"]
            "GET suggestion" -> return data["suggestion"]
            "GET suggestion_rights" -> return data["rights"]
        }
        val token = ex.requestHeaders.getFirst("api-token") ?: ""
        val a = accounts.find { token.isNotEmpty() && it.token == token }
        if (a == null || a.disabled) throw Fail(401, "Please log in again")
        val ok = emptyMap<String, Any>()
        name.substringAfter("user_fast/", "").toIntOrNull()?.let { id ->
            val f = a.fasts.find { it.id == id } ?: throw Fail(0, "No such fast")
            return when (m) {
                "GET" -> fastDetail(a, f)
                "PUT" -> editFast(a, f, b)
                "DELETE" -> ok.also { a.fasts.remove(f) }
                else -> throw Fail(404, "Unknown endpoint $m /$path")
            }
        }
        return when ("$m $name") {
            "GET user_base" -> user(a)
            "POST user_base" -> ok.also { merge(a, b); a.userStatus = 1; weigh(a, today(), b.d("weight_kg"), b.d("weight_lb")) }
            "PUT user_base" -> ok.also { merge(a, b); weigh(a, today(), b.d("cur_weight_kg"), b.d("cur_weight_lb")) }
            "PUT user_disable" -> ok.also { a.disabled = true }
            "POST user_report" -> ok.also { a.feedback.add(b.apply { addProperty("time", fmt(now())) }) }
            "GET user_day_log" -> homeMain(a, dayOf(q["day"]))
            "PUT user_day_log" -> ok.also { editDayLog(a, b) }
            "GET user_day_body" -> bodyMeasure(a, dayOf(q["day"]))
            "PUT user_weight" -> ok.also { weigh(a, dayOf(b.s("day")), b.d("weight_kg"), b.d("weight_lb")) }
            "PUT user_plan" -> setPlan(a, b)
            "POST user_fast" -> fastOrEat(a, b)
            "GET user_fast" -> records(a, q["id"]?.toIntOrNull() ?: 0, q["pageSize"]?.toIntOrNull() ?: 50)
            "GET user_census" -> census(a)
            "GET user_census_roll" -> roll(a, maxOf(1, q["page"]?.toIntOrNull() ?: 1))
            "GET user_drink" -> drinkData(a, dayOf(q["day"]))
            "POST user_drink" -> addDrink(a, dayOf(b.s("day")))
            "DELETE user_drink" -> deleteDrink(a, q["id"]?.toIntOrNull())
            "PUT user_drink_config" -> ok.also {
                for (k in listOf("total_volume", "cup_volume", "is_customize", "default_cup_volume")) b.i(k)?.let { a.cfg[k] = it }
            }
            "PUT user_walk_config" -> ok.also { b.i("total_volume")?.let { a.cfg["walk"] = it } }
            "GET user_day_list" -> recordDays(a).filter { it in range(q) }.map { mapOf("day" to "$it") }
            "GET user_drink_list" -> a.drinks.map { it.day }.distinct().sorted().filter { it in range(q) }.map { mapOf("day" to "$it") }
            "GET qiniu_token" -> mapOf("token" to UUID.randomUUID().toString().also { upTokens.add(it) },
                "domain" to baseUrl + "files", "expiration" to (System.currentTimeMillis() / 1000 + 3600).toInt())
            "POST suggestion" -> createOrder(a, b)
            "POST google_app_notify" -> mapOf("is_vip" to false).also { a.payNotes.add(b) }
            else -> throw Fail(404, "Unknown endpoint $m /$path")
        }
    }

    // ---- accounts and profile ----

    private fun login(b: JsonObject): Map<String, Any?> {
        val did = b.s("Did")
        val key = b.s("email").ifEmpty { b.s("google_account") }
        if (key.isNotEmpty() && b.s("google_account").isEmpty()) throw Fail(0, "Google sign-in brought no ID token")
        val live = accounts.filter { !it.disabled }
        val a = if (key.isEmpty()) live.find { it.visitor && it.did == did } ?: newAccount(did)
        else live.find { it.googleKey == key } ?: (live.find { it.visitor && it.did == did } ?: newAccount(did)).apply {
            googleKey = key; visitor = false; band = true
        }
        a.token = UUID.randomUUID().toString()
        return mapOf("access_token" to a.token, "nickname" to a.profile.s("nickname"), "user_status" to a.userStatus,
            "vip_status" to false, "is_band" to a.band, "is_visitor" to a.visitor)
    }

    private fun newAccount(did: String) = Account(nextId++, did, "", now()).also { a ->
        data["defaults"].asJsonObject.entrySet().forEach { (k, v) -> a.cfg[k] = v.asInt }
        accounts.add(a)
    }

    private fun merge(a: Account, b: JsonObject) = b.entrySet().forEach { (k, v) ->
        if (!v.isJsonPrimitive || v.asString.isNotBlank()) a.profile.add(k, v)
    }

    private fun user(a: Account): Map<String, Any?> {
        val m = LinkedHashMap<String, Any?>()
        for ((k, v) in a.profile.entrySet()) m[k] = when (k) {
            in INTS -> v.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()?.toInt()
            in FLOATS -> v.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()
            else -> v
        }
        val cur = curW(a)
        m += mapOf("account_id" to a.id, "created_time" to fmt(a.created), "is_vip" to false, "is_visitor" to a.visitor,
            "is_band" to a.band, "user_status" to a.userStatus, "cup_volume" to a.cfg["cup_volume"],
            "cur_weight_kg" to cur?.let { r1(it.first) }, "cur_weight_lb" to cur?.let { r1(it.second) },
            "age" to (m["age"] ?: runCatching { Period.between(LocalDate.parse(a.profile.s("birthday")), today()).years }.getOrNull()))
        return m
    }

    // ---- weights and day logs ----

    private fun weigh(a: Account, d: LocalDate, kg: Double?, lb: Double?) {
        val k = kg?.takeIf { it > 0 } ?: lb?.takeIf { it > 0 }?.times(KG_PER_LB) ?: return
        a.day(d).apply { this.kg = k; this.lb = lb?.takeIf { it > 0 } ?: (k / KG_PER_LB) }
    }

    private fun weightAt(a: Account, d: LocalDate) = a.latest(d) { it.kg }?.let { it to a.latest(d) { x -> x.lb }!! }
    private fun startW(a: Account) = a.profile.d("weight_kg")?.let { it to (a.profile.d("weight_lb") ?: (it / KG_PER_LB)) }
        ?: a.days.values.firstOrNull { it.kg != null }?.let { it.kg!! to it.lb!! }
    private fun curW(a: Account) = weightAt(a, today()) ?: startW(a)

    /** Start, current (as of a day), change and target weights, in both units. */
    private fun weights(a: Account, start: Pair<Double, Double>?, cur: Pair<Double, Double>?) = mapOf(
        "weight_kg" to start?.let { r1(it.first) }, "weight_lb" to start?.let { r1(it.second) },
        "cur_weight_kg" to cur?.let { r1(it.first) }, "cur_weight_lb" to cur?.let { r1(it.second) },
        "change_weight_kg" to r1((cur?.first ?: 0.0) - (start?.first ?: 0.0)),
        "change_weight_lb" to r1((cur?.second ?: 0.0) - (start?.second ?: 0.0)),
        "target_weight_kg" to a.profile.d("target_weight_kg"), "target_weight_lb" to a.profile.d("target_weight_lb"))

    private fun editDayLog(a: Account, b: JsonObject) {
        val day = a.day(dayOf(b.s("day")))
        b["body_status"]?.takeIf { it.isJsonArray }?.let { day.status = it.asJsonArray }
        for (p in PARTS) for (u in listOf("_cm", "_ft")) b.d(p + u)?.takeIf { it > 0 }?.let { day.body[p + u] = it }
    }

    private fun homeMain(a: Account, d: LocalDate): Map<String, Any?> {
        val p = plan(a)
        val start = startW(a)
        val cur = weightAt(a, d) ?: start
        val lastWeigh = a.days.headMap(d, true).entries.lastOrNull { it.value.kg != null }?.key
        val m = (weights(a, start, cur) + mapOf("account_id" to "${a.id}", "id" to "${ymd(d)}", "day" to "${ymd(d)}",
            "day_time" to "$d",
            "plan_type" to (if (a.plan == null) 0 else p.i("plan_type")), "plan_id" to p.i("id"),
            "weight_last_time" to lastWeigh?.format(MONTH_DAY), "created_time" to d.format(MONTH_DAY),
            "now_time" to today().format(MONTH_DAY),
            "body_status" to (a.days[d]?.status ?: JsonArray()), "drink_volume" to a.drinks.filter { it.day == d }.sumOf { it.ml },
            "target_drink_volume" to a.cfg["total_volume"], "walk_volume" to 0, "target_walk_volume" to a.cfg["walk"],
            "cup_volume" to a.cfg["cup_volume"], "drink_warn" to mapOf("account_id" to "${a.id}"), "fast" to current(a),
            "is_vip" to false, "unit_type" to a.profile.s("unit_type").ifEmpty { "0" }, "suggestion" to data["recipes"],
            "is_free" to p.i("is_free"))).toMutableMap()
        for (k in PARTS) for (u in listOf("_cm", "_ft")) m[k + u] = "${r1(a.latest(d) { it.body[k + u] } ?: 0.0)}"
        return m
    }

    private fun bodyMeasure(a: Account, d: LocalDate) = PARTS.associateWith { part ->
        val days = (6L downTo 0).map { d.minusDays(it) }
        val any = days.any { a.days[it]?.body?.containsKey(part + "_cm") == true }
        days.mapIndexed { i, x ->
            val body = a.days[x]?.body
            mapOf("datas" to mapOf("cm" to (body?.get(part + "_cm") ?: 0.0), "ft" to (body?.get(part + "_ft") ?: 0.0)),
                "day" to x.format(MD), "month" to x.format(MONTH),
                "dataStatus" to if (i == 0) any else body?.containsKey(part + "_cm") == true)
        }
    }

    private fun recordDays(a: Account) = TreeSet<LocalDate>().apply {
        a.fasts.forEach { add(it.start.toLocalDate()) }
        a.drinks.forEach { add(it.day) }
        a.days.forEach { (d, v) -> if (v.kg != null || (v.status?.size() ?: 0) > 0 || v.body.isNotEmpty()) add(d) }
    }

    // ---- plans and fasts ----

    private fun plans() = (data["day_plan"].asJsonArray + data["week_plan"].asJsonArray)
        .flatMap { g -> g.asJsonObject["list"].asJsonArray.map { it.asJsonObject } }

    private fun plan(a: Account) = a.plan ?: plans().first { it.i("is_default") == 1 }

    private fun warn(p: JsonObject, k: String) = runCatching { LocalTime.parse(p.s(k)) }.getOrNull()

    private fun fastHours(p: JsonObject): Int {
        val f = warn(p, "fast_warn")
        val e = warn(p, "eat_warn")
        if (p.i("type") == 0 && f != null && e != null) return ((Duration.between(f, e).toHours() + 23) % 24 + 1).toInt()
        return p.i("fast_hours") ?: 16
    }

    private fun fastDays(p: JsonObject) = p["fast_days"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asInt } ?: emptyList()

    /** Start of the next fast after [from]: a daily plan's eating window after a fast, else its next fast_warn (on a fast day). */
    private fun nextFastStart(p: JsonObject, from: LocalDateTime, afterFast: Boolean): LocalDateTime {
        val weekly = p.i("plan_type") == 2
        if (!weekly && afterFast) return from.plusHours(24L - fastHours(p))
        val at = warn(p, "fast_warn") ?: LocalTime.of(20, 0)
        return (0L..7).map { from.toLocalDate().plusDays(it).atTime(at) }
            .firstOrNull { it > from && (!weekly || it.dayOfWeek.value % 7 in fastDays(p)) } ?: from.plusDays(1)
    }

    /** The current fast or eating window; its "hours" is the length in seconds, as the home timer reads it. */
    private fun current(a: Account): Map<String, Any?> {
        val p = plan(a)
        val f = a.running()
        val last = a.fasts.filter { it.finish != null }.maxByOrNull { it.finish!! }
        val start = f?.start ?: last?.finish ?: a.planStart
        val end = when {
            f != null -> f.start.plusHours(f.target.toLong())
            last != null -> nextFastStart(p, last.finish!!, true)
            a.planStart != null -> nextFastStart(p, a.planStart!!, false)
            else -> null
        }
        val hours = f?.target ?: if (start != null && end != null) Duration.between(start, end).toHours().toInt() else 24 - fastHours(p)
        return mapOf("account_id" to "${a.id}", "day" to "${today()}", "day_time" to "${today()}", "is_first" to a.fasts.isEmpty(),
            "status" to if (f != null) 1 else 0, "title" to (f?.title ?: p.s("title")), "eat_warn" to p.s("eat_warn"),
            "fast_warn" to p.s("fast_warn"), "start_time" to fmt(start), "end_time" to fmt(end), "hours" to hours * 3600,
            "fast_status" to (f != null && end != null && !now().isBefore(end)), "fast_times" to "${a.fasts.count { it.finish != null }}",
            "finish_time" to fmt(if (f == null) last?.finish else null), "id" to f?.id?.toString(), "mood" to last?.mood?.toString(),
            "plan_id" to p.s("id"), "plan_start_time" to fmt(a.planStart), "plan_fast_days" to fastDays(p),
            "fast_week_status" to if (today().dayOfWeek.value % 7 in fastDays(p)) 1 else 0)
    }

    private fun setPlan(a: Account, b: JsonObject): Map<String, Any?> {
        val p = plans().find { it.i("id") == b.i("id") }?.deepCopy() ?: throw Fail(0, "Unknown plan")
        if (p.i("is_free") == 0) throw Fail(0, "This plan is for members only")
        for (k in listOf("eat_warn", "fast_warn")) b.s(k).takeIf { it.isNotEmpty() }?.let { p.addProperty(k, it) }
        a.plan = p
        a.planStart = now()
        return current(a)
    }

    private fun conflict(a: Account, s: LocalDateTime, e: LocalDateTime?, self: Int, force: Boolean) {
        if (force) return
        val other = a.fasts.find { it.id != self && s < (it.finish ?: now()) && it.start < (e ?: s.plusSeconds(1)) } ?: return
        throw Fail(10001, "There is already a fasting record at this time", mapOf("id" to other.id))
    }

    private fun fastRow(a: Account, f: Fast): MutableMap<String, Any?> {
        val mins = mins(f)
        val met = f.finish != null && mins >= f.target * 60L
        return mutableMapOf("ROW_NUMBER" to 1, "account_id" to a.id, "created_time" to fmt(f.start), "day" to ymd(f.start.toLocalDate()),
            "day_time" to "${f.start.toLocalDate()}", "fast_status" to met, "fast_times" to (mins / 60).toInt(),
            "finish_status" to if (met) 1 else 0,
            "finish_time" to fmt(f.finish), "id" to f.id, "mood" to f.mood, "plan_id" to f.planId, "plan_type" to f.planType,
            "start_time" to fmt(f.start), "status" to if (f.finish == null) 1 else 0, "updated_time" to fmt(f.updated),
            "title" to f.title, "hours" to f.target, "end_time" to fmt(f.start.plusHours(f.target.toLong())),
            "weight_kg" to f.kg, "weight_lb" to f.lb)
    }

    private fun fastOrEat(a: Account, b: JsonObject): Map<String, Any?> {
        val force = b.s("is_force") == "1"
        val st = dt(b.s("start_time"))
        val ft = dt(b.s("finish_time"))
        val run = a.running()
        val f = if (st == null && ft == null) {
            if (run != null) throw Fail(0, "A fast is already running")
            conflict(a, now(), null, 0, force)
            val p = plan(a)
            Fast(nextId++, now(), null, fastHours(p), p.s("title"), p.i("id") ?: 0, p.i("plan_type") ?: 1).also { a.fasts.add(it) }
        } else {
            val f = run ?: throw Fail(0, "No fast is running")
            val s = st ?: f.start
            val e = ft ?: now()
            checkTimes(s, e)
            conflict(a, s, e, f.id, force)
            f.apply { start = s; finish = e; updated = now(); b.i("mood")?.let { mood = it } }
            endWeight(a, f, b)
        }
        return fastRow(a, f) + mapOf("fast_week_status" to false, "fast" to current(a), "fast_target_times" to f.target)
    }

    private fun editFast(a: Account, f: Fast, b: JsonObject): Map<String, Any?> {
        val s = dt(b.s("start_time")) ?: f.start
        val e = dt(b.s("finish_time")) ?: f.finish
        checkTimes(s, e)
        conflict(a, s, e, f.id, b.s("is_force") == "1")
        val before = fastRow(a, f)
        val wasRunning = f.finish == null
        f.apply { start = s; finish = e; updated = now(); b.i("mood")?.takeIf { it > 0 }?.let { mood = it } }
        if (f.finish != null) endWeight(a, f, b)
        val p = plan(a)
        return fastRow(a, f) + mapOf("is_current" to wasRunning, "eat_warn" to p.s("eat_warn"), "fast_warn" to p.s("fast_warn"),
            "update_time" to fmt(f.updated), "last_start_time" to before["start_time"], "last_finish_time" to before["finish_time"],
            "last_fast_times" to before["fast_times"])
    }

    private fun checkTimes(s: LocalDateTime, e: LocalDateTime?) {
        if (s > now() || (e != null && e > now().plusMinutes(1))) throw Fail(0, "Times can't be in the future")
        if (e != null && e <= s) throw Fail(0, "The end time must be after the start time")
    }

    private fun endWeight(a: Account, f: Fast, b: JsonObject) = f.also {
        val kg = b.d("weight_kg")?.takeIf { it > 0 } ?: return@also
        f.kg = r1(kg)
        f.lb = r1(b.d("weight_lb") ?: (kg / KG_PER_LB))
        weigh(a, f.finish!!.toLocalDate(), kg, b.d("weight_lb"))
    }

    private fun fastDetail(a: Account, f: Fast): Map<String, Any?> {
        val mins = mins(f)
        val start = startW(a)
        val cur = curW(a)
        val p = plan(a)
        val goal = a.profile.s("desired_goal").toIntOrNull()
        val goals = data["goals"].asJsonArray
        return mapOf("fast" to mapOf("start_time" to fmt(f.start), "finish_time" to fmt(f.finish), "title" to f.title,
            "interval_hours" to (mins / 60).toInt(), "interval_mins" to (mins % 60).toInt(), "mood" to f.mood),
            "weight" to weights(a, start, cur) + mapOf("weight_per_week_kg" to a.profile.d("weight_per_week_kg"),
                "weight_per_week_lb" to a.profile.d("weight_per_week_lb"),
                "complet_weeks" to a.profile.i("complet_weeks"), "weeks" to (Duration.between(a.created, now()).toDays() / 7).toInt(),
                "desired_goal" to goal, "desired_goal_text" to goal?.let { goals.getOrNull(it - 1)?.asString },
                "fast_level" to p.i("level")))
    }

    private fun records(a: Account, lastId: Int, size: Int): Map<String, Any?> {
        val done = a.fasts.filter { it.finish != null }
        val page = done.filter { lastId <= 0 || it.id < lastId }.sortedBy { it.id }.takeLast(size)
        var month = ""
        return mapOf("list" to page.map { f ->
            val m = f.start.format(MONTH)
            mapOf("id" to f.id, "title" to f.title, "target_hours" to f.target, "hours" to r1(mins(f) / 60.0),
                "fast_status" to fastRow(a, f)["finish_status"], "month" to (if (m != month) m else "").also { month = m })
        }, "total" to done.size, "max_hours" to (done.maxOfOrNull { mins(it) / 60 } ?: 0).toInt())
    }

    // ---- statistics ----

    private fun census(a: Account): Map<String, Any?> {
        val t = today()
        val week = (6L downTo 0).map { t.minusDays(it) }
        val done = a.fasts.filter { it.finish != null }
        val last = done.maxByOrNull { it.finish!! }
        val cur = curW(a)
        val start = startW(a)
        val stature = a.profile.d("stature_cm")
        fun point(d: LocalDate, v: Number) = mapOf("datas" to v, "dayStr" to "$d", "day" to d.format(MD))
        fun hoursOn(d: LocalDate) = r1(done.filter { it.finish!!.toLocalDate() == d }.sumOf { mins(it) } / 60.0)
        fun series(n: Long) = (n - 1 downTo 0).map { t.minusDays(it) }.map { d ->
            val w = weightAt(a, d) ?: start
            mapOf("datas" to mapOf("kg" to r1(w?.first ?: 0.0), "lb" to r1(w?.second ?: 0.0)),
                "day" to d.format(MD), "month" to d.format(MONTH), "dayStr" to "$d")
        }
        val fast = last?.let { f ->
            val mins = mins(f)
            mapOf("start" to fmt(f.start), "end" to fmt(f.finish), "interval_hours" to "${mins / 60}", "interval_mins" to "${mins % 60}",
                "fast_status" to fastRow(a, f)["fast_status"], "mood" to f.mood, "title" to f.title, "fast_times" to done.size,
                "max_fast_time" to done.maxOf { mins(it) / 60 }.toInt(),
                "total_fast_day" to done.map { it.start.toLocalDate() }.distinct().size,
                "total_hours" to (done.sumOf { mins(it) } / 60).toInt())
        }
        return mapOf("bmi" to if (stature != null && stature > 0 && cur != null) r1(cur.first / (stature / 100).pow(2)) else null,
            "drink" to mapOf("list" to week.map { d -> point(d, a.drinks.filter { it.day == d }.sumOf { it.ml } / 1000.0) },
                "total_volume" to (a.cfg["total_volume"] ?: 0) / 1000.0, "month" to t.format(MONTH)),
            "walk" to mapOf("list" to week.map { point(it, 0) }, "total_volume" to a.cfg["walk"], "month" to t.format(MONTH)),
            "fast" to (fast ?: emptyMap<String, Any>()),
            "lately_fast" to mapOf("hours" to maxOf(24.0, week.maxOf { hoursOn(it) }).toInt(),
                "list" to week.map { point(it, hoursOn(it)) }, "month" to t.format(MONTH)),
            "fast_list" to records(a, 0, 50), "stature_cm" to stature, "stature_ft" to a.profile.d("stature_ft"),
            "weight" to weights(a, start, cur) + mapOf("list_week" to series(7), "list_month" to series(30), "month" to t.format(MONTH)))
    }

    private fun roll(a: Account, page: Int) = recordDays(a).descendingSet().drop((page - 1) * 10).take(10).map { d ->
        val drunk = a.drinks.filter { it.day == d }
        val w = a.days[d]?.takeIf { it.kg != null }
        val prev = weightAt(a, d.minusDays(1)) ?: w?.let { it.kg!! to it.lb!! }
        mapOf("day" to mapOf("day" to d.format(DAY), "week" to d.format(WEEK), "month" to d.format(MONTH)),
            "fast" to a.fasts.filter { it.start.toLocalDate() == d }.sortedBy { it.start }.map { f ->
                val mins = mins(f)
                mapOf("id" to f.id, "start" to fmt(f.start), "end" to fmt(f.finish), "interval_hours" to "${mins / 60}",
                    "interval_mins" to "${mins % 60}", "mood" to f.mood, "fast_status" to fastRow(a, f)["fast_status"], "title" to f.title)
            }.ifEmpty { null },
            "weight" to w?.let { mapOf("weight_kg" to "${r1(it.kg!!)}", "weight_lb" to "${r1(it.lb!!)}",
                "weight_change_kg" to "${r1(it.kg!! - prev!!.first)}", "weight_change_lb" to "${r1(it.lb!! - prev.second)}") },
            "drink" to drunk.takeIf { it.isNotEmpty() }?.let {
                mapOf("drink_volume" to "${it.sumOf { x -> x.ml }}", "target_drink_volume" to "${a.cfg["total_volume"]}")
            })
    }

    // ---- water ----

    private fun drinkLog(a: Account, d: Drink) =
        mapOf("id" to d.id, "account_id" to a.id, "cup_volume" to d.ml, "day" to ymd(d.day), "created_time" to fmt(d.at))

    private fun drinkData(a: Account, d: LocalDate): Map<String, Any?> {
        val logs = a.drinks.filter { it.day == d }.reversed()
        return mapOf("account_id" to a.id, "cup_volume" to a.cfg["cup_volume"], "is_customize" to a.cfg["is_customize"],
            "default_cup_volume" to a.cfg["default_cup_volume"], "total_volume" to a.cfg["total_volume"],
            "volume" to logs.sumOf { it.ml }, "log" to logs.map { drinkLog(a, it) })
    }

    private fun addDrink(a: Account, d: LocalDate) =
        Drink(nextId++, d, a.cfg["cup_volume"] ?: 250, d.atTime(now().toLocalTime())).also { a.drinks.add(it) }.let { drinkLog(a, it) }

    private fun deleteDrink(a: Account, id: Int?): Map<String, Any?> {
        val d = (if (id != null) a.drinks.find { it.id == id } else a.drinks.lastOrNull { it.day == today() })
            ?: throw Fail(0, "No drink record to remove")
        a.drinks.remove(d)
        return drinkLog(a, d)
    }

    // ---- purchases and uploads ----

    private fun createOrder(a: Account, b: JsonObject): Map<String, Any?> {
        val gid = b.s("id").ifEmpty { b.s("goods_id") }
        val g = data["suggestion"].asJsonObject["suggestion"].asJsonArray.map { it.asJsonObject }.find { it.s("id") == gid }
            ?: throw Fail(0, "Unknown goods")
        val id = nextId++
        val no = "FE%08d".format(id)
        a.orders.add(JsonObject().apply { addProperty("order_no", no); addProperty("goods_id", gid) })
        return mapOf("id" to id, "account_id" to a.id, "order_no" to no, "order_type" to b.s("type"), "order_fee" to g.s("price"),
            "pay_fee" to "0", "pay_status" to 0, "pay_type" to 1, "title" to g.s("title"), "created_time" to fmt(now()),
            "sex" to a.profile.i("sex"), "username" to a.profile.s("nickname"))
    }

    /** Takes a multipart form (fields token, key, file) or raw bytes (token and key in the query or an "UpToken" header). */
    private fun upload(ex: HttpExchange, q: Map<String, String>, bytes: ByteArray): Map<String, Any?> {
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        var token = q["token"] ?: ex.requestHeaders.getFirst("Authorization")?.removePrefix("UpToken ")
        var key = q["key"]
        var content = bytes
        if (type.startsWith("multipart/")) {
            val text = String(bytes, Charsets.ISO_8859_1)
            for (part in text.split("--" + type.substringAfter("boundary=").trim('"'))) {
                val head = part.substringBefore("\r\n\r\n", "")
                val value = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
                when {
                    "filename=" in head -> content = value.toByteArray(Charsets.ISO_8859_1)
                    "name=\"token\"" in head -> token = value
                    "name=\"key\"" in head -> key = value
                }
            }
        }
        // Only membership in upTokens is checked, so a token from GET qiniu_token never expires
        // here, even though that call reports an expiration an hour ahead. A Qiniu upload token is
        // a signed put policy whose deadline Qiniu enforces. A rejected token also comes back here
        // as HTTP 200 with status 0 in the envelope, where Qiniu answers with an HTTP error status
        // and an "error" field.
        if (token !in upTokens) throw Fail(0, "Bad upload token")
        // With no key, this stub names the file "upload-" plus the shared counter. Qiniu, given no
        // key and no save-key rule, names the file by its content hash.
        val k = key?.takeIf { it.isNotBlank() } ?: "upload-${nextId++}"
        uploads[k] = content
        // The answer carries only the key and a download URL inside the {status, msg, data}
        // envelope. Qiniu's default upload answer is a bare JSON object with the file's hash and
        // key.
        return mapOf("key" to k, "url" to baseUrl + "files/" + k)
    }

    // ---- helpers ----

    private fun body(bytes: ByteArray): JsonObject {
        val text = String(bytes, Charsets.UTF_8).trim()
        if (text.startsWith("{")) return JsonParser.parseString(text).asJsonObject
        return JsonObject().apply {
            text.split('&').filter { '=' in it }.forEach { addProperty(dec(it.substringBefore('=')), dec(it.substringAfter('='))) }
        }
    }

    private fun dec(s: String) = URLDecoder.decode(s, "UTF-8")
    private fun JsonObject.s(k: String) = get(k)?.takeIf { it.isJsonPrimitive }?.asString?.trim() ?: ""
    private fun JsonObject.d(k: String) = s(k).toDoubleOrNull()
    private fun JsonObject.i(k: String) = d(k)?.toInt()
    private fun JsonArray.getOrNull(i: Int): JsonElement? = if (i in 0 until size()) get(i) else null

    private fun now() = LocalDateTime.now(zone).withNano(0)
    private fun today() = LocalDate.now(zone)
    private fun range(q: Map<String, String>) = dayOf(q["start_time"])..dayOf(q["end_time"])
    private fun dayOf(s: String?) = s?.takeIf { it.isNotBlank() }?.let { LocalDate.parse(it.trim()) } ?: today()
    private fun dt(s: String) = s.takeIf { it.isNotBlank() }?.let { LocalDateTime.parse(if (it.length == 16) "$it:00" else it, DT) }
    private fun fmt(t: LocalDateTime?) = t?.format(DT)
    private fun mins(f: Fast) = Duration.between(f.start, f.finish ?: now()).toMinutes()
    private fun ymd(d: LocalDate) = d.year * 10000 + d.monthValue * 100 + d.dayOfMonth
    private fun r1(x: Double) = Math.round(x * 10) / 10.0

    companion object {
        private const val KG_PER_LB = 0.45359237
        private val DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        private val MD = DateTimeFormatter.ofPattern("MM . dd")
        private val MONTH = DateTimeFormatter.ofPattern("MMM", Locale.ENGLISH)
        private val MONTH_DAY = DateTimeFormatter.ofPattern("MMM d", Locale.ENGLISH)
        private val DAY = DateTimeFormatter.ofPattern("dd")
        private val WEEK = DateTimeFormatter.ofPattern("EEE", Locale.ENGLISH)
        private val PARTS = listOf("arm", "bust", "calf", "hipline", "thigh", "waist")
        private val INTS = setOf("age", "complet_weeks", "desired_goal", "dietary_times", "exercise_amount", "exercise_habit",
            "extra_goal", "pregnant", "sex", "take_medicine", "tried_fast", "unit_type", "work_plan")
        private val FLOATS = setOf("stature_cm", "stature_ft", "weight_kg", "weight_lb", "target_weight_kg", "target_weight_lb",
            "weight_per_week_kg", "weight_per_week_lb", "cur_weight_kg", "cur_weight_lb")

        /** Runs the server on its own: optional first argument = port (default: a free one). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer(args.firstOrNull()?.toInt() ?: 0).start()
            println("FastEasy stub server at ${server.baseUrl}")
        }
    }
}
