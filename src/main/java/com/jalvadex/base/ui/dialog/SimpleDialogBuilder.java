/*
 * A shortcut layer over AppDialogBuilder for common dialogs. Title, message and cancelable go
 * straight to the wrapped builder, while the positive and negative labels are kept here and used
 * only when a show method adds the buttons. Every show method builds and returns an AppAlertDialog
 * without displaying it, so callers still call show() on the result. Each show call adds buttons
 * to the same builder, so reusing one instance keeps the buttons from earlier calls.
 */
package com.jalvadex.base.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class SimpleDialogBuilder {

	 String negativeText = null;
	 int iconResource = -1;
	 String positiveText = null;
	 String message = "";
	 Context context;
	 boolean systemAlert = false;
	 
	 public  SimpleDialogBuilder(Context context){
		 this(context,false);
	 }
	 
	 public  SimpleDialogBuilder(Context context,boolean systemAlert){
		 this.context = context;
		 this.systemAlert = systemAlert;
		 // Default labels; setPositiveText and setNegativeText affect a dialog only if they are
		 // called before a show method.
		 positiveText = "确定";
		 negativeText = "取消";
		 if (systemAlert){
			 // For a system alert, the application context is used so the dialog does not depend
			 // on an activity. createDialog then sets TYPE_SYSTEM_ALERT, which the platform allows
			 // only with the system alert window permission.
			 builder = new AppDialogBuilder(context.getApplicationContext());
		 }else{
			 builder = new AppDialogBuilder(context);
		 }
	 }
	 
	AppDialogBuilder builder ;
     boolean inverseBackground = false;
	 
	 private AppAlertDialog createDialog(){
		 
		 AppAlertDialog dialog = builder.buildDialog();
		 if (systemAlert){
			Window window = dialog.getWindow();	
	        	 window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		 }
		return dialog;
     }
	 
	 public  AppAlertDialog show(){
			// A single button that uses the positive label but sits in the neutral slot; as the
			// only button, setupButtons centres it. With a null listener, a click only sends the
			// controller's what 1 message.
			builder.setNeutralButtonText(positiveText,null) ;
		 return createDialog();
	 }
	 
	 
	 public  AppAlertDialog showWithListener(DialogInterface.OnClickListener l){
		 builder.setNeutralButtonText(positiveText,l) ;
		 
		 return createDialog();
	 }
	 
	 
	 public AppAlertDialog showWithView(View v, OkCallback callback){
		 // The positive button runs the callback after the dialog is dismissed; the negative
		 // button has no listener of its own.
		 builder.setViewContent(v)
		 .setPositiveButtonText(positiveText, new CustomViewClickListener(this,callback))
		 .setNegativeButtonText(negativeText,null ) ;
		 
		 return createDialog();
	 }
	 
	 
	 public    AppAlertDialog showWithOkCallback(OkCallback callback){
		 builder.setPositiveButtonText(positiveText, new PositiveClickListener(this,callback))
		 .setNegativeButtonText(negativeText,null ) ;
		 
		 return createDialog();
	 }

	
	 public    AppAlertDialog showWithCallbacks( OkCallback okCallback, CancelCallback cancel){	
				 
		 	builder.setPositiveButtonText(positiveText, new ConfirmClickListener(this,okCallback))
		 	.setNegativeButtonText(negativeText, new CancelClickListener(this,cancel));
		 
		 	return createDialog();
	 }
	
	 public SimpleDialogBuilder setTitle(CharSequence text){
		    builder.setTitleText(text);
		    return this;
	  }
	  
	 public SimpleDialogBuilder setNegativeText(String text){
		 negativeText = text;
		 return this;
	  }
	 
	 public  SimpleDialogBuilder setCancelable(boolean b){
		 builder.setCancelableFlag(b);
		 return this;
	  }
	  
	 public SimpleDialogBuilder setMessage(CharSequence text){
			 // 15 equals Linkify.ALL, the same mask DialogParams uses by default.
			 builder.setMessageText(text,15);
		 return this;
	  }
	  
	 public   SimpleDialogBuilder setPositiveText(String text){
		    positiveText = text;
		    return this;
	  }


	 /**
	  * Both aliases give the same single-button dialog as show().
	  */
	 public AppAlertDialog withOkButton(){
		 return show();
	 }

	 public AppAlertDialog create(){
		 return show();
	 }
}
