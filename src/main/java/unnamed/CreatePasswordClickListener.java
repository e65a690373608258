package unnamed;

import android.view.View;

import com.dalmetix.android.widget.PasswordGeneratorView;

/** The generator's create button (kind 18): a new password of the length the bar shows. */
public final class CreatePasswordClickListener implements View.OnClickListener {
    private final PasswordGeneratorView view;
    private final int kind;

    public CreatePasswordClickListener(PasswordGeneratorView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View clicked) {
        view.generatePassword(view.getBinding().passwordLength.getProgress());
    }
}
