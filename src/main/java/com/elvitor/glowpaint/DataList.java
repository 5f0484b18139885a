/*
 * Holds a single name string, null until setName is called; getName returns it unchanged.
 */
package com.elvitor.glowpaint;

/**
 * One picture of the list: its file name under the "img" assets.
 */
public class DataList {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
