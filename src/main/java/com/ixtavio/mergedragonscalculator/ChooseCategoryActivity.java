/*
 * Builds the category picker: four tiles, each a label over an image, stacked vertically, with a
 * large banner ad between the first and second tile. Tapping a tile's image starts
 * ChooseObjectActivity with that tile's number, 1 to 4, in the "mode" extra. The order of the
 * addView calls in onCreate alone sets where the banner sits.
 */
package com.ixtavio.mergedragonscalculator;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ChooseCategoryActivity extends AppCompatActivity {
    private LinearLayout verticalLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_category);
        verticalLayout=findViewById(R.id.verticalCategory);
        addOneRow("Buildings", R.drawable.home_8, 1);
        // The banner size comes from the imageview_width and imageview_height dimensions, cut to
        // whole pixels.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams((int)getResources().getDimension(R.dimen.imageview_width), (int)getResources().getDimension(R.dimen.imageview_height));
        params.gravity=Gravity.CENTER;
        AdView adView= new AdView(this);
        adView.setLayoutParams(params);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId("YOUR_CATEGORY_BANNER_AD_UNIT_ID");
        verticalLayout.addView(adView);
        AdRequest request=new AdRequest.Builder().build();
        adView.loadAd(request);
        addOneRow("Resources", R.drawable.currency_9, 2);
        addOneRow("Wonders", R.drawable.dragon_9, 3);
        addOneRow("Miscellanous", R.drawable.grave_7, 4);



    }
    /**
     * Only the image takes clicks; the label above it does not. The listener captures
     * categoryNumber, so the parameter must stay effectively final.
     */
    private void addOneRow(String name, int image, int categoryNumber){

        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight=1.0f;
        // The image box is fixed at 400 by 400 pixels, while the whole tile gets weight 1 and is
        // centered.
        LinearLayout.LayoutParams imageViewParams=new LinearLayout.LayoutParams(400, 400);
        params.gravity=Gravity.CENTER;

        LinearLayout rowLayout=new LinearLayout(this);
        rowLayout.setOrientation(LinearLayout.VERTICAL);

        ImageView imageView= new ImageView(this);
        imageView.setLayoutParams(imageViewParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(image);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayCategory(categoryNumber);
            }
        });

        TextView textView=new TextView(this);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setAllCaps(true);
        textView.setTextColor(getResources().getColor(R.color.complimentary));
        textView.setText(name);

        rowLayout.addView(textView);
        rowLayout.addView(imageView);



        rowLayout.setLayoutParams(params);
        rowLayout.setPadding(0, 30, 0, 30);


        verticalLayout.addView(rowLayout);
    }
    private void displayCategory(int categoryNumber){
        Intent intent= new Intent(this, ChooseObjectActivity.class);

        // ChooseObjectActivity reads this back with getExtras().getInt("mode").
        intent.putExtra("mode", categoryNumber);
        this.startActivity(intent);
    }
}
