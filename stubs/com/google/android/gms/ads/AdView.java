// Stand-in for the ad service's AdView: a plain view that loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Resume: nothing to do. */
    public void a() {
    }

    /** Pause: nothing to do. */
    public void b() {
    }

    /** Destroy: nothing to do. */
    public void c() {
    }
}
