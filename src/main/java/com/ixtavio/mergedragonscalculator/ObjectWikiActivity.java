/*
 * Shows all objects of one category as rows of labelled images, with ad banners placed between
 * rows, and opens a detail screen for the image the user taps. onCreate reads the integer "mode"
 * extra, loads that category through CategoriesLoader, and setupObjects adds rows of one or two
 * objects to the vertical container. Each image view uses the object's image resource id as its
 * view id. onClick uses that id to find the object in the objects list, converts it to JSON with
 * Gson and passes it to SingleWikiActivity under "selected".
 */
package com.ixtavio.mergedragonscalculator;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.ixtavio.mergedragonscalculator.management.CategoriesLoader;
import com.ixtavio.mergedragonscalculator.management.Category;
import com.ixtavio.mergedragonscalculator.management.Object;

import java.util.ArrayList;

public class ObjectWikiActivity extends AppCompatActivity implements View.OnClickListener {

    //views
    private LinearLayout verticalLayout;

    //variables
    private ArrayList<Object> objects = new ArrayList<>();
    private Category categorySelected;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_object);
        // Starts the ads SDK before any banner is added; the empty callback means nothing waits
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Must be looked up before setupObjects runs, because every add method appends its views
        // to this container.
        verticalLayout = findViewById(R.id.vertical);

        Bundle extras = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent; WikiActivity sends values 1 to 4 under
        // this same key.
        int mode = extras.getInt("mode");

        CategoriesLoader categoriesLoader = new CategoriesLoader(mode);
        categoriesLoader.load();

        categorySelected = categoriesLoader.getCategoryLoaded();

        setupObjects();
    }

    /**
     * Picks a layout by object count: one or two objects get a single row followed by a banner,
     * and zero only logs. Larger lists are laid out in pairs with one banner partway through.
     */
    private void setupObjects()
    {
        objects = categorySelected.getObjects();
        int length = objects.size();
        if(length == 1)
        {
            addOneObject(objects.get(0));
            addBanner();
        }
        else if (length == 2)
        {
            addTwoObjects(objects.get(0), objects.get(1));
            addBanner();
        }
        else if (length == 0)
        {
            Log.i("Error", "no categories");
        }
        else //mutiples
        {
            // k counts objects already placed in pairs, so it reaches 4 right after the second
            // pair, which is where the one mid-list banner goes.
            int k = 0;
            // Pairs are taken from the end of the list, last before second-last, so rows appear in
            // reverse order and an odd leftover is always index 0; with 5 objects the rows are
            // (4,3), (2,1), banner, then 0 alone.
            while (length > 1)
            {
                int last = length - 1;
                int secondLast = length - 2;
                addTwoObjects(objects.get(last), objects.get(secondLast));
                k += 2;
                if(k == 4)
                {
                    addBanner();
                }
                length = length - 2;
            }
            if(length == 1)
            {
                addOneObject(objects.get(0));

                // k is 2 here only when there were exactly three objects, so the banner goes after
                // the leftover single; with five or more, k already passed 4 and the banner was
                // placed.
                if(k == 2)
                    addBanner();
            }
        }
    }

    /**
     * Appends a large banner AdView, sized from dimension resources, at the current bottom of the
     * container, then requests an ad for it, so its position depends on when it is called during
     * setupObjects.
     */
    private void addBanner()
    {
        //streamlined banner
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(
                (int)this.getResources().getDimension(R.dimen.imageview_width),
                (int)this.getResources().getDimension(R.dimen.imageview_height));
        bannerParams.gravity = Gravity.CENTER;
        AdView mAdView = new AdView(this);
        mAdView.setLayoutParams(bannerParams);
        mAdView.setAdSize(AdSize.LARGE_BANNER);
        mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        verticalLayout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


    /**
     * Builds a full-width entry for one object with the label above a 300 by 300 pixel image,
     * indented by 50 pixels of left padding.
     */
    private void addOneObject(Object object)
    {
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(300, 300);
        imageParams.gravity = Gravity.START;

        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.gravity = Gravity.START;

        LinearLayout verticalLayoutObject = new LinearLayout(this);
        verticalLayoutObject.setOrientation(LinearLayout.VERTICAL);

        ImageView imageViewObject = new ImageView(this);
        imageViewObject.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageViewObject.setOnClickListener(this);
        // The view id doubles as the key onClick uses to find this object, so two objects sharing
        // an image id cannot be told apart.
        imageViewObject.setId(object.getImageId());
        imageViewObject.setImageResource(object.getImageId());
        imageViewObject.setLayoutParams(imageParams);

        //title
        TextView labelObject = new TextView(this);
        labelObject.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        labelObject.setText(object.getName());
        labelObject.setTypeface(null, Typeface.BOLD);
        labelObject.setTextColor(this.getResources().getColor(R.color.complimentary));
        labelObject.setLayoutParams(labelParams);

        verticalLayoutObject.addView(labelObject);
        verticalLayoutObject.addView(imageViewObject);

        verticalLayoutObject.setPadding(50, 0, 0, 0);
        verticalLayout.addView(verticalLayoutObject);
    }

    /**
     * Builds one horizontal row holding two vertical columns, each with a label above a 300 by 300
     * pixel image; one imageParams instance is shared by both images.
     */
    private void addTwoObjects(Object object1, Object object2)
    {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With weight 1 on both columns, the row's spare width is split equally between them.
        linearParams.weight = 1.0f;

        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(300, 300);
        imageParams.gravity = Gravity.CENTER;

        //horizontal
        LinearLayout myLayoutObject = new LinearLayout(this);
        myLayoutObject.setOrientation(LinearLayout.HORIZONTAL);
        myLayoutObject.setPadding(0, 20, 0,  20);
        //layout for first object (vertical)
        LinearLayout verticalLayoutObject1 = new LinearLayout(this);
        verticalLayoutObject1.setOrientation(LinearLayout.VERTICAL);

        //imageview 1
        ImageView imageViewObject = new ImageView(this);
        imageViewObject.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageViewObject.setImageResource(object1.getImageId());
        imageViewObject.setId(object1.getImageId());
        imageViewObject.setOnClickListener(this);
        imageViewObject.setLayoutParams(imageParams);

        //title 1
        TextView labelObject = new TextView(this);
        labelObject.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        labelObject.setTypeface(null, Typeface.BOLD);
        labelObject.setTextColor(this.getResources().getColor(R.color.complimentary));
        labelObject.setText(object1.getName());

        verticalLayoutObject1.addView(labelObject);
        verticalLayoutObject1.addView(imageViewObject);
        verticalLayoutObject1.setLayoutParams(linearParams);

        //layout 2
        LinearLayout verticalLayoutObject2 = new LinearLayout(this);
        verticalLayoutObject2.setOrientation(LinearLayout.VERTICAL);

        //imageview 2
        ImageView imageViewObject2 = new ImageView(this);
        imageViewObject2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageViewObject2.setImageResource(object2.getImageId());
        imageViewObject2.setId(object2.getImageId());
        imageViewObject2.setOnClickListener(this);
        imageViewObject2.setLayoutParams(imageParams);

        //title 2
        TextView labelObject2 = new TextView(this);
        labelObject2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        labelObject2.setTypeface(null, Typeface.BOLD);
        labelObject2.setTextColor(this.getResources().getColor(R.color.complimentary));
        labelObject2.setText(object2.getName());

        verticalLayoutObject2.addView(labelObject2);
        verticalLayoutObject2.addView(imageViewObject2);
        verticalLayoutObject2.setLayoutParams(linearParams);

        myLayoutObject.addView(verticalLayoutObject1);
        myLayoutObject.addView(verticalLayoutObject2);

        verticalLayout.addView(myLayoutObject);
    }


    /**
     * Searches objects for the one whose image id equals the tapped view's id; the loop has no
     * break, so when ids repeat the last match wins.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this, SingleWikiActivity.class);
        Object objectSelected = null;
        //send object selected
        for(Object object : objects)
        {
            if(object.getImageId() == view.getId())
            {
                objectSelected = object;
            }
        }
        Gson gson = new Gson();
        // Gson writes the object's fields to a JSON string that SingleWikiActivity turns back into
        // an Object with fromJson.
        String objectJson = gson.toJson(objectSelected);
        intent.putExtra("selected", objectJson); //send object selected to next activity
        startActivity(intent);
    }
}
