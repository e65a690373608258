package unnamed;

import java.util.Objects;

/**
 * A JSON value that is either text or any other object (a credential id may come as a string or as
 * a structure); StringObjectConverter reads and writes it. Kind 2 holds text, kind 1 an object.
 */
public final class CredentialValue {
    public final String text;
    public final Object value;
    public final int kind;

    public CredentialValue(String text, Object value, int kind) {
        this.text = text;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CredentialValue)) {
            return false;
        }
        CredentialValue that = (CredentialValue) other;
        return Objects.equals(text, that.text) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, value);
    }

    @Override
    public String toString() {
        return text != null ? text : String.valueOf(value);
    }
}
