/*
 * Adds a nullable list of typed data items to BaseEntity's envelope fields.
 */
package com.ralrivo.zl.framwork.http.model

class DataListEntity<T> : BaseEntity() {
    var data: List<T>? = null
}
