package unnamed;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class KeyTemplateHolder {
    public final GeneratedMessageLite keyData;
    public final KeyTemplate.OutputPrefixType outputPrefixType;

    public KeyTemplateHolder(GeneratedMessageLite keyData, KeyTemplate.OutputPrefixType outputPrefixType) {
        this.keyData = keyData;
        this.outputPrefixType = outputPrefixType;
    }
}
