/*
 * A delegate that can be set only once: reading it before a set, or setting it twice, throws
 * IllegalStateException with the property name. Null marks it as unset, so assigning null changes
 * nothing.
 */
package com.ralrivo.zl.framwork.utils.extend

import kotlin.reflect.KProperty

class NotNullSingleValueVar<T> {

    private var value: T? = null

    public operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value ?: throw IllegalStateException("${property.name} not initialized")
    }

    public operator fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: T
    ) {
        if (this.value == null)
            this.value = value
        else throw IllegalStateException("${property.name} already initialized")
    }
}
