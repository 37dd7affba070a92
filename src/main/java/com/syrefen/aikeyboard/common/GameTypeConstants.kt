/*
 * Mutable top-level game type, starting at 1, shared process-wide.
 */
package com.syrefen.aikeyboard.common

var GAME_TYPE = 1
