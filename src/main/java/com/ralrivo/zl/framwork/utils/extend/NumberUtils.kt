/*
 * Formatters that turn numbers into text. Java callers see them as static methods of NumberUtils,
 * merged with other files that use that name.
 */
@file:JvmName("NumberUtils")
@file:JvmMultifileClass

package com.ralrivo.zl.framwork.utils.extend

import java.math.RoundingMode
import java.text.DecimalFormat

//格式化保留两位小数
fun Double.formatDouble2Decimal(): String {
    val nf = DecimalFormat("#0.00")
    // HALF_UP rounds exact halves away from zero, e.g. 1.125 gives "1.13".
    nf.roundingMode = RoundingMode.HALF_UP
    return nf.format(this)
}

//格式化保留1位小数
fun Double.formatDouble2Decimal1(): String {
    val nf = DecimalFormat("#0.0")
    nf.roundingMode = RoundingMode.HALF_UP
    return  nf.format(this)
}

fun Number.addThousandsSeparator(): String {
    return DecimalFormat(",###,###").format(this)
}

/**
 * Values of 10000 and up are shown in units of ten thousand with a w suffix, e.g. "123456" becomes
 * 12.3456, formatted as "12.3w"; smaller or non-numeric strings are returned unchanged.
 */
fun String.formatBigNumber():String{
    if (!StringUtils.isNumeric(this)) return this
    val num = this.toDouble()
    if (num < 10000) return this
    return "${(num / 10000).formatDouble2Decimal1()}w"
}

fun Int.format99Number():String{
    return if (this > 99) "99+" else this.toString()
}

fun Int.format99999Number():String{
    return if (this > 99999) "10w+" else this.toString()
}
