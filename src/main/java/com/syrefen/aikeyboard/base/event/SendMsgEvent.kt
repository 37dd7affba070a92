/*
 * Pairs message text with a flag marking whether it is the sender's.
 */
package com.syrefen.aikeyboard.base.event

class SendMsgEvent(var content: String, var isSender:Boolean)
