/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method returns an RxJava
 * Observable that runs the call on subscription and emits one retrofit Response, so callers check
 * the status code and read the DataEntity or DataListEntity body themselves. Request data goes
 * either into query parameters or into a converted @Body, often a Map<String, Any> that the caller
 * fills.
 */
package com.syrefen.aikeyboard.base.api

import com.ralrivo.zl.framwork.http.model.DataEntity
import com.ralrivo.zl.framwork.http.model.DataListEntity
import com.ralrivo.zl.framwork.http.model.RefreshToken
import com.syrefen.aikeyboard.base.db.model.User
import com.syrefen.aikeyboard.base.model.BannerInfo
import com.syrefen.aikeyboard.base.model.ConversationInfo
import com.syrefen.aikeyboard.base.model.ConversationListInfo
import com.syrefen.aikeyboard.base.model.EmotionInfoBean
import com.syrefen.aikeyboard.base.model.PayItemInfoBean
import com.syrefen.aikeyboard.base.model.PaySwitchInfoBean
import com.syrefen.aikeyboard.base.model.RelationShipInfo
import com.syrefen.aikeyboard.base.model.ScenarioInfo
import com.syrefen.aikeyboard.base.model.TagEmotionInfoBean
import com.syrefen.aikeyboard.base.model.TagInfoBean
import com.syrefen.aikeyboard.base.model.TokenInfo
import com.syrefen.aikeyboard.base.model.UserInfo
import com.syrefen.aikeyboard.base.model.UtterranceInfo
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths that start with '/' replace the base URL's path and keep only its host, so those endpoints
 * spell out the /keyboard-prod prefix in full. Paths without a leading slash, such as the first
 * four here and refreshToken, resolve relative to the base URL's path.
 */
interface AuthApi {
    @GET("api/user/account/profile")
    fun getProfile(): Observable<Response<DataEntity<UserInfo>>>

    @POST("api/user/account/profile/edit")
    @JvmSuppressWildcards
    fun editProfile(@Body params: Map<String, Any>): Observable<Response<DataEntity<UserInfo>>>

    /**
     * 定向推送用
     * （参数1）clientId 为cid
     */
    @GET("api/user/push/bind")
    fun bindPushCid(@Query("clientId") clientId: String): Observable<Response<DataEntity<String>>>

    /**
     * 定向推送用
     * （参数1）clientId 为cid
     */
    @GET("api/user/push/unbind")
    fun unBindPushCid(@Query("clientId") clientId: String): Observable<Response<DataEntity<String>>>

    /**
     * The whole User becomes the request body, so every serializable property is sent, including
     * defaults such as gender 0.
     */
    @POST("/keyboard-prod/api/v1/auth/login")
    fun signInDynamic(
        @Body requestBody: User
    ): Observable<Response<DataEntity<TokenInfo>>>

    @POST("/keyboard-prod/api/v1/auth/logout")
    fun loginOut(): Observable<Response<DataEntity<Any>>>

    @GET("/keyboard-prod/api/v1/item/itemList")
    fun itemList(): Observable<Response<DataListEntity<PayItemInfoBean>>>

    /**
     * Annotating only the type argument keeps Any from becoming a wildcard, as on editProfile.
     */
    @POST("/keyboard-prod/api/v1/order/createOrder")
    fun createOrder(
        @Body requestBody: Map<String, @JvmSuppressWildcards Any>
    ): Observable<Response<DataEntity<String>>>

    /**
     * orderId goes in the URL query string even though this is a POST.
     */
    @POST("/keyboard-prod/api/v1/pay/wechat/H5")
    fun payWechatH5(@Query("orderId") orderId: String): Observable<Response<DataEntity<String>>>

    @POST("/keyboard-prod/api/v1/pay/alipay/H5")
    fun payAlipayH5(@Query("orderId") orderId: String): Observable<Response<DataEntity<String>>>

    @GET("/keyboard-prod/api/v1/pay-switch/list")
    fun getSwitchList(): Observable<Response<DataListEntity<PaySwitchInfoBean>>>

    @GET("/keyboard-prod/api/v1/user/getUserDetail")
    fun getUserInfo(): Observable<Response<DataEntity<User>>>

    @POST("/keyboard-prod/api/v1/user/initUser")
    fun initUser(
        @Body requestBody: Map<String, @JvmSuppressWildcards Any>
    ): Observable<Response<DataEntity<Any>>>

