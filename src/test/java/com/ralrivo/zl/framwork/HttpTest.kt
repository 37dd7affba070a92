/*
 * Robolectric tests for the HTTP layer. They check how ApiResponse turns each upstream Response or
 * error into onSuccess or onFail, how ApiException.handleException maps throwables to codes, how
 * RxBus delivers posts by type, and how ServiceFactory takes the base URL and token from
 * SPFactory's fixed preferences. outcome() flattens each callback into a single string, so that
 * one assertEquals checks one case. server() starts local HttpServers and records them in servers,
 * and stop() shuts them down after each test. init calls Utils.init before every test.
 */
package com.ralrivo.zl.framwork

import android.net.ConnectivityManager
import com.google.gson.JsonParseException
import com.ralrivo.zl.framwork.constants.PK_BASE_URL
import com.ralrivo.zl.framwork.constants.PK_USER_ACCESS_TOKEN
import com.ralrivo.zl.framwork.http.ApiException
import com.ralrivo.zl.framwork.http.ServiceFactory
import com.ralrivo.zl.framwork.http.model.DataEntity
import com.ralrivo.zl.framwork.http.model.ReLoginEvent
import com.ralrivo.zl.framwork.http.v2.ApiResponse
import com.ralrivo.zl.framwork.rxbus.RxBus
import com.ralrivo.zl.framwork.utils.Utils
import com.ralrivo.zl.framwork.utils.sp.SPFactory
import com.sun.net.httpserver.HttpServer
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.apache.http.conn.ConnectTimeoutException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.GET
import java.io.EOFException
import java.net.ConnectException
import java.net.InetSocketAddress
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException

interface PingApi {
    @GET("ping")
    fun ping(): Observable<Response<DataEntity<String>>>

    companion object {
        // The ServiceFactory test gets its replies from the local servers at the PK_BASE_URL
        // setting, not from this address.
        const val BASE_URL = "http://127.0.0.1:1/"
    }
}

@RunWith(RobolectricTestRunner::class)
class HttpTest {
    private val servers = mutableListOf<HttpServer>()

    @Before
    fun init() = Utils.init(RuntimeEnvironment.getApplication())

    @After
    fun stop() = servers.forEach { it.stop(0) }

    /** Feeds one upstream result to an ApiResponse; returns "ok:<body>" or "fail:<code>:<msg>:<model code>". */
    private fun <T> outcome(upstream: Observable<Response<T>>): String {
        var result = ""
        // Observable.just and Observable.error emit during subscribe, so result is already set
        // when the function returns.
        upstream.subscribe(object : ApiResponse<T>() {
            override fun onSuccess(data: T?) { result = "ok:$data" }
            override fun onFail(throwable: ApiException) {
                result = "fail:${throwable.code}:${throwable.msg}:${throwable.errorModel?.code}"
            }
        })
        return result
    }

    /**
     * Builds a failed Response whose JSON error body ApiResponse parses; each case chooses the
     * status and the body.
     */
    private fun error(code: Int, body: String) = Observable.just(
        Response.error<String>(code, ResponseBody.create(MediaType.parse("application/json"), body)))

