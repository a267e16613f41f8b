/*
 * Holds one item's display name, start and max level, drawable id and resource key, plus an
 * eighteen-entry integer table that each instance gets its own copy of. The constructor and
 * setters fill these values and the getters read them back.
 */
package com.ixtavio.mergedragonscalculator.management;

public class Object {

    private String name;
    private int maxLevel;
    private int startLevel;
    private int imageId;
    private String resourceKey;
    private int[] needsNumber = {1, 3, 8, 20, 50, 125, 313, 783, 1958, 4895, 12238,
            30595, 76488, 191220, 478050, 1195125,
            2987813, 7469533};


    public Object (String name, int startLevel, int maxLevel) {

        this.name = name;
        this.maxLevel = maxLevel;
        this.startLevel = startLevel;
    }

    public String getResourceKey() {
        return resourceKey;
    }

    public void setResourceKey(String resourceKey) {
        // setResourceKey("grave") yields "grave_", and a null argument yields "null_". Before any
        // call the key is null.
        this.resourceKey = resourceKey + "_";
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public int getImageId() {
        return imageId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the field itself, so a caller's changes alter this instance's table.
     */
    public int[] getNeedsNumber() {
        return needsNumber;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public int getStartLevel() {
        return startLevel;
    }
}
