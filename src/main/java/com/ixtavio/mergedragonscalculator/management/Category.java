/*
 * Keeps a category's name, an image resource id and a list of objects of any type in the order
 * they were added; the image id stays 0 until setCategoryImageId sets it.
 */
package com.ixtavio.mergedragonscalculator.management;

import java.util.ArrayList;

public class Category {

    private String categoryName;
    private int categoryImageId;
    private ArrayList<Object> objects = new ArrayList<>();


    public Category (String categoryName) {

        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryImageId(int categoryImageId) {
        this.categoryImageId = categoryImageId;
    }

    public int getCategoryImageId() {
        return categoryImageId;
    }

    public void addObject(Object object) {
        objects.add(object);
    }

    /**
     * The objects in the order they were added.
     */
    public ArrayList<Object> getObjects() {
        // Hands out the live list rather than a copy, so a caller's changes alter the category
        // itself.
        return objects;
    }
}
