/*
 * Binds each WuliuCompany into a wuliu_company_line row, showing its short name. The company code
 * is stored as the TextView's tag, so code that holds the row view can read the code without going
 * back to the list.
 */
package com.jalvadex.wxd.ui.deal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvadex.base.ui.adapter.BaseListAdapter;
import com.jalvadex.base.ui.adapter.ViewFinder;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.deal.model.WuliuCompany;

import java.util.List;

public class WuliuCompanyAdapter extends BaseListAdapter<WuliuCompany> {

	public WuliuCompanyAdapter(Context c, List<WuliuCompany> items) {
		super(c, items);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.wuliu_company_line,
					null);
		}

		TextView txtSname = ViewFinder.find(convertView, R.id.txtSname);
		WuliuCompany wCom = items.get(position);

		txtSname.setText(wCom.getSname());
		// Set on every bind, so a recycled row's tag always matches the name it shows.
		txtSname.setTag(wCom.getCode());

		return convertView;
	}

}
