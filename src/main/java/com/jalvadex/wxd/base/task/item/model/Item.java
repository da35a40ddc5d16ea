/*
 * Serializable item record whose fields are set and read through plain accessors, plus three
 * display helpers built on PriceFormatter. getAllPriceShow and getPriceShow pass the stored long
 * prices to formatYuan, and getStocknumShow shortens long stock strings with formatWanInteger. No
 * setter validates its input, so the helpers format whatever values were last stored.
 */
package com.jalvadex.wxd.base.task.item.model;

import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.base.tip.PriceFormatter;

import java.io.Serializable;

/**
 * Fields are package-private, so classes in this package can reach them without the accessors.
 */
public class Item implements Serializable
{
	boolean mark;

	String itemid;
	String title;

	String img;
	long price;

	String desc;

	String promote;

	String state;

	/**
	 * Range bounds read by getAllPriceShow; when they are equal only one price is shown.
	 */
	long pricemax;
	long pricemin;

	/**
	 * Kept as a string; getStocknumShow parses it only when it is longer than four characters.
	 */
	String stocknum;// 库存

	String salenums;// 销量
	int tradestate;

	long updatetime;
	String shareurl;
	String h5url;
	String violationreason;
	String tradeid;
	long num;
	String iswxditem;
	String attr;

	/**
	 * Gives a single formatted price when pricemax equals pricemin, otherwise "min~max". For
	 * example, pricemin 100 and pricemax 250 give formatYuan(100) + "~" + formatYuan(250). The two
	 * bounds are not compared for order.
	 */
	public String getAllPriceShow()
	{
		if (pricemax == pricemin)
		{
			return PriceFormatter.formatYuan(pricemax);
		}
		else
		{
			return PriceFormatter.formatYuan(pricemin) + "~"
					+ PriceFormatter.formatYuan(pricemax);
		}
	}

	public String getAttr()
	{
		return attr;
	}

	public String getDesc()
	{
		return desc;
	}

	public String getH5url()
	{
		return h5url;
	}

	public String getImg()
	{
		return img;
	}

	public String getIswxditem()
	{
		return iswxditem;
	}

	public String getItemid()
	{
		return itemid;
	}

	public long getNum()
	{
		return num;
	}

	public long getPrice()
	{
		return price;
	}

	/**
	 * Formats only the single price field, independent of the pricemin/pricemax range used by
	 * getAllPriceShow.
	 */
	public String getPriceShow()
	{
		return PriceFormatter.formatYuan(price);
	}

	/**
	 * 获取最大价
	 */
	public long getPricemax()
	{
		return pricemax;
	}

	/**
	 * 获取最小价
	 */
	public long getPricemin()
	{
		return pricemin;
	}

	public String getPromote()
	{
		return promote;
	}

	public String getSalenums()
	{
		return salenums;
	}

	public String getShareurl()
	{
		return shareurl;
	}

	public String getState()
	{
		return state;
	}

	public String getStocknum()
	{
		return stocknum;
	}

	/**
	 * Strings of five or more characters are parsed with Long.parseLong and reformatted by
	 * formatWanInteger, so "12345" is converted while "1234" comes back unchanged. Null and empty
	 * values are also returned as they are. A long string that is not numeric makes parseLong
	 * throw NumberFormatException.
	 */
	public String getStocknumShow()
	{
		if (StringUtils.isNotEmpty(stocknum) && stocknum.length() > 4)
		{
			return PriceFormatter.formatWanInteger(Long.parseLong(stocknum));
		}
		else
		{
			return stocknum;
		}
	}

	public String getTitle()
	{
		return title;
	}

	public String getTradeid()
	{
		return tradeid;
	}

	public int getTradestate()
	{
		return tradestate;
	}

	public long getUpdatetime()
	{
		return updatetime;
	}

	public String getViolationreason()
	{
		return violationreason;
	}

	public boolean isMark()
	{
		return mark;
	}

	public void setAttr(String attr)
	{
		this.attr = attr;
	}

	public void setDesc(String desc)
	{
		this.desc = desc;
	}

	public void setH5url(String h5url)
	{
		this.h5url = h5url;
	}

	public void setImg(String img)
	{
		this.img = img;
	}

	public void setIswxditem(String iswxditem)
	{
		this.iswxditem = iswxditem;
	}

	public void setItemid(String itemid)
	{
		this.itemid = itemid;
	}

	public void setMark(boolean mark)
	{
		this.mark = mark;
	}

	public void setNum(long num)
	{
		this.num = num;
	}

	public void setPrice(long price)
	{
		this.price = price;
	}

	public void setPricemax(long pricemax)
	{
		this.pricemax = pricemax;
	}

	public void setPricemin(long pricemin)
	{
		this.pricemin = pricemin;
	}

	public void setPromote(String promote)
	{
		this.promote = promote;
	}

	public void setSalenums(String salenums)
	{
		this.salenums = salenums;
	}

	public void setShareurl(String shareurl)
	{
		this.shareurl = shareurl;
	}

	public void setState(String state)
	{
		this.state = state;
	}

	public void setStocknum(String stocknum)
	{
		this.stocknum = stocknum;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setTradeid(String tradeid)
	{
		this.tradeid = tradeid;
	}

	public void setTradestate(int tradestate)
	{
		this.tradestate = tradestate;
	}

	public void setUpdatetime(long updatetime)
	{
		this.updatetime = updatetime;
	}

	public void setViolationreason(String violationreason)
	{
		this.violationreason = violationreason;
	}

}
