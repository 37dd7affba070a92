/*
 * Holds no data, so an instance signals only through its type.
 */
package com.syrefen.aikeyboard.base.event

class GoHomeEvent
