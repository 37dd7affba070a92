/*
 * Turns server failures and thrown errors into one ApiException type with a numeric code and a
 * user-facing message. Server-reported failures use the first handleException and keep the
 * server's own status as the code. Thrown errors use the second, which maps the exception type to
 * a code from ERROR. The observers in this package call both and pass the result to onFail.
 */
package com.ralrivo.zl.framwork.http

import android.net.ParseException
import com.google.gson.JsonParseException
import com.ralrivo.zl.framwork.http.model.ErrorModel
import java.io.NotSerializableException
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException

class ApiException(throwable: Throwable, val code: Int, val msg: String, val errorModel: ErrorModel?) :
    Exception(msg, throwable) {

    companion object {

        /**
         * The message is wrapped in a new RuntimeException, so the cause is never null even when
         * nothing was thrown.
         */
        fun handleException(code: Int, message: String, errorModel: ErrorModel?): ApiException {
            return ApiException(RuntimeException(message), code, message, errorModel)
        }

        /**
         * Branches are tested in order and the first type match wins; a type not listed gets
         * UNKNOWN with the generic message. The original exception is kept as the cause.
         */
        fun handleException(e: Throwable): ApiException {
            return when (e) {
                is HttpException -> ApiException(e, ERROR.UNKNOWN, "Http错误", null)
                is JsonParseException -> ApiException(e, ERROR.PARSE_ERROR, "解析错误", null)
                is JSONException -> ApiException(e, ERROR.PARSE_ERROR, "解析错误", null)
                is ParseException -> ApiException(e, ERROR.PARSE_ERROR, "解析错误", null)
                is NotSerializableException -> ApiException(e, ERROR.PARSE_ERROR, "解析错误", null)
                is ConnectException -> ApiException(e, ERROR.NETWORD_ERROR, "当前无网络，请联网重试", null)
                is SSLHandshakeException -> ApiException(e, ERROR.SSL_ERROR, "证书验证失败", null)
                is ConnectTimeoutException -> ApiException(e, ERROR.TIMEOUT_ERROR, "连接超时", null)
                is SocketTimeoutException -> ApiException(e, ERROR.TIMEOUT_ERROR, "连接超时", null)
                is ClassCastException -> ApiException(e, ERROR.CAST_ERROR, "类型转换错误", null)
                else -> ApiException(e, ERROR.UNKNOWN, "未知错误", null)
            }
        }
    }

    /**
     * Codes are derived from 1000: PARSE_ERROR 1001, NETWORD_ERROR 1002, CAST_ERROR 1003,
     * SSL_ERROR 1005 (because it adds 2), TIMEOUT_ERROR 1006.
     */
    object ERROR {
        val UNKNOWN = 1000//未知错误

        val PARSE_ERROR = UNKNOWN + 1//解析错误

        val NETWORD_ERROR = PARSE_ERROR + 1//网络错误

        val CAST_ERROR = NETWORD_ERROR + 1//类型转换错误

        val SSL_ERROR = CAST_ERROR + 2//证书出错

        val TIMEOUT_ERROR = SSL_ERROR + 1// 连接超时
    }

}
