/*
 * Binds each conversation record to a list row, showing its name and how long ago it was last
 * changed.
 */
package com.syrefen.aikeyboard.biz.home.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrivo.zl.framwork.base.adapter.BaseAdapter
import com.ralrivo.zl.framwork.utils.Logger
import com.ralrivo.zl.framwork.utils.TimeUtils
import com.syrefen.aikeyboard.R
import com.syrefen.aikeyboard.base.model.ConversationRecordsInfo
import com.syrefen.aikeyboard.base.utils.DateUtil


class MyConversationListAdapter :
    BaseAdapter<ConversationRecordsInfo, BaseViewHolder>(R.layout.layout_item_conversation) {


    override fun convert(helper: BaseViewHolder, item: ConversationRecordsInfo) {
        // A record that was never updated has a null updateTime, so its creation time stands in.
        val updateTime = item.updateTime ?: item.createTime
        Logger.d("updateTime ${updateTime}")
        // The pattern expects a date, a literal T, a time with milliseconds and then a zone
        // offset.
        var date =
            DateUtil.formatDateString(updateTime, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")

        Logger.d("updateTime ${date.time}  ${System.currentTimeMillis()}")
        // The parsed time in milliseconds becomes a span relative to the current clock, the same
        // two values logged just above.
        helper
            .setText(R.id.tv_time, TimeUtils.getFriendlyTimeSpanByNow(date.time))
            .setText(R.id.tv_name, item.name)

    }
}
