package com.jalvadex.wxd;

/**
 * Attribute IDs use type byte 0x01 and fill entries 0x00 to 0x54, 85 in all, one per field. Fields
 * are listed roughly by name while IDs follow other groupings, so neither order tells you the
 * other.
 */
public final class R$attr
{
    /**
     * The attributes from barColor through contourSize, including delayMillis and radius, span
     * 0x4a to 0x54, the top of the range.
     */
    public static final int barColor = 0x7f01004a;
    public static final int barLength = 0x7f010052;
    public static final int barWidth = 0x7f010051;
    public static final int behindOffset = 0x7f01002b;
    public static final int behindScrollScale = 0x7f01002d;
    public static final int behindWidth = 0x7f01002c;
    public static final int circleColor = 0x7f01004f;
    public static final int contourColor = 0x7f010053;
    public static final int contourSize = 0x7f010054;
    public static final int cropImageStyle = 0x7f010036;
    public static final int delayMillis = 0x7f01004e;
    /**
     * dividerWidth holds entry 0. Entries up to 0x09 cover the numberPicker styles, solidColor,
     * flingable and the three selectionDivider attributes.
     */
    public static final int dividerWidth = 0x7f010000;
    public static final int fadeDegree = 0x7f010033;
    public static final int fadeEnabled = 0x7f010032;
    public static final int flingable = 0x7f010006;
    public static final int highlightColor = 0x7f010037;
    public static final int max = 0x7f01001e;
    public static final int mode = 0x7f010028;
    public static final int numberPickerDownButtonStyle = 0x7f010003;
    public static final int numberPickerInputTextStyle = 0x7f010004;
    public static final int numberPickerStyle = 0x7f010001;
    public static final int numberPickerUpButtonStyle = 0x7f010002;
    public static final int numberProgressBarStyle = 0x7f010027;
    /**
     * progress and max take 0x1d and 0x1e, just before the progress_ attributes at 0x1f to 0x26.
     * numberProgressBarStyle follows at 0x27.
     */
    public static final int progress = 0x7f01001d;
    public static final int progress_reached_bar_height = 0x7f010021;
    public static final int progress_reached_color = 0x7f010020;
    public static final int progress_text_color = 0x7f010024;
    public static final int progress_text_offset = 0x7f010025;
    public static final int progress_text_size = 0x7f010023;
    public static final int progress_text_visibility = 0x7f010026;
    public static final int progress_unreached_bar_height = 0x7f010022;
    public static final int progress_unreached_color = 0x7f01001f;
    public static final int pstsDividerColor = 0x7f01003e;
    public static final int pstsDividerPadding = 0x7f010041;
    public static final int pstsIndicatorColor = 0x7f01003c;
    public static final int pstsIndicatorHeight = 0x7f01003f;
    public static final int pstsScrollOffset = 0x7f010043;
    public static final int pstsShouldExpand = 0x7f010045;
    public static final int pstsTabBackground = 0x7f010044;
    public static final int pstsTabPaddingLeftRight = 0x7f010042;
    public static final int pstsTabTextSelectColor = 0x7f01003b;
    public static final int pstsTextAllCaps = 0x7f010046;
    /**
     * text, textColor and textSize sit among the psts names but take 0x47 to 0x49, after the psts
     * block at 0x3b to 0x46. Each name maps to a single ID, so generic names such as text, max,
     * mode and radius mean one attribute wherever they are used in this package.
     */
    public static final int text = 0x7f010047;
    public static final int textColor = 0x7f010048;
    public static final int textSize = 0x7f010049;
    public static final int pstsUnderlineColor = 0x7f01003d;
    public static final int pstsUnderlineHeight = 0x7f010040;
    /**
     * The ptr attributes occupy 0x0a to 0x1c. ptrDrawableTop (0x1b) and ptrDrawableBottom (0x1c)
     * come last, after ptrAdapterViewBackground at 0x1a.
     */
    public static final int ptrAdapterViewBackground = 0x7f01001a;
    public static final int ptrAnimationStyle = 0x7f010016;
    public static final int ptrDrawable = 0x7f010010;
    public static final int ptrDrawableBottom = 0x7f01001c;
    public static final int ptrDrawableEnd = 0x7f010012;
    public static final int ptrDrawableStart = 0x7f010011;
    public static final int ptrDrawableTop = 0x7f01001b;
    public static final int ptrHeaderBackground = 0x7f01000b;
    public static final int ptrHeaderSubTextColor = 0x7f01000d;
    public static final int ptrHeaderTextAppearance = 0x7f010014;
    public static final int ptrHeaderTextColor = 0x7f01000c;
    public static final int ptrListViewExtrasEnabled = 0x7f010018;
    public static final int ptrMode = 0x7f01000e;
    public static final int ptrOverScroll = 0x7f010013;
    public static final int ptrRefreshableViewBackground = 0x7f01000a;
    public static final int ptrRotateDrawableWhilePulling = 0x7f010019;
    public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010017;
    public static final int ptrShowIndicator = 0x7f01000f;
    public static final int ptrSubHeaderTextAppearance = 0x7f010015;
    public static final int radius = 0x7f010050;
    public static final int rimColor = 0x7f01004b;
    public static final int rimWidth = 0x7f01004c;
    public static final int selectionDivider = 0x7f010007;
    public static final int selectionDividerHeight = 0x7f010008;
    public static final int selectionDividersDistance = 0x7f010009;
    public static final int selectorDrawable = 0x7f010035;
    public static final int selectorEnabled = 0x7f010034;
    public static final int shadowDrawable = 0x7f010030;
    public static final int shadowWidth = 0x7f010031;
    public static final int showCircle = 0x7f010039;
    public static final int showHandles = 0x7f01003a;
    public static final int showThirds = 0x7f010038;
    public static final int solidColor = 0x7f010005;
    public static final int spinSpeed = 0x7f01004d;
    public static final int touchModeAbove = 0x7f01002e;
    public static final int touchModeBehind = 0x7f01002f;
    public static final int viewAbove = 0x7f010029;
    public static final int viewBehind = 0x7f01002a;
}
