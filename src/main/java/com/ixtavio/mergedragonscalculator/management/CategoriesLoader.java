/*
 * Builds one fixed category of items, chosen by an integer mode given at construction. The caller
 * constructs the loader with a mode, calls load, then reads getCategoryLoaded. load picks one of
 * four private builders. Each builder creates a new Category and sets its icon, then creates each
 * item with a display name, start level and max level, attaches a drawable and a resource key, and
 * adds the items in a fixed order. The built category is kept in a field that load writes and the
 * getter reads.
 */
package com.ixtavio.mergedragonscalculator.management;

import com.ixtavio.mergedragonscalculator.R;

public class CategoriesLoader {

    /**
     * Null until load runs with a mode from 1 to 4; each such call replaces it with a newly built
     * Category.
     */
    private Category categoryLoaded;

    /**
     * Selects the category: 1 buildings, 2 resources, 3 wonders, 4 miscellaneous. It is fixed
     * after construction, so repeated load calls rebuild the same category.
     */
    private int mode;

    public CategoriesLoader(int mode) {

        this.mode = mode;

    }

    public void load() {

        // Any mode outside 1 to 4 matches no case, so categoryLoaded keeps its previous value; for
        // example new CategoriesLoader(5).load() leaves getCategoryLoaded returning null.
        switch (mode) {
            case 1:
                categoryLoaded = loadBuildings();

                break;
            case 2:

                categoryLoaded = loadResources();

                break;

            case 3:
                categoryLoaded = loadWonders();
                break;

            case 4:
                categoryLoaded = loadMiscellanous();

                break;

        }
    }

    private Category loadBuildings() {

        Category buildingsCategory;

        // Object here is the package's own item class, which shadows java.lang.Object because a
        // same-package type takes precedence over the implicit java.lang import.
        Object dragonsHome, stoneStorage, magicCoinStorage;

        buildingsCategory = new Category("Buildings");

        dragonsHome = new Object("Dragon's home", 1, 8);
        dragonsHome.setImageId(R.drawable.home_8);
        // The category icon reuses the Dragon's home drawable, so the category shares its first
        // item's picture.
        buildingsCategory.setCategoryImageId(R.drawable.home_8);

        // Stored as "home_" because setResourceKey appends an underscore.
        dragonsHome.setResourceKey("home");

        stoneStorage = new Object("Stone Storage", 1, 8);
        stoneStorage.setImageId(R.drawable.stonestorage_8);
        stoneStorage.setResourceKey("stonestorage");
        magicCoinStorage = new Object("Magic Coin Storage", 1, 8);
        magicCoinStorage.setImageId(R.drawable.coinstorage_8);
        magicCoinStorage.setResourceKey("coinstorage");

        buildingsCategory.addObject(dragonsHome);
        buildingsCategory.addObject(stoneStorage);
        buildingsCategory.addObject(magicCoinStorage);

        return buildingsCategory;
    }

    private Category loadResources() {

        Category resourceCategory;

        Object life, stonebrick, magicCurrency;

        resourceCategory = new Category("Resources");
        resourceCategory.setCategoryImageId(R.drawable.currency_9);

        // The constructor arguments are name, start level and max level, so Life Orb starts at
        // level 0 and goes up to 9, while the other two resources start at 1.
        life = new Object("Life Orb", 0, 9);
        life.setResourceKey("life");
        life.setImageId(R.drawable.life_9);

        stonebrick = new Object("Stone Brick", 1, 9);
        stonebrick.setResourceKey("bricks");
        stonebrick.setImageId(R.drawable.bricks_9);

        magicCurrency = new Object("Magic Currency", 1, 9);
        magicCurrency.setResourceKey("currency");
        magicCurrency.setImageId(R.drawable.currency_9);

        resourceCategory.addObject(life);
        resourceCategory.addObject(stonebrick);
        resourceCategory.addObject(magicCurrency);

        return  resourceCategory;
    }

    private Category loadMiscellanous () {

        Category miscellanousCategory;
        Object glowTree, grave;

        miscellanousCategory = new Category("Miscellaneous");
        // As with the other categories, the icon is an item's drawable, here the Grave's.
        miscellanousCategory.setCategoryImageId(R.drawable.grave_8);

        glowTree = new Object("Glowing Dragon Tree", 1, 8);
        glowTree.setImageId(R.drawable.glowing_8);
        glowTree.setResourceKey("glowing");

        grave = new Object("Grave", 1, 8);
        grave.setImageId(R.drawable.grave_8);
        grave.setResourceKey("grave");

        miscellanousCategory.addObject(glowTree);
        miscellanousCategory.addObject(grave);

        return miscellanousCategory;
    }

    private Category loadWonders() {

        Category wonderCategory;
        Object midasTree, dragonTree, fruitTree, mushroom, livingStone, bush,
                flower, grass, magicMushroom, prismFlower, water;

        wonderCategory = new Category("Wonders");
        // The category icon is the Flower's drawable.
        wonderCategory.setCategoryImageId(R.drawable.flower_18);

        // Loading each wonder object

        midasTree = new Object("Midas Tree", 0, 12);
        // Max levels in this category range from 6 for Bush up to 18 for Flower, the largest in
        // any category.
        midasTree.setImageId(R.drawable.mida_12);
        midasTree.setResourceKey("mida");

        dragonTree = new Object("Dragon Tree", 0, 11);
        dragonTree.setImageId(R.drawable.dragon_11);
        dragonTree.setResourceKey("dragon");

        fruitTree = new Object("Fruit Tree", 0, 11);
        fruitTree.setImageId(R.drawable.fruit_11);
        fruitTree.setResourceKey("fruit");

        mushroom = new Object("Mushroom", 0, 11);
        mushroom.setImageId(R.drawable.mushroom_11);
        mushroom.setResourceKey("mushroom");

        livingStone = new Object("Living Stone", 1, 11);
        livingStone.setImageId(R.drawable.stone_11);
        livingStone.setResourceKey("stone");

        bush = new Object("Bush", 1, 6);
        bush.setResourceKey("bush");
        bush.setImageId(R.drawable.bush_6);

        flower = new Object("Flower", 1, 18);
        flower.setImageId(R.drawable.flower_18);
        flower.setResourceKey("flower");

        grass = new Object("Grass", 0, 9);
        grass.setImageId(R.drawable.grass_9);
        grass.setResourceKey("grass");

        magicMushroom = new Object("Magic Mushroom", 1, 10);
        magicMushroom.setImageId(R.drawable.mmushrom_10);
        magicMushroom.setResourceKey("mmushrom");

        prismFlower = new Object("Prism Flower", 0, 10);
        prismFlower.setImageId(R.drawable.prism_10);
        prismFlower.setResourceKey("prism");

        water = new Object("Water", 1, 9);
        water.setImageId(R.drawable.water_9);
        water.setResourceKey("water");


        // Items go into the category in this add order, which here matches the declaration order
        // above.
        wonderCategory.addObject(midasTree);
        wonderCategory.addObject(dragonTree);
        wonderCategory.addObject(fruitTree);
        wonderCategory.addObject(mushroom);
        wonderCategory.addObject(livingStone);
        wonderCategory.addObject(bush);
        wonderCategory.addObject(flower);
        wonderCategory.addObject(grass);
        wonderCategory.addObject(magicMushroom);
        wonderCategory.addObject(prismFlower);
        wonderCategory.addObject(water);

        return wonderCategory;
    }

    /**
     * Returns null before a load with a valid mode, and the same instance on repeated calls until
     * load runs again.
     */
    public Category getCategoryLoaded() {

        return categoryLoaded;
    }
}
