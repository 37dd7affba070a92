/*
 * Mutable holder pairing a numeric id and type with reply text.
 */
package com.syrefen.aikeyboard.base.event

class AiReplyEvent(var id : Int, var content : String, var type : Int)
