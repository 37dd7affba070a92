/*
 * Small inline helpers for running a block with exception handling, filling Fragment arguments and
 * choosing between two lambdas.
 */
package com.ralrivo.zl.framwork.utils.extend

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment

//方式一
inline fun <T, R> T.tryCatch(block: T.() -> R): R {
    try {
        return block()
    } catch (e: Exception) {
        // The exception is logged under the tag "tag" and rethrown, so the caller still receives
        // it.
        Log.e("tag", "I/O Exception", e)
        throw e
    }
}

//方式二
inline fun <R> getValue(block: () -> R, def: Any?): R {
    // Only Exception subclasses fall back to def; an Error still propagates.
    return try {
        block()
    } catch (e: Exception) {
        def as R
    }
}

fun <T, R> T.convert(block: (T) -> R, def: R): R {
    return try {
        block(this)
    } catch (e: Exception) {
        def
    }
}

fun <T, R> T.convertAcceptNull(block: (T) -> R, def: Any?): R {
    return try {
        block(this)
    } catch (e: Exception) {
        def as R
    }
}

//Fragment
inline fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T {
    val args = Bundle().apply(argsBuilder)
    // Replaces any arguments the fragment already had.
    arguments = args
    return this
}

//Extended methods
fun Boolean.ifElse(blockIf: () -> Unit, blockElse: () -> Unit) =
    if (this) blockIf() else blockElse()
