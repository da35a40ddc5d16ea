package com.jalvadex.base.util;

import android.content.Intent;

import com.jalvadex.base.crash.ExceptionUtil;

public class IntentUtils {
    /**
     * 创建Intent
     *
     * @param key   参数
     * @param value 值
     * @return Intent
     */
    public static Intent createIntent(String key, String value) {
        Intent in = new Intent();
        in.putExtra(key, value);
        return in;
    }

    /**
     * 创建Intent
     *
     * @param key       参数
     * @param value     值
     * @param extraData 额外参数
     * @return Intent
     */
    public static Intent createIntentWithExtras(String key, String value, String... extraData) {
        Intent in = new Intent();
        in.putExtra(key, value);
        if (extraData != null) {
            if ((extraData.length % 2) != 0)
                ExceptionUtil.throwError("参数异常:data(kv...)");
            for (int i = 0; i < extraData.length; i += 2) {
                in.putExtra(extraData[i], extraData[i + 1]);
            }
        }
        return in;
    }

}
