/*
 * Shows the endemic plant listing and, when its one image is tapped, opens Details with the
 * integer 11 under the "Count" extra. onCreate sets the layout before initView, because
 * findViewById needs the inflated layout.
 */
package com.brarato;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class EndemicPlantListin extends Activity implements View.OnClickListener{

    ImageView elevenImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_endemic_plantlisting);
        initView();
    }

    private void initView() {
        elevenImageView = findViewById(R.id.elevenimageview);
        elevenImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent myIntent = new Intent(getApplicationContext(), Details.class);
        // An id not in this switch would leave the bundle empty, yet Details would still start
        // with no "Count" extra.
        switch (v.getId()){
            case R.id.elevenimageview:
                bundle.putInt("Count",11);
                break;
        }
        myIntent.putExtras(bundle);
        startActivity(myIntent);

    }
}
