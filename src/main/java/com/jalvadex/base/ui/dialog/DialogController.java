/*
 * Holds the state behind an AppAlertDialog and builds its views into the dialog window. Setters
 * called before setupDialog only store the title, message, icon, button texts, button messages and
 * custom views. setupDialog then sets R.layout.z_dialog, and setupContent fills the message panel,
 * buttons, title panel and custom panel from those fields, in that order. After setup, the title,
 * icon and message setters also update the live views. Clicks on the buttons go through one shared
 * ButtonClickHandler, which sends the stored Messages and a what 1 message to the handler built
 * from the dialog.
 */
package com.jalvadex.base.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvadex.base.R;

public class DialogController {
	 /*package*/final DialogInterface dialog;
    /**
     * The dialog's window; every view here is found in it with findViewById, which works only
     * after setupDialog has set the layout.
     */
    private final Window window;

    private boolean hasCustomPadding = false;
    private int customPaddingLeft;
    private int customPaddingTop;
    private int customPaddingRight;
    private int customPaddingBottom;
    
    private CharSequence title;
    private CharSequence message;
    private ListView listView;

    private View customTitleView;
    private Drawable icon;
    private TextView titleView;
    private TextView messageView;
    private ImageView iconView;
    /**
     * 0 hides the icon beside a text title, a positive value is a drawable resource, and a
     * negative value leaves the layout's icon as it is unless a Drawable is set.
     */
    private int iconId = 0;
    private int messageAutoLinkMask;
    
    private CharSequence negativeText;
    /**
     * Template message whose copy is sent when the negative button is clicked; when it is null,
     * only the what 1 message is sent.
     */
    Message negativeMessage;

    private CharSequence neutralText;
    Message neutralMessage;

    private CharSequence positiveText;
    Message positiveMessage;
	private boolean forceInverseBackground;
	private int selectedIndex = -1;

    /**
     * Assigned in setupButtons, so they stay null until the dialog has been created;
     * ButtonClickHandler compares clicked views against them.
     */
    Button negativeButton;
    Button neutralButton;
    Button positiveButton;

    private View buttonSpacer;

    int buttonPanelHeight;
    View buttonPanel;
    boolean hasButtons;
    View.OnClickListener buttonClickHandler = new ButtonClickHandler(this);

    /**
     * Created in the constructor from the dialog. setButtonInternal aims listener messages at it,
     * and ButtonClickHandler sends what 1 with the dialog to it.
     */
    Handler handler;

    protected final Context context;

    /*package*/  View customView;
    
    
    
