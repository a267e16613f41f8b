package com.ixtavio.mergedragonscalculator;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app's launcher screen under Robolectric, as Android would, and prints the texts it
 * shows. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // Uses AppTest.launch, so the launcher goes through the same full setup as in the tests.
        Activity main = AppTest.launch();
        System.out.println(main.getTitle() + ": " + main.getClass().getSimpleName());
        for (String text : AppTest.texts(AppTest.content(main))) {
            System.out.println("  " + text);
        }
    }
}