    /**
     * The phone number travels in the query string of a GET, so it is part of the request URL.
     */
    @GET("/keyboard-prod/api/v1/auth/sendSms")
    fun mobileCode(@Query("phone") phone: String): Observable<Response<DataEntity<Any>>>

    @GET("/keyboard-prod/api/v1/scenario-keyboard/getScenarioList")
    fun getScenarioList(): Observable<Response<DataListEntity<ScenarioInfo>>>

    @GET("/keyboard-prod/api/v1/opponent-identity-relationship/getRelationList")
    fun getRelationships(@Query("scenarioId") scenarioId: Int):
            Observable<Response<DataListEntity<RelationShipInfo>>>

    @GET("/keyboard-prod/api/v1/emotion-model/myKeyboardList")
    fun getMyKeyboardList(@Query("scenarioId") scenarioId: Int):
            Observable<Response<DataListEntity<EmotionInfoBean>>>

    /**
     * Both Int values are written with toString, e.g. scenarioId=3&gender=1.
     */
    @GET("/keyboard-prod/api/v1/refine-world/getList")
    fun getMyRefineList(@Query("scenarioId") scenarioId: Int,@Query("gender") gender: Int):
            Observable<Response<DataListEntity<EmotionInfoBean>>>

    @GET("/keyboard-prod/api/v1/emotion-model/intiEmotionList")
    fun intiEmotionList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>):
            Observable<Response<DataListEntity<EmotionInfoBean>>>

    @GET("/keyboard-prod/api/v1/emotion-model/listByTag")
    fun getListByTag(@QueryMap map: Map<String, @JvmSuppressWildcards Any>):
            Observable<Response<DataListEntity<TagEmotionInfoBean>>>

    @POST("/keyboard-prod/api/v1/tag-category/tagList")
    fun getTagList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>):
            Observable<Response<DataListEntity<TagInfoBean>>>

    @POST("/keyboard-prod/api/v1/user-historical-conversation/pageHistoryConversation")
    fun getConversationList(@Body map: Map<String, @JvmSuppressWildcards Any>):
            Observable<Response<DataEntity<ConversationListInfo>>>

    @POST("/keyboard-prod/api/v1/conversion-message-record/pageRecords")
    fun getMsgList(@Body map: Map<String, @JvmSuppressWildcards Any>):
            Observable<Response<DataEntity<ConversationInfo>>>

    @POST("/keyboard-prod/api/v1/ai/sendMessage")
    fun sendMessage(@Body map: Map<String, @JvmSuppressWildcards Any>):
            Observable<Response<DataEntity<String>>>

    @POST("/keyboard-prod/api/v1/initiate-utterances-tag/getUtteranceList")
    fun getUtteranceList():
            Observable<Response<DataListEntity<UtterranceInfo>>>

    @POST("/keyboard-prod/api/v1/user-emotion-relation/modifyMyKeyBoard")
    fun modifyMyKeyBoard(@Body map: Map<String, @JvmSuppressWildcards Any>):
            Observable<Response<DataEntity<Any>>>

    @GET("/keyboard-prod/api/v1/push-banner/getBannerList")
    fun getBannerList():
            Observable<Response<DataListEntity<BannerInfo>>>

    @POST("/keyboard-prod/api/v1/behavior-portrait/logUserPortrait")
    fun logUserPortrait(@Body map: Map<String, @JvmSuppressWildcards Any>):
            Observable<Response<DataEntity<Any>>>

    @POST("/keyboard-prod/api/v1/user/editUser")
    fun editUser(@Body map: Map<String, @JvmSuppressWildcards Any>):
            Observable<Response<DataEntity<Any>>>

    @POST("/keyboard-prod/api/v1/report-record/report")
    fun report(@Body map: Map<String, @JvmSuppressWildcards Any>):
            Observable<Response<DataEntity<Any>>>

    @GET("/keyboard-prod/api/v1/user/applyCancel")
    fun cancelOut():
            Observable<Response<DataEntity<Any>>>

    /**
     * BASE_URL ends with '/', which Retrofit requires of a base URL. BASE_URL_PATH equals the
     * prefix that the absolute paths above repeat.
     */
    companion object {
        const val BASE_URL = "https://www.aikeyboard.example/"
        const val BASE_URL_PATH = "/keyboard-prod"
    }
    /**
     * The request sends a RefreshToken and expects one back inside the same wrapper.
     */
    @POST("user-center/auth/refresh")
    fun refreshToken(@Body body: RefreshToken): Observable<Response<DataEntity<RefreshToken>>>
}
