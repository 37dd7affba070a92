/*
 * Carries a string-keyed map of arbitrary values in a mutable property.
 */
package com.syrefen.aikeyboard.base.event

class ModifyUserEvent(var map : Map<String, Any>)
