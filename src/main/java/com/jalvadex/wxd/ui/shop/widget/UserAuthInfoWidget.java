/*
 * Builds the user-authentication panel: the constructor inflates the panel and injects its eight
 * buttons, and build reads the stored UserInfo for the current uin and toggles button containers
 * for the QQ pay, certification and integrity sections before returning the root view. Each
 * section has an active and an inactive button (certification also verifying and fail), and
 * visibility is changed on each button's parent rather than the button. Every button in a section
 * opens the same screen, so the state only changes what is shown, not where a tap leads.
 */
package com.jalvadex.wxd.ui.shop.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.base.tip.ViewUtils;
import com.jalvadex.wxd.ui.home.CFTActivity;
import com.jalvadex.wxd.ui.home.CertificationActivity;
import com.jalvadex.wxd.ui.home.IntegrityActivity;

public class UserAuthInfoWidget {
    View rootView;
    Activity mContext;

    public UserAuthInfoWidget(Activity context) {
        super();
        mContext = context;
        // Inflated with no parent, so the caller must add the returned view to its own container.
        rootView = context.getLayoutInflater().inflate(R.layout.widget_user_auth_info, null);
        // Injection must run before build, which reads the button fields to reach their parent
        // containers.
        ButterKnife.inject(this, rootView);
    }

    /**
     * Can be called again to refresh the toggles from the stored user; it reuses the same rootView
     * each time rather than inflating a new one.
     */
    public View build() {

        // The key is User followed by the uin from AppPrefs, for example User12345; build requires
        // a stored record there, since a null result throws at the first isCftuser call.
        UserInfo user = (UserInfo) UserInfo.getFromSDB("User" + AppPrefs.getUin());

        // For a CFT user the inactive container is shown and the active one hidden; otherwise the
        // reverse.
        if (user.isCftuser()) {
            ViewUtils.setViewsVisible(true, new View[]{(View) index_qqpay_button_inactive.getParent()});
            ViewUtils.setViewsVisible(false, new View[]{(View) index_qqpay_button_active.getParent()});
        } else {
            ViewUtils.setViewsVisible(false, new View[]{(View) index_qqpay_button_inactive.getParent()});
            ViewUtils.setViewsVisible(true, new View[]{(View) index_qqpay_button_active.getParent()});
        }

        // The branch is picked by the authprocstate string 0, 1, 2 or 3; any other value leaves
        // the certification containers as they were, and a null state throws on equals.
        if (user.getAuthprocstate().equals("2")) {
            ViewUtils.setViewsVisible(true, (View) index_certification_button_inactive.getParent(),
                    (View) index_certification_button_verifying.getParent(),
                    (View) index_certification_button_fail.getParent());
            ((View) index_certification_button_active.getParent()).setVisibility(View.VISIBLE);
        } else if (user.getAuthprocstate().equals("0")) {
            ViewUtils.setViewsVisible(true, (View) index_certification_button_active.getParent(),
                    (View) index_certification_button_verifying.getParent(),
                    (View) index_certification_button_fail.getParent());
            ((View) index_certification_button_inactive.getParent()).setVisibility(View.VISIBLE);
        } else if (user.getAuthprocstate().equals("1")) {
            ViewUtils.setViewsVisible(true, (View) index_certification_button_active.getParent(),
                    (View) index_certification_button_inactive.getParent(),
                    (View) index_certification_button_fail.getParent());
            ((View) index_certification_button_verifying.getParent()).setVisibility(View.VISIBLE);

        } else if (user.getAuthprocstate().equals("3")) {
            ViewUtils.setViewsVisible(true, (View) index_certification_button_active.getParent(),
                    (View) index_certification_button_inactive.getParent(),
                    (View) index_certification_button_verifying.getParent());
            ((View) index_certification_button_fail.getParent()).setVisibility(View.VISIBLE);
        }

        if (user.isDepositpaid()) {
            // 已交保证金
            ViewUtils.setViewsVisible(true, new View[]{(View) index_integrity_button_inactive.getParent()});
            // This shows the inactive integrity container and hides the active one, the same
            // pattern as the QQ pay section.
            ViewUtils.setViewsVisible(false, new View[]{(View) index_integrity_button_active.getParent()});
        } else {
            ViewUtils.setViewsVisible(true, new View[]{(View) index_integrity_button_active.getParent()});
            ViewUtils.setViewsVisible(false, new View[]{(View) index_integrity_button_inactive.getParent()});
        }

        return rootView;
    }

    @InjectView(R.id.index_qqpay_button_active)
    Button index_qqpay_button_active;

    @InjectView(R.id.index_qqpay_button_inactive)
    Button index_qqpay_button_inactive;

    @InjectView(R.id.index_certification_button_active)
    Button index_certification_button_active;

    @InjectView(R.id.index_certification_button_verifying)
    Button index_certification_button_verifying;

    @InjectView(R.id.index_certification_button_fail)
    Button index_certification_button_fail;

    @InjectView(R.id.index_certification_button_inactive)
    Button index_certification_button_inactive;

    @InjectView(R.id.index_integrity_button_active)
    Button index_integrity_button_active;

    @InjectView(R.id.index_integrity_button_inactive)
    Button index_integrity_button_inactive;

    /**
     * Both QQ pay buttons, all four certification buttons and both integrity buttons route to one
     * of the three goTo methods below.
     */
    @OnClick(R.id.index_qqpay_button_active)
    void perform_index_qqpay_button_active() {
        goToQQPay();
    }

    @OnClick(R.id.index_qqpay_button_inactive)
    void perform_index_qqpay_button_inactive() {
        goToQQPay();
    }

    @OnClick(R.id.index_certification_button_active)
    void perform_index_certification_button_active() {
        goToCertification();
    }

    @OnClick(R.id.index_certification_button_verifying)
    void perform_index_certification_button_verifying() {
        goToCertification();
    }

    @OnClick(R.id.index_certification_button_fail)
    void perform_index_certification_button_fail() {
        goToCertification();
    }

    @OnClick(R.id.index_certification_button_inactive)
    void perform_index_certification_button_inactive() {
        goToCertification();
    }

    @OnClick(R.id.index_integrity_button_active)
    void perform_index_integrity_button_active() {
        goToIntegrity();
    }

    @OnClick(R.id.index_integrity_button_inactive)
    void perform_index_integrity_button_inactive() {
        goToIntegrity();
    }

    /**
     * Each goTo method starts a plain activity with no extras and no result request, from the
     * Activity held since construction.
     */
    void goToCertification() {
        Intent i = new Intent(mContext, CertificationActivity.class);
        mContext.startActivity(i);
    }

    void goToIntegrity() {
        Intent i = new Intent(mContext, IntegrityActivity.class);
        mContext.startActivity(i);
    }

    void goToQQPay() {
        Intent i = new Intent(mContext, CFTActivity.class);
        mContext.startActivity(i);
    }
}
