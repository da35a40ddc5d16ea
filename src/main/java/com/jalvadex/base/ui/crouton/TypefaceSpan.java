/*
 * A span that applies a typeface loaded from the app's assets to text during both measuring and
 * drawing, with loaded typefaces cached by name.
 */
package com.jalvadex.base.ui.crouton;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class TypefaceSpan extends MetricAffectingSpan {
    /**
     * 缓存已加载的字体
     */
    private static android.support.v4.util.LruCache<String, Typeface> typefaceCache = new android.support.v4.util.LruCache<String, Typeface>(5);
    private Typeface typeface;

    public TypefaceSpan(Context context, String typefaceName) {
        // The shared static cache keeps at most 5 typefaces. On a miss the typeface is loaded from
        // the application's assets and cached under the same name.
        typeface = typefaceCache.get(typefaceName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format("%s", typefaceName));
            typefaceCache.put(typefaceName, typeface);
        }
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        // Setting the typeface for measuring as well as drawing keeps measured widths consistent
        // with the glyphs drawn.
        p.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(typeface);
    }
}
