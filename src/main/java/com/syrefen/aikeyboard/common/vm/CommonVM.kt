/*
 * Fetches and edits user, scenario, keyboard, payment and chat data through UserModel, and turns
 * each Rx response into a SuccessCase or FailCase set on a LiveData kept for that request. Every
 * request has the same shape: subscribe with an ApiResponse, set the LiveData in onSuccess or
 * onFail, and pass the subscription to addSubscription. Most list fetches also write the received
 * data as JSON to AppConfig under a fixed key before publishing it. Some calls lead into others:
 * initUser leads to getUserInfo, which hands the user to UserManager and then starts the item,
 * switch, banner, conversation, keyboard and refine fetches. modifyMyKeyBoard and editUser start a
 * refetch of the keyboard lists.
 */
package com.syrefen.aikeyboard.common.vm

import androidx.lifecycle.MutableLiveData
import com.ralrivo.zl.framwork.base.ui.AbsActivity
import com.ralrivo.zl.framwork.base.ui.CActivityManager
import com.ralrivo.zl.framwork.base.vm.BaseListVm
import com.ralrivo.zl.framwork.http.ApiException
import com.ralrivo.zl.framwork.http.model.DataEntity
import com.ralrivo.zl.framwork.http.model.DataListEntity
import com.ralrivo.zl.framwork.http.v2.ApiResponse
import com.ralrivo.zl.framwork.http.v2.DataCase
import com.ralrivo.zl.framwork.http.v2.FailCase
import com.ralrivo.zl.framwork.http.v2.SuccessCase
import com.ralrivo.zl.framwork.rxbus.RxBus
import com.ralrivo.zl.framwork.utils.json.GsonUtils
import com.syrefen.aikeyboard.base.config.AppConfig
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.base.db.model.User
import com.syrefen.aikeyboard.base.event.ModifyKeyboardEvent
import com.syrefen.aikeyboard.base.model.BannerInfo
import com.syrefen.aikeyboard.base.model.ConversationInfo
import com.syrefen.aikeyboard.base.model.ConversationListInfo
import com.syrefen.aikeyboard.base.model.EmotionInfoBean
import com.syrefen.aikeyboard.base.model.IMessageInfo
import com.syrefen.aikeyboard.base.model.PayItemInfoBean
import com.syrefen.aikeyboard.base.model.PaySwitchInfoBean
import com.syrefen.aikeyboard.base.model.RelationShipInfo
import com.syrefen.aikeyboard.base.model.ScenarioInfo
import com.syrefen.aikeyboard.base.model.TokenInfo
import com.syrefen.aikeyboard.base.model.UtterranceInfo
import com.syrefen.aikeyboard.biz.pay.PayDemoActivity
import com.syrefen.aikeyboard.biz.user.repository.UserModel

/**
 * Shared base for screens that call UserModel. Each request publishes its outcome as a DataCase on
 * its own LiveData, and its subscription is registered through addSubscription.
 */
abstract class CommonVM : BaseListVm() {
    /**
     * Each LiveData here is set with setValue. LiveData only allows that on the main thread, so
     * these callbacks rely on UserModel delivering its results there.
     */
    val mBanner = MutableLiveData<DataCase<MutableList<BannerInfo>>>()
    val mConversationList = MutableLiveData<DataCase<ConversationListInfo>>()
    val mScenarioList = MutableLiveData<DataCase<MutableList<ScenarioInfo>>>()
    val mUtterranceInfoList = MutableLiveData<DataCase<MutableList<UtterranceInfo>>>()
    val mRelationships = MutableLiveData<DataCase<MutableList<RelationShipInfo>>>()
    val mMyKeyboardList = MutableLiveData<DataCase<MutableList<EmotionInfoBean>>>()
    val mMyRefineList = MutableLiveData<DataCase<MutableList<EmotionInfoBean>>>()
    val mItemList = MutableLiveData<DataCase<MutableList<PayItemInfoBean?>>>()
    val mSwitchList = MutableLiveData<DataCase<MutableList<PaySwitchInfoBean?>>>()
    val loginCase = MutableLiveData<DataCase<Any>>()
    val initUser = MutableLiveData<DataCase<String>>()
    val editUser = MutableLiveData<DataCase<String>>()
    val mModifyMyKeyboardList = MutableLiveData<DataCase<Any>>()
    /**
     * Request map reused by every getConversationList call. Each call overwrites its scenarioId
     * entry, and any other entries a caller has put here are sent with it and stay for later
     * calls.
     */
    var map: MutableMap<String, Any> = mutableMapOf()

