package com.syrefen.aikeyboard.base.model;

import java.util.List;

/**
 * One page of the messages of a conversation (conversion-message-record/pageRecords).
 */
public class ConversationInfo {
    private List<IMessageInfo> records;

    public List<IMessageInfo> getRecords() {
        return records;
    }

    public void setRecords(List<IMessageInfo> records) {
        this.records = records;
    }
}
