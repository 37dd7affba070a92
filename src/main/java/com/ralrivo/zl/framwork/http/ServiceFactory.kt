package com.ralrivo.zl.framwork.http

import com.ralrivo.zl.framwork.constants.PK_BASE_URL
import com.ralrivo.zl.framwork.constants.PK_USER_ACCESS_TOKEN
import com.ralrivo.zl.framwork.utils.sp.SPFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * Builds one Retrofit service per API interface (Gson bodies, RxJava 2 calls). The base URL is the
 * base_url setting when set, else the interface's own BASE_URL constant; a service is built anew
 * when that URL changes. Every request carries the stored session token as header "token".
 */
class ServiceFactory private constructor() {

    private class Built(val baseUrl: String, val service: Any)

    private val services = ConcurrentHashMap<Class<*>, Built>()

    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val token = SPFactory.getFixSp().getString(PK_USER_ACCESS_TOKEN, "")
            val request = if (token.isNullOrEmpty()) chain.request()
            else chain.request().newBuilder().header("token", token).build()
            chain.proceed(request)
        }
        .build()

    fun <T : Any> getV2Service(service: Class<T>): T {
        val baseUrl = baseUrlOf(service)
        val built = services[service]?.takeIf { it.baseUrl == baseUrl }
            ?: Built(baseUrl, create(service, baseUrl)).also { services[service] = it }
        return service.cast(built.service)
    }

    private fun <T : Any> create(service: Class<T>, baseUrl: String): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(service)

    private fun baseUrlOf(service: Class<*>): String {
        val url = SPFactory.getFixSp().getString(PK_BASE_URL, null)
            ?.takeIf { it.isNotBlank() }
            ?: service.getField("BASE_URL").get(null) as String
        return if (url.endsWith("/")) url else "$url/"
    }

    companion object {
        private val INSTANCE by lazy { ServiceFactory() }

        @JvmStatic
        fun getInstance(): ServiceFactory = INSTANCE
    }
}
