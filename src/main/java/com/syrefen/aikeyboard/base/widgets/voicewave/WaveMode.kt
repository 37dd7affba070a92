package com.syrefen.aikeyboard.base.widgets.voicewave

/**
 * @Desc: 波浪模式
 *
 */
enum class WaveMode {
    /**
     * 波浪上下动
     */
    UP_DOWN,

    /**
     * 波浪左右动
     */
    LEFT_RIGHT
}
