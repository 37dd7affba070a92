package com.syrefen.aikeyboard.base.model;

/**
 * The other person's relationship to the user within a scenario (boss, colleague, partner...).
 * checked is the local selection state.
 */
public class RelationShipInfo {
    private int id;
    private String name;
    private boolean checked;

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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