    @Test
    fun apiResponseMapsReplies() {
        // Subscribed before any reply is sent, so the TestObserver sees every ReLoginEvent posted
        // during this test.
        val relogins = RxBus.getDefault().toObservable(ReLoginEvent::class.java).test()
        assertEquals("ok:hi", outcome(Observable.just(Response.success("hi"))))
        // A 401 whose JSON body carries a code fails with code 0 and the body's message and code,
        // and it posts one ReLoginEvent. The 400 case after it also reads the body but posts
        // nothing, so the count stays at 1.
        assertEquals("fail:0:请重新登录:1011",
            outcome(error(401, """{"success":false,"code":1011,"message":"请重新登录"}""")))
        assertEquals(listOf("请重新登录"), relogins.values().map { it.msg })
        assertEquals("fail:0:免费次数已用完:3008",
            outcome(error(400, """{"success":false,"code":3008,"message":"免费次数已用完"}""")))
        assertEquals(1, relogins.valueCount())
        // When there is no usable error model, whether the body is not JSON or is an empty object,
        // the HTTP status becomes the code and the message is "Response.error()".
        assertEquals("fail:400:Response.error():null", outcome(error(400, "<html>bad gateway</html>")))
        assertEquals("fail:503:Response.error():null", outcome(error(503, "{}")))
        // An EOFException counts as a success with null data, not as a failure.
        assertEquals("ok:null", outcome(Observable.error<Response<String>>(EOFException())))
        assertEquals("fail:1006:连接超时:null", outcome(Observable.error<Response<String>>(SocketTimeoutException())))

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // With no active network, ApiResponse reports code 1002 even for a successful reply.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertEquals("no network cancels the request", "fail:1002:当前无网络，请联网重试:null",
            outcome(Observable.just(Response.success("hi"))))
    }

    @Test
    fun apiExceptionMapsThrowables() {
        // The HttpException and the unmatched IllegalStateException both expect 1000.
        val http = HttpException(Response.error<Any>(500, ResponseBody.create(null, "")))
        val cases = listOf(
            http to 1000, JsonParseException("x") to 1001, ConnectException() to 1002,
            ClassCastException() to 1003, SSLHandshakeException("x") to 1005,
            ConnectTimeoutException() to 1006, IllegalStateException() to 1000,
        )
        // Each throwable's toString is used as the assertion message, so a failure names its case.
        for ((e, code) in cases) assertEquals(e.toString(), code, ApiException.handleException(e).code)
        // A ConnectException gets the same message that the no-network case produces.
        assertEquals("当前无网络，请联网重试", ApiException.handleException(ConnectException()).msg)
    }

    @Test
    fun rxBusDeliversToCurrentSubscribersByType() {
        // This post comes before the subscription, so it is not replayed. The Int posted next does
        // not match String, which leaves only "after".
        RxBus.getDefault().post("before")
        val strings = RxBus.getDefault().toObservable(String::class.java).test()
        RxBus.getDefault().post(1)
        RxBus.getDefault().post("after")
        strings.assertValues("after")
    }

    private fun server(reply: String): Pair<String, MutableList<String?>> {
        val tokens = mutableListOf<String?>()
        // Port 0 lets the system pick a free port, which is read back from server.address below.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Records each request's token header, or null when the header is absent, and answers with
        // a JSON body whose data is reply.
        server.createContext("/ping") { ex ->
            tokens += ex.requestHeaders.getFirst("token")
            val body = """{"code":200,"data":"$reply"}""".toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        // Kept in servers so that stop() shuts this server down after the test.
        servers += server
        return "http://127.0.0.1:${server.address.port}" to tokens
    }

    /**
     * blockingFirst waits for the reply, and the non-null assertion fails the test if the body is
     * missing.
     */
    private fun ping() =
        ServiceFactory.getInstance().getV2Service(PingApi::class.java).ping().blockingFirst().body()!!.data

    @Test
    fun serviceFactoryUsesBaseUrlSettingAndSendsToken() {
        val (urlA, tokensA) = server("a")
        val (urlB, tokensB) = server("b")
        val sp = SPFactory.getFixSp()
        // commit writes synchronously, so the next request already sees this URL and token.
        sp.edit().putString(PK_BASE_URL, urlA).putString(PK_USER_ACCESS_TOKEN, "tok-1").commit()
        assertEquals("a", ping())
        assertEquals(listOf("tok-1"), tokensA)

        // The second URL ends in a slash and the token is removed. The reply from B shows the new
        // URL is read on the next call, and the single null shows that no token header was sent.
        sp.edit().putString(PK_BASE_URL, "$urlB/").remove(PK_USER_ACCESS_TOKEN).commit()
        assertEquals("b", ping())
        assertEquals(listOf<String?>(null), tokensB)
    }
}
