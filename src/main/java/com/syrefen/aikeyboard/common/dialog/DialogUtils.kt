/*
 * Singleton object with no members.
 */
package com.syrefen.aikeyboard.common.dialog

object DialogUtils
