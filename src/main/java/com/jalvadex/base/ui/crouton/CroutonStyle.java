/*
 * An immutable set of crouton appearance settings copied from a StyleBuilder, plus four preset
 * styles that differ only in background color value. Fields are package-private and final, so code
 * in this package reads them directly. Colors, sizes, padding and fonts each have both a
 * resource-id field and a direct-value field.
 */
package com.jalvadex.base.ui.crouton;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class CroutonStyle {
    /**
     * 配置对象
     */
    final Configuration configuration;
    /**
     * False unless a builder sets it; StyleBuilder has no setter for it.
     */
    final boolean isTileEnabled;

    /**
     * Builder defaults are holo_blue_light for the background and white for the text, with no
     * background drawable.
     */
    final int backgroundColorResourceId;
    final int textColorResourceId;
    final int backgroundDrawableResourceId;
    /**
     * Both direct color values default to -1 in the builder.
     */
    final int backgroundColorValue;
    final int textColorValue;

    /**
     * Pixel sizes default to WRAP_CONTENT for height and MATCH_PARENT for width, and the dimension
     * resource ids default to 0.
     */
    final int heightInPixels;
    final int heightDimensionResId;
    final int widthInPixels;
    final int widthDimensionResId;

    /**
     * Defaults to centered both vertically and horizontally.
     */
    final int gravity;
    final Drawable imageDrawable;
    /**
     * Text size and shadow values default to 0.
     */
    final int textSize;
    final float textShadowRadius;
    final float textShadowDy;
    final float textShadowDx;

    final int imageResId;
    final int textShadowColorResId;
    final int textAppearanceResId;
    /**
     * Padding defaults to 10 pixels.
     */
    final int paddingInPixels;
    final int paddingDimensionResId;
    final String fontName;
    final int fontNameResId;
    /**
     * Defaults to FIT_XY.
     */
    final ImageView.ScaleType imageScaleType;


    /**
     * Constructor for Style.
     *
     * @param build The StyleBuilder
     */
    CroutonStyle(StyleBuilder build) {
        // Assigns each field from the builder. Because they are final, later changes to the
        // builder do not affect this style, though the Drawable and Configuration objects are
        // shared by reference.
        this.configuration = build.configuration;
        this.backgroundColorResourceId = build.backgroundColorResourceId;
        this.backgroundDrawableResourceId = build.backgroundDrawableResourceId;
        this.isTileEnabled = build.isTileEnabled;
        this.textColorResourceId = build.textColorResourceId;
        this.textColorValue = build.textColorValue;
        this.heightInPixels = build.heightInPixels;
        this.heightDimensionResId = build.heightDimensionResId;
        this.widthInPixels = build.widthInPixels;
        this.widthDimensionResId = build.widthDimensionResId;
        this.gravity = build.gravity;
        this.imageDrawable = build.imageDrawable;
        this.textSize = build.textSize;
        this.textShadowColorResId = build.textShadowColorResId;
        this.textShadowRadius = build.textShadowRadius;
        this.textShadowDx = build.textShadowDx;
        this.textShadowDy = build.textShadowDy;
        this.textAppearanceResId = build.textAppearanceResId;
        this.imageResId = build.imageResId;
        this.imageScaleType = build.imageScaleType;
        this.paddingInPixels = build.paddingInPixels;
        this.paddingDimensionResId = build.paddingDimensionResId;
        this.backgroundColorValue = build.backgroundColorValue;
        this.fontName = build.fontName;
        this.fontNameResId = build.fontNameResId;
    }

    /**
     * Each preset sets only an opaque ARGB background value; every other field keeps the builder's
     * defaults.
     */
    public static final CroutonStyle INFO = new StyleBuilder().
            setBackgroundColorValue(0xff33b5e5).
            build();

    public static final CroutonStyle ALERT = new StyleBuilder().
            setBackgroundColorValue(0xffff4444).
            build();

    public static final CroutonStyle CONFIRM = new StyleBuilder().
            setBackgroundColorValue(0xff99cc00).
            build();

    public static final CroutonStyle WARNING = new StyleBuilder().
            setBackgroundColorValue(0xffcf4649).
            build();

    @Override
    public String toString() {
        // Lists every field, for logging.
        return "Style{" +
                "configuration=" + configuration +
                ", backgroundColorResourceId=" + backgroundColorResourceId +
                ", backgroundDrawableResourceId=" + backgroundDrawableResourceId +
                ", backgroundColorValue=" + backgroundColorValue +
                ", isTileEnabled=" + isTileEnabled +
                ", textColorResourceId=" + textColorResourceId +
                ", textColorValue=" + textColorValue +
                ", heightInPixels=" + heightInPixels +
                ", heightDimensionResId=" + heightDimensionResId +
                ", widthInPixels=" + widthInPixels +
                ", widthDimensionResId=" + widthDimensionResId +
                ", gravity=" + gravity +
                ", imageDrawable=" + imageDrawable +
                ", imageResId=" + imageResId +
                ", imageScaleType=" + imageScaleType +
                ", textSize=" + textSize +
                ", textShadowColorResId=" + textShadowColorResId +
                ", textShadowRadius=" + textShadowRadius +
                ", textShadowDy=" + textShadowDy +
                ", textShadowDx=" + textShadowDx +
                ", textAppearanceResId=" + textAppearanceResId +
                ", paddingInPixels=" + paddingInPixels +
                ", paddingDimensionResId=" + paddingDimensionResId +
                ", fontName=" + fontName +
                ", fontNameResId=" + fontNameResId +
                '}';
    }
}
