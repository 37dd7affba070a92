/*
 * File-private value holder pairing an alphabet with separators and optional guards.
 */
package com.syrefen.aikeyboard.common

private data class AlphabetAndSeparators(
    val alphabet: String,
    val separators: String,
    val guards: String = ""
)
