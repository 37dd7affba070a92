/*
 * Runs the phone login flow. mobileCode requests a verification code and reports the result to
 * sendCodeState. login signs in and then branches on the returned TokenInfo: loginType 2 also
 * marks registerState, flag 1 either returns the info through loginCase or seeds a default user
 * through initUser, and any other flag goes to afterLogin. afterLogin stores the token and flag,
 * writes the token into a cookie for the H5 address, then calls getUserInfo.
 */
package com.syrefen.aikeyboard.biz.user.login.vm

import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.ralrivo.zl.framwork.base.ui.BaseApplication
import com.ralrivo.zl.framwork.http.ApiException
import com.ralrivo.zl.framwork.http.model.DataEntity
import com.ralrivo.zl.framwork.http.v2.ApiResponse
import com.ralrivo.zl.framwork.http.v2.DataCase
import com.ralrivo.zl.framwork.http.v2.FailCase
import com.ralrivo.zl.framwork.http.v2.SuccessCase
import com.ralrivo.zl.framwork.utils.json.GsonUtils
import com.syrefen.aikeyboard.base.config.AppConfig
import com.syrefen.aikeyboard.base.db.UserManager
import com.syrefen.aikeyboard.base.db.model.User
import com.syrefen.aikeyboard.base.model.TokenInfo
import com.syrefen.aikeyboard.base.utils.sp.SPFactory
import com.syrefen.aikeyboard.biz.user.repository.UserModel
import com.syrefen.aikeyboard.common.CookieManagerUtils
import com.syrefen.aikeyboard.common.H5URLUtils
import com.syrefen.aikeyboard.common.vm.CommonVM

class LoginVM : CommonVM() {
    /**
     * 发送验证码
     */
    val sendCodeState = MutableLiveData<DataCase<String?>>()
    /**
     * A reply whose success is not true is a failure carrying the server's message, and an API
     * error carries the exception's msg.
     */
    fun mobileCode(phoneNo: String) {
        addSubscription(UserModel.mobileCode(phoneNo).subscribeWith(object :
            ApiResponse<DataEntity<Any?>>() {
            override fun onSuccess(t: DataEntity<Any?>?) {
                if (t?.success == true) {
                    sendCodeState.value = SuccessCase()
                } else {
                    sendCodeState.value = FailCase(t?.message)
                }
            }

            override fun onFail(throwable: ApiException) {
                sendCodeState.value = FailCase(throwable.msg)
            }
        }))
    }

    /**
     * 注册结果
     */
    private val registerState: MutableLiveData<DataCase<Any?>> = MutableLiveData<DataCase<Any?>>()

    /**
     * Returns the mutable holder itself, so callers can both observe it and set values on it.
     */
    fun getRegisterState(): MutableLiveData<DataCase<Any?>> {
        return registerState
    }

    /**
     * 登录
     */
    fun login(user: User) {
        addSubscription(UserModel.signInDynamic(user).subscribeWith(object :
            ApiResponse<DataEntity<TokenInfo>>() {
            override fun onSuccess(t: DataEntity<TokenInfo>?) {
                if (t != null) {
                    // A reply without data is a failed login, reported with the server's message.
                    val info = t.data ?: return loginCase.setValue(FailCase(t.message))
                    // The token is saved before any branching, so it is kept even on the flag 1
                    // paths that never reach afterLogin.
                    UserManager.getInstance().token = info.token

                    // 注册用户
                    if (info.loginType == 2) {
                        registerState.value = SuccessCase()
                    }

                    if (info.flag == 1) {
                        // The preference defaults to true, so with no stored value the TokenInfo
                        // is returned through loginCase instead of seeding defaults.
                        if (SPFactory.getFixSp().getBoolean("first_guide", true)) {
                            loginCase.value = SuccessCase(info)
                        } else {
                            // 使用本地默认资料初始化用户
                            val userMap: MutableMap<String, Any>? = GsonUtils.fromJson(
                                AppConfig.readJson("setCurrentUser"),
                                object : TypeToken<MutableMap<String, Any>>() {})
                            if (userMap != null) {
                                val emotionIds = GsonUtils.fromJson(
                                    AppConfig.readJson("emotionIds"),
                                    object : TypeToken<List<Int>>() {})
                                // The emotion id list is read separately and merged into the map
                                // under emotionIds before initUser gets it.
                                userMap["emotionIds"] = emotionIds
                                initUser(userMap)
                            } else {
                                // If the default user JSON does not parse, the TokenInfo is
                                // returned as in the guide case.
                                loginCase.value = SuccessCase(info)
                            }
                        }
                    } else {
                        afterLogin(info)
                    }
                } else {
                    // A null reply body is reported as a failure with no message.
                    loginCase.setValue(FailCase(null))
                }
            }

            override fun onFail(throwable: ApiException) {
                loginCase.setValue(FailCase(throwable.msg))
            }
        }))
    }

    /**
     * The token must be non-null because the cookie write asserts it, which would throw before
     * getUserInfo runs.
     */
    fun afterLogin(tokenInfo: TokenInfo) {
        // 保存token和flag
        UserManager.getInstance().token = tokenInfo.token
        UserManager.getInstance().flag = tokenInfo.flag
        // token写入H5cookie
        CookieManagerUtils.setCookies(H5URLUtils.getH5TournamentWebUrl(), tokenInfo.token!!)
        // 获取用户信息
        getUserInfo(tokenInfo)
    }

    /**
     * 绑定设备
     */
    private fun bindDevice() {
        // Binding is attempted only when a push client id exists, and both callbacks are empty, so
        // its outcome is ignored.
        if (BaseApplication.getClientId().length > 0) {
            addSubscription(UserModel.bindPushCid(BaseApplication.getClientId())
                .subscribeWith(object :
                    ApiResponse<DataEntity<String>>() {
                    override fun onFail(throwable: ApiException) {

                    }

                    override fun onSuccess(t: DataEntity<String>?) {

                    }
                }))
        }
    }

}
