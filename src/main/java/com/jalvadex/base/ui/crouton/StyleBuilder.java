/*
 * A mutable builder that holds default crouton style values. Only the background color value has a
 * setter, and build copies the current values into a new CroutonStyle.
 */
package com.jalvadex.base.ui.crouton;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

public class StyleBuilder {
    /**
     * Starts from Configuration.DEFAULT; no setter here changes it.
     */
    Configuration configuration = Configuration.DEFAULT;
    int heightDimensionResId;
    int textSize;

    int backgroundColorResourceId = android.R.color.holo_blue_light;
    int backgroundDrawableResourceId = 0;
    /**
     * -1 is the default for both direct color values.
     */
    int backgroundColorValue = -1;
    boolean isTileEnabled = false;
    int textColorResourceId = android.R.color.white;
    int textColorValue = -1;
    int heightInPixels = LayoutParams.WRAP_CONTENT;
    int widthInPixels = LayoutParams.MATCH_PARENT;
    int widthDimensionResId;

    int gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
    Drawable imageDrawable = null;
    int imageResId = 0;
    ImageView.ScaleType imageScaleType = ImageView.ScaleType.FIT_XY;
    int textShadowColorResId;
    float textShadowRadius;
    float textShadowDy;
    float textShadowDx;

    int textAppearanceResId;
    int paddingInPixels = 10;
    int paddingDimensionResId;
    String fontName = null;
    int fontNameResId = 0;

    /**
     *  创建新的风格
     * @return Returns a new instance of Style
     */
    public CroutonStyle build() {
        // Each call returns a new CroutonStyle, so one builder can produce several styles.
        return new CroutonStyle(this);
    }

    /**
     * 设置背景色的值
     * @param colorValue Color value
     * @return the current StyleBuilder
     */
    public StyleBuilder setBackgroundColorValue(int colorValue) {
        // Returns this for chaining, as CroutonStyle's presets do.
        this.backgroundColorValue = colorValue;
        return this;
    }
}
