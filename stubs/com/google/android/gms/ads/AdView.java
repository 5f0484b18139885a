// Stand-in for Google Mobile Ads' banner (an ad service, not rebuilt): an empty view that layouts
// inflate; with no ad service here, a request fills nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
