package com.syrefen.aikeyboard.base.widgets.voicewave

/**
 * 绘制属性，0:折线图，1:柱状图
 */
enum class LineType {

    /**
     * 折线图
     */
    LINE_GRAPH,
    /**
     * 柱状图
     */
    BAR_CHART
}
