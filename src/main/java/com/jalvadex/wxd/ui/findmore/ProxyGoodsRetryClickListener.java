/*
 * Restarts loading after an error. It runs the adapter's init again and puts the fragment back
 * into the loading state, with error, no-data and list hidden.
 */
package com.jalvadex.wxd.ui.findmore;

import android.view.View;

class ProxyGoodsRetryClickListener implements View.OnClickListener
{
	final InsertProxyGoodsFragment fragment;

	ProxyGoodsRetryClickListener(InsertProxyGoodsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.adapter.init();
		fragment.pageDealLoading.setVisibility(View.VISIBLE);
		fragment.pageDealErr.setVisibility(View.GONE);
		fragment.pageDealNodata.setVisibility(View.GONE);
		fragment.pageFindList.setVisibility(View.GONE);
	}
}
