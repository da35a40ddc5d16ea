// Stand-in for the WeChat SDK's WXMediaMessage: what a share sends (title, description, content).
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    /** The content of a share: a picture (WXImageObject) or a web page (WXWebpageObject). */
    public interface IMediaObject {
        boolean checkArgs();
    }

    public String title;
    public String description;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
