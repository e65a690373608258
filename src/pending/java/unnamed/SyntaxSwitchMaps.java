package unnamed;

import org.pgpainless.decryption_verification.syntax_check.InputSymbol;
import org.pgpainless.decryption_verification.syntax_check.State;

/**
 * Maps enum ordinals to case numbers for switches on State and InputSymbol; case numbers start at
 * 1, so 0 means an unmapped constant.
 */
public abstract class SyntaxSwitchMaps {
  public static final int[] $SwitchMap$org$pgpainless$decryption_verification$syntax_check$State;
  public static final int[] $SwitchMap$org$pgpainless$decryption_verification$syntax_check$InputSymbol;

  static {
    int[] states = new int[State.values().length];
    // Each entry catches NoSuchFieldError, so a constant missing at run time leaves its slot 0
    // instead of failing class initialisation.
    try {
      states[State.OPENPGP_MESSAGE.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      states[State.LITERAL_MESSAGE.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      states[State.COMPRESSED_MESSAGE.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      states[State.ENCRYPTED_MESSAGE.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    try {
      states[State.VALID.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$org$pgpainless$decryption_verification$syntax_check$State = states;
    int[] symbols = new int[InputSymbol.values().length];
    try {
      symbols[InputSymbol.LITERAL_DATA.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      symbols[InputSymbol.SIGNATURE.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      symbols[InputSymbol.ONE_PASS_SIGNATURE.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      symbols[InputSymbol.COMPRESSED_DATA.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    try {
      symbols[InputSymbol.ENCRYPTED_DATA.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {}
    try {
      symbols[InputSymbol.END_OF_SEQUENCE.ordinal()] = 6;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$org$pgpainless$decryption_verification$syntax_check$InputSymbol = symbols;
  }
}
