package com.syrefen.aikeyboard.base.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An emotion of the keyboard. An empty bean (id 0) is the trailing "add" cell of the keyboard
 * list (item type 0); every server emotion is item type 1. checked is the local selection state.
 */
public class EmotionInfoBean implements MultiItemEntity {
    private int id;
    private String name;
    private String emoji;
    private String icon;
    private String description;
    private int popularityDegree;
    private boolean checked;

    @Override
    public int getItemType() {
        return id == 0 ? 0 : 1;
    }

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

    public String getEmoji() {
        return emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPopularityDegree() {
        return popularityDegree;
    }

    public void setPopularityDegree(int popularityDegree) {
        this.popularityDegree = popularityDegree;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
