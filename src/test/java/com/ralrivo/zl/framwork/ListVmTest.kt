package com.ralrivo.zl.framwork

import com.ralrivo.zl.framwork.base.vm.SampleBindListVm
import com.ralrivo.zl.framwork.http.DataStatus
import com.ralrivo.zl.framwork.http.LayoutStatus
import com.ralrivo.zl.framwork.http.LoadEmptyStatus
import com.ralrivo.zl.framwork.http.LoadMoreEndStatus
import com.ralrivo.zl.framwork.http.LoadMoreSuccessStatus
import com.ralrivo.zl.framwork.http.LoadSuccessStatus
import com.ralrivo.zl.framwork.http.MultiMapper
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Pages of strings; a page shorter than 2 is the last one, an empty first page is "empty". */
private class PageMapper : MultiMapper<List<String>, DataStatus<List<String>>>() {
    override fun mapFrom(from: List<String>?): DataStatus<List<String>> =
        if (from.isNullOrEmpty()) LoadEmptyStatus() else LoadSuccessStatus(from)

    override fun mapMoreFrom(from: List<String>?): DataStatus<List<String>> =
        if (from!!.size < 2) LoadMoreEndStatus(from) else LoadMoreSuccessStatus(from)
}

private class PagesVm(val pages: MutableList<List<String>>) : SampleBindListVm<List<String>, String>(PageMapper()) {
    override fun apiService(): Observable<List<String>> = Observable.just(pages.removeAt(0))
}

class ListVmTest {
    @Test
    fun refreshAndLoadMoreDriveListAndStates() {
        val vm = PagesVm(mutableListOf(listOf("a", "b"), listOf("c", "d"), listOf("e"), listOf("x", "y"), listOf()))
        vm.refreshing.set(true)
        vm.doRefresh()
        assertEquals(listOf("a", "b"), vm.list)
        assertEquals(LayoutStatus.LOAD_SUCCESS, vm.layoutState.get())
        assertFalse(vm.refreshing.get())

        vm.loading.set(true)
        vm.doLoadMore()
        assertEquals(listOf("a", "b", "c", "d"), vm.list)
        assertFalse(vm.loading.get())
        assertTrue(vm.canLoadMore.get())

        vm.loading.set(true)
        vm.doLoadMore()
        assertEquals(listOf("a", "b", "c", "d", "e"), vm.list)
        assertFalse(vm.canLoadMore.get())
        assertFalse("the end of the list stops the loading indicator", vm.loading.get())

        vm.doRefresh()
        assertEquals(listOf("x", "y"), vm.list)
        assertTrue(vm.canLoadMore.get())

        vm.doRefresh()
        assertEquals(emptyList<String>(), vm.list)
        assertEquals(LayoutStatus.LOAD_EMPTY, vm.layoutState.get())
    }
}
