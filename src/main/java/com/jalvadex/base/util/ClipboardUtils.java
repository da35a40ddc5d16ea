/*
 * Copies plain text to the system clipboard through the legacy android.text.ClipboardManager,
 * replacing its current content.
 */
package com.jalvadex.base.util;

import android.content.Context;
import android.text.ClipboardManager;

public class ClipboardUtils {

    @SuppressWarnings("deprecation")
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clip = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setText(text);
    }
}
