/*
 * Keys for values kept in preferences: login tokens, user id, base URL, client id, one-time flags,
 * and entries named after API calls. The stored key is the string value, not the constant name, so
 * changing a value leaves earlier saved data under the old key.
 */
package com.ralrivo.zl.framwork.constants

const val PK_USER_ACCESS_TOKEN = "user_token"

const val PK_USER_REFRESH_TOKEN = "user_refrsh_token"

const val PK_USER_ACCESS_ID = "user_id"

const val PK_BASE_URL = "base_url"

const val PK_CLIENT_ID = "clientid"

const val PK_FIRST_GUIDE = "first_guide"

const val PK_FIRST_KEYBOARD = "first_keyboard"

const val PK_FIRST_KEYBOARD_GUIDE = "first_keyboard_guide"

const val PK_SETCURRENTUSER = "setCurrentUser"

const val PK_GETMYKEYBOARDLIST = "getMyKeyboardList"

const val PK_GETRELATIONSHIPS = "getRelationships"

const val PK_PRIVACY_DIALOG_OPEN = "privacy_dialog_open"

const val PK_GETCONVERSATIONLIST = "getConversationList"

const val PK_GETUTTERANCELIST = "getUtteranceList"

const val PK_GETSCENARIOLIST = "getScenarioList"

const val PK_GETITEMLIST = "getItemList"

const val PK_GETBANNERLIST = "getBannerList"

const val PK_GETMYREFINELIST = "getMyRefineList"

const val PK_GETSWITCHLIST = "getSwitchList"

const val PK_EMOTIONIDS = "emotionIds"
