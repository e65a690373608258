/*
 * Immutable value holding the settings of a WebSocket extension negotiation: the
 * permessage-deflate switch, optional window-bits values and no-context-takeover flags for client
 * and server, and the unknownValues flag. equals, hashCode and toString all cover the same six
 * fields, so instances with equal settings are interchangeable as map keys.
 */
package unnamed;

public final class WebSocketExtensions {

    public final boolean clientNoContextTakeover;
    public final boolean perMessageDeflate;
    public final boolean serverNoContextTakeover;
    /**
     * Null means no value was given; hashCode counts it as 0.
     */
    public final Integer clientMaxWindowBits;
    public final Integer serverMaxWindowBits;
    public final boolean unknownValues;

    public WebSocketExtensions(
            boolean perMessageDeflate,
            Integer clientMaxWindowBits,
            boolean clientNoContextTakeover,
            Integer serverMaxWindowBits,
            boolean serverNoContextTakeover,
            boolean unknownValues) {
        this.perMessageDeflate = perMessageDeflate;
        this.clientMaxWindowBits = clientMaxWindowBits;
        this.clientNoContextTakeover = clientNoContextTakeover;
        this.serverMaxWindowBits = serverMaxWindowBits;
        this.serverNoContextTakeover = serverNoContextTakeover;
        this.unknownValues = unknownValues;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, so equals(null) is false.
        if (!(o instanceof WebSocketExtensions)) return false;
        WebSocketExtensions that = (WebSocketExtensions) o;
        return perMessageDeflate == that.perMessageDeflate &&
                Intrinsics.areEqual(clientMaxWindowBits, that.clientMaxWindowBits) &&
                clientNoContextTakeover == that.clientNoContextTakeover &&
                Intrinsics.areEqual(serverMaxWindowBits, that.serverMaxWindowBits) &&
                serverNoContextTakeover == that.serverNoContextTakeover &&
                unknownValues == that.unknownValues;
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 per field in the order equals uses, with booleans counting 1 or 0; e.g.
        // with only perMessageDeflate set, the steps give 1, 31, 961, 29791, 923521 and finally
        // 28629151.
        int result = perMessageDeflate ? 1 : 0;
        result = 31 * result + (clientMaxWindowBits == null ? 0 : clientMaxWindowBits.hashCode());
        result = 31 * result + (clientNoContextTakeover ? 1 : 0);
        result = 31 * result + (serverMaxWindowBits == null ? 0 : serverMaxWindowBits.hashCode());
        result = 31 * result + (serverNoContextTakeover ? 1 : 0);
        result = 31 * result + (unknownValues ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Fields print in constructor order; a null window-bits value prints as null.
        return "WebSocketExtensions(" +
                "perMessageDeflate=" + perMessageDeflate +
                ", clientMaxWindowBits=" + clientMaxWindowBits +
                ", clientNoContextTakeover=" + clientNoContextTakeover +
                ", serverMaxWindowBits=" + serverMaxWindowBits +
                ", serverNoContextTakeover=" + serverNoContextTakeover +
                ", unknownValues=" + unknownValues +
                ')';
    }

}
