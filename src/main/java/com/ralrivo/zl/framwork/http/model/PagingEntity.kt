package com.ralrivo.zl.framwork.http.model

/**
 * Paging counters for total, offset and limit, each defaulting to zero.
 */
data class PagingEntity(var total: Int = 0, var offset: Int = 0, var limit: Int = 0)
