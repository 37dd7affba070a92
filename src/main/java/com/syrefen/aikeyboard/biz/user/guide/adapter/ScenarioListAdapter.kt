/*
 * Adapts ScenarioInfo items to layout_item_scene rows through BaseAdapter, and convert sets no
 * views, so each row appears as inflated.
 */
package com.syrefen.aikeyboard.biz.user.guide.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrivo.zl.framwork.base.adapter.BaseAdapter
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.model.ScenarioInfo

class ScenarioListAdapter : BaseAdapter<ScenarioInfo,BaseViewHolder>(R.layout.layout_item_scene){
    override fun convert(helper: BaseViewHolder, item: ScenarioInfo) {

    }
}
