/*
 * Holds a table indexed by GeneratedMessageLite.MethodToInvoke ordinal that gives each of seven
 * constants a case number from 1 to 7, so switch statements can branch on a plain int. Its length
 * equals the enum's constant count at class initialization, and unlisted ordinals read as 0. Every
 * assignment is wrapped separately. A NoSuchFieldError for a constant absent at run time is
 * swallowed and skips just that slot, so the rest of the table still fills.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public abstract class MethodToInvokeSwitchMapAlt {
    public static final int[] $SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
            // For example, a lookup with NEW_MUTABLE_INSTANCE.ordinal() yields 1 and one with
            // GET_PARSER.ordinal() yields 5, matching the order written below.
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
