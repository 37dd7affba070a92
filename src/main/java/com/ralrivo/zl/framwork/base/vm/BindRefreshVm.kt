/*
 * Pull-to-refresh view model whose listener forwards each refresh gesture to the subclass's
 * doRefresh, which is also responsible for resetting refreshing.
 */
package com.ralrivo.zl.framwork.base.vm

import androidx.databinding.ObservableBoolean
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

abstract class BindRefreshVm : BaseVm() {

    protected val refreshing = ObservableBoolean(false)
    protected val once: Boolean = true

    val onRefreshListener = OnRefreshListener {
        doRefresh()
    }

    protected abstract fun doRefresh()
}
