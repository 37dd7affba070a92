/*
 * Contract for keyboard panels: report a height, optionally refresh data, and reset.
 */
package com.syrefen.aikeyboard.biz.keyboard.view

interface IPanel {
    val panelHeight: Int

    fun refreshPanelData() {}

    fun reset()
}
