package com.ralrivo.zl.framwork.utils.extend

/**
 * Static wrappers so Java code can call the String extensions of this package. Each method only
 * forwards to the extension of the same name, so the behavior lives there.
 */
object StringUtils {

    @JvmStatic
    fun subString(originText: String, startIndex: Int, length: Int): String {
        return originText.subString(startIndex, length)
    }

    /**
     * Only these two overloads accept null. The other methods take non-null Strings, so a null
     * passed from Java fails Kotlin's parameter check with an exception before delegating.
     */
    @JvmStatic
    fun isEmptyOrReturn(any: String?, replaceTxt: String): String {
        return any.isEmptyOrReturn(replaceTxt)
    }

    @JvmStatic
    fun isEmptyOrReturn(any: String?): String {
        return any.isEmptyOrReturn()
    }

    @JvmStatic
    fun isEmpty(any: String): Boolean {
        return any.isEmpty()
    }

    @JvmStatic
    fun formatByByte(text: String, maxByte: Int): String {
        return text.formatByByte(maxByte)
    }

    @JvmStatic
    fun charNum(text: String): Int {
        return text.charNum()
    }

    @JvmStatic
    fun subByCharNum(text: String, charNum: Int): String {
        return text.subByCharNum(charNum)
    }

    /**
     * 正则表达式校验姓名
     */
    @JvmStatic
    fun isRegexName(name: String): Boolean {
        return name.isRegexName()
    }

    /**
     * 正则表达式校验密码
     */
    @JvmStatic
    fun isRegexPw(pw: String): Boolean {
        return pw.isRegexPw()
    }

    @JvmStatic
    fun isEmail(email: String): Boolean {
        return email.isEmail()
    }

    @JvmStatic
    fun isPhone(phone: String): Boolean {
        return phone.isPhone()
    }

    @JvmStatic
    fun equalsIgnoreCase(first: String, another: String): Boolean {
        return first.equalsIgnoreCase(another)
    }

    @JvmStatic
    fun isIdcard(idcard: String): Boolean {
        return idcard.isIdcard()
    }

    @JvmStatic
    fun formatTrimEnd(text: String): String {
        return text.formatTrimEnd()
    }

    @JvmStatic
    fun formatPhoneMassk(phone: String): String {
        return phone.formatPhoneMassk()
    }

    @JvmStatic
    fun formatEmailMassk(email: String): String {
        return email.formatEmailMassk()
    }

    @JvmStatic
    fun formatTagCompletion(message: String): String {
        return message.formatTagCompletion()
    }

    /**
     * 数据前补0
     * @param text 数字文本
     */
    @JvmStatic
    fun fillZero(text: String): String {
        return text.fillZero()
    }

    /**
     * 判断是否数字
     */
    @JvmStatic
    fun isNumeric(text: String): Boolean {
        return text.isNumeric()
    }
}