    /**
     * On success this starts a keyboard-list refetch for the current user's scenario and then sets
     * mModifyMyKeyboardList to a SuccessCase with no payload. The fresh list reaches
     * mMyKeyboardList later, when that second request finishes.
     */
    fun modifyMyKeyBoard(map: Map<String, Any>) {
        UserModel.modifyMyKeyBoard(map)
            .subscribeWith(object : ApiResponse<DataEntity<Any?>>() {
                override fun onSuccess(result: DataEntity<Any?>?) {
                    // The scenario comes from UserManager's current user, not from the map sent to
                    // the server.
                    getMyKeyboardList(UserManager.getInstance().currentUser.scenarioId)
                    mModifyMyKeyboardList.value = SuccessCase()
                }

                override fun onFail(error: ApiException) {
                    mModifyMyKeyboardList.value = FailCase(error.msg)
                }

            }).also { addSubscription(it) }
    }

    /**
     * The refetch uses the scenario from the request map, not from UserManager.
     */
    fun editUser(map: Map<String, Any>) {
        UserModel.editUser(map)
            .subscribeWith(object : ApiResponse<DataEntity<Any?>>() {
                override fun onSuccess(result: DataEntity<Any?>?) {
                    // The keyboard list is refetched only when the map has scenarioId, and the
                    // refine list only when it has both scenarioId and gender. For example,
                    // {scenarioId: 3} refetches only the keyboard list for 3, and {gender: 1}
                    // alone refetches nothing. Both values are cast with as Int, so any other type
                    // throws inside onSuccess.
                    map["scenarioId"]?.let { scenarioId ->
                        getMyKeyboardList(scenarioId as Int)
                        map["gender"]?.let { gender ->
                            getMyRefineList(
                                scenarioId,
                                gender as Int
                            )
                        }
                    }

                    // editUser is set to a SuccessCase whether or not any refetch was started.
                    editUser.value = SuccessCase()
                }

                override fun onFail(error: ApiException) {
                    editUser.value = FailCase(error.msg)
                }

            }).also { addSubscription(it) }
    }

    /**
     * When the result or its data is null, mScenarioList is not set, so observers keep the
     * previous value.
     */
    fun getScenarioList() {
        UserModel.getScenarioList()
            .subscribeWith(object : ApiResponse<DataListEntity<ScenarioInfo>>() {
                override fun onSuccess(result: DataListEntity<ScenarioInfo>?) {
                    result?.let {
                        it.data?.let { scenarios ->
                            AppConfig.saveJson(GsonUtils.toJson(scenarios), "getScenarioList")
                            for (item in scenarios) {
                                // One relationships request is made per scenario. Every result
                                // lands on the same mRelationships, so observers end up holding
                                // whichever response arrives last.
                                getRelationships(item.id)
                            }
                            mScenarioList.value = SuccessCase(scenarios.toMutableList())
                        }
                    }
                }

                override fun onFail(error: ApiException) {
                    mScenarioList.value = FailCase(error.msg)
                }

            }).also { addSubscription(it) }
    }

    /**
     * Same pattern as the other list fetches: cache the list, then publish it. Null data publishes
     * nothing.
     */
    fun getUtteranceList() {
        UserModel.getUtteranceList()
            .subscribeWith(object : ApiResponse<DataListEntity<UtterranceInfo>>() {
                override fun onSuccess(result: DataListEntity<UtterranceInfo>?) {
                    result?.data?.let {
                        AppConfig.saveJson(GsonUtils.toJson(it), "getUtteranceList")
                        mUtterranceInfoList.value = SuccessCase(it.toMutableList())
                    }
                }

                override fun onFail(error: ApiException) {
                    mUtterranceInfoList.value = FailCase(error.msg)
                }

            }).also { addSubscription(it) }
    }

