/*
 * Shows one object's image and name at a time and lets the user step through its levels with arrow
 * buttons, from its start level to its max level. retrieveObject rebuilds the object from the JSON
 * string that ObjectWikiActivity sends under "selected". Each arrow click changes currentLevel and
 * then calls changeLevel, which updates arrow visibility, the text and the image. Images are found
 * by name at runtime, so a drawable named by the object's resource key plus the level number must
 * exist for every level in range.
 */
package com.ixtavio.mergedragonscalculator;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.ixtavio.mergedragonscalculator.management.Object;

public class SingleWikiActivity extends AppCompatActivity {

    //views
    private TextView textViewLevel;
    private ImageView imageViewSelect;
    private ImageView rightArrow;
    private ImageView leftArrow;
    private AdView adView;

    //variables
    private Object selectedObject;
    /**
     * Stays within start level and max level: the right arrow checks the upper bound, and the left
     * arrow is hidden at the start level.
     */
    private int currentLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_wiki);

        selectedObject = retrieveObject();
        currentLevel = selectedObject.getStartLevel();

        leftArrow = findViewById(R.id.imageViewLeftArrow);
        rightArrow = findViewById(R.id.imageViewRightArrow);
        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(currentLevel < selectedObject.getMaxLevel())
                {
                    currentLevel++;
                    changeLevel();
                }
            }
        });
        adView = findViewById(R.id.adView2);
        textViewLevel = findViewById(R.id.textViewLevel);
        imageViewSelect = findViewById(R.id.imageViewSelect);
        leftArrow.setVisibility(View.INVISIBLE);
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No bound check here; the arrow is only clickable above the start level because
                // setArrowsVisibility hides it there.
                currentLevel--;
                changeLevel();
            }
        });
        //ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Runs only after all views are looked up, and sets the first image, text and arrow state
        // for the start level.
        changeLevel();
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void changeLevel()
    {
        setArrowsVisibility();
        textViewLevel.setText("LEVEL " + currentLevel + "\n" + selectedObject.getName());
        // For resource key k at level 3, this looks up and shows the drawable named k3.
        imageViewSelect.setImageDrawable(GetImage(this, selectedObject.getResourceKey() + currentLevel));
    }

    private void setArrowsVisibility()
    {
        if(currentLevel != selectedObject.getStartLevel())
        {
            leftArrow.setVisibility(View.VISIBLE);
        }
        else
        {
            leftArrow.setVisibility(View.INVISIBLE);
        }

        if(currentLevel != selectedObject.getMaxLevel())
        {
            rightArrow.setVisibility(View.VISIBLE);
        }
        else
        {
            rightArrow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * getIdentifier returns 0 when no drawable has the name, and getDrawable then throws
     * Resources.NotFoundException.
     */
    public static Drawable GetImage(Context context, String imageName) {
        int resourceId = context.getResources().getIdentifier(imageName,
                "drawable", context.getPackageName());
        return context.getResources().getDrawable(resourceId);
    }

    private Object retrieveObject()
    {
        Intent i = getIntent();
        String objectJson = i.getStringExtra("selected"); //receive selected object
        Gson gson = new Gson();

        return gson.fromJson(objectJson, Object.class);
    }
}
