/*
 * Declares shared string identifiers for social platforms, RTC display types and an IME picker
 * type, keys for steam account fields, and two game app ids kept as strings.
 */
package com.syrefen.aikeyboard.common

const val SOCIAL_QQ = "qq"
const val SOCIAL_WEIBO = "weibo"
const val SOCIAL_WECHAT = "weixin"
const val SOCIAL_STEAM = "steam"
const val SOCIAL_TWITTER = "twitter"
const val SOCIAL_BATTLENET = "battlenet"
const val SOCIAL_INS = "instagram"
const val SOCIAL_FB = "facebook"
const val SOCIAL_CLASHROYALE = "clashroyale"
const val TYPE_RTC_ROOM = "type_rtc_room"
const val TYPE_RTC_FLOAT = "type_rtc_float"
const val TYPE_RTC_TOAST = "type_rtc_toast"
const val STEAM_BUNDLE_UUID = "uuid"
const val STEAM_BUNDLE_NAME = "name"
const val STEAM_BUNDLE_AVATAR = "avatar"
/**
 * The one Int among these constants, suited to a numeric result code.
 */
const val STEAM_LOGIN_SUCCESS = 101
const val TYPE_IME_PICKER = "type_ime_picker"

const val APPID_DOTA2 = "570"
const val APPID_CSGO = "730"

/**
 * steamUrl
 */
const val SOCIAL_STEAMURL = "steamurl"