    /**
     * Callers get results only through the shared mRelationships, so calls for different scenarios
     * cannot be told apart there.
     */
    fun getRelationships(scenarioId: Int) {
        UserModel.getRelationships(scenarioId)
            .subscribeWith(object : ApiResponse<DataListEntity<RelationShipInfo>>() {
                override fun onSuccess(result: DataListEntity<RelationShipInfo>?) {
                    result?.data?.let {

                        // The cache key ends with the scenario id. For example, scenario 5 is
                        // stored under getRelationships5, so each scenario keeps its own cached
                        // list even though the LiveData is shared.
                        AppConfig.saveJson(GsonUtils.toJson(it), "getRelationships$scenarioId")
                        mRelationships.value = SuccessCase(it.toMutableList())
                    }
                }

                override fun onFail(error: ApiException) {
                    mRelationships.value = FailCase(error.msg)
                }

            }).also { addSubscription(it) }
    }

    /**
     * Success and failure go to different LiveData: success sets initUser, but failure sets
     * loginCase. Observers of initUser therefore never receive a FailCase from here.
     */
    fun initUser(map: Map<String, Any>) {
        UserModel.initUser(map)
            .subscribeWith(object : ApiResponse<DataEntity<Any?>>() {
                override fun onSuccess(result: DataEntity<Any?>?) {
                    initUser.value = SuccessCase()
                    // Builds the TokenInfo that getUserInfo passes to UserManager.onUserLoggedIn.
                    // It uses the token already held by UserManager and flag 2.
                    val info = TokenInfo()
                    info.token = UserManager.getInstance().token
                    info.flag = 2
                    getUserInfo(info)
                }

                override fun onFail(error: ApiException) {
                    loginCase.value = FailCase(error.msg)
                }

            }).also { addSubscription(it) }
    }

    /**
     * If token is null, the fetched user is not handed to UserManager, but every follow-up fetch
     * below still runs.
     */
    fun getUserInfo(token: TokenInfo?) {
        UserModel.getUserInfo()
            .subscribeWith(object : ApiResponse<DataEntity<User>>() {
                override fun onSuccess(result: DataEntity<User>?) {
                    result?.data?.let {
                        // onUserLoggedIn is called before the follow-up fetches start.
                        // getConversationList reads its scenario from UserManager's current user,
                        // while the keyboard and refine fetches take theirs from the fetched user.
                        token?.let { t ->
                            UserManager.getInstance().onUserLoggedIn(t.token, t.flag, it, true)
                        }
                        getItemList()
                        getSwitchList()
                        getBannerList()
                        getConversationList()
                        getMyKeyboardList(it.scenarioId)
                        getMyRefineList(it.scenarioId, it.gender)
                    }

                    // loginCase becomes SuccessCase even when data is null.
                    loginCase.value = SuccessCase()
                }

                override fun onFail(error: ApiException) {
                    loginCase.value = FailCase(error.msg)
                }

            }).also { addSubscription(it) }
    }

    /**
     * Unlike the list fetches, null data here publishes a FailCase carrying the response message.
     * That message is null when the whole result is null.
     */
    fun getConversationList() {
        // The scenario is written into the shared map on every call, so the request always sends
        // the current user's scenario.
        map["scenarioId"] = UserManager.getInstance().currentUser.scenarioId
        UserModel.getConversationList(map)
            .subscribeWith(object : ApiResponse<DataEntity<ConversationListInfo>>() {
                override fun onSuccess(result: DataEntity<ConversationListInfo>?) {
                    result?.data?.let {
                        AppConfig.saveJson(GsonUtils.toJson(it), "getConversationList")
                        mConversationList.value = SuccessCase(it)
                    } ?: run { mConversationList.value = FailCase(result?.message) }
                }

                override fun onFail(error: ApiException) {
                    mConversationList.value = FailCase(error.msg)
                }

            }).also { addSubscription(it) }
    }

