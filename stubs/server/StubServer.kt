// Stand-in for the app's backend (AuthApi, /keyboard-prod/api/v1): state in memory, catalogue from catalog.json.
package com.syrefen.aikeyboard.stub

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Serves every AuthApi endpoint the app calls, on 127.0.0.1. Each answer is computed from the request
 * and the in-memory state: accounts by phone, sessions (header "token"), keyboards, conversations,
 * orders, reports. Success is HTTP 200 with {code 200, message, success, timestamp, data}; a failure is
 * HTTP 400 (401 for 1011) with an ErrorModel body. Orders stay unpaid: only [makeVip] (a test's own
 * call) makes a user VIP.
 */
class StubServer private constructor(private val http: HttpServer, private val pool: ExecutorService) {

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    private class ApiError(val code: Int, message: String, val status: Int = 400) : Exception(message)

    private class Session(val phone: String, val expiresAt: Long)

    private class Account(val id: Long, val phone: String, val createTime: Long, var freeCount: Int) {
        var nickName = "用户" + phone.takeLast(4)
        var gender = 0
        var birthday: String? = null
        var constellation: String? = null
        var scenarioId = 1
        var vipFlag = 0
        var expirationTime: Long? = null
        var initialised = false
        var cancelledAt: Long? = null
        /** scenarioId -> emotion ids in keyboard order */
        val keyboards = HashMap<Int, MutableList<Int>>()
    }

    private class Message(val text: String, val fromUser: Boolean)

    private class Conversation(
        val id: Int, val userId: Long, val scenarioId: Int, val relationId: Int, val name: String, val createTime: Long
    ) {
        var updateTime = createTime
        val messages = ArrayList<Message>()
    }

    private class Order(val id: String, val userId: Long, val item: Catalog.Item, val createTime: Long) {
        var payType = 0
    }

    private class Entry(val userId: Long?, val text: String, val time: Long)

    // the shapes the app parses (its models' field names)
    private class UserOut(
        val id: Long, val phone: String, val code: String, val birthday: String?, val constellation: String?,
        val gender: Int, val scenarioId: Int, val vipFlag: Int, val onlineFlag: Int, val nickName: String,
        val avatar: String?, val userRole: String?, val freeCount: Int, val expirationTime: Long?,
        val createTime: String, val scenarioName: String?
    )

    private class TokenOut(val token: String, val flag: Int, val loginType: Int)
    private class EmotionOut(
        val id: Int, val name: String, val emoji: String, val icon: String, val description: String,
        val popularityDegree: Int, val initFlag: Int?, val addFlag: Int?
    )

    private class NamedOut(val id: Int, val name: String)
    private class UtteranceOut(val initiateUtterancesTagEntity: NamedOut, val contentList: List<Catalog.Utterance>)
    private class ConversationOut(
        val id: Long, val name: String, val scenarioId: Int, val relationId: Int, val updateTime: String,
        val createTime: String
    )

    private class MessageOut(val message: String, val userId: Int, val sender: String, val type: Int, val conversionId: Int)
    private class RecordsOut(val records: List<Any>)

    /** One request: query parameters, JSON body (empty object when none) and session token. */
    private class Req(val query: Map<String, String>, val body: JsonObject, val token: String?) {
        fun text(name: String): String? =
            body.get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: query[name]

        /** numbers may come as 2, 2.0 or "2" (maps the app read back from JSON hold doubles) */
        fun int(name: String): Int? = text(name)?.trim()?.toDoubleOrNull()?.toInt()
        fun long(name: String): Long? = text(name)?.trim()?.toDoubleOrNull()?.toLong()
        fun needInt(name: String): Int = int(name) ?: throw ApiError(400, "缺少参数$name")
    }

    private val catalog = Catalog.load()
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val errorGson = GsonBuilder().disableHtmlEscaping().serializeNulls().create()
    private val random = SecureRandom()

    private val accounts = LinkedHashMap<String, Account>()
    private val sessions = HashMap<String, Session>()
    private val codes = HashMap<String, String>()
    private val conversations = ArrayList<Conversation>()
    private val orders = LinkedHashMap<String, Order>()
    private val reports = ArrayList<Entry>()
    private val portraitLogs = ArrayList<Entry>()
    private var nextUserId = 10001L
    private var nextConversationId = 1
    private var nextOrderNo = 1

