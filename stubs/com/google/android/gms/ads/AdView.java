// Stand-in for the ad service's AdView: a plain view that loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing to resume. */
    public void resume() {
    }

    /** Nothing to pause. */
    public void pause() {
    }

    /** Nothing to destroy. */
    public void destroy() {
    }
}
