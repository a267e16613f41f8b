/*
 * Drives the app under Robolectric from the launcher onward, as a user would. launch builds the
 * launcher, and started and next build each later screen from the intent the previous activity
 * recorded, so a tap that starts an activity must come before next, or there is no intent to build
 * from. Views are found by exact text or by id and tapped with performClick. The calculator,
 * calculate and enter helpers chain these steps, and the tests compare visible texts, drawable
 * resource ids, intent extras and whether the interstitial is still loaded.
 */
package com.ixtavio.mergedragonscalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each job driven from the launcher as a user would: every screen is started from the intent that
 * the screen before it sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * setup runs the full start-up sequence up to visible, so the returned launcher already has
     * its views laid out and can take clicks.
     */
    static Activity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the screen that the given one has just asked for. */
    static Activity next(Activity from) {
        return started(from).get();
    }

    /**
     * Takes the intent the given activity most recently started, which Robolectric removes from
     * its queue, loads the class it names as an Activity, and builds it with that same intent so
     * extras such as mode reach onCreate; the controller is returned so a test can pause and
     * resume the screen later.
     */
    static ActivityController<? extends Activity> started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded becomes a test failure rather than a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** The texts of every visible TextView below root, in screen order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // A hidden view hides its whole subtree, so the walk stops there for both INVISIBLE and
        // GONE.
        if (root.getVisibility() != View.VISIBLE) return texts;
        // A view's own text comes before its children's, depth first; Buttons and EditTexts are
        // TextViews, so their texts are listed too.
        if (root instanceof TextView) texts.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Depth-first search for the first view whose text matches exactly; unlike texts it ignores
     * visibility, and it returns null when nothing matches, which makes click throw.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * The tap must start an activity, because next builds whatever the tap started.
     */
    static Activity click(Activity activity, String text) {
        withText(content(activity), text).performClick();
        return next(activity);
    }

    /** The image view shows the drawable of that name. */
    static void assertShows(ImageView imageView, String drawableName) {
        // getIdentifier gives 0 for a name with no drawable, so a misspelt name fails the
        // comparison instead of matching some other image; the name is also the failure message.
        int id = imageView.getResources().getIdentifier(drawableName, "drawable", imageView.getContext().getPackageName());
        assertEquals(drawableName, id, shadowOf(imageView.getDrawable()).getCreatedFromResId());
    }

    /** Taps the image of a category's row; the banner stands after the first row. */
    static void tapCategory(Activity categories, int mode) {
        ((ViewGroup) ((ViewGroup) categories.findViewById(R.id.verticalCategory)).getChildAt(mode == 1 ? 0 : mode)).getChildAt(1).performClick();
    }

    static Activity calculator(int mode) {
        Activity categories = click(launch(), "Calculator");
        // tapCategory maps mode 1 to child 0 and modes 2 to 4 to the child index of the same
        // number, because the banner takes index 1; child 1 of each row is the image that is
        // tapped.
        tapCategory(categories, mode);
        return next(categories);
    }

    static ActivityController<? extends Activity> calculate(int mode, int image) {
        Activity objects = calculator(mode);
        // The object list gives each image the id of its own drawable, so a drawable id such as
        // R.drawable.home_8 finds that object's view.
        objects.findViewById(image).performClick();
        return started(objects);
    }

    /**
     * Fills both fields and calls the screen's calculate handler directly with a null view instead
     * of tapping a button.
     */
    static void enter(Activity calculate, String level, String quantity) {
        ((EditText) calculate.findViewById(R.id.editTextLevel)).setText(level);
        ((EditText) calculate.findViewById(R.id.editTextQuantity)).setText(quantity);
        ((CalculateActivity) calculate).calculate(null);
    }

    @Test
    public void launcherNavigatesByBottomBar() {
        Activity main = launch();
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigationView1);
        // The hub's first two visible texts are its Wiki and Calculator buttons.
        assertEquals(Arrays.asList("Wiki", "Calculator"), texts(content(main)).subList(0, 2));
        int[] items = {R.id.action_recents, R.id.action_favorites, R.id.action_nearby};
        Class<?>[] screens = {MainActivity.class, ToolsActivity.class, PolicyActivity.class};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            // Each selection must start its own screen, and the first item restarts MainActivity
            // itself; because reading the intent consumes it, each pass sees only the intent of
            // its own item.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void hubButtonsOpenWikiAndCalculator() {
        // A fresh launcher for each click, so the second tap does not depend on the first screen's
        // state.
        assertTrue(click(launch(), "Wiki") instanceof WikiActivity);
        assertTrue(click(launch(), "Calculator") instanceof ChooseCategoryActivity);
    }

    @Test
    public void policyLoadsThePage() {
        Activity main = launch();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView1)).setSelectedItemId(R.id.action_nearby);
        Activity policy = next(main);
        assertEquals("https://privacy-policy.example/privacy.html", shadowOf((android.webkit.WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void categoriesOpenTheirObjects() {
        Activity categories = click(launch(), "Calculator");
        ViewGroup list = categories.findViewById(R.id.verticalCategory);
        // texts skips the banner because it is not a TextView, yet it sits at child index 1,
        // between the first and second category rows.
        assertEquals(Arrays.asList("Buildings", "Resources", "Wonders", "Miscellanous"), texts(list));
        assertTrue(list.getChildAt(1) instanceof AdView);
        for (int mode = 1; mode <= 4; mode++) {
            tapCategory(categories, mode);
            // The default of 0 makes a missing mode extra fail instead of passing by chance.
            assertEquals(mode, shadowOf(categories).getNextStartedActivity().getIntExtra("mode", 0));
        }
    }

    @Test
    public void objectsAreListedAndOpenTheCalculator() {
        Activity objects = calculator(1);
        assertEquals(Arrays.asList("Magic Coin Storage", "Stone Storage", "Dragon's home"), texts(objects.findViewById(R.id.vertical)));
        // The same name serves both as the view id and as the drawable the view shows.
        assertShows((ImageView) objects.findViewById(R.drawable.home_8), "home_8");
        objects.findViewById(R.drawable.home_8).performClick();
        Activity calculate = next(objects);
        assertEquals("Level 1 to 8", ((EditText) calculate.findViewById(R.id.editTextLevel)).getHint().toString());
    }

    @Test
    public void calculatorListsTheNeedsOfEachLevel() {
        ActivityController<? extends Activity> controller = calculate(1, R.drawable.home_8);
        Activity calculate = controller.get();
        enter(calculate, "3", "2");
        ViewGroup rows = calculate.findViewById(R.id.layoutVertical);
        assertEquals(View.VISIBLE, rows.getVisibility());
        // Rows run from the lowest level up, each a level label followed by the count needed at
        // that level.
        assertEquals(Arrays.asList("You need", "Level 1", "16", "Level 2", "6", "Level 3", "2"), texts(rows));
        assertShows((ImageView) ((ViewGroup) ((ViewGroup) rows.getChildAt(2)).getChildAt(0)).getChildAt(1), "home_2");
        assertEquals("to make 2\nLevel 3", ((TextView) calculate.findViewById(R.id.textViewMake)).getText().toString());
        // The interstitial pauses the screen it covers; that pause must not allow a second ad.
        controller.pause().resume();
        // After the pause and resume that the ad itself causes, a new result must still leave the
        // ad loaded, which shows no second ad was shown.
        enter(calculate, "1", "1");
        assertEquals(Arrays.asList("You need", "Level 1", "1"), texts(rows));
        assertTrue(((InterstitialAd) ReflectionHelpers.getField(calculate, "interstitialAd")).isLoaded());
        // A full stop and start counts as leaving the screen, so the next calculation shows the
        // ad, and isLoaded reads false once it has been shown.
        controller.pause().stop().start().resume();
        enter(calculate, "1", "1");
        assertFalse(((InterstitialAd) ReflectionHelpers.getField(calculate, "interstitialAd")).isLoaded());
    }

    @Test
    public void wikiListsCategories() {
        Activity wiki = click(launch(), "Wiki");
        assertEquals("WIKI", ((WikiActivity) wiki).getSupportActionBar().getTitle());
        ViewGroup list = wiki.findViewById(R.id.verticalLayoutWiki);
        assertEquals(Arrays.asList("Buildings", "Resources", "Wonders", "Miscellaneous"), texts(list));
        // In the wiki list the row at index 2 carries mode 3, since no banner shifts the rows as
        // it does in the category list.
        assertShows((ImageView) ((ViewGroup) list.getChildAt(2)).getChildAt(1), "flower_18");
        ((ViewGroup) list.getChildAt(2)).getChildAt(1).performClick();
        assertEquals(3, shadowOf(wiki).getNextStartedActivity().getIntExtra("mode", 0));
    }

    static Activity wikiObjects(int row) {
        Activity wiki = click(launch(), "Wiki");
        ((ViewGroup) ((ViewGroup) wiki.findViewById(R.id.verticalLayoutWiki)).getChildAt(row)).getChildAt(1).performClick();
        return next(wiki);
    }

    @Test
    public void wikiObjectsOpenTheirPage() {
        Activity objects = wikiObjects(1);
        assertEquals(Arrays.asList("Magic Currency", "Stone Brick", "Life Orb"), texts(objects.findViewById(R.id.vertical)));
        objects.findViewById(R.drawable.life_9).performClick();
        // The level text ends with the object's name, so only its end is checked.
        assertTrue(((TextView) next(objects).findViewById(R.id.textViewLevel)).getText().toString().endsWith("Life Orb"));
    }

    @Test
    public void wikiPageStepsThroughLevels() {
        Activity objects = wikiObjects(2);
        objects.findViewById(R.drawable.mida_12).performClick();
        Activity page = next(objects);
        TextView level = page.findViewById(R.id.textViewLevel);
        View left = page.findViewById(R.id.imageViewLeftArrow), right = page.findViewById(R.id.imageViewRightArrow);
        // A page opens at level 0 with the left arrow hidden, and each right tap shows the next
        // image, from mida_1 up to mida_12.
        assertEquals("LEVEL 0\nMidas Tree", level.getText().toString());
        assertEquals(View.INVISIBLE, left.getVisibility());
        for (int i = 1; i <= 12; i++) {
            right.performClick();
            assertShows((ImageView) page.findViewById(R.id.imageViewSelect), "mida_" + i);
        }
        // One more tap past mida_12 leaves the text at level 12 and hides the right arrow; a left
        // tap then goes back to 11 and shows it again.
        right.performClick();
        assertEquals("LEVEL 12\nMidas Tree", level.getText().toString());
        assertEquals(View.INVISIBLE, right.getVisibility());
        assertEquals(View.VISIBLE, left.getVisibility());
        left.performClick();
        assertEquals("LEVEL 11\nMidas Tree", level.getText().toString());
        assertEquals(View.VISIBLE, right.getVisibility());
    }

    @Test
    public void calculatorChecksItsInputAtTheBounds() {
        Activity calculate = calculate(2, R.drawable.life_9).get();
        ViewGroup rows = calculate.findViewById(R.id.layoutVertical);
        // Each pair is refused: an empty level, an empty quantity, level 10 for life_9, and a
        // quantity of 11.
        String[][] refused = {{"", "1"}, {"1", ""}, {"10", "1"}, {"5", "11"}};
        for (String[] input : refused) {
            ShadowToast.reset();
            // Clearing the toasts and the rows first means only this input can pass the asserts,
            // and an empty list proves that a refused input adds no rows.
            rows.removeAllViews();
            enter(calculate, input[0], input[1]);
            assertEquals("Insert proper values", ShadowToast.getTextOfLatestToast());
            assertEquals(0, rows.getChildCount());
        }
        enter(calculate, "9", "10");
        // The last text is the top row's count, so the second to last is its label.
        assertEquals("Level 9", texts(rows).get(texts(rows).size() - 2));
        enter(calculate, "0", "1");
        assertEquals(Arrays.asList("You need", "Level 0", "1"), texts(rows));
        enter(calculate, "2", "1");
        // Levels start at 0 for this object, so level 2 lists rows for levels 0, 1 and 2.
        assertEquals(Arrays.asList("You need", "Level 0", "8", "Level 1", "3", "Level 2", "1"), texts(rows));
    }

    @Test
    public void objectRowsAndBannersFollowTheCategorySize() {
        // 2 objects: one row and a banner; 3: a pair, the first alone, a banner; 11: pairs from the
        // end, a banner after the second pair, the first alone.
        String[][] layouts = {
                {"row", "ad"},
                {"row", "one", "ad"},
                {"row", "row", "ad", "row", "row", "row", "one"}};
        int[] modes = {4, 1, 3};
        for (int i = 0; i < modes.length; i++) {
            ViewGroup list = calculator(modes[i]).findViewById(R.id.vertical);
            List<String> kinds = new ArrayList<>();
            for (int j = 0; j < list.getChildCount(); j++) {
                View child = list.getChildAt(j);
                // A banner counts as ad, a horizontal LinearLayout as a row holding a pair, and
                // any other LinearLayout as a single object.
                kinds.add(child instanceof AdView ? "ad" : ((LinearLayout) child).getOrientation() == LinearLayout.HORIZONTAL ? "row" : "one");
            }
            assertEquals(Arrays.asList(layouts[i]), kinds);
        }
        assertEquals(Arrays.asList("Water", "Prism Flower", "Magic Mushroom", "Grass"), texts(calculator(3).findViewById(R.id.vertical)).subList(0, 4));
    }
}
