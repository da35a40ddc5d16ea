/*
 * Builds a label once, in the constructor, from the class of the inserted entry. It then measures
 * and draws the covered text plus that label as one unit, so the label takes up width in the line
 * without being part of the text.
 */
package com.jalvadex.wxd.ui.findmore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.base.task.note.model.ActivityItem;
import com.jalvadex.wxd.base.task.note.model.MarketItem;
import com.jalvadex.wxd.base.task.note.model.ProxyItem;

import java.io.File;

/**
 * Shows the text it covers followed by a tag naming the inserted entry: goods with their title and
 * price (its own price when noteStatus is 3), an activity, an image or a market item.
 */
class ItemImageSpan extends ReplacementSpan {
	private final String tag;

	ItemImageSpan(Context context, Object item, int noteStatus) {
		if (item instanceof Item) {
			Item goods = (Item) item;
			tag = "[商品 " + goods.getTitle() + " " + (noteStatus == 3 ? goods.getPriceShow() : goods.getAllPriceShow()) + "]";
		} else if (item instanceof ProxyItem) {
			ProxyItem goods = (ProxyItem) item;
			tag = "[商品 " + goods.getTitle() + " " + goods.getPrice() + "]";
		} else if (item instanceof MarketItem) {
			tag = "[分销商品 " + ((MarketItem) item).getStrCommodityId() + "]";
		} else if (item instanceof ActivityItem) {
			tag = "[活动 " + ((ActivityItem) item).getSaleshopname() + "]";
		} else if (item instanceof File || item instanceof String) {
			tag = "[图片]";
		} else {
			// An entry of any other class gets an empty label, so the span draws only its text.
			tag = "";
		}
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		// Filling fm with the paint's own metrics keeps the line height as if no replacement were
		// made.
		if (fm != null) {
			paint.getFontMetricsInt(fm);
		}
		// Width is the covered text plus the label, rounded once. For example, 40.4 px of text and
		// 60.3 px of label give 101.
		return Math.round(paint.measureText(text, start, end) + paint.measureText(tag));
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		canvas.drawText(text, start, end, x, y, paint);
		int color = paint.getColor();
		// The label is drawn in orange right after the text. The color is then restored because
		// the same Paint draws the rest of the line.
		paint.setColor(Color.rgb(0xFF, 0x66, 0x00));
		canvas.drawText(tag, x + paint.measureText(text, start, end), y, paint);
		paint.setColor(color);
	}
}
