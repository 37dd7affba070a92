/*
 * File-private value pairing a hash string with a Long named current.
 */
package com.syrefen.aikeyboard.common

private data class HashData(
    val hash: String,
    val current: Long
)
