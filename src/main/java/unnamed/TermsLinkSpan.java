package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.dalmetix.android.ui.auth.activity.SignUpPasswordConfirmActivity;
import com.dalmetix.android.utils.Utils;

public final class TermsLinkSpan extends ClickableSpan {

    public final int kind;
    public final SignUpPasswordConfirmActivity activity;

    public TermsLinkSpan(SignUpPasswordConfirmActivity signUpPasswordConfirmActivity, int kind) {
        this.kind = kind;
        this.activity = signUpPasswordConfirmActivity;
    }

    @Override
    public final void onClick(View widget) {
        switch (this.kind) {
            case 0:
                int flags = SignUpPasswordConfirmActivity.DEFAULT_FLAGS;
                Utils.openLinkChooser(this.activity, "https://www.vendor.example/company/trust-center/master-terms-and-conditions/");
                return;
            default:
                int flags2 = SignUpPasswordConfirmActivity.DEFAULT_FLAGS;
                Utils.openLinkChooser(this.activity, "https://www.vendor.example/privacy-policy/");
                return;
        }
    }
}
