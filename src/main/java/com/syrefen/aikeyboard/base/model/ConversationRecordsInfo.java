/*
 * A mutable bean with one getter and one setter per field. Fields that are never set keep Java
 * defaults: 0 for numbers and null for strings.
 */
package com.syrefen.aikeyboard.base.model;

/**
 * One conversation of the history. id 0 is a local conversation not yet known to the server.
 * Times are ISO strings (yyyy-MM-dd'T'HH:mm:ss.SSSZ).
 */
public class ConversationRecordsInfo {
    private long id;
    private String name;
    /**
     * Both ids default to 0 when never set, and nothing here checks their values.
     */
    private int scenarioId;
    private int relationId;
    /**
     * Times stay as text; nothing in this class parses or compares them.
     */
    private String updateTime;
    private String createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScenarioId() {
        return scenarioId;
    }

    public void setScenarioId(int scenarioId) {
        this.scenarioId = scenarioId;
    }

    public int getRelationId() {
        return relationId;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