    /**
     * Called from modifyMyKeyBoard, editUser and getUserInfo, and each call replaces
     * mMyKeyboardList with the newest response.
     */
    fun getMyKeyboardList(scenarioId: Int) {
        UserModel.getMyKeyboardList(scenarioId)
            .subscribeWith(object : ApiResponse<DataListEntity<EmotionInfoBean>>() {
                override fun onSuccess(result: DataListEntity<EmotionInfoBean>?) {
                    result?.data?.let {
                        // ModifyKeyboardEvent is posted only after a non-null list has been cached
                        // and published. Null data or a failure posts nothing.
                        AppConfig.saveJson(GsonUtils.toJson(it), "getMyKeyboardList")
                        mMyKeyboardList.value = SuccessCase(it.toMutableList())
                        //键盘刷新后回调
                        RxBus.getDefault().post(ModifyKeyboardEvent())
                    }

                }

                override fun onFail(error: ApiException) {
                    mMyKeyboardList.value = FailCase(error.msg)
                }

            }).also { addSubscription(it) }
    }

    /**
     * The list depends on both scenario and gender. Its cache key has neither value in it, so each
     * fetch overwrites the previous cached list.
     */
    fun getMyRefineList(scenarioId: Int, gender: Int) {
        UserModel.getMyRefineList(scenarioId, gender)
            .subscribeWith(object : ApiResponse<DataListEntity<EmotionInfoBean>>() {
                override fun onSuccess(result: DataListEntity<EmotionInfoBean>?) {
                    result?.data?.let {
                        AppConfig.saveJson(GsonUtils.toJson(it), "getMyRefineList")
                        mMyRefineList.value = SuccessCase(it.toMutableList())
                    }
                }

                override fun onFail(error: ApiException) {
                    mMyRefineList.value = FailCase(error.msg)
                }

            }).also { addSubscription(it) }
    }

    /**
     * Same pattern as the other list fetches. The banner list is cached under getBannerList, and
     * null data leaves mBanner unchanged.
     */
    fun getBannerList() {
        UserModel.getBannerList()
            .subscribeWith(object : ApiResponse<DataListEntity<BannerInfo>>() {
                override fun onSuccess(result: DataListEntity<BannerInfo>?) {
                    result?.data?.let {
                        AppConfig.saveJson(GsonUtils.toJson(it), "getBannerList")
                        mBanner.value = SuccessCase(it.toMutableList())
                    }
                }

                override fun onFail(error: ApiException) {
                    mBanner.value = FailCase(error.msg)
                }

            }).also { addSubscription(it) }
    }

    /**
     * Started by getUserInfo after login. The item list is cached under getItemList, and null data
     * leaves mItemList unchanged.
     */
    fun getItemList() {
        UserModel.getItemList()
            .subscribeWith(object : ApiResponse<DataListEntity<PayItemInfoBean>>() {
                override fun onSuccess(result: DataListEntity<PayItemInfoBean>?) {
                    result?.data?.let {
                        AppConfig.saveJson(GsonUtils.toJson(it), "getItemList")
                        mItemList.value = SuccessCase(it.toMutableList())
                    }
                }

                override fun onFail(error: ApiException) {
                    mItemList.value = FailCase(error.msg)
                }

            }).also { addSubscription(it) }

    }

    /**
     * Started by getUserInfo after login. The switch list is cached under getSwitchList, and null
     * data leaves mSwitchList unchanged.
     */
    fun getSwitchList() {
        UserModel.getSwitchList()
            .subscribeWith(object : ApiResponse<DataListEntity<PaySwitchInfoBean>>() {
                override fun onSuccess(result: DataListEntity<PaySwitchInfoBean>?) {
                    result?.data?.let {
                        AppConfig.saveJson(GsonUtils.toJson(it), "getSwitchList")
                        mSwitchList.value = SuccessCase(it.toMutableList())
                    }
                }

                override fun onFail(error: ApiException) {
                    mSwitchList.value = FailCase(error.msg)
                }

            }).also { addSubscription(it) }
    }

    fun openApp() {

    }

    /**
     * Both the DataCase and the list inside it are nullable. The only success case getMsgList sets
     * holds a non-empty list.
     */
    val mMsgList = MutableLiveData<DataCase<MutableList<IMessageInfo?>?>?>()

