/*
 * Lookup table that gives each protobuf GeneratedMessageLite.MethodToInvoke constant a case label
 * from 1 to 7, indexed by the constant's ordinal. A switch over that enum can then branch on small
 * fixed numbers. The runtime enum's order may differ from what the switch expects, and this table
 * absorbs that difference. Slots for constants not assigned here stay 0.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public /* synthetic */ abstract class MessageTypeSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke;

    static {
        // The array is sized from the enum as loaded at run time, so every ordinal that exists has
        // a slot.
        int[] map = new int[GeneratedMessageLite.MethodToInvoke.values().length];

        try {
            // Each assignment is wrapped on its own, so a constant missing from the loaded enum
            // raises NoSuchFieldError only for that entry. The other labels are still filled in.
            map[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            map[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            map[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            map[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            map[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            map[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

        try {
            map[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }

        $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = map;
    }
}
