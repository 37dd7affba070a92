/*
 * Plain holder for a scenario's id and name, filled through setters; id stays 0 and name null
 * until set.
 */
package com.syrefen.aikeyboard.base.model;

/**
 * A keyboard scenario (1 = work, 2 = love).
 */
public class ScenarioInfo {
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
