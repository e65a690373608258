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
      states[State.OpenPgpMessage.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      states[State.LiteralMessage.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      states[State.CompressedMessage.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      states[State.EncryptedMessage.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    try {
      states[State.Valid.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$org$pgpainless$decryption_verification$syntax_check$State = states;
    int[] symbols = new int[InputSymbol.values().length];
    try {
      symbols[InputSymbol.LiteralData.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      symbols[InputSymbol.Signature.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      symbols[InputSymbol.OnePassSignature.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      symbols[InputSymbol.CompressedData.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    try {
      symbols[InputSymbol.EncryptedData.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {}
    try {
      symbols[InputSymbol.EndOfSequence.ordinal()] = 6;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$org$pgpainless$decryption_verification$syntax_check$InputSymbol = symbols;
  }
}
