/*
 * Bean that pairs one tag with its list of content entries, both reached through getters and
 * setters. Its two static nested classes each hold an id and one text field and carry no logic.
 */
package com.syrefen.aikeyboard.base.model;

import java.util.List;

/**
 * Opening lines ("hi") of one utterance tag: the tag and its lines.
 */
public class UtterranceInfo {
    private InitiateUtterancesTagEntity initiateUtterancesTagEntity;
    /**
     * setContentList stores the list object passed in, so later changes to that list show through
     * getContentList; null until set.
     */
    private List<ContentListBean> contentList;

    public InitiateUtterancesTagEntity getInitiateUtterancesTagEntity() {
        return initiateUtterancesTagEntity;
    }

    public void setInitiateUtterancesTagEntity(InitiateUtterancesTagEntity initiateUtterancesTagEntity) {
        this.initiateUtterancesTagEntity = initiateUtterancesTagEntity;
    }

    public List<ContentListBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<ContentListBean> contentList) {
        this.contentList = contentList;
    }

    /**
     * Tag half of the pair: an id and a display name.
     */
    public static class InitiateUtterancesTagEntity {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One line under the tag: its id and its content text.
     */
    public static class ContentListBean {
        private int id;
        private String content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
