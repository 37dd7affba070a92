package com.ralrivo.zl.framwork.http.model

/**
 * Class with no members, so an instance carries only its type.
 */
class NoBodyEntity
