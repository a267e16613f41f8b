/*
 * Takes a target level and quantity for one object, checks them against the object's level range,
 * and lists one row per level from the start level up to the chosen one. Each row shows that
 * level's image and a count: the matching entry of the object's needs array times the quantity.
 * The object arrives as JSON in the "selected" intent extra and Gson decodes it in onCreate. An
 * interstitial ad may come before the result. calculate shows the ad when it is loaded and
 * allowed, and the ad's close callback then runs the same check-and-calculate step that would
 * otherwise run at once. The ad object is rebuilt and reloaded in onCreate and on every onPause.
 */
package com.ixtavio.mergedragonscalculator;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;

public class CalculateActivity extends AppCompatActivity {
    private EditText editTextLevel, editTextQuantity;
    private LinearLayout verticalLayout;
    /**
     * Decoded once in onCreate; check, realCalculator and addOneRow read its level range, image
     * key and needs array.
     */
    private com.ixtavio.mergedragonscalculator.management.Object selectedObject;
    private ImageView selectedImage;
    private TextView textViewMake;
    private ConstraintLayout constraintLayout;
    private InterstitialAd interstitialAd;
    /**
     * True while the interstitial may still be shown; cleared after one showing and set again in
     * onStop, so at most one ad per visible stretch of the activity.
     */
    private boolean mayShowInterstitial=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate);
        // Must run before the image and hint lines below, which read the decoded object.
        selectedObject=retrieveObject();
        selectedImage=findViewById(R.id.imageViewSelected);
        textViewMake=findViewById(R.id.textViewMake);
        selectedImage.setImageResource(selectedObject.getImageId());
        verticalLayout=findViewById(R.id.layoutVertical);
        constraintLayout=findViewById(R.id.constraintCalculate);
        // The result area stays hidden until the first successful calculation makes it visible.
        verticalLayout.setVisibility(View.INVISIBLE);
        editTextLevel= findViewById(R.id.editTextLevel);
        editTextLevel.setHint("Level "+selectedObject.getStartLevel()+" to "+selectedObject.getMaxLevel());
        editTextQuantity= findViewById(R.id.editTextQuantity);
        // The number-password variation gives a digits-only keyboard, and the null transformation
        // method stops the digits from being masked; the quantity field gets the same pair.
        editTextLevel.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editTextLevel.setTransformationMethod(null);
        editTextQuantity.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editTextQuantity.setTransformationMethod(null);

        // The completion callback is empty, so the interstitial request below is sent without
        // waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        setInterstitial();
    }
    /**
     * Returns true only when both fields parse as ints, the level lies within the start and max
     * levels inclusive, and the quantity is at most 10; a quantity of 0 passes. realCalculator
     * depends on this having succeeded, because it parses the fields again without a guard.
     */
    private boolean check(){
        String levelString= editTextLevel.getText().toString();
        String quantityString=editTextQuantity.getText().toString();

        if(levelString.equals("") || quantityString.equals("")) return false;
        // The field accepts digits only, but a long run of digits overflows int and is refused.
        int level, quantity;
        try{
            level=Integer.parseInt(levelString);
            quantity=Integer.parseInt(quantityString);
        }catch(NumberFormatException e){
            return false;
        }

        return (level>=selectedObject.getStartLevel()) && (level<=selectedObject.getMaxLevel()) && (quantity<=10);

    }
    /**
     * Replaces any earlier ad object with a new one and starts loading it; loading is
     * asynchronous, so isLoaded in calculate stays false until it completes.
     */
    private void setInterstitial(){
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        // Load ads into Interstitial Ads
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Ad Listener
        final Context context=this;
        interstitialAd.setAdListener(new AdListener()
        {
            public void onAdLoaded()
            {
            }

            public void onAdFailedToLoad(int errorCode)
            {
            }

            public void onAdOpened()
            {
            }

            public void onAdLeftApplication()
            {

            }


            // Closing the ad finishes the tap that showed it: the same validation and calculation
            // as the no-ad branch of calculate run here.
            public void onAdClosed()
            {
                if(check())
                    realCalculator();
                else Toast.makeText(context, "Insert proper values", Toast.LENGTH_LONG).show();
            }
            @Override
            public void onAdClicked() {
            }
        });
    }
    /**
     * With a loaded ad that may be shown, the calculation is deferred to onAdClosed; otherwise it
     * runs at once, or a toast asks for proper values. For example, a first tap with an ad ready
     * shows the ad, and later taps before the activity stops calculate directly.
     */
    public void calculate(View v){
        if(interstitialAd.isLoaded() && mayShowInterstitial) {
            interstitialAd.show();
            mayShowInterstitial=false;
        }else{
            if(check())
                realCalculator();
            else Toast.makeText(this, "Insert proper values", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Showing the interstitial pauses this activity, so a fresh ad starts loading here; the
        // listener of the ad already on screen still handles its close.
        setInterstitial();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The interstitial only pauses this screen; leaving it allows one more ad.
        mayShowInterstitial=true;
    }

    private void realCalculator(){

        // Clearing first makes a repeated calculation replace the earlier rows instead of adding
        // to them.
        verticalLayout.removeAllViews();
        // Moves focus off the input fields onto the enclosing layout.
        constraintLayout.requestFocus();
        TextView textNeeds=new TextView(this);
        textNeeds.setText("You need");
        textNeeds.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
        textNeeds.setTextSize(22);
        textNeeds.setTypeface(null, Typeface.BOLD);
        verticalLayout.addView(textNeeds);

        int level=Integer.parseInt(editTextLevel.getText().toString());
        int quantity=Integer.parseInt(editTextQuantity.getText().toString());
        // The target image is looked up by name: the resource key followed by the level number, so
        // key K and level 5 give the drawable "K5".
        String imageName=selectedObject.getResourceKey()+level;
        selectedImage.setImageDrawable(GetImage(this, imageName));
        String text="to make "+quantity+"\nLevel "+level;
        textViewMake.setText(text);
        // The index runs down while j runs up, so the row for level j reads needsNumber[level -
        // j]. With start level 1 and level 3, j=1 reads index 2, j=2 reads index 1 and j=3 reads
        // index 0. The array therefore needs at least level - startLevel + 1 entries.
        int i=level-selectedObject.getStartLevel();
        for(int j=selectedObject.getStartLevel(); j<=level; j++){
            // Each count is scaled by the quantity: an entry of 9 with quantity 2 shows 18.
            addOneRow(j, selectedObject.getNeedsNumber()[i]*quantity);
            i--;
        }
        verticalLayout.setVisibility(View.VISIBLE);
    }

    private void addOneRow(int level, int estimate){
        // The label column and the count text share this one params object, so with weight 1 each
        // they split the row width equally.
        LinearLayout.LayoutParams params_weight =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params_weight.weight=1.0f;
        LinearLayout.LayoutParams params_fixed=new LinearLayout.LayoutParams(150,150);
        params_weight.gravity= Gravity.CENTER;
        TextView textView;
        ImageView imageView;

        LinearLayout oneRowLayout=new LinearLayout(this);
        oneRowLayout.setOrientation(LinearLayout.HORIZONTAL);
        oneRowLayout.setPadding(0,20,0,20);

        LinearLayout oneObjectlayout=new LinearLayout(this);
        oneObjectlayout.setOrientation(LinearLayout.VERTICAL);

        imageView =new ImageView(this);
        imageView.setLayoutParams(params_fixed);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        String imageName= selectedObject.getResourceKey()+level;
        Drawable image=GetImage(this, imageName);
        imageView.setImageDrawable(image);

        textView =new TextView(this);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        String levelString="Level "+level;
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextColor(getResources().getColor(R.color.complimentary));
        textView.setText(levelString);
        oneObjectlayout.addView(textView);
        oneObjectlayout.addView(imageView);
        oneObjectlayout.setLayoutParams(params_weight);

        textView =new TextView(this);
        textView.setText(String.valueOf(estimate));
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        textView.setLayoutParams(params_weight);

        oneRowLayout.addView(oneObjectlayout);
        oneRowLayout.addView(textView);

        verticalLayout.addView(oneRowLayout);

    }
    /**
     * getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then throws
     * Resources.NotFoundException, so every level in range needs a drawable named key plus level.
     */
    public static Drawable GetImage(Context context, String nameFile){

        Resources resources = context.getResources();
        final int resourceId = resources.getIdentifier(nameFile, "drawable",
                context.getPackageName());

        return context.getResources().getDrawable(resourceId);
    }


    /**
     * The "selected" extra is the JSON that ChooseObjectActivity.onClick puts on the intent.
     */
    private com.ixtavio.mergedragonscalculator.management.Object retrieveObject(){
        Intent intent=getIntent();
        String stringObject=intent.getStringExtra("selected");
        Gson gson= new Gson();
        return gson.fromJson(stringObject, com.ixtavio.mergedragonscalculator.management.Object.class);
    }
}
