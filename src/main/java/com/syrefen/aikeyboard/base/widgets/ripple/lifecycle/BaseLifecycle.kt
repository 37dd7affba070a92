/*
 * Lifecycle callbacks: implementers must handle resume and pause, while destroy defaults to doing
 * nothing.
 */
package com.syrefen.aikeyboard.base.widgets.ripple.lifecycle

interface BaseLifecycle {
    fun onResume()
    fun onPause()
    fun onDestroy() {}
}
