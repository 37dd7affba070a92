/*
 * Immutable result that pairs an HttpStatus with optional data and message. Each companion factory
 * fills in one status, and every one of them leaves code null.
 */
package com.ralrivo.zl.framwork.http

data class Resource<T>(val status: HttpStatus, val data: T?, val message: String?, val code: Int?) {

    companion object {
        fun <T> loadSuccess(data: T?): Resource<T> {
            return Resource(HttpStatus.LOAD_SUCCESS, data, null, null)
        }

        fun <T> loadFaild(msg: String): Resource<T> {
            return Resource(HttpStatus.LOAD_FAILD, null, msg, null)
        }

        /**
         * An empty result carries neither data nor message.
         */
        fun <T> loadEmpty(): Resource<T> {
            return Resource(HttpStatus.LOAD_EMPTY, null, null, null)
        }

        /**
         * Unlike loadFaild, this accepts a null message.
         */
        fun <T> LoadMoreFaild(msg: String?): Resource<T> {
            return Resource(HttpStatus.MORE_FAILD, null, msg, null)
        }

        fun <T> loadMoreComplete(data: T?): Resource<T> {
            return Resource(HttpStatus.MORE_COMPLETE, data, null, null)
        }

        /**
         * MORE_END still carries data, so the last page can be shown while marking the end.
         */
        fun <T> loadMoreEnd(data: T?): Resource<T> {
            return Resource(HttpStatus.MORE_END, data, null, null)
        }
    }
}
