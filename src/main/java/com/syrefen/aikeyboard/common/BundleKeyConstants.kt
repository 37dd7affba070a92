/*
 * Declares compile-time string keys shared by whatever code writes a value and the code that reads
 * it back; both sides must use the same constant, since a different key finds nothing. BK_ keys
 * share the bundle_key_ value prefix, ARG_ keys mostly use arg_param_, and the rest are
 * unprefixed.
 */
package com.syrefen.aikeyboard.common

const val BK_PW_TOKEN = "bundle_key_pw_token"

const val BK_ACCOUNT = "bundle_key_account"

const val BK_PW = "bundle_key_pw"

const val BK_CODE = "bundle_key_code"

const val BK_TYPE = "bundle_key_type"

const val BK_TITLE = "bundle_key_title"

const val BK_ID = "bundle_key_id"

const val BK_BOOLEAN = "bundle_key_boolean"

const val BK_BOOLEAN2 = "bundle_key_boolean2"

const val URL_STR = "url_str"

const val AUTO_LOGIN = "auto_login"

const val BK_USERINFO = "bundle_key_userinfo"
/**
 * USERINFO holds a different string from BK_USERINFO, so the two are separate keys despite their
 * similar names.
 */
const val USERINFO = "userinfo"
const val USER_ID = "user_id"

const val ARG_COLOR_LIST = "color_list"
const val ARG_FAVORITE_LIST = "favorite_list"
const val ARG_OTHER_LIST = "other_list"

const val ARG_PARAM_TYPE = "arg_param_type"

/**
 * ItemsBean
 */
const val ARG_PARAM_ITEMSBEAN = "arg_param_item"

const val ARG_PARAM_ITEMS_URL = "arg_param_item_url"

const val ARG_PARAM_TYPE2 = "arg_param_type2"

/**
 * The value carries an item segment that the constant's name leaves out.
 */
const val ARG_PARAM_INDEX = "arg_param_item_index"

const val ARG_PARAM_LIST = "arg_param_list"

const val ARG_PARAM_ITEM_NUM = "arg_param_item_num"
/**
 * Numbered variants let up to seven distinct ids sit side by side under separate keys.
 */
const val ARG_PARAM_ID = "arg_param_item_id"
const val ARG_PARAM_ID2 = "arg_param_item_id2"
const val ARG_PARAM_ID3 = "arg_param_item_id3"
const val ARG_PARAM_ID4 = "arg_param_item_id4"
const val ARG_PARAM_ID5 = "arg_param_item_id5"
const val ARG_PARAM_ID6 = "arg_param_item_id6"
const val ARG_PARAM_ID7 = "arg_param_item_id7"

const val ARG_PARAM_TITLE = "arg_param_title"

/**
 * The value differs from the name: IMAGE_URL is image, IMAGE_URL_ALL is images.
 */
const val IMAGE_URL = "image"
const val IMAGE_URL_ALL = "images"

const val CHAT_INFO = "chatInfo"
const val CHAT_INFO_RETURN = "chatInfoReturn"
