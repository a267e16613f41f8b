/*
 * Builds the wiki's top-level list. For each category mode from 1 to 4, it loads the category
 * through CategoriesLoader and adds a row with the category name above its image, so mode 1 is at
 * the top. Tapping a row's image starts ObjectWikiActivity with that mode under the "mode" extra,
 * and that screen rebuilds the same category with the same loader. The mode integer is the only
 * data passed between the two screens.
 */
package com.ixtavio.mergedragonscalculator;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixtavio.mergedragonscalculator.management.CategoriesLoader;
import com.ixtavio.mergedragonscalculator.management.Category;

public class WikiActivity extends AppCompatActivity {

    //views
    private LinearLayout verticalLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);

        verticalLayout = findViewById(R.id.verticalLayoutWiki);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set on the line above, so it is not null here.
        getSupportActionBar().setTitle("WIKI");

        //one row per category mode (1 to 4)
        for(int i = 1; i < 5; i++)
        {
            CategoriesLoader categoriesLoader = new CategoriesLoader(i);
            categoriesLoader.load();

            Category categorySelected = categoriesLoader.getCategoryLoaded();
            addOneRow(categorySelected, i);
        }
    }

    /**
     * mode is final so the anonymous click listener can capture it; each call appends one row
     * below the previous ones.
     */
    private void addOneRow(Category category, final int mode) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams.weight = 1.0f;

        // Fixed size of 800 by 350 raw pixels, so the image takes a different share of the screen
        // on different densities.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(800, 350);
        linearParams.gravity = Gravity.CENTER;

        LinearLayout verticalLayout1 = new LinearLayout(this);
        verticalLayout1.setOrientation(LinearLayout.VERTICAL);

        ImageView imageViewWiki = new ImageView(this);
        imageViewWiki.setLayoutParams(imageParams);
        imageViewWiki.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageViewWiki.setImageResource(category.getCategoryImageId());
        imageViewWiki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayCategory(mode);
            }
        });

        TextView labelWiki = new TextView(this);
        // setTextSize with a single float uses scaled pixels, so the label follows the user's font
        // size setting.
        labelWiki.setTextSize(26);
        labelWiki.setAllCaps(true);
        labelWiki.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        labelWiki.setTypeface(null, Typeface.BOLD);
        labelWiki.setTextColor(this.getResources().getColor(R.color.complimentary));
        labelWiki.setText(category.getCategoryName());

        verticalLayout1.addView(labelWiki);
        verticalLayout1.addView(imageViewWiki);
        verticalLayout1.setLayoutParams(linearParams);
        verticalLayout1.setPadding(0, 10, 0, 10);

        verticalLayout.addView(verticalLayout1);
    }

    private void displayCategory(int mode) {
        Intent intent = new Intent(this, ObjectWikiActivity.class);
        // The key "mode" must match the one ObjectWikiActivity reads with getInt, or that screen
        // receives 0.
        intent.putExtra("mode", mode); //send selected category mode
        startActivity(intent);
    }
}
