/*
 * Holds a tag's text, which is fixed at construction, and a chosen flag that can change.
 */
package com.example.uilibrary.tag.cloudtag;

/**
 * A tag: its text and whether it is chosen.
 */
public class Label {
    private String name;
    private boolean isSelect;

    public Label(String name) {
        // Tags start unchosen.
        this(name, false);
    }

    public Label(String name, boolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
