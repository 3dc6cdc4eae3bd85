/*
 * Shows a listing of ten plant images and opens Details for whichever one is tapped, carrying that
 * image's number from 1 to 10 under the "Count" extra. onCreate sets the layout before calling
 * initView, since findViewById can only find the images once the layout is inflated. initView
 * registers this activity as the single click listener for all ten views, and onClick turns the
 * tapped view's id into its number.
 */
package com.brarato;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class PlantListing extends Activity implements View.OnClickListener {

    /**
     * The field order matches the numbers sent to Details: first gives 1 and tenth gives 10. The
     * ids keep the layout's own spellings, such as fourtimageview.
     */
    ImageView firstImageView, secondImageView, thirdImageView, fourthImageView, fifthImageView, sixthImageView,
            seventhImageView, eightImageView, ninethImageView, tenthImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plantlisting);
        initView();
    }

    private void initView() {
        firstImageView = findViewById(R.id.firstimageview);
        secondImageView = findViewById(R.id.secondimageview);
        thirdImageView = findViewById(R.id.thirdimageview);
        fourthImageView = findViewById(R.id.fourtimageview);
        fifthImageView = findViewById(R.id.fifthimageview);
        sixthImageView = findViewById(R.id.sixthimageview);
        seventhImageView = findViewById(R.id.seventhimageview);
        eightImageView = findViewById(R.id.eightimageview);
        ninethImageView = findViewById(R.id.ninethimageview);
        tenthImageView = findViewById(R.id.tenthimageview);

        // One shared listener routes every tap into onClick below; an image added to the layout
        // but not registered here does nothing when tapped.
        firstImageView.setOnClickListener(this);
        secondImageView.setOnClickListener(this);
        thirdImageView.setOnClickListener(this);
        fourthImageView.setOnClickListener(this);
        fifthImageView.setOnClickListener(this);
        sixthImageView.setOnClickListener(this);
        seventhImageView.setOnClickListener(this);
        eightImageView.setOnClickListener(this);
        ninethImageView.setOnClickListener(this);
        tenthImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent myIntent = new Intent(getApplicationContext(), Details.class);
        // Ids are matched against the generated R constants; for example, tapping the view with id
        // fourtimageview puts Count=4. An unmatched id leaves the bundle empty, but Details is
        // still started.
        switch (v.getId()){

            case R.id.firstimageview:
                bundle.putInt("Count",1);
                break;
            case R.id.secondimageview:
                bundle.putInt("Count",2);
                break;
            case R.id.thirdimageview:
                bundle.putInt("Count",3);
                break;
            case R.id.fourtimageview:
                bundle.putInt("Count",4);
                break;
            case R.id.fifthimageview:
                bundle.putInt("Count",5);
                break;
            case R.id.sixthimageview:
                bundle.putInt("Count",6);
                break;
            case R.id.seventhimageview:
                bundle.putInt("Count",7);
                break;
            case R.id.eightimageview:
                bundle.putInt("Count",8);
                break;
            case R.id.ninethimageview:
                bundle.putInt("Count",9);
                break;
            case R.id.tenthimageview:
                bundle.putInt("Count",10);
                break;
        }
        // The bundle's entries become the intent's extras, so Details receives Count as an intent
        // extra.
        myIntent.putExtras(bundle);
        startActivity(myIntent);
    }
}
