/*
 * Hub screen with a bottom navigation bar and a banner ad. The navigation items open the policy
 * screen, this screen again, or the main screen. The two public methods that take a View open the
 * wiki and the calculator's category chooser. Each navigation starts a new activity on top of this
 * one and does not finish it.
 */
package com.ixtavio.mergedragonscalculator;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ToolsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools);

        setBottomNavigation();
        //ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView adView = findViewById(R.id.adView3);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void setBottomNavigation(){
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView1);
        // Maps each menu item id to a screen; returning true for every item, matched or not, marks
        // the tapped item as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch(item.getItemId()){
                    case R.id.action_nearby:
                        displayPolicyActivity();
                        break;
                    case R.id.action_favorites:
                        // Starts a new ToolsActivity on top of this one even though it is already
                        // showing.
                        displayTools();
                        break;
                    case R.id.action_recents:
                        displayMainActivity();
                        break;
                }
                return true;
            }
        });
    }

    public void displayMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    public void displayPolicyActivity() {
        Intent intent = new Intent(this, PolicyActivity.class);
        startActivity(intent);
    }

    /**
     * The View parameter is unused; it matches the signature Android requires for a handler named
     * in a layout's onClick attribute.
     */
    public void displayWiki(View view) {
        // Do something in response to button
        Intent intent = new Intent(this, WikiActivity.class);
        startActivity(intent);
    }

    public void displayCalculator(View view) {
        // Do something in response to button
        Intent intent = new Intent(this, ChooseCategoryActivity.class);
        startActivity(intent);
    }

    public void displayTools() {
        Intent intent = new Intent(this, ToolsActivity.class);
        startActivity(intent);
    }
}
