package com.syrefen.aikeyboard.base.event

/**
 * 登录状态事件
 *
 */
class LoginEvent(var isLogin : Boolean)
