/*
 * Backs a debug expandable list with one group per database table that holds rows, plus a final
 * group showing the database log text. The constructor reads each table's row count once and works
 * out its paging. getChildView then queries one page with an offset and a limit, turns each cursor
 * row into strings through readRow, and lays them out as a striped table. The page buttons share
 * listeners that read a TableState from the button's tag and call notifyDataSetChanged, so the
 * list rebinds and re-queries the current page.
 */
package com.jalvadex.base.ui.debug.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.activeandroid.Cache;
import com.activeandroid.TableInfo;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.activeandroid.util.Log;
import com.activeandroid.util.ReflectionUtils;
import com.jalvadex.base.R;
import com.jalvadex.base.ui.view.ViewFinder;
import com.jalvadex.base.ui.base.BaseActivity;
import com.jalvadex.base.ui.debug.DebugLog;
import com.jalvadex.base.util.DensityUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class DbTableAdapter extends BaseExpandableListAdapter{
	/**
	 * Holds only tables that had at least one row when the adapter was built. Positions here match
	 * group positions, and position tables.size() is the log group.
	 */
	List<TableState> tables = new ArrayList<TableState>();
	BaseActivity context;
	/**
	 * Rows at even positions use this colour, with the header counted as row 0. Padding rows
	 * always use it too.
	 */
	int evenRowColor = Color.parseColor("#D3D3D3");
	int oddRowColor = Color.parseColor("#F5F5F5");
	public DbTableAdapter(BaseActivity context){
		this.context = context;
		// Tables come from the ActiveAndroid cache. A table whose setup throws, for example in its
		// count query, is left out of the list.
		Collection<TableInfo> allTables = Cache.getTableInfos();
		for (TableInfo tableInfo: allTables){
			try{
				TableState state = new TableState(this);
				state.modelClass = tableInfo.getType();
				state.tableInfo = tableInfo;
				state.tableName = tableInfo.getTableName();
				state.rowCount = new Select().from(state.modelClass).count();
				// pageCount holds the index of the last page, pages are zero-based
				state.pageCount = state.rowCount/state.pageSize;
				if(state.pageCount*state.pageSize>state.rowCount){
					state.pageCount++;
				}else if(state.pageCount*state.pageSize==state.rowCount){
					// With 24 rows and a page size of 12, 24/12 gives 2, which drops to 1, so the
					// pages are 0 and 1. With 25 rows the value stays 2, giving pages 0 to 2.
					state.pageCount--;
				}
				// Empty tables get no group, so the -1 that a count of 0 produces here is never
				// shown.
				if(state.rowCount>0){
					tables.add(state);
				}
			}catch(Exception e){ 
			}
		}
		
		cellMaxWidth = DensityUtil.dpToPx(context, 150f);
		cellPadding = DensityUtil.dpToPx(context, 4f);
	}
	int cellMaxWidth;
	int cellPadding ;
	/**
	 * Appends one TableRow with a TextView for each string, each up to 150dp wide. Every cell
	 * shares cellClick, so tapping any cell hands its text to CellClickListener.
	 */
	private void addRow(TableLayout layout,List<String> columns,int color){
		TableRow row = new TableRow(context);
		for(String col:columns){
			TextView tv = new TextView(context);
			tv.setMaxWidth(DensityUtil.dpToPx(context, 150f));
			tv.setPadding(cellPadding, 0, cellPadding, 0);
			// Setting both the minimum and maximum to 2 lines keeps every row the same height,
			// whatever its text.
			tv.setMinLines(2);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			tv.setMaxLines(2);
			tv.setText(col);
			tv.setBackgroundColor(color);
			tv.setOnClickListener(cellClick);
			row.addView(tv,new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.MATCH_PARENT));
		}
		layout.addView(row);
	}
	/**
	 * Converts the cursor's current row to display strings in the order of the model's fields, not
	 * the cursor's column order. Each field is matched by its column name to a cursor column. When
	 * colNames is non-null, the matched names are appended to it in step with the values, which is
	 * how getChildView builds its header.
	 */
	public final List<String> readRow(Cursor cursor,TableState state,List<String> colNames){
		TableInfo mTableInfo = state.tableInfo;
		List<String> colValues = new ArrayList<String>();
        List<String> columnsOrdered = new ArrayList<String>(Arrays.asList(cursor.getColumnNames()));
		for (Field field : mTableInfo.getFields()) {
            final String fieldName = mTableInfo.getColumnName(field);
            final Class<?> fieldType = field.getType();
            final int columnIndex = columnsOrdered.indexOf(fieldName);
 
            // A field with no column in this query's result is skipped, so neither list gets an
            // entry for it.
            if (columnIndex < 0) {
                continue;
            }
 
            Object value = null;
 
    		try {
    			if (cursor.isNull(columnIndex)) {
    				value = null;
    			}
    			else if (fieldType.equals(Byte.class) || fieldType.equals(byte.class)) {
    				// Byte and short fields are read as int, since only the displayed string is
    				// used.
    				value = cursor.getInt(columnIndex);
    			}
    			else if (fieldType.equals(Short.class) || fieldType.equals(short.class)) {
    				value = cursor.getInt(columnIndex);
    			}
    			else if (fieldType.equals(Integer.class) || fieldType.equals(int.class)) {
    				value = cursor.getInt(columnIndex);
    			}
    			else if (fieldType.equals(Long.class) || fieldType.equals(long.class)) {
    				value = cursor.getLong(columnIndex);
    			}
    			else if (fieldType.equals(Float.class) || fieldType.equals(float.class)) {
    				value = cursor.getFloat(columnIndex);
    			}
    			else if (fieldType.equals(Double.class) || fieldType.equals(double.class)) {
    				value = cursor.getDouble(columnIndex);
    			}
    			else if (fieldType.equals(Boolean.class) || fieldType.equals(boolean.class)) {
    				// Booleans are stored as integers, and any non-zero value shows as true.
    				value = cursor.getInt(columnIndex) != 0;
    			}
    			else if (fieldType.equals(Character.class) || fieldType.equals(char.class)) {
    				value = cursor.getString(columnIndex).charAt(0);
    			}
    			else if (fieldType.equals(String.class)) {
    				value = cursor.getString(columnIndex);
    			}
    			else if (fieldType.equals(Byte[].class) || fieldType.equals(byte[].class)) {
    				// A blob shows as its byte list, for example [1, 2, 3].
    				value = Arrays.toString(cursor.getBlob(columnIndex));
    			}
    			else if (ReflectionUtils.isModel(fieldType)) {
    				// A field that references another model shows the raw long stored in its
    				// column; the referenced model is not loaded.
    				value = cursor.getLong(columnIndex);
    			}
    			else if (ReflectionUtils.isSubclassOf(fieldType, Enum.class)) {
    				final String enumName = cursor.getString(columnIndex);
    				try {
    					@SuppressWarnings({ "unchecked", "rawtypes" })
    					final Enum enumValue = Enum.valueOf((Class<Enum>) fieldType, enumName);
    					value = enumValue;
    				} catch (IllegalArgumentException e) {
    					// An enum name that no longer exists is shown as stored.
    					value = enumName;
    				}
    			}
                
                // This line is reached only when conversion did not throw. A field whose
                // conversion throws IllegalArgumentException is left out of both names and
                // values.
                if(colNames!=null){
                	colNames.add(fieldName);
                }
                // A SQL NULL and a field type that no branch above matches both leave value null,
                // and both show as the text null.
                colValues.add(value==null?"null":value.toString());
    		} 
			catch (IllegalArgumentException e) {
				Log.e(e.getClass().getName(), e);
			}
			catch (SecurityException e) {
				Log.e(e.getClass().getName(), e);
				
			}
        }
		return colValues;
	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// Button listeners are attached only when the view is inflated. A recycled view keeps
		// them, and the tags set on each bind tell them which table to page.
		if(convertView==null){
			convertView = View.inflate(context, R.layout.z_activity_debug_db_child_item, null);
			Button begin = ViewFinder.find(convertView, R.id.debug_db_child_Button_begin);
			Button prev = ViewFinder.find(convertView, R.id.debug_db_child_Button_prev);
			Button next = ViewFinder.find(convertView, R.id.debug_db_child_Button_next);
			Button end = ViewFinder.find(convertView, R.id.debug_db_child_Button_end);
			begin.setOnClickListener(beginClick);
			prev.setOnClickListener(prevClick);
			next.setOnClickListener(nextClick);
			end.setOnClickListener(endClick);
		}
		TextView tvShowSQL = ViewFinder.find(convertView, R.id.debug_db_child_tv);
		View gvCursor = ViewFinder.find(convertView, R.id.debug_db_child_table);
		// The extra last group shows the database log text instead of a table.
		if(groupPosition==tables.size()){
			tvShowSQL.setVisibility(View.VISIBLE);
			gvCursor.setVisibility(View.GONE);
			tvShowSQL.setText(DebugLog.dump("db"));
		}else{
			tvShowSQL.setVisibility(View.GONE);
			gvCursor.setVisibility(View.VISIBLE);
			
			TableState state = tables.get(groupPosition);
			
			TableLayout tableCursor = ViewFinder.find(convertView, R.id.debug_db_child_TableLayout);
			TextView tvPage = ViewFinder.find(convertView, R.id.debug_db_child_TextView_page);
			// The page is shown one-based: page 0 with a pageCount of 1 reads 1/2.
			tvPage.setText((state.page+1)+"/"+(state.pageCount+1));
			Button begin = ViewFinder.find(convertView, R.id.debug_db_child_Button_begin);
			Button prev = ViewFinder.find(convertView, R.id.debug_db_child_Button_prev);
			Button next = ViewFinder.find(convertView, R.id.debug_db_child_Button_next);
			Button end = ViewFinder.find(convertView, R.id.debug_db_child_Button_end);
			// The shared listeners read the TableState from this tag, so it must be set on every
			// bind, recycled views included.
			begin.setTag(state);
			prev.setTag(state);
			next.setTag(state);
			end.setTag(state);
			
			// Fetches only the current page; for example, page 2 with a page size of 12 gives
			// offset 24 and limit 12.
			From query = new Select()
					.from(state.modelClass)
					.offset(state.page*state.pageSize)
					.limit(state.pageSize);
			SQLiteDatabase database = Cache.openDatabase();
			Cursor cursor = database.rawQuery(query.toSql(), query.getArguments());
			// Clears rows left over from the previous bind, which may belong to another table,
			// before refilling.
			tableCursor.removeAllViews();
			// i counts every row added, header included, and its parity picks the stripe colour.
			int i = 0;
			List<String> colNames = new ArrayList<String>();
			// cols records the header width, which is reused for the padding rows. It stays 0 when
			// the page returns no rows.
			int cols = 0;
			try{
			while(cursor.moveToNext()){
				List<String> columnValues = readRow(cursor,state,colNames);
				// the header row is added once, before the first data row
				if(colNames!=null){
					cols = colNames.size();
					addRow(tableCursor,colNames,i++%2==0?evenRowColor:oddRowColor);
					colNames = null;
				}
				addRow(tableCursor,columnValues,i++%2==0?evenRowColor:oddRowColor);
			}
			}finally{
				cursor.close();
			}
			
			// pad the table with empty rows so every page has the same height
			int space = state.pageSize+1-i;
			// A full page is the header plus pageSize rows, so space is 13 - i. A last page with 1
			// data row gives i = 2 and 11 padding rows.
			if(space>0){
				List<String> leftSpace = new ArrayList<String>();
				for(int j=0;j<cols;j++){
					leftSpace.add("");
				}
				for(int m=0;m<space;m++){
					addRow(tableCursor,leftSpace,evenRowColor);
				}
			}
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int arg0) {
		return 1;
	}

	@Override
	public Object getGroup(int arg0) {
		return null;
	}

	@Override
	public int getGroupCount() {
		// One group for each listed table, plus one for the database log.
		return tables.size()+1;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if(null==convertView){
			convertView = View.inflate(context, R.layout.z_activity_debug_db_item, null);
		}
		TextView modelName = ViewFinder.find(convertView, R.id.debug_db_item_modelname);
		TextView tableName = ViewFinder.find(convertView, R.id.debug_db_item_tablename);
		TextView count = ViewFinder.find(convertView, R.id.debug_db_item_count);
		// The log group gets a fixed label and a blank table name and count.
		if(groupPosition==tables.size()){
			modelName.setText("数据库日志");
			tableName.setText("");
			count.setText("");
		}else{
			TableState state = tables.get(groupPosition);
			modelName.setText(state.modelClass.getSimpleName());
			tableName.setText(state.tableName);
			// Shows the count read at construction time. Rows added later appear here only after a
			// new adapter is built.
			count.setText(state.rowCount+"条记录");
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Every id is 0, so ids are declared unstable.
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return false;
	}
	
	/**
	 * These listeners are single instances shared by every group's views. The page listeners find
	 * their table through the clicked button's tag.
	 */
	View.OnClickListener beginClick = new FirstPageListener(this);
	View.OnClickListener prevClick = new PrevPageListener(this);
	View.OnClickListener nextClick = new NextPageListener(this);
	View.OnClickListener endClick = new LastPageListener(this);
	View.OnClickListener cellClick = new CellClickListener(this);
}