    private val routes: Map<String, (Req) -> Any?> = mapOf(
        "GET auth/sendSms" to ::sendSms,
        "POST auth/login" to ::login,
        "POST auth/logout" to { r -> account(r); sessions.remove(r.token); null },
        "GET user/getUserDetail" to { r -> userOut(account(r)) },
        "POST user/initUser" to ::initUser,
        "POST user/editUser" to ::editUser,
        "GET user/applyCancel" to ::applyCancel,
        "GET scenario-keyboard/getScenarioList" to { _ -> catalog.scenarios },
        "GET opponent-identity-relationship/getRelationList" to { r ->
            catalog.relations.filter { it.scenarioId == r.int("scenarioId") }.map { NamedOut(it.id, it.name) }
        },
        "POST initiate-utterances-tag/getUtteranceList" to { _ ->
            catalog.utterances.map { UtteranceOut(NamedOut(it.id, it.name), it.contentList) }
        },
        "GET push-banner/getBannerList" to { _ -> catalog.banners },
        "GET item/itemList" to { _ -> catalog.items },
        "GET pay-switch/list" to { _ -> catalog.paySwitches },
        "GET emotion-model/intiEmotionList" to { r ->
            val scenarioId = r.int("scenarioId")
            catalog.emotions.filter {
                !it.refine && it.init && (scenarioId == null || it.scenarioId == scenarioId) &&
                        Catalog.fits(it.gender, r.int("gender"))
            }.map { emotionOut(it) }
        },
        "GET emotion-model/myKeyboardList" to { r ->
            keyboard(account(r), scenario(r.needInt("scenarioId"))).map { emotionOut(catalog.emotion(it)!!) }
        },
        "GET refine-world/getList" to { r ->
            catalog.emotions.filter {
                it.refine && it.scenarioId == r.int("scenarioId") && Catalog.fits(it.gender, r.int("gender"))
            }.map { emotionOut(it) }
        },
        "POST tag-category/tagList" to { r ->
            val scenarioId = r.int("scenarioId")
            catalog.tags
                .filter { (scenarioId == null || it.scenarioId == scenarioId) && Catalog.fits(it.gender, r.int("gender")) }
                .map { NamedOut(it.id, it.name) }
        },
        "GET emotion-model/listByTag" to ::listByTag,
        "POST user-emotion-relation/modifyMyKeyBoard" to ::modifyMyKeyBoard,
        "POST ai/sendMessage" to ::sendMessage,
        "POST user-historical-conversation/pageHistoryConversation" to { r ->
            val user = account(r)
            val scenarioId = r.int("scenarioId")
            RecordsOut(conversations.filter { it.userId == user.id && (scenarioId == null || it.scenarioId == scenarioId) }
                .sortedWith(compareByDescending<Conversation> { it.updateTime }.thenByDescending { it.id })
                .map {
                    ConversationOut(it.id.toLong(), it.name, it.scenarioId, it.relationId, time(it.updateTime),
                        time(it.createTime))
                })
        },
        "POST conversion-message-record/pageRecords" to { r ->
            val user = account(r)
            val c = conversations.find { it.id == r.int("conversionId") && it.userId == user.id }
                ?: throw ApiError(400, "会话不存在")
            RecordsOut(c.messages.map {
                if (it.fromUser) MessageOut(it.text, user.id.toInt(), user.nickName, 1, c.id)
                else MessageOut(it.text, 0, "AI", 0, c.id)
            })
        },
        "POST order/createOrder" to { r ->
            val user = account(r)
            val item = catalog.item(r.int("itemId")) ?: throw ApiError(400, "商品不存在")
            val id = "KB" + System.currentTimeMillis() + "%04d".format(nextOrderNo++)
            orders[id] = Order(id, user.id, item, System.currentTimeMillis())
            id
        },
        "POST pay/wechat/H5" to { r -> payUrl(r, 1) },
        "POST pay/alipay/H5" to { r -> payUrl(r, 2) },
        "POST report-record/report" to { r ->
            val user = account(r)
            val content = r.text("content")?.trim().orEmpty()
            if (content.isEmpty()) throw ApiError(400, "请输入内容")
            reports.add(Entry(user.id, content, System.currentTimeMillis()))
            null
        },
        // a guest may log behaviour too: the session is optional here
        "POST behavior-portrait/logUserPortrait" to { r ->
            val action = r.text("action")?.trim().orEmpty()
            if (action.isEmpty()) throw ApiError(400, "缺少参数action")
            val user = runCatching { account(r) }.getOrNull()
            portraitLogs.add(Entry(user?.id, action, System.currentTimeMillis()))
            null
        }
    )

    // ---- in-process hooks for tests ----

