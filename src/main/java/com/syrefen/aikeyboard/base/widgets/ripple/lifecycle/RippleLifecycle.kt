/*
 * Forwards lifecycle callbacks to a RippleView held through a weak reference, so the view can
 * still be collected. Destroy maps to the view's onStop, and calls are skipped once the view is
 * gone.
 */
package com.syrefen.aikeyboard.base.widgets.ripple.lifecycle

import com.syrefen.aikeyboard.base.widgets.ripple.RippleView

import java.lang.ref.WeakReference

class RippleLifecycle(view: RippleView) : BaseLifecycle {

    private val reference: WeakReference<RippleView> = WeakReference(view)

    override fun onResume() {
        reference.get()?.onResume()
    }

    override fun onPause() {
        reference.get()?.onPause()
    }

    override fun onDestroy() {
        reference.get()?.onStop()
    }
}
