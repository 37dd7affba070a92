/*
 * Paging counters for list view models; page and pageNo both start at FIRST_PAGE, which is 1.
 */
package com.ralrivo.zl.framwork.base.vm

abstract class BaseListVm : BaseVm() {
    protected var page = FIRST_PAGE
    protected var pageNo = FIRST_PAGE
    protected var limit = 20
    protected var pageSize = 10
    protected var once: Boolean = true
    protected var offset = 0
}

const val FIRST_PAGE = 1