    /**
     * Maps full-width forms to ASCII. U+3000 (12288) becomes a space, and code points 65281 to
     * 65374 move down by 65248, so '！' (65281) becomes '!' (33) and 'Ａ' (65313) becomes 'A' (65).
     * All other characters, including CJK text, are left unchanged; a null query throws.
     */
    public static String toHalfWidth(String query) {
		char[] c = query.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) 
				c[i] = (char) 32;
			else if (c[i] > 65280 && c[i] < 65375)
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);
	}


    /**
     * Used only when exactly one button is visible. The cast needs the button to sit in a
     * LinearLayout, and the horizontal gravity together with a 0.5 weight places it in the middle.
     */
    private void centerButton(Button button) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)button.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.weight = 0.5f;
        button.setLayoutParams(params);
    }
    
    /**
     * Depth-first search that visits children from last to first and returns true as soon as any
     * view in the tree reports onCheckIsTextEditor.
     */
    static boolean containsTextEditor(View v) {
    	boolean r = v.onCheckIsTextEditor() ;
    	if ( r ){
    		return r;
    	}else if ( v instanceof ViewGroup ) {
    		ViewGroup g = (ViewGroup) v;
    		int count = g.getChildCount();
    		while ( count-- > 0 ){
    			if ( containsTextEditor(g.getChildAt(count))){
    				return true;
    			}
    		}
    	}
    		
    	return false;
    }
    
    /**
     * Returns false only when there is no custom title view and the title text is empty. A custom
     * title view is added to topPanel and hides the whole standard title template, so the title
     * text and icon settings are ignored.
     */
    private boolean setupTitlePanel(LinearLayout topPanel) {
        boolean hasTitle = true;

        if (customTitleView != null) {
            // Add the custom title view directly to the topPanel layout
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            topPanel.addView(customTitleView, lp);

            // Hide the title template
            final View titleTemplate = window.findViewById(R.id.title_template);
            titleTemplate.setVisibility(View.GONE);
        } else {
            final boolean hasTextTitle = !TextUtils.isEmpty(title);

            iconView = (ImageView) window.findViewById(R.id.icon);

            // Example: a title set with no icon call keeps iconId at 0 and icon at null, so the
            // third branch copies the icon's padding onto the title and hides the icon.
            if (hasTextTitle) {
                // Display the title if a title is supplied, else hide it
                titleView = (TextView) window.findViewById(R.id.alertTitle);
                titleView.setText(title);

                // Do this last so that if the user has supplied any icons we
                // use them instead of the default ones. If the user has
                // specified 0 then make it disappear.
                if (iconId > 0) {
                    iconView.setImageResource(iconId);
                } else if (icon != null) {
                    iconView.setImageDrawable(icon);
                } else if (iconId == 0) {
                    // Apply the padding from the icon to ensure the title is
                    // aligned correctly.
                    titleView.setPadding(iconView.getPaddingLeft(),
                            iconView.getPaddingTop(),
                            iconView.getPaddingRight(),
                            iconView.getPaddingBottom());
                    iconView.setVisibility(View.GONE);
                }
            } else {

                // Hide the title template
                final View titleTemplate = window.findViewById(R.id.title_template);
                titleTemplate.setVisibility(View.GONE);
                iconView.setVisibility(View.GONE);
                hasTitle = false;
            }
        }

        return hasTitle;
    }

    /**
     * Sets up the message panel.
     */
    private void setupMessagePanel(LinearLayout contentPanel) {
        // Does nothing if the layout has no message view. A message gets the link mask and passes
        // through toHalfWidth; toString drops any styling spans.
        messageView = (TextView) window.findViewById(R.id.message);
        if (messageView != null) {
            if (message!= null) {
            	messageView.setAutoLinkMask(messageAutoLinkMask);
                messageView.setText(toHalfWidth(message.toString()));
            } else {
                messageView.setVisibility(View.GONE);
                // With no message, the view is removed from contentPanel; a list view then fills
                // the panel with weight 1, and without one the whole panel is hidden.
                contentPanel.removeView(messageView);
                if (listView != null) {
                	contentPanel.addView(listView, new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                	contentPanel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            0, 1.0f));
                }else{
                	contentPanel.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Fills each section of the inflated layout and hides the ones with nothing to show.
     * parentPanel must be a DialogRootLayout or the cast throws, and each id looked up here must
     * exist in z_dialog.
     */
    private void setupContent() {
    	((DialogRootLayout)window.findViewById(R.id.parentPanel)).setOnSoftInputTypeChangeListener(softInputListener);
        LinearLayout contentPanel = (LinearLayout) window.findViewById(R.id.contentPanel);
        setupMessagePanel(contentPanel);

        // setupButtons runs before the button panel is looked up, and its result decides whether
        // that panel is hidden.
        hasButtons = setupButtons();

        LinearLayout topPanel = (LinearLayout) window.findViewById(R.id.topPanel);
        boolean hasTitle = setupTitlePanel(topPanel);

        buttonPanel = window.findViewById(R.id.buttonPanel);
        
        if ( !hasButtons){
        	buttonPanel.setVisibility(View.GONE);
        }else{
        	buttonPanelHeight = buttonPanel.getHeight();
        }

        
        if (customView != null) {
        	
        	 FrameLayout customPanel = (FrameLayout) window.findViewById(R.id.customPanel);
             if (forceInverseBackground) {
            	 // Color 0 is fully transparent, which clears the panel's background.
            	 customPanel.setBackgroundColor(0);
             }

             FrameLayout custom = (FrameLayout) window.findViewById(R.id.custom);
             custom.addView(customView, new ViewGroup.LayoutParams(
                     ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
             // Padding is applied only to views given through setViewWithPadding; setViewNoPadding
             // leaves the frame's own padding.
             if (hasCustomPadding) {
                 custom.setPadding(customPaddingLeft, customPaddingTop, customPaddingRight,
                         customPaddingBottom);
             }
             if (listView != null){
            	LinearLayout.LayoutParams pp = (LinearLayout.LayoutParams)customPanel.getLayoutParams();
            	// A weight of 0 stops the custom panel from taking spare height when a list view
            	// is present.
            	pp.weight = 0;
            }
        }else{
        	window.findViewById(R.id.customPanel).setVisibility(View.GONE);
        }
        
        
        if (hasTitle ){
        	if (message == null && customView!=null){
        		
        	}
        }

    }

    /**
     * Each visible button sets a bit in whichButtons using this class's own flags 1, 2 and 4.
     * Example: only a positive text gives 1, and that button is centred; positive plus negative
     * gives 3, and neither is centred. A button with null or empty text is hidden. Returns true if
     * at least one button is shown.
     */
    private boolean setupButtons() {
        boolean hasButtons = false;
        int whichButtons = 0;
        // The positive button is R.id.button3, the negative R.id.button1 and the neutral
        // R.id.button2.
        positiveButton = (Button) window.findViewById(R.id.button3);
        positiveButton.setOnClickListener(buttonClickHandler);

        if (TextUtils.isEmpty(positiveText)) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setText(positiveText);
            positiveButton.setVisibility(View.VISIBLE);
            whichButtons = whichButtons | BUTTON_POSITIVE;
        }

        negativeButton = (Button) window.findViewById(R.id.button1);
        negativeButton.setOnClickListener(buttonClickHandler);

        if (TextUtils.isEmpty(negativeText)) {
            negativeButton.setVisibility(View.GONE);
            if (buttonSpacer !=null ){
            	buttonSpacer.setVisibility(View.GONE);
            }
        } else {
            negativeButton.setText(negativeText);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
            whichButtons = whichButtons | BUTTON_NEGATIVE;
        }

        neutralButton = (Button) window.findViewById(R.id.button2);
        neutralButton.setOnClickListener(buttonClickHandler);

        if (TextUtils.isEmpty(neutralText)) {
            neutralButton.setVisibility(View.GONE);
        } else {
            neutralButton.setText(neutralText);
            neutralButton.setVisibility(View.VISIBLE);
            whichButtons = whichButtons | BUTTON_NEUTRAL;
        }

        if ( whichButtons == BUTTON_POSITIVE ) {
        	centerButton(positiveButton);
        } else if ( whichButtons == BUTTON_NEGATIVE ) {
        	centerButton(negativeButton);
        } else if ( whichButtons == BUTTON_NEUTRAL ) {
        	centerButton(neutralButton);
        }
        
        
        hasButtons = whichButtons != 0;

        return hasButtons;
    }

    /**
     * Bit flags used only in setupButtons; they are distinct from DialogInterface.BUTTON_POSITIVE,
     * BUTTON_NEGATIVE and BUTTON_NEUTRAL (-1, -2, -3), which setButtonInternal and getButton use.
     */
    private static final int BUTTON_POSITIVE = 1;
    private static final int BUTTON_NEGATIVE = 2;
    private static final int BUTTON_NEUTRAL = 4;



    public DialogController(Context context, DialogInterface dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        handler = new ButtonHandler(dialog);
    }
    
    
    
	/**
	 * Runs from the dialog's onCreate. requestFeature has to come before setContentView, and
	 * setupContent needs the layout that setContentView inflates.
	 */
	public void setupDialog(){
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // FLAG_ALT_FOCUSABLE_IM is set when there is no custom view or the view holds no text
        // editor, so the window acts as if it needs no input method. A custom view containing a
        // text editor leaves the keyboard usable.
        if ( customView == null || !containsTextEditor(customView)){
        	 window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                     WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        }
        window.setContentView(R.layout.z_dialog);
        window.setGravity(Gravity.CENTER);
        
        // ADJUST_RESIZE makes the window shrink while the keyboard is up. parentPanel, a
        // DialogRootLayout, compares those measured heights to report the keyboard as shown or
        // hidden.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setupContent();
	}
    
    
    /**
     * Before setup, only iconId is stored. After setup, a positive id shows the image, 0 hides the
     * icon, and a negative id leaves the view unchanged.
     */
    public void setIconResource(int resId) {
        iconId = resId;
        if (iconView != null) {
            if (resId > 0) {
                iconView.setImageResource(iconId);
                iconView.setVisibility(View.VISIBLE);
            } else if (resId == 0) {
                iconView.setVisibility(View.GONE);
            }
        }
    }
    
   
	/**
	 * A listener is turned into a Message on this controller's handler, with what set to the
	 * DialogInterface button constant and obj set to the listener; a Message from the caller takes
	 * precedence. A later call for the same button replaces its text and message. Any value other
	 * than the three DialogInterface button constants throws IllegalArgumentException.
	 */
	public void setButtonInternal(int whichButton, CharSequence text,
			DialogInterface.OnClickListener listener, Message msg) {

		if ( msg == null && listener != null) {
			msg = handler.obtainMessage(whichButton, listener);
		}

		switch (whichButton) {

		case DialogInterface.BUTTON_POSITIVE:
			positiveText = text;
			positiveMessage = msg;
			break;

		case DialogInterface.BUTTON_NEGATIVE:
			negativeText = text;
			negativeMessage = msg;
			break;

		case DialogInterface.BUTTON_NEUTRAL:
			neutralText = text;
			neutralMessage = msg;
			break;

		default:
			throw new IllegalArgumentException("Button does not exist");
		}
	}

	/**
	 * A null drawable is stored but leaves the current image in place.
	 */
	public void setIconDrawable(Drawable dIcon) {
        icon = dIcon;
        if ((iconView != null) && (icon != null)) {
            iconView.setImageDrawable(icon);
        }
    }
    
	public void setViewWithPadding(View mView, int mViewSpacingLeft,
            int mViewSpacingTop, int mViewSpacingRight, int mViewSpacingBottom) {
    	this.customView = mView;
        hasCustomPadding = true;
        customPaddingLeft = mViewSpacingLeft;
        customPaddingTop = mViewSpacingTop;
        customPaddingRight = mViewSpacingRight;
        customPaddingBottom = mViewSpacingBottom;
    }

	/**
	 * Before setup, both views are null and only the title is stored. After a setup that had no
	 * title, iconView exists but titleView does not, so a non-empty title brings back the title
	 * view and its template.
	 */
	public void setTitleText(CharSequence mTitle) {
        this.title = mTitle;
        if (titleView == null && iconView != null && !TextUtils.isEmpty(mTitle)) {
            titleView = (TextView) window.findViewById(R.id.alertTitle);
            window.findViewById(R.id.title_template).setVisibility(View.VISIBLE);
        }
        if (titleView != null) {
            titleView.setText(mTitle);
        }
    }

    /**
     * Text set here on a live view does not go through toHalfWidth, unlike the text set in
     * setupMessagePanel.
     */
    public void setMessageText(CharSequence mMessage, int messageAutoLinkMask ) {
       
    	this.message = mMessage;
    	this.messageAutoLinkMask = messageAutoLinkMask;
        if (messageView != null) {
            messageView.setAutoLinkMask(messageAutoLinkMask);
            messageView.setText(mMessage);
        }
    }

    
	public void setForceInverseBackground(boolean forceInverseBackground) {
		this.forceInverseBackground = forceInverseBackground;
	}
    
    /**
     * Always returns false, so key handling is left to the dialog's superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return  false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }


	public Button getButton(int whichButton) {
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                return positiveButton;
            case DialogInterface.BUTTON_NEGATIVE:
                return negativeButton;
            case DialogInterface.BUTTON_NEUTRAL:
                return neutralButton;
            default:
                return null;
        }
    }

	public ListView getListView() {
		return listView;
	}

	public void setCustomTitleView(View customTitleView) {
		this.customTitleView = customTitleView;
	}

	
	
    /**
     * Stores inverseBackground, which is a separate field from forceInverseBackground;
     * setupContent reads only forceInverseBackground.
     */
    public void setInverseBackgroundForced(boolean inverseBackground) {
        this.inverseBackground = inverseBackground;
    }
	protected  boolean inverseBackground;

	/**
	 * Also clears hasCustomPadding, so padding from an earlier setViewWithPadding is not applied.
	 */
	public void setViewNoPadding( View mView) {
		this.customView = mView;
        hasCustomPadding = false;
		
	}





	SoftInputTypeListener softInputListener;
	
	
}
