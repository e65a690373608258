package unnamed;

import com.dalmetix.android.ui.securebrowser.core.model.JsChangePasswordType;
import com.dalmetix.android.ui.securebrowser.core.model.JsMessage;

public abstract class JsEnumSwitchMap {
    public static final int[] $SwitchMap$com$dalmetix$android$ui$securebrowser$core$model$JsChangePasswordType = new int[JsChangePasswordType.values().length];
    public static final int[] $SwitchMap$com$dalmetix$android$ui$securebrowser$core$model$JsMessage;

    static {
        try {
            $SwitchMap$com$dalmetix$android$ui$securebrowser$core$model$JsChangePasswordType[JsChangePasswordType.CHANGE_PASSWORD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalmetix$android$ui$securebrowser$core$model$JsChangePasswordType[JsChangePasswordType.POPULATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalmetix$android$ui$securebrowser$core$model$JsChangePasswordType[JsChangePasswordType.LOGIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dalmetix$android$ui$securebrowser$core$model$JsMessage = new int[JsMessage.values().length];
        try {
            $SwitchMap$com$dalmetix$android$ui$securebrowser$core$model$JsMessage[JsMessage.JS_PAGE_OPENED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalmetix$android$ui$securebrowser$core$model$JsMessage[JsMessage.JS_PAGE_CHANGED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalmetix$android$ui$securebrowser$core$model$JsMessage[JsMessage.JS_FILL_DATA_RECEIVED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalmetix$android$ui$securebrowser$core$model$JsMessage[JsMessage.JS_INPUT_FOCUS_IN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalmetix$android$ui$securebrowser$core$model$JsMessage[JsMessage.JS_INPUT_ICON_CLICK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
