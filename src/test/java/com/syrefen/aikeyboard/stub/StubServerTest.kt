package com.syrefen.aikeyboard.stub

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The stand-in backend's own rules that the app's jobs rest on. */
class StubServerTest {
    private val server = StubServer.start(0)
    private val client = OkHttpClient()

    @After
    fun stop() = server.stop()

    /** One AuthApi call: HTTP status and the JSON answer. */
    private fun call(method: String, path: String, token: String? = null, body: Any? = null): Pair<Int, JsonObject> {
        val request = Request.Builder().url(server.baseUrl + "keyboard-prod/api/v1/" + path)
        token?.let { request.header("token", it) }
        val json = Gson().toJson(body ?: emptyMap<String, Any>())
        if (method == "POST") request.post(RequestBody.create(MediaType.parse("application/json"), json))
        client.newCall(request.build()).execute().use {
            return it.code() to JsonParser().parse(it.body()!!.string()).asJsonObject
        }
    }

    private fun data(answer: Pair<Int, JsonObject>) = answer.second["data"]

    private fun login(phone: String, code: String? = null): Pair<Int, JsonObject> {
        if (code == null) call("GET", "auth/sendSms?phone=$phone")
        return call("POST", "auth/login", body = mapOf("phone" to phone, "code" to (code ?: server.lastCode(phone))))
    }

    private fun token(phone: String) = data(login(phone)).asJsonObject["token"].asString

    @Test
    fun loginTakesOnlyTheSentCodeAndUserCallsNeedASession() {
        val phone = "13800000001"
        assertEquals(200, call("GET", "auth/sendSms?phone=$phone").first)
        val code = server.lastCode(phone)!!
        val wrong = login(phone, if (code == "000000") "111111" else "000000")
        assertEquals(400, wrong.first)
        assertEquals("验证码错误", wrong.second["message"].asString)

        val info = data(login(phone, code)).asJsonObject
        assertEquals(1, info["flag"].asInt) // profile not initialised: the guide comes next
        assertEquals(2, info["loginType"].asInt) // newly registered
        assertEquals(1002, login(phone, code).second["code"].asInt) // a code serves once

        val noSession = call("GET", "user/getUserDetail")
        assertEquals(401, noSession.first)
        assertEquals(1011, noSession.second["code"].asInt)
        val token = info["token"].asString
        assertEquals(phone, data(call("GET", "user/getUserDetail", token)).asJsonObject["phone"].asString)
        call("POST", "auth/logout", token)
        assertEquals(1011, call("GET", "user/getUserDetail", token).second["code"].asInt)
    }

    @Test
    fun repliesStopWith3008WhenTheFreeOnesAreUsedUpUnlessVip() {
        val phone = "13800000002"
        val token = token(phone)
        val free = data(call("GET", "user/getUserDetail", token)).asJsonObject["freeCount"].asInt
        val ask = mapOf("content" to "周五前交报告", "emotionId" to 2, "type" to 1, "relationId" to 100, "scenarioId" to 1)
        val reply = data(call("POST", "ai/sendMessage", token, ask)).asString
        assertTrue(reply, "周五前交报告" in reply && "老板" in reply)
        repeat(free - 1) { assertEquals(200, call("POST", "ai/sendMessage", token, ask).first) }

        val over = call("POST", "ai/sendMessage", token, ask)
        assertEquals(400, over.first)
        assertEquals(3008, over.second["code"].asInt)
        server.makeVip(phone)
        assertEquals(200, call("POST", "ai/sendMessage", token, ask).first)
    }

    @Test
    fun aSavedKeyboardIsWhatMyKeyboardListReturnsNext() {
        val phone = "13800000003"
        val token = token(phone)
        fun keyboard() = data(call("GET", "emotion-model/myKeyboardList?scenarioId=2", token)).asJsonArray
            .map { it.asJsonObject["id"].asInt }
        val guide = mapOf("gender" to 2, "birthday" to "2000-01-01", "constellation" to "摩羯座", "scenarioId" to 2,
            "emotionIds" to listOf(13, 11))
        assertEquals(200, call("POST", "user/initUser", token, guide).first)
        assertEquals(listOf(13, 11), keyboard())

        val newList = listOf(15, 13).map { mapOf("emotionId" to it, "sortWeight" to 1) }
        call("POST", "user-emotion-relation/modifyMyKeyBoard", token, mapOf("scenarioId" to 2, "newList" to newList))
        assertEquals(listOf(15, 13), keyboard())
        // the market marks what is on the keyboard
        val added = data(call("GET", "emotion-model/listByTag?tagId=3&scenarioId=2", token)).asJsonArray
            .map { it.asJsonObject }.filter { it["addFlag"].asInt == 1 }.map { it["id"].asInt }
        assertEquals(listOf(15), added)
        // a later login finds the profile initialised
        val again = data(login(phone)).asJsonObject
        assertEquals(2, again["flag"].asInt)
        assertEquals(1, again["loginType"].asInt)
    }
}
