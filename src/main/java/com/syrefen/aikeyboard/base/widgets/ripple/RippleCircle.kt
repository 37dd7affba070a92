/*
 * Holds one ripple's radius and alpha, set at construction and mutable afterwards.
 */
package com.syrefen.aikeyboard.base.widgets.ripple

/**
 * 水波纹数据类
 *
 */

class RippleCircle {
    var radius: Float = 0F
    var alpha: Int = 0

    constructor(radius: Float, alpha: Int) {
        this.radius = radius
        this.alpha = alpha
    }
}
