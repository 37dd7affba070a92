package com.syrefen.aikeyboard.base.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One chat message. type 0 is an AI reply (incoming), 102 the "load more" row, any other type
 * (by default 1) a message the user sent (outgoing). The item type follows from it.
 */
public class IMessageInfo implements MultiItemEntity {
    private String message;
    private int userId;
    private String sender;
    private int type = 1;
    private int conversionId;

    @Override
    public int getItemType() {
        if (type == 102) {
            return 102;
        }
        return type == 0 ? 0 : 101;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getConversionId() {
        return conversionId;
    }

    public void setConversionId(int conversionId) {
        this.conversionId = conversionId;
    }
}
