/*
 * Robolectric tests for the list view models. PagesVm serves a queue of pages through PageMapper,
 * so one test walks through refresh, load-more, end-of-list and empty states by checking list and
 * the observable flags refreshing, loading, canLoadMore and layoutState. The second test drives
 * V1ListVm and V2ListVm through their onRefreshLoadMoreListener with a stub RefreshLayout. It
 * records the offset each request asks for, including after a failed load.
 */
package com.ralrivo.zl.framwork

import com.ralrivo.zl.framwork.base.vm.SampleBindListVm
import com.ralrivo.zl.framwork.base.vm.V1ListVm
import com.ralrivo.zl.framwork.base.vm.V2ListVm
import com.ralrivo.zl.framwork.http.DataStatus
import com.ralrivo.zl.framwork.http.LayoutStatus
import com.ralrivo.zl.framwork.http.LoadEmptyStatus
import com.ralrivo.zl.framwork.http.LoadMoreEndStatus
import com.ralrivo.zl.framwork.http.LoadMoreSuccessStatus
import com.ralrivo.zl.framwork.http.LoadSuccessStatus
import com.ralrivo.zl.framwork.http.MultiMapper
import com.ralrivo.zl.framwork.http.model.VModel
import com.ralrivo.zl.framwork.utils.Utils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import java.lang.reflect.Proxy
import java.net.ConnectException

/** Pages of strings; a page shorter than 2 is the last one, an empty first page is "empty". */
private class PageMapper : MultiMapper<List<String>, DataStatus<List<String>>>() {
    /**
     * A null or empty page on refresh maps to the empty state.
     */
    override fun mapFrom(from: List<String>?): DataStatus<List<String>> =
        if (from.isNullOrEmpty()) LoadEmptyStatus() else LoadSuccessStatus(from)

    /**
     * The page must not be null here. Fewer than two items ends paging, so ["e"] maps to
     * LoadMoreEndStatus.
     */
    override fun mapMoreFrom(from: List<String>?): DataStatus<List<String>> =
        if (from!!.size < 2) LoadMoreEndStatus(from) else LoadMoreSuccessStatus(from)
}

private class PagesVm(val pages: MutableList<List<String>>) : SampleBindListVm<List<String>, String>(PageMapper()) {
    /**
     * Each call takes the head of pages, so calls must come in the list's order; one call too many
     * throws IndexOutOfBoundsException.
     */
    override fun apiService(): Observable<List<String>> = Observable.just(pages.removeAt(0))
}

private class Page(val items: List<String>) : VModel() {
    /**
     * Every reply is marked as a successful status 200 before the view models see it.
     */
    init { status = 200; isSuccess = true }
}

@RunWith(RobolectricTestRunner::class)
class ListVmTest {
    @Test
    fun refreshAndLoadMoreDriveListAndStates() {
        // Five pages, served in order to a refresh, two load-mores, and then two more refreshes.
        val vm = PagesVm(mutableListOf(listOf("a", "b"), listOf("c", "d"), listOf("e"), listOf("x", "y"), listOf()))
        // Set first, so the assertFalse below shows that doRefresh clears it.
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
        // ["e"] has one item, so PageMapper ends paging: the item is appended, canLoadMore turns
        // false and loading is cleared.
        assertEquals(listOf("a", "b", "c", "d", "e"), vm.list)
        assertFalse(vm.canLoadMore.get())
        assertFalse("the end of the list stops the loading indicator", vm.loading.get())

        // A refresh after the end replaces the list and turns canLoadMore back on.
        vm.doRefresh()
        assertEquals(listOf("x", "y"), vm.list)
        assertTrue(vm.canLoadMore.get())

        // The empty page clears the list and switches layoutState to LOAD_EMPTY.
        vm.doRefresh()
        assertEquals(emptyList<String>(), vm.list)
        assertEquals(LayoutStatus.LOAD_EMPTY, vm.layoutState.get())
    }

    @Test
    fun loadMoreAsksFromTheCountOfItemsShown() {
        Utils.init(RuntimeEnvironment.getApplication())
        val offsets = mutableListOf<Int>()
        val replies = mutableListOf<List<String>?>()
        // Logs the offset asked for and pops the next reply. A null reply becomes a
        // ConnectException, so that request fails.
        fun next(offset: Int): Observable<Page> {
            offsets += offset
            return replies.removeAt(0)?.let { Observable.just(Page(it)) } ?: Observable.error(ConnectException())
        }
        val v1 = object : V1ListVm<Page, String>() {
            // offset is read when apiService runs, so each logged value is the view model's offset
            // for that request.
            override fun apiService() = next(offset)
            override fun mapper(t: Page) = LoadSuccessStatus(t.items)
            override fun mapperMore(t: Page) = LoadMoreSuccessStatus(t.items)
        }
        val v2 = object : V2ListVm<Page, String>() {
            // The same Page is wrapped in Response.success for V2ListVm, which takes
            // Response-wrapped data.
            override fun apiService() = next(offset).map { Response.success(it) }
            override fun mapper(t: Page) = LoadSuccessStatus(t.items)
            override fun mapperMore(t: Page) = LoadMoreSuccessStatus(t.items)
        }
        // A dynamic proxy whose every method returns null, giving the listener a RefreshLayout
        // that does nothing.
        val layout = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RefreshLayout::class.java)) { _, _, _ -> null } as RefreshLayout
        for (listener in listOf(v1.onRefreshLoadMoreListener, v2.onRefreshLoadMoreListener)) {
            offsets.clear()
            // Five replies for one refresh and four load-mores, refilled for each view model.
            replies += listOf(listOf("a", "b"), listOf("c", "d"), listOf("e"), null, listOf("f"))
            listener.onRefresh(layout)
            repeat(4) { listener.onLoadMore(layout) }
            // Trace: the refresh asks 0 and shows 2 items. Load more then asks 2 and reaches 4,
            // asks 4 and reaches 5, asks 5 and fails, and asks 5 again to get "f".
            assertEquals("a failed load more leaves the offset as it was", listOf(0, 2, 4, 5, 5), offsets)
        }
    }
}
