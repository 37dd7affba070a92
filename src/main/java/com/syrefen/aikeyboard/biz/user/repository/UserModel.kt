/*
 * Exposes the app's account, conversation, keyboard-content and payment endpoints as static calls.
 * Each call gets the AuthApi client for the V2 service from ServiceFactory, calls the matching
 * AuthApi method with the caller's arguments unchanged, and passes the resulting Observable
 * through RxSchedulers.applySchedulers() before returning it. No state is kept between calls, and
 * none needs another to have run first. Callers subscribe to the returned Observable and read the
 * retrofit2 Response it emits, with single results wrapped in DataEntity and collections in
 * DataListEntity.
 */
package com.syrefen.aikeyboard.biz.user.repository

import com.ralrivo.zl.framwork.http.RxSchedulers
import com.ralrivo.zl.framwork.http.ServiceFactory
import com.ralrivo.zl.framwork.http.model.DataEntity
import com.ralrivo.zl.framwork.http.model.DataListEntity
import com.ralrivo.zl.framwork.http.model.RefreshToken
import com.syrefen.aikeyboard.base.api.AuthApi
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

/**
 * Holds no instance members; all behaviour lives in the companion object, so callers use
 * UserModel.methodName() without constructing it.
 */
class UserModel {
    /**
     * Every function below calls ServiceFactory.getInstance() each time rather than keeping a
     * reference, so each request uses whatever client that factory returns at that moment.
     */
    companion object {
        /**
         * Only the phone string is sent, and the payload is typed Any?, so callers get nothing
         * typed back beyond the DataEntity wrapper and the Response status.
         */
        fun mobileCode(phone: String): Observable<Response<DataEntity<Any?>>> {
            return ServiceFactory.getInstance().getV2Service(AuthApi::class.java).mobileCode(phone)
                .compose(RxSchedulers.applySchedulers())
        }

        /**
         * Takes no arguments, so which account the request applies to is not chosen by anything
         * passed here.
         */
        fun cancelOut(): Observable<Response<DataEntity<Any?>>> {
            return ServiceFactory.getInstance().getV2Service(AuthApi::class.java).cancelOut()
                .compose(RxSchedulers.applySchedulers())
        }

        fun loginOut(): Observable<Response<DataEntity<Any?>>> {
            return ServiceFactory.getInstance().getV2Service(AuthApi::class.java).loginOut()
                .compose(RxSchedulers.applySchedulers())
        }

        /**
         * Pairs with unBindPushCid below, which takes the same clientId String and returns the
         * same DataEntity<String> shape.
         */
        fun bindPushCid(clientId: String): Observable<Response<DataEntity<String>>> {
            return ServiceFactory.getInstance().getV2Service(AuthApi::class.java)
                .bindPushCid(clientId)
                .compose(RxSchedulers.applySchedulers())
        }

        fun unBindPushCid(clientId: String): Observable<Response<DataEntity<String>>> {
            return ServiceFactory.getInstance().getV2Service(AuthApi::class.java)
                .unBindPushCid(clientId)
                .compose(RxSchedulers.applySchedulers())
        }

        /**
         * The whole User object is passed as the request body, and the result is a TokenInfo
         * inside DataEntity.
         */
        fun signInDynamic(body: User): Observable<Response<DataEntity<TokenInfo>>> {
            return ServiceFactory.getInstance().getV2Service(AuthApi::class.java).signInDynamic(body)
                .compose(RxSchedulers.applySchedulers())
        }

        /**
         * Neither getScenarioList nor getBannerList takes parameters, so any filtering has to be
         * done by the caller on the returned list.
         */
        fun getScenarioList(): Observable<Response<DataListEntity<ScenarioInfo>>> {
            return ServiceFactory.getInstance().getV2Service(AuthApi::class.java).getScenarioList()
                .compose(RxSchedulers.applySchedulers())
        }
        fun getBannerList(): Observable<Response<DataListEntity<BannerInfo>>> {
            return ServiceFactory.getInstance().getV2Service(AuthApi::class.java).getBannerList()
                .compose(RxSchedulers.applySchedulers())
        }

        /**
         * The map is forwarded as-is and its keys and value types are not checked here, so a
         * misspelled key reaches AuthApi unchanged; Map<String, Any> only rules out null values at
         * compile time. The same holds for every map-taking call below.
         */
        fun getConversationList(map: Map<String, Any>): Observable<Response<DataEntity<ConversationListInfo>>> {
            return ServiceFactory.getInstance().getV2Service(AuthApi::class.java)
                .getConversationList(map)
                .compose(RxSchedulers.applySchedulers())
        }

        /**
         * This expression-bodied form behaves exactly like the block-bodied functions above, and
         * the scenarioId Int goes straight to AuthApi.getMyKeyboardList.
         */
        fun getMyKeyboardList(scenarioId: Int): Observable<Response<DataListEntity<EmotionInfoBean>>> =
            ServiceFactory.getInstance().getV2Service(AuthApi::class.java)
                .getMyKeyboardList(scenarioId)
                .compose(RxSchedulers.applySchedulers())

        /**
         * Both Int arguments are forwarded in this order, so swapping scenarioId and gender still
         * compiles but sends the wrong values.
         */
        fun getMyRefineList(scenarioId: Int, gender: Int): Observable<Response<DataListEntity<EmotionInfoBean>>> =
            ServiceFactory.getInstance().getV2Service(AuthApi::class.java)
                .getMyRefineList(scenarioId, gender)
                .compose(RxSchedulers.applySchedulers())


        fun getUtteranceList(): Observable<Response<DataListEntity<UtterranceInfo>>> =
            ServiceFactory.getInstance().getV2Service(AuthApi::class.java)
                .getUtteranceList()
                .compose(RxSchedulers.applySchedulers())

        /**
         * Only the scenarioId is sent, and the result is a list of RelationShipInfo for that id.
         */
        fun getRelationships(scenarioId: Int): Observable<Response<DataListEntity<RelationShipInfo>>> =
            ServiceFactory.getInstance().getV2Service(AuthApi::class.java)
                .getRelationships(scenarioId)
                .compose(RxSchedulers.applySchedulers())

        /**
         * Returns the database User model, while getProfile below returns UserInfo; the two are
         * different types and can't be used in place of each other.
         */
        fun getUserInfo(): Observable<Response<DataEntity<User>>> {
            return ServiceFactory.getInstance().getV2Service(AuthApi::class.java).getUserInfo()
                .compose(RxSchedulers.applySchedulers())
        }

        /**
         * The framework's RefreshToken type serves as both the request body and the response
         * payload.
         */
        fun refreshToken(body: RefreshToken): Observable<Response<DataEntity<RefreshToken>>> {
            return ServiceFactory.getInstance().getV2Service(AuthApi::class.java)
                .refreshToken(body)
                .compose(RxSchedulers.applySchedulers())
        }

        fun getProfile(): Observable<Response<DataEntity<UserInfo>>> {
            return ServiceFactory.getInstance().getV2Service(AuthApi::class.java)
                .getProfile()
                .compose(RxSchedulers.applySchedulers())
        }

        /**
         * editProfile yields a UserInfo payload, whereas editUser below yields Any?, so only
         * editProfile gives the caller a typed object back.
         */
        fun editProfile(map: Map<String, Any>): Observable<Response<DataEntity<UserInfo>>> {
            return ServiceFactory.getInstance().getV2Service(AuthApi::class.java)
                .editProfile(map)
                .compose(RxSchedulers.applySchedulers())
        }

        /**
         * Forwards to the AuthApi method of the same name. Its result element type,
         * EmotionInfoBean, is the same one that getMyKeyboardList and getMyRefineList return.
         */
        fun intiEmotionList(map: Map<String, Any>): Observable<Response<DataListEntity<EmotionInfoBean>>> {
            return ServiceFactory.getInstance().getV2Service(AuthApi::class.java)
                .intiEmotionList(map)
                .compose(RxSchedulers.applySchedulers())
        }

        fun initUser(map: Map<String, Any>): Observable<Response<DataEntity<Any?>>> {
            return ServiceFactory.getInstance().getV2Service(AuthApi::class.java)
                .initUser(map)
                .compose(RxSchedulers.applySchedulers())
        }

        fun editUser(map: Map<String, Any>): Observable<Response<DataEntity<Any?>>> {
            return ServiceFactory.getInstance().getV2Service(AuthApi::class.java)
                .editUser(map)
                .compose(RxSchedulers.applySchedulers())
        }

        /**
         * getTagList returns TagInfoBean items and getListByTag returns TagEmotionInfoBean items,
         * and both are driven only by the free-form map.
         */
        fun getTagList(map: Map<String, Any>): Observable<Response<DataListEntity<TagInfoBean>>> {
            return ServiceFactory.getInstance().getV2Service(AuthApi::class.java).getTagList(map)
                .compose(RxSchedulers.applySchedulers())
        }

        fun getListByTag(map: Map<String, Any>): Observable<Response<DataListEntity<TagEmotionInfoBean>>> {
            return ServiceFactory.getInstance().getV2Service(AuthApi::class.java).getListByTag(map)
                .compose(RxSchedulers.applySchedulers())
        }

        /**
         * Unlike the other list-style calls, getMsgList returns a single ConversationInfo inside
         * DataEntity rather than a DataListEntity.
         */
        fun getMsgList(map: Map<String, Any>): Observable<Response<DataEntity<ConversationInfo>>> {
            return ServiceFactory.getInstance().getV2Service(AuthApi::class.java)
                .getMsgList(map)
                .compose(RxSchedulers.applySchedulers())
        }

        fun sendMessage(map: Map<String, Any>): Observable<Response<DataEntity<String>>> {
            return ServiceFactory.getInstance().getV2Service(AuthApi::class.java)
                .sendMessage(map)
                .compose(RxSchedulers.applySchedulers())
        }

        /**
         * The Kotlin name getItemList differs from the AuthApi method itemList, so a search for
         * one name will not find the other.
         */
        fun getItemList(): Observable<Response<DataListEntity<PayItemInfoBean>>> =
            ServiceFactory.getInstance().getV2Service(AuthApi::class.java)
                .itemList()
                .compose(RxSchedulers.applySchedulers())

        fun getSwitchList(): Observable<Response<DataListEntity<PaySwitchInfoBean>>> =
            ServiceFactory.getInstance().getV2Service(AuthApi::class.java)
                .getSwitchList()
                .compose(RxSchedulers.applySchedulers())

        /**
         * createOrder, payWechatH5 and payAlipayH5 all return DataEntity<String>, and the two pay
         * calls take a single orderId String rather than a map.
         */
        fun createOrder(map: Map<String, Any>): Observable<Response<DataEntity<String>>> =
            ServiceFactory.getInstance().getV2Service(AuthApi::class.java)
                .createOrder(map)
                .compose(RxSchedulers.applySchedulers())

        fun payWechatH5(orderId: String): Observable<Response<DataEntity<String>>> =
            ServiceFactory.getInstance().getV2Service(AuthApi::class.java)
                .payWechatH5(orderId)
                .compose(RxSchedulers.applySchedulers())

        fun payAlipayH5(orderId: String): Observable<Response<DataEntity<String>>> =
            ServiceFactory.getInstance().getV2Service(AuthApi::class.java)
                .payAlipayH5(orderId)
                .compose(RxSchedulers.applySchedulers())

        /**
         * modifyMyKeyBoard, report and logUserPortrait all take a map and return Any?, so success
         * can only be judged from the Response and its wrapper, not from a typed result.
         */
        fun modifyMyKeyBoard(map: Map<String, Any>): Observable<Response<DataEntity<Any?>>> =
            ServiceFactory.getInstance().getV2Service(AuthApi::class.java)
                .modifyMyKeyBoard(map)
                .compose(RxSchedulers.applySchedulers())

        fun report(map: Map<String, Any>): Observable<Response<DataEntity<Any?>>> =
            ServiceFactory.getInstance().getV2Service(AuthApi::class.java)
                .report(map)
                .compose(RxSchedulers.applySchedulers())

        /**
         * To add an endpoint, add it to AuthApi and mirror the same three steps used here: get the
         * V2 service, call the method, then compose with applySchedulers.
         */
        fun logUserPortrait(map: Map<String, Any>): Observable<Response<DataEntity<Any?>>> =
            ServiceFactory.getInstance().getV2Service(AuthApi::class.java)
                .logUserPortrait(map)
                .compose(RxSchedulers.applySchedulers())
    }
}
