package com.syrefen.aikeyboard.common

/*  ------ 错误码 ------    */

///账号不存在
val CODE_NO_ACCOUNT = 1000104

///帐户或密码错误
val CODE_ERROR_ACCOUNT_PW = 1000303

///账号已被锁定
val CODE_ACCOUNT_ERROR_MORE = 1000308

///验证码错误
val CODE_VCODE_ERROR = 1000305

///昵称重复
val CODE_ERROR_NIKENAME_ERROR = 1000501
