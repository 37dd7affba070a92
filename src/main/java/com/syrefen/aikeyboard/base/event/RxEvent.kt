package com.syrefen.aikeyboard.base.event

/**
 * 事件基类
 *
 */
sealed class RxEvent {

}
