package com.syrefen.aikeyboard.base.model;

import java.util.List;

/**
 * One page of the user's conversation history (pageHistoryConversation).
 */
public class ConversationListInfo {
    private List<ConversationRecordsInfo> records;

    public List<ConversationRecordsInfo> getRecords() {
        return records;
    }

    public void setRecords(List<ConversationRecordsInfo> records) {
        this.records = records;
    }
}
