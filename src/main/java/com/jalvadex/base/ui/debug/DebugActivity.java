/*
 * Shows the debug screen with one button per log tag. The "http" and "db" tags show an expandable
 * list, and every other tag shows its text log in a scrolling view. While the screen is open the
 * floating log button is hidden, and a listener streams new messages for the selected tag into the
 * text view; onDestroy undoes both. Clicking a tag button switches the view, and long-pressing it
 * clears that tag's log.
 */
package com.jalvadex.base.ui.debug;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvadex.base.R;
import com.jalvadex.base.io.log.D;
import com.jalvadex.base.ui.base.BaseActivity;
import com.jalvadex.base.ui.debug.database.DbTableAdapter;
import com.jalvadex.base.ui.debug.database.HttpLogAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试窗口
 */
public class DebugActivity extends BaseActivity implements OnClickListener, OnLongClickListener {
	
	TextView logView;
	ScrollView scrollView;
	
	HttpLogAdapter httpAdapter;
	DbTableAdapter dbAdapter;
	
	private LinearLayout buttonsLayout;
	private ExpandableListView listView;	
	private List<Button> tagButtons = new ArrayList<Button>();
	
	/**
	 * Tag of the button last clicked; ActivityLogListener compares incoming tags against it, so
	 * live messages are appended only for this tag.
	 */
	String selectedTag;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		FloatWindow.getInstance().hide();
		
		setContentView(R.layout.z_activity_debug);
		
		buttonsLayout=(LinearLayout) findViewById(R.id.debug_LinearLayout_buttons);
		listView=(ExpandableListView) findViewById(R.id.debug_ExpandableListView);
		
		// The adapter receives DebugLog's records list itself rather than a copy, so records added
		// later are in the same list.
		httpAdapter = new HttpLogAdapter( activity, DebugLog.getRecords());
		dbAdapter = new DbTableAdapter( activity );
		
		listView.setAdapter( httpAdapter );
		listView.setBackgroundResource( R.color._blue_1 );
		
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Weight 1 on every button lets them share the row's spare width equally.
		params.weight = 1;
		
		
		Button defaultButton = null;
		// Buttons follow the map's insertion order: "all", then the configured tags, then any tag
		// first logged since startup. Each button's view tag carries the key that onClick and
		// onLongClick read back.
		for( String key: DebugLog.getLogs().keySet()){
			Button button= new Button( activity );
			button.setText( key );
			button.setOnClickListener( this );
			button.setOnLongClickListener( this );
			button.setTag( key );
			tagButtons.add(button);
			
			buttonsLayout.addView( button, params);
			if ( "http".equals( key )){
				defaultButton = button;
			}
		}
		

		// Both views must be found before the onClick call below, which uses them.
		logView = (TextView) findViewById(R.id.debug_log);
		scrollView = (ScrollView) findViewById(R.id.debug_scrollView); 
		
		//选择HTTP
		onClick( defaultButton );
		
		//指定本Activity关注的日志监听器
		DebugLog.setListener( new ActivityLogListener( this ));
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaching the listener stops later log messages from posting updates to this destroyed
		// screen.
		DebugLog.setListener(null);
		FloatWindow.getInstance().show();
	}

	/**
	 * 选中按钮
	 */
	private void selectButton(View view) {
		// Matches by reference, so only the exact Button instance passed in gets the highlight
		// colour, and every other button is reset.
		for(Button tagButton:tagButtons) {
			if(tagButton==view) {
				tagButton.setTextColor(0xFFFF0000);
			}else{
				tagButton.setTextColor(0xFF000000);
			}
		}
	}
	
	/**
	 * 标签按钮
	 */
	@Override
	public void onClick(View view) {
		// Also called directly from onCreate with the "http" button.
		String tag = (String) view.getTag();
		selectedTag = tag;
		
		if ( "http".equals( tag )){
			logView.setVisibility( View.GONE );
			listView.setVisibility( View.VISIBLE);
			
			listView.setAdapter( httpAdapter );
			
		} else 
		if (  "db".equals( tag ) ) {
			logView.setVisibility( View.GONE );
			listView.setVisibility( View.VISIBLE);
			
			listView.setAdapter( dbAdapter );
		}else {
			listView.setVisibility( View.GONE);
			logView.setVisibility( View.VISIBLE );
			// Other tags, including "all" and "pref", show a snapshot built by dump; later
			// messages arrive through ActivityLogListener.
			logView.setText(DebugLog.dump(tag));  
		}
		
		selectButton(view);
		
		//刷新滚动条
		scrollView.fullScroll(ScrollView.FOCUS_DOWN);		
	}

	/**
	 * 清空对应日志
	 */
	@Override
	public boolean onLongClick(View view) {
		// clear2 empties every text log for "all" and only the matching list otherwise; the HTTP
		// records behind the http list are not touched, and selectedTag keeps its value.
		String tag=(String) view.getTag();
		DebugLog.clear2( tag );
		logView.setText("");
		selectButton(view);
		D.t( activity, "已清空");
		return true;
	}
	
	/**
	 * 自动滚动至窗口底部
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Scrolls again once the window has focus, since the scroll made from onCreate runs before
		// the views are laid out.
		if ( hasFocus ){
			//刷新滚动条
			scrollView.fullScroll(ScrollView.FOCUS_DOWN);
		}
	}
}
