package com.jalvadex.base.http;

import java.util.Map;

/**
 * POST文件上传事件监听
 *
 */
public class HttpListener {

    // 拼装参数前回调

    public void onParams(Map<String, Object> params) {

    }

}
