/*
 * Applies a loaded Typeface to the TextView it was built for.
 */
package com.google.android.gms.internal.measurement;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceListener {
    public final TextView textView;

    public TypefaceListener(TextView textView) {
        this.textView = textView;
    }

    public final void onTypefaceLoaded(Typeface typeface) {
        textView.setTypeface(typeface);
    }
}
