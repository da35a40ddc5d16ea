/*
 * Plain data holder for one message record, with a getter and setter per field and no other logic.
 * The one exception is the read flag, which is stored as an int but read and written as a boolean.
 */
package com.jalvadex.wxd.base.task.msg.model;

public class MsgVer2
{
    private long createtime;
    private String msgid;
    private String biztype;
    /**
     * Only 1 counts as read in getIsread, so any other stored value, such as 2, reads back as
     * false.
     */
    private int isread;
    private long markreadtime;
    private String url;
    private String icon;
    private String title;
    private String vicetitle;

    public String getBiztype()
    {
        return biztype;
    }

    public long getCreatetime()
    {
        return createtime;
    }

    public String getIcon()
    {
        return icon;
    }

    public boolean getIsread()
    {
        // Compares against 1 rather than testing for nonzero, so 0 and any value besides 1 both
        // mean unread.
        return (isread == 1);
    }

    public long getMarkreadtime()
    {
        return markreadtime;
    }

    public String getMsgid()
    {
        return msgid;
    }

    public String getTitle()
    {
        return title;
    }

    public String getUrl()
    {
        return url;
    }

    public String getVicetitle()
    {
        return vicetitle;
    }

    public void setBiztype(String biztype)
    {
        this.biztype = biztype;
    }

    public void setCreatetime(long createtime)
    {
        this.createtime = createtime;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    /**
     * Maps true to 1 and false to 0, so a value set here reads back unchanged from getIsread.
     */
    public void setIsread(boolean isread)
    {
        if (isread == true)
        {
            this.isread = 1;
        } else
        {
            this.isread = 0;
        }
    }

    public void setMarkreadtime(long markreadtime)
    {
        this.markreadtime = markreadtime;
    }

    public void setMsgid(String msgid)
    {
        this.msgid = msgid;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public void setVicetitle(String vicetitle)
    {
        this.vicetitle = vicetitle;
    }
}
