package com.jalronor.apps;

/**
 * One side menu entry: an id reported on click, a label and an icon resource.
 */
public class SideMenu {
    private String id;
    private String name;
    private int image;

    public SideMenu(String id, String name, int image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