    /**
     * Publishes a page of messages from the records of the ConversationInfo. The map is passed to
     * UserModel unchanged.
     */
    fun getMsgList(map: Map<String, Any>) {
        UserModel.getMsgList(map)
            .subscribeWith(object : ApiResponse<DataEntity<ConversationInfo>>() {
                override fun onSuccess(result: DataEntity<ConversationInfo>?) {
                    result?.data?.let {
                        val data: MutableList<IMessageInfo?>? =
                            it.records.takeIf { it.isNullOrEmpty() != true }

                        // With null or empty records, nothing is published, neither success nor
                        // failure, so observers keep the previous page.
                        if (data != null) {
                            mMsgList.setValue(
                                SuccessCase(
                                data
                            )
                            )
                        }
                    }
                }

                override fun onFail(error: ApiException) {
                    mMsgList.setValue(FailCase(error.msg))
                }
            }).also { addSubscription(it) }
    }

    val mAiReplyCase = MutableLiveData<DataCase<String?>?>()
    /**
     * Sends through the same UserModel.sendMessage as sendMsg but publishes to mAiReplyCase. Null
     * data in a successful response becomes a FailCase with the response message.
     */
    fun aiReply(map: Map<String, Any>) {
        UserModel.sendMessage(map)
            .subscribeWith(object : ApiResponse<DataEntity<String>>() {
                override fun onSuccess(result: DataEntity<String>?) {
                    result?.data?.let {
                        mAiReplyCase.value = SuccessCase(it)
                    } ?: run { mAiReplyCase.value = FailCase(result?.message) }
                }

                override fun onFail(error: ApiException) {
                    mAiReplyCase.value = FailCase(error.msg)
                    // The FailCase is set before this check, so observers see the failure even
                    // when error code 3008 also opens PayDemoActivity from the top activity in the
                    // stack.
                    if (error.errorModel?.code == 3008) {
                        PayDemoActivity.startActivity(CActivityManager.getInstance().topActivityInStack as AbsActivity)
                    }
                }
            }).also { addSubscription(it) }
    }

    val mSendMsg = MutableLiveData<DataCase<String?>?>()
    /**
     * Same request as aiReply, with the same success and null-data handling. The difference is
     * that no error code opens another screen.
     */
    fun sendMsg(map: Map<String, Any>) {
        UserModel.sendMessage(map)
            .subscribeWith(object : ApiResponse<DataEntity<String>>() {
                override fun onSuccess(result: DataEntity<String>?) {
                    result?.data?.let {
                        mSendMsg.value = SuccessCase(it)
                    } ?: run { mSendMsg.value = FailCase(result?.message) }
                }

                override fun onFail(error: ApiException) {
                    mSendMsg.value = FailCase(error.msg)
                }

            }).also { addSubscription(it) }
    }

    val mReportCase = MutableLiveData<DataCase<String?>?>()
    /**
     * Any successful response counts as success, whatever its data holds. The payload is dropped,
     * so observers only learn that the call succeeded.
     */
    fun report(map: Map<String, Any>) {
        UserModel.report(map)
            .subscribeWith(object : ApiResponse<DataEntity<Any?>>() {
                override fun onSuccess(result: DataEntity<Any?>?) {
                    mReportCase.value = SuccessCase()
                }

                override fun onFail(error: ApiException) {
                    mReportCase.value = FailCase(error.msg)
                }

            }).also { addSubscription(it) }
    }

    fun logUserPortrait(map: Map<String, Any>) {
        // This publishes to mReportCase. Observers of report therefore also receive the outcome
        // of this call.
        UserModel.logUserPortrait(map)
            .subscribeWith(object : ApiResponse<DataEntity<Any?>>() {
                // As in report, the response data is ignored and a SuccessCase with no payload is
                // published.
                override fun onSuccess(result: DataEntity<Any?>?) {
                    mReportCase.value = SuccessCase()
                }

                override fun onFail(error: ApiException) {
                    mReportCase.value = FailCase(error.msg)
                }
            }).also {
                addSubscription(it)
            }
    }
}