    /** The last SMS code sent to [phone] and not used yet, or null. */
    fun lastCode(phone: String): String? = synchronized(this) { codes[phone] }

    /** The reports received so far, each as "<user id>: <content>". */
    fun reports(): List<String> = synchronized(this) { reports.map { "${it.userId}: ${it.text}" } }

    /**
     * A paid purchase, which no request of the app can make: weekly VIP (vipFlag 1, 7 days) or lifetime
     * (vipFlag 9). The next getUserDetail shows it.
     */
    fun makeVip(phone: String, lifetime: Boolean = false): Unit = synchronized(this) {
        val user = accounts[phone] ?: throw IllegalArgumentException("no account for $phone")
        user.vipFlag = if (lifetime) 9 else 1
        user.expirationTime = if (lifetime) null else System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7)
    }

    /** A user who has spent the free replies: the next reply of a non-VIP answers 3008. */
    fun useUpFreeReplies(phone: String): Unit = synchronized(this) {
        (accounts[phone] ?: throw IllegalArgumentException("no account for $phone")).freeCount = 0
    }

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    // ---- account ----

    private fun sendSms(r: Req): Any? {
        val phone = r.text("phone")?.trim().orEmpty()
        if (phone.length != 11 || !phone.all { it.isDigit() }) throw ApiError(400, "请输入正确的手机号")
        val code = "%06d".format(random.nextInt(1_000_000))
        codes[phone] = code
        println("SMS code for $phone: $code")
        return null
    }

    private fun login(r: Req): Any {
        val phone = r.text("phone")?.trim().orEmpty()
        val sent = codes[phone] ?: throw ApiError(1002, "请先获取验证码")
        if (r.text("code")?.trim() != sent) throw ApiError(1002, "验证码错误")
        codes.remove(phone)
        val now = System.currentTimeMillis()
        var user = accounts[phone]
        user?.cancelledAt?.let {
            // logging in within the 7-day cooling-off withdraws the cancellation; after it the account is gone
            if (now - it < TimeUnit.DAYS.toMillis(7)) user!!.cancelledAt = null else user = null
        }
        val registered = user == null
        val account = user ?: Account(nextUserId++, phone, now, catalog.freeCount).also { accounts[phone] = it }
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions[token] = Session(phone, now + TimeUnit.DAYS.toMillis(30))
        return TokenOut(token, if (account.initialised) 2 else 1, if (registered) 2 else 1)
    }

    /** The session's account, or 1011 when the token is missing, unknown or expired. */
    private fun account(r: Req): Account {
        val session = r.token?.let { sessions[it] }
        if (session != null && session.expiresAt < System.currentTimeMillis()) sessions.remove(r.token)
        return session?.takeIf { it.expiresAt >= System.currentTimeMillis() }
            ?.let { accounts[it.phone] }?.takeIf { it.cancelledAt == null }
            ?: throw ApiError(1011, "登录已失效，请重新登录", 401)
    }

    private fun applyCancel(r: Req): Any? {
        val user = account(r)
        user.cancelledAt = System.currentTimeMillis()
        sessions.values.removeAll { it.phone == user.phone }
        return null
    }

    private fun userOut(u: Account): UserOut {
        // a weekly membership ends at its expiration time
        if (u.expirationTime?.let { it < System.currentTimeMillis() } == true) {
            u.vipFlag = 0
            u.expirationTime = null
        }
        return UserOut(
            u.id, u.phone, "", u.birthday, u.constellation, u.gender, u.scenarioId, u.vipFlag, 1, u.nickName,
            null, null, u.freeCount, u.expirationTime, time(u.createTime), catalog.scenario(u.scenarioId)?.name
        )
    }

    private fun scenario(id: Int?): Int = catalog.scenario(id)?.id ?: throw ApiError(400, "场景不存在")

    private fun gender(r: Req): Int? =
        r.int("gender")?.also { if (it !in 0..2) throw ApiError(400, "性别不正确") }

    /** The guide's answers: profile, scene and the keyboard of that scene. */
    private fun initUser(r: Req): Any? {
        val user = account(r)
        val scenarioId = scenario(r.int("scenarioId") ?: user.scenarioId)
        gender(r)?.let { user.gender = it }
        r.text("birthday")?.let { user.birthday = it }
        r.text("constellation")?.let { user.constellation = it }
        user.scenarioId = scenarioId
        val ids = r.body.get("emotionIds")?.takeIf { it.isJsonArray }?.asJsonArray
            ?.mapNotNull { e -> e.asString.toDoubleOrNull()?.toInt()?.takeIf { catalog.emotion(it)?.refine == false } }
            ?.distinct().orEmpty()
        user.keyboards[scenarioId] = ids.toMutableList()
        if (ids.isEmpty()) user.keyboards.remove(scenarioId)
        user.initialised = true
        return null
    }

    private fun editUser(r: Req): Any? {
        val user = account(r)
        val scenarioId = r.int("scenarioId")?.let { scenario(it) }
        val gender = gender(r)
        val birthday = r.text("birthday")
        val constellation = r.text("constellation")
        if (scenarioId == null && gender == null && birthday == null && constellation == null) {
            throw ApiError(400, "没有要修改的资料")
        }
        scenarioId?.let { user.scenarioId = it }
        gender?.let { user.gender = it }
        birthday?.let { user.birthday = it }
        constellation?.let { user.constellation = it }
        return null
    }

    // ---- keyboard and tags ----

    /** The saved keyboard of a scene; a scene never saved starts with the guide's emotions for the user's gender. */
    private fun keyboard(user: Account, scenarioId: Int): MutableList<Int> = user.keyboards.getOrPut(scenarioId) {
        catalog.emotions.filter { !it.refine && it.init && it.scenarioId == scenarioId && Catalog.fits(it.gender, user.gender) }
            .map { it.id }.toMutableList()
    }

    /** how many accounts have the emotion on a keyboard */
    private fun popularity(id: Int) =
        accounts.values.count { a -> a.cancelledAt == null && a.keyboards.values.any { id in it } }

    private fun emotionOut(e: Catalog.Emotion, initFlag: Int? = null, addFlag: Int? = null) =
        EmotionOut(e.id, e.name, e.emoji, e.icon, e.description, popularity(e.id), initFlag, addFlag)

    private fun listByTag(r: Req): Any {
        val tag = catalog.tags.find { it.id == r.needInt("tagId") } ?: throw ApiError(400, "标签不存在")
        val userId = r.long("userId")
        val user = if (userId != null) accounts.values.find { it.id == userId }
        else runCatching { account(r) }.getOrNull()
        val mine = user?.let { keyboard(it, catalog.scenario(r.int("scenarioId"))?.id ?: tag.scenarioId) }.orEmpty()
        return catalog.emotions.filter { !it.refine && it.tagId == tag.id }
            .map { emotionOut(it, if (it.init) 1 else 0, if (it.id in mine) 1 else 0) }
    }

    /** Replaces the keyboard of a scene with newList, in its order. */
    private fun modifyMyKeyBoard(r: Req): Any? {
        val user = account(r)
        val scenarioId = scenario(r.needInt("scenarioId"))
        val list = r.body.get("newList")?.takeIf { it.isJsonArray }?.asJsonArray
            ?: throw ApiError(400, "缺少参数newList")
        val ids = list.map { e ->
            val id = e.takeIf { it.isJsonObject }?.asJsonObject?.get("emotionId")?.asString?.toDoubleOrNull()?.toInt()
            id?.takeIf { catalog.emotion(it)?.refine == false } ?: throw ApiError(400, "表情不存在")
        }.distinct()
        user.keyboards[scenarioId] = ids.toMutableList()
        return null
    }

    // ---- AI replies and conversations ----

    /**
     * The reply is built from the request: type 1 (reply) and 3 (refine) fill the emotion's template with
     * the relation and the content; type 2 (greeting) puts the relation before the chosen opening line.
     */
    private fun sendMessage(r: Req): Any {
        val user = account(r)
        val vip = userOut(user).vipFlag != 0
        if (!vip && user.freeCount <= 0) throw ApiError(3008, "免费次数已用完，开通会员继续使用")
        val content = r.text("content")?.trim().orEmpty()
        if (content.isEmpty()) throw ApiError(400, "请先粘贴内容")
        val scenarioId = scenario(r.int("scenarioId") ?: user.scenarioId)
        val relation = catalog.relation(r.int("relationId"))
        val call = relation?.name ?: "你"
        val reply = when (r.int("type")) {
            2 -> {
                val line = catalog.utterance(r.int("emotionId")) ?: throw ApiError(400, "开场白不存在")
                "$call，${line.content}"
            }
            else -> {
                val e = catalog.emotion(r.int("emotionId")) ?: throw ApiError(400, "表情不存在")
                val text = if (e.refine) content.trimEnd('。', '！', '!', '？', '?', '，', ',', '~', '.', ' ') else content
                e.template.replace("{relation}", call).replace("{content}", text)
            }
        }
        // the given conversation, else the user's conversation with that relation in that scene
        val now = System.currentTimeMillis()
        val relationId = relation?.id ?: 0
        val conversation = r.int("conversionId")?.let { id -> conversations.find { it.id == id && it.userId == user.id } }
            ?: conversations.find { it.userId == user.id && it.scenarioId == scenarioId && it.relationId == relationId }
            ?: Conversation(nextConversationId++, user.id, scenarioId, relationId, relation?.name ?: "新会话", now)
                .also { conversations.add(it) }
        conversation.messages.add(Message(content, true))
        conversation.messages.add(Message(reply, false))
        conversation.updateTime = now
        if (!vip) user.freeCount--
        return reply
    }

    // ---- purchase ----

    private fun payUrl(r: Req, payType: Int): String {
        val user = account(r)
        val order = orders[r.text("orderId")]?.takeIf { it.userId == user.id } ?: throw ApiError(400, "订单不存在")
        if (catalog.paySwitches.none { it.payType == payType && it.status == 1 }) {
            throw ApiError(400, "该支付方式暂不可用")
        }
        order.payType = payType
        return "${baseUrl}pay/page?orderId=${order.id}"
    }

    /** The H5 pay page: shows the order, which stays unpaid. */
    private fun payPage(query: Map<String, String>): Pair<Int, String> {
        val order = synchronized(this) { orders[query["orderId"]] }
            ?: return 404 to "<html><body><p>订单不存在</p></body></html>"
        val channel = catalog.paySwitches.find { it.payType == order.payType }?.name ?: "未选择"
        return 200 to ("<html><head><meta charset=\"utf-8\"><title>订单支付</title></head><body>" +
                "<h3>${order.item.itemName}</h3><p>订单号：${order.id}</p>" +
                "<p>金额：￥${"%.2f".format(order.item.actualPrice)}</p><p>支付方式：$channel</p>" +
                "<p>状态：待支付</p></body></html>")
    }

    // ---- HTTP ----

    private fun handle(ex: HttpExchange) {
        try {
            val query = parseQuery(ex.requestURI.rawQuery)
            val path = ex.requestURI.path
            if (path == "/pay/page") {
                val (status, html) = payPage(query)
                return send(ex, status, html, "text/html")
            }
            val route = routes["${ex.requestMethod} ${path.removePrefix(API)}"]?.takeIf { path.startsWith(API) }
                ?: throw ApiError(404, "接口不存在", 404)
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) JsonObject()
            else JsonParser().parse(text).takeIf { it.isJsonObject }?.asJsonObject ?: throw ApiError(400, "参数错误")
            val data = synchronized(this) { route(Req(query, body, ex.requestHeaders.getFirst("token"))) }
            val answer = JsonObject().apply {
                addProperty("code", 200)
                addProperty("message", "success")
                addProperty("success", true)
                addProperty("timestamp", System.currentTimeMillis())
                if (data != null) add("data", gson.toJsonTree(data))
            }
            send(ex, 200, gson.toJson(answer), "application/json")
        } catch (e: Exception) {
            val error = when (e) {
                is ApiError -> e
                // malformed JSON, or a value of another JSON type than the parameter's
                is JsonParseException, is IllegalStateException, is UnsupportedOperationException ->
                    ApiError(400, "参数错误")
                else -> ApiError(500, "服务器错误", 500).also { e.printStackTrace() }
            }
            val body = linkedMapOf("success" to false, "code" to error.code, "message" to error.message,
                "params" to null, "extra_param" to null)
            send(ex, error.status, errorGson.toJson(body), "application/json")
        } finally {
            ex.close()
        }
    }

    private fun send(ex: HttpExchange, status: Int, text: String, type: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", "$type; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { p ->
            val i = p.indexOf('=')
            val key = if (i < 0) p else p.substring(0, i)
            URLDecoder.decode(key, "UTF-8") to (if (i < 0) "" else URLDecoder.decode(p.substring(i + 1), "UTF-8"))
        }

    private fun time(ms: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(Date(ms))

    companion object {
        private const val API = "/keyboard-prod/api/v1/"

        /** Starts serving on 127.0.0.1:[port] (0 = any free port). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): StubServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val pool = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
            val server = StubServer(http, pool)
            http.createContext("/") { server.handle(it) }
            http.executor = pool
            http.start()
            return server
        }

        /** Runs alone: the argument is the port (0 or none = any free port). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toIntOrNull() ?: 0)
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            println("Stub server listening at ${server.baseUrl} (SMS codes are printed here)")
            Thread.currentThread().join()
        }
    }
}
