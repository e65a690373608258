package unnamed;

import android.view.View;

import com.dalmetix.android.R;

/**
 * The views of a screen looked up once, picked by kind: 5 is the password generator (length bar
 * and its label, the password field, the action button and the four character-class switches:
 * upper case, lower case, digits, symbols).
 */
public final class BoundViews {
    public final View root;
    public final View seekBar;
    public final View label;
    public final View editText;
    public final View passwordView;
    public final View button;
    public final View firstSwitch;
    public final View secondSwitch;
    public final View thirdSwitch;
    public final View fourthSwitch;

    public BoundViews(int kind, View root) {
        if (kind != 5) {
            throw new IllegalArgumentException("kind " + kind);
        }
        this.root = root;
        this.seekBar = root.findViewById(R.id.fr_pg_seek_bar);
        this.label = root.findViewById(R.id.fr_pg_length);
        this.editText = root.findViewById(R.id.fr_pg_password);
        this.passwordView = editText;
        this.button = root.findViewById(R.id.fr_pg_button);
        this.firstSwitch = root.findViewById(R.id.fr_pg_uppercase);
        this.secondSwitch = root.findViewById(R.id.fr_pg_lowercase);
        this.thirdSwitch = root.findViewById(R.id.fr_pg_digits);
        this.fourthSwitch = root.findViewById(R.id.fr_pg_symbols);
    }
}
