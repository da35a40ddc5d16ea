/*
 * Holds one push message's fields for storage: id, title, content, activity, update time and an
 * action type. It is a plain mutable bean, with values set one by one and read back when the
 * message is saved.
 */
package com.jalvadex.wxd.base.push;

public class PushMessage {

    /**
     * A boxed Long, so the id can stay null when it is never set.
     */
    private Long msgId;
    
    private String title;
    private String content;
    private String activity;
    /**
     * Kept as a string; no format is checked here.
     */
    private String updateTime;
    /**
     * A primitive int, so it reads 0 until setActionType is called.
     */
    private int actionType;

    public Long getMsgId() {
        return msgId;
    }
    
    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
    
    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getActivity() {
        return activity;
    }
    public int getActionType(){
    	return actionType;
    }
}
