/*
 * Holds the OSS image host and resize parameters, a mobile-network flag, and H5 page URLs made by
 * appending paths to H5URLUtils.getH5TournamentWebUrl(). The URL vals are computed once, when the
 * object is first accessed, so a later change to that base URL does not reach them. Paths are
 * appended with no separator, so the base URL must end with a slash. OSS_HOST and
 * IS_ALLOW_NET_MOBILE are vars that any caller can change at runtime.
 */
package com.syrefen.aikeyboard.common

object DomainConstant {
    //OSSURL
    var OSS_HOST = "http://oss-test.example"
    /**
     * Ends with a comma so a resize option can follow, as in IMAGE_RESIZE with l_100.
     */
    val OSS_RULE = "?x-oss-process=image/resize,"

    /**
     * h5注册协议
     */
    val H5_REGISTER_AGREEMENT: String = H5URLUtils.getH5TournamentWebUrl() + "competition/user/zl-agreement"

    /**
     * h5注册隐私协议
     */
    val H5_REGISTER_PRIVACY: String = H5URLUtils.getH5TournamentWebUrl() + "competition/user/zl-privacy"

    /**
     * About-us page URL.
     */
    val H5_ABOUT_US: String = H5URLUtils.getH5TournamentWebUrl() + "competition/about/us"

    /**
     * Mutable flag, false until some caller sets it.
     */
    var IS_ALLOW_NET_MOBILE = false

    /**
     * h5教程
     */
    val H5_STEAM_URL_CLASHROYALE: String = H5URLUtils.getH5TournamentWebUrl() + "competition/bind/help"

    /**
     * h5积分指南
     */
    val H5_POINT_GUIDE: String = H5URLUtils.getH5TournamentWebUrl() + "competition/point/guide"

    /**
     * h5意见反馈中心
     */
    val H5_FACEBACK_CENTER: String = H5URLUtils.getH5TournamentWebUrl() + "competition/zl-faq"

    /**
     * h5皇室战争卡组网址
     */
    val H5_CR_DECKS: String = H5URLUtils.getH5TournamentWebUrl() + "data/decks"

    /**
     * h5皇室战争卡兑换
     */
    val H5_CR_EXCHANGE_CARD: String = H5URLUtils.getH5TournamentWebUrl() + "competition/exchange/card"

    /**
     * VMALL首页
     */
    val H5_VMALL: String = H5URLUtils.getH5TournamentWebUrl() + "mall"

    /**
     * VMALL我的订单
     */
    val H5_VMALL_MINE: String = H5URLUtils.getH5TournamentWebUrl() + "mall/order/mine"

    /**
     * 图片压缩参数
     */
    val IMAGE_RESIZE = "?x-oss-process=image/resize,l_100"

    /**
     * Welfare share page URL.
     */
    val H5_WELFARE_SHARE: String = H5URLUtils.getH5TournamentWebUrl() + "activity/welfare/share"

    /***
     * 绑定手机
     */
    val H5_WELFARE_BIND: String = H5URLUtils.getH5TournamentWebUrl() + "activity/welfare/bind"

    /***
     * 好友列表
     */
    val H5_WELFARE_INVITE: String = H5URLUtils.getH5TournamentWebUrl() + "activity/welfare/invite"

    /***
     * 邀请好友活动规则内容
     */
    val H5_WELFARE_RULE: String = H5URLUtils.getH5TournamentWebUrl() + "activity/welfare/rule"

    /***
     * top分享盈利页
     */
    val H5_WELFARE_CASH: String = H5URLUtils.getH5TournamentWebUrl() + "activity/welfare/cash"

    /**
     * Same page as H5_WELFARE_RULE plus the Rule2 fragment, which points the browser at that
     * anchor.
     */
    val H5_WELFARE_PROFIT_RULE: String = H5URLUtils.getH5TournamentWebUrl() + "activity/welfare/rule#Rule2"
}
