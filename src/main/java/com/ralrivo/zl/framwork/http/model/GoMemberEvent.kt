/*
 * Class with no members, so an instance carries only its type.
 */
package com.ralrivo.zl.framwork.http.model

class GoMemberEvent
