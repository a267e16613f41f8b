/*
 * Lists the objects of one category and passes the tapped one on for calculation. onCreate reads
 * the "mode" number, has CategoriesLoader load that category, and setupObjects lays its objects
 * out as rows of two, with a single tile for any odd one left, plus one large banner ad. Each
 * image view takes its object's image resource id as its view id, and onClick maps a tapped view
 * back to its object by that id. The match is turned into JSON with Gson, put in the "selected"
 * extra, and CalculateActivity is started.
 */
package com.ixtavio.mergedragonscalculator;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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

import java.util.ArrayList;

public class ChooseObjectActivity extends AppCompatActivity implements View.OnClickListener {
    private Category categorySelected;
    /**
     * Starts empty and is replaced in setupObjects by the loaded category's list; onClick searches
     * it.
     */
    private ArrayList<com.ixtavio.mergedragonscalculator.management.Object> objects=new ArrayList<>();
    private LinearLayout verticalLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_object);
        // The completion callback is empty, so banners are requested without waiting for
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        verticalLayout=findViewById(R.id.vertical);
        Intent intent=getIntent();
        // mode is the category number that ChooseCategoryActivity.displayCategory puts on the
        // intent.
        int mode=intent.getExtras().getInt("mode");
        CategoriesLoader categoriesLoader=new CategoriesLoader(mode);
        categoriesLoader.load();
        categorySelected=categoriesLoader.getCategoryLoaded();

        setupObjects();


    }
    /**
     * Every non-empty list gets exactly one banner. One or two objects give their tiles and then
     * the banner. Three give the pair (2,1), then object 0 alone, then the banner. Five give pairs
     * (4,3) and (2,1), the banner, then object 0. From four objects up, the banner goes right
     * after the second pair.
     */
    private void setupObjects(){
        objects=categorySelected.getObjects();
        int numberOfObjects=objects.size();
        if(numberOfObjects==1){
            addOneObject(objects.get(0));
            addBanner();
        }
        else if(numberOfObjects==2){
            addTwoObjects(objects.get(0), objects.get(1));
            addBanner();
        }
        else if(numberOfObjects==0){
            Log.i("Error", "no categories");
        }
        else{
            // i counts the objects placed in pairs; it reaches 4 only once, after the second pair.
            int i=0;
            // Objects are laid out in pairs from the end of the list
            while(numberOfObjects>1){

                // Pairs are taken from the highest index down, so the list shows in reverse order
                // on screen, and object 0 is the one left over when the count is odd.
                addTwoObjects(objects.get(numberOfObjects-1), objects.get(numberOfObjects-2));
                i+=2;
                numberOfObjects-=2;

                if(i==4)
                    addBanner();
            }
            if(numberOfObjects==1){
                addOneObject(objects.get(0));
                // i is 2 only when a single pair came first, that is with three objects, where the
                // loop never reached 4 to add the banner.
                if(i==2)
                {
                    addBanner();
                }
            }
        }

    }
    /**
     * Each call appends a new banner at the current end of the list and starts loading it; its
     * size comes from the imageview dimensions.
     */
    private void addBanner(){
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams((int)getResources().getDimension(R.dimen.imageview_width), (int)getResources().getDimension(R.dimen.imageview_height));
        params.gravity=Gravity.CENTER;
        AdView adView= new AdView(this);
        adView.setLayoutParams(params);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId("YOUR_OBJECT_BANNER_AD_UNIT_ID");
        verticalLayout.addView(adView);
        AdRequest request=new AdRequest.Builder().build();
        adView.loadAd(request);
    }
    /**
     * A lone tile is a label over a 300 by 300 pixel image, aligned to the start with 50 pixels of
     * left padding rather than centered like paired tiles.
     */
    private void addOneObject(com.ixtavio.mergedragonscalculator.management.Object object){
        LinearLayout.LayoutParams params_fixed=new LinearLayout.LayoutParams(300,300);
        params_fixed.gravity=Gravity.START;
        LinearLayout.LayoutParams params_weight =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);

        params_fixed.gravity=Gravity.START;

        LinearLayout layoutVertical=new LinearLayout(this);
        layoutVertical.setOrientation(LinearLayout.VERTICAL);


        ImageView imageView =new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setOnClickListener(this);
        // The image resource id doubles as the view id so that onClick can find the object again,
        // which needs image ids to differ within a category.
        imageView.setId(object.getImageId());
        imageView.setImageResource(object.getImageId());
        imageView.setLayoutParams(params_fixed);

        TextView textView=new TextView(this);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setText(object.getName());
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextColor(getResources().getColor(R.color.complimentary));
        textView.setLayoutParams(params_weight);

        layoutVertical.addView(textView);
        layoutVertical.addView(imageView);
        layoutVertical.setPadding(50, 0, 0, 0);


        verticalLayout.addView(layoutVertical);


    }

    private void addTwoObjects(com.ixtavio.mergedragonscalculator.management.Object objectFirst, com.ixtavio.mergedragonscalculator.management.Object objectSecond){
        LinearLayout.LayoutParams params_weight =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Both columns share this weight-1 params object and so take equal halves of the row.
        params_weight.weight=1.0f;
        LinearLayout.LayoutParams params_fixed=new LinearLayout.LayoutParams(300,300);
        params_fixed.gravity=Gravity.CENTER;

        LinearLayout rowLayout=new LinearLayout(this);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setPadding(0,20,0,20);

        LinearLayout layoutVerticalFirst=new LinearLayout(this);
        layoutVerticalFirst.setOrientation(LinearLayout.VERTICAL);


        ImageView verticalImage =new ImageView(this);
        verticalImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        verticalImage.setImageResource(objectFirst.getImageId());
        verticalImage.setId(objectFirst.getImageId());
        verticalImage.setOnClickListener(this);
        verticalImage.setLayoutParams(params_fixed);

        TextView verticalTextView=new TextView(this);
        verticalTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        verticalTextView.setTypeface(null, Typeface.BOLD);
        verticalTextView.setTextColor(getResources().getColor(R.color.complimentary));
        verticalTextView.setText(objectFirst.getName());
        layoutVerticalFirst.addView(verticalTextView);
        layoutVerticalFirst.addView(verticalImage);
        layoutVerticalFirst.setLayoutParams(params_weight);



        LinearLayout layoutVerticalSecond=new LinearLayout(this);
        layoutVerticalSecond.setOrientation(LinearLayout.VERTICAL);


        ImageView verticalImageSecond =new ImageView(this);
        verticalImageSecond.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        verticalImageSecond.setImageResource(objectSecond.getImageId());
        verticalImageSecond.setId(objectSecond.getImageId());
        verticalImageSecond.setOnClickListener(this);
        verticalImageSecond.setLayoutParams(params_fixed);

        TextView verticalTextViewSecond=new TextView(this);
        verticalTextViewSecond.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        verticalTextViewSecond.setTypeface(null, Typeface.BOLD);
        verticalTextViewSecond.setTextColor(getResources().getColor(R.color.complimentary));
        verticalTextViewSecond.setText(objectSecond.getName());
        layoutVerticalSecond.addView(verticalTextViewSecond);
        layoutVerticalSecond.addView(verticalImageSecond);
        layoutVerticalSecond.setLayoutParams(params_weight);
        rowLayout.addView(layoutVerticalFirst);
        rowLayout.addView(layoutVerticalSecond);

        verticalLayout.addView(rowLayout);
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(this, CalculateActivity.class);
        com.ixtavio.mergedragonscalculator.management.Object objectClicked=null;
        // The loop does not break, so if several objects share the tapped id the last one wins.
        for(com.ixtavio.mergedragonscalculator.management.Object object : objects){
            if(object.getImageId()==v.getId()){
                objectClicked=object;
            }
        }
        Gson gson=new Gson();


        // The object travels as a JSON string, which CalculateActivity.retrieveObject decodes back
        // into the same class.
        intent.putExtra("selected", gson.toJson(objectClicked));
        this.startActivity(intent);
    }
}
