package com.ralrivo.zl.framwork.http.model

/**
 * Pairs an optional list of items with optional paging details.
 */
data class ListEntity<T>(var paging: PagingEntity? = null, var list: List<T>? = null)
