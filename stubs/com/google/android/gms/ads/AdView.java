// Stand-in for the ad SDK's AdView, which no registry here serves: a view that the layout inflates and
// that, once handed a request, shows a plain solid bar where the banner stands. It fetches no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is ignored.
     */
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.DKGRAY);
    }
}
