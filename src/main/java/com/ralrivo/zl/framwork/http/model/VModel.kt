package com.ralrivo.zl.framwork.http.model

/**
 * Reply envelope with an HTTP-like status; ApiObserver and ApiBodySubscriber treat a 2xx status
 * with isSuccess as success and pass message on otherwise.
 */
open class VModel {
    var status: Int = 0
    var isSuccess: Boolean = false
    var message: String = ""
}
