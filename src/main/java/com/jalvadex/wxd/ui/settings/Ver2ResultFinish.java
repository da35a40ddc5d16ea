/*
 * On confirmation, sets the host activity's result code to SettingsMainFragmentVer2.requestCode
 * and then finishes it, so the caller receives that code.
 */
package com.jalvadex.wxd.ui.settings;

import com.jalvadex.base.ui.dialog.OkCallback;

class Ver2ResultFinish implements OkCallback {
    final SettingsMainFragmentVer2 fragment;

    Ver2ResultFinish(final SettingsMainFragmentVer2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void ok() {
        fragment.getActivity().setResult(SettingsMainFragmentVer2.requestCode);
        fragment.getActivity().finish();
    }
}
