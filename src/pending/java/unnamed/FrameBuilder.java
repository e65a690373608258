/*
 * Mutable builder for Frame that checks required fields before constructing one. The initBits
 * flags record which primitive fields have been set, and build reports every missing field in a
 * single exception.
 */
package unnamed;

public final class FrameBuilder {
    public long offset;
    public long pc;
    public String symbol;
    /**
     * Bit 1 marks pc, bit 2 offset and bit 4 importance as set, so 7 means all three are set.
     */
    public byte initBits;
    public String file;
    public int importance;

    public final Frame build() {
        // file is the only field allowed to be unset. Success needs all three bits and a non-null
        // symbol.
        if (this.initBits == 7) {
            String str = this.symbol;
            if (str != null) {
                return new Frame(this.pc, str, this.file, this.offset, this.importance);
            }
        }
        // Each missing field adds its name with a leading space. For example, initBits 5 with a
        // null symbol yields " symbol offset" after the prefix.
        StringBuilder sb = new StringBuilder();
        if ((this.initBits & 1) == 0) {
            sb.append(" pc");
        }
        if (this.symbol == null) {
            sb.append(" symbol");
        }
        if ((this.initBits & 2) == 0) {
            sb.append(" offset");
        }
        if ((this.initBits & 4) == 0) {
            sb.append(" importance");
        }
        throw new IllegalStateException(ComposeNodeHelper.concat(sb, "Missing required properties:"));
    }
}
