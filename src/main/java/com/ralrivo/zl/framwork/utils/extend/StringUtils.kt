package com.ralrivo.zl.framwork.utils.extend

import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.regex.Pattern

/**
 * Each method here only delegates to the same-named String extension below, so behaviour changes
 * belong in the extension.
 */
object StringUtils {

    @JvmStatic
    fun subString(originText: String, startIndex: Int, length: Int): String {
        return originText.subString(startIndex, length)
    }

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

@JvmOverloads
fun String?.isEmptyOrReturn(default:String = ""):String{
    // Both null and "" give the default, for example null and "" each give "" with no argument.
    return if (this.isNullOrEmpty())default else this
}

fun String.isEmpty() = TextUtils.isEmpty(this)
//字符截取
fun String.subString(limit: Int,i:Int):String{
    var result = this
    // Cuts to limit characters plus "...", so "abcdef" with limit 4 gives "abcd...". The second
    // parameter is not read.
    if(this.length > 0 && limit > 0){
        if(this.length > limit){
            result = this.substring(0,limit)+"..."
        }
    }
    return result
}

//按字节截取
fun String.formatByByte(num: Int): String {
    if (this.isEmpty()) return ""
    // result may already end in "..." here; the loop below trims those dots before any real
    // characters. For example, "abcdef" with num 4 goes from "abcd..." to "abcd" and ends as
    // "abcd...".
    var result = this.subString(num,18)
    try {
        var bytesCount = this.toByteArray(charset=Charset.forName("GBK")).size
        if(bytesCount > num){
            while (true){
                // Drops one character at a time until the GBK size fits. A Chinese character costs
                // 2 bytes, so "中文字" with num 4 becomes "中文...".
                if(bytesCount > num && result.length > 0){
                    result = result.substring(0,result.length - 1)
                    bytesCount = result.toByteArray(charset=Charset.forName("GBK")).size
                }else{
                    break
                }
            }
            result = "$result..."
        }
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
    }
    return result
}

//按字符截取
fun String.subByCharNum(num: Int): String {
    if (this.isEmpty()) return this
    var single = 0
    var singleLimit = 0
    var limit = this
    val length = limit.length
    var i = 0
    while (i < length) {
        val c = limit.substring(i, i + 1) //判断是否为汉字，一个汉字长度为2
        if (c.matches("[\u4e00-\u9fa5]".toRegex())) {
            single += 2
            // With num 3, "a中b" reaches 3 at 中 and gives "a中". With "中中", the second character
            // overshoots to 4, so the result is "中".
            if (single == num) { //一个汉字长度为2
                singleLimit = i + 1 //截取到当前字符（含）
            }
            if (single == num + 1) { //汉字超出一位时，截取到当前字符之前
                singleLimit = i
            }
        } else {
            single++
            if (single == num) { singleLimit = i + 1 }
        }
        i++
    }

    // The text is cut only when its total width exceeds num; otherwise it is returned whole.
    if ( single > num ){
        println(singleLimit)
        limit = limit.substring(0, singleLimit)
    }

    return limit
}

/**
 * 去掉末尾的 \n
 */
fun String.formatTrimEnd(): String {
    try {
        if (this.isEmpty()) return this
        if (this.length <= 2) return this
        // This compares against the two characters backslash and n. Strings of length 2 or less,
        // including that pair alone, come back unchanged.
        val last2 = this.substring(this.length - 2, this.length)
        if (last2.equals("\\n", true)) {
            return this.substring(0, this.length - 2)
        } else {
            return this
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return this
}

fun String.isRegexPw(): Boolean {
    // Requires 8 to 14 letters or digits that are neither all digits nor all letters. The ^ and $
    // anchors make find() act as a whole-string match.
    val regex = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{8,14}$"
    return Pattern.compile(regex).matcher(this).find()
}

fun String.isRegexName(): Boolean{
    val regex = "^[a-zA-Z0-9_]{1,16}\$"
    return Pattern.compile(regex).matcher(this).find()
}

fun String.isIdcard(): Boolean{
    // The two patterns accept an 18-character or a 15-character form, with a nonzero first digit,
    // month 01–12 and a last character that is a digit or X/x.
    val regexOld = "^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]\$".toRegex()
    val regexNew = "^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]\$".toRegex()
    return regexOld.matches(this) || regexNew.matches(this)
}

fun String.isPhone(): Boolean {
    // Accepts exactly 11 digits beginning with 13 through 19.
    val regex = "^(1[3-9])\\d{9}\$".toRegex()
    return regex.matches(this)
}

fun String.isEmail(): Boolean {
    val regex = "^(\\w)+(\\.\\w+)*@(\\w)+((\\.\\w+)+)\$".toRegex()
    return regex.matches(this)
}

fun String.isNumeric(): Boolean {
    val regex = "^[0-9]+\$".toRegex()
    return regex.matches(this)
}

fun String.equalsIgnoreCase(other:String):Boolean{
    return this.toLowerCase().contentEquals(other.toLowerCase())
}

/**
 * Uses the same width rule as subByCharNum, so "a中b" counts 4.
 */
fun String.charNum():Int{
    var single = 0
    var limit = this
    val length = limit.length
    var i = 0
    while (i < length) {
        val c = limit.substring(i, i + 1) //判断是否为汉字，一个汉字长度为2
        if (c.matches("[\u4e00-\u9fa5]".toRegex())) {
            single += 2

        } else {
            single++
        }
        i++
    }
    return single
}

fun String.formatPhoneMassk():String{
    // The pattern is unanchored and replaces every match, so "13812345678" gives "138****5678".
    return replace("(\\d{3})\\d{4}(\\d{4})".toRegex(),"$1****$2")
}

fun String.formatEmailMassk():String{
    return replace("(\\w{3})(\\w+)(@\\w+)".toRegex(),"$1****$3")
}

fun String.formatTagCompletion():String{
    if (!startsWith("#")){
        return "#$this"
    }
    return this
}

fun String.fillZero():String{
    // Only single-character input is padded, so "7" gives "07", while "" and "12" are returned as
    // they are.
    return if(length == 1){
        "0$this"
    }else{
        this
    }
}
