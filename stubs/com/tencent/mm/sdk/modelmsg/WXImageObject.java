// Stand-in for the WeChat SDK's WXImageObject: a picture to share, given by its file path.
package com.tencent.mm.sdk.modelmsg;

public class WXImageObject implements WXMediaMessage.IMediaObject {

    public String imagePath;

    @Override
    public boolean checkArgs() {
        return imagePath != null && new java.io.File(imagePath).exists();
    }
}
