/*
 * Supplies ASN.1 input from one of two sources chosen by kind. Kind 0 wraps a ClipboardHelper in a
 * new RawInputStream on every call, and any other kind treats the source itself as a BodySource
 * stream. openStream hands out the raw stream, while readAsn1Object reads it into a byte array and
 * builds a parser over it. toAsn1Object does the same but rethrows IOException as
 * ASN1ParsingException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1ParsingException;

public final class ByteSourceStream implements Asn1Source{
    // fields
    public final int kind;
    public Object source;

    // methods
    @Override
    public final InputStream openStream(){
        switch (this.kind){
            case 0: {
                return new RawInputStream((ClipboardHelper) this.source);
            }
            default: {
                return (BodySource) this.source;
            }
        }
    }

    // constructors
    public ByteSourceStream(){
        this.kind = 1;
    }
    public ByteSourceStream(ClipboardHelper source){
        this.kind = 0;
        this.source = source;
    }

    // asn1source implementation
    @Override
    public final o0 toAsn1Object() {
        switch (this.kind){
            case 0: {
                try {
                    // The whole stream is read into memory first, and the byte parser works on
                    // that array.
                    return new Asn1ByteParser(DateParser.toByteArray(new RawInputStream((ClipboardHelper) this.source)), null);
                } catch (IOException e) {
                    throw new ASN1ParsingException(Throwable2.appendIoMessage(e, new StringBuilder("IOException converting stream to byte array: ")), e);
                }
            }
            default: {
                try {
                    return readAsn1Object();
                } catch (IOException e) {
                    throw new ASN1ParsingException(Throwable2.appendIoMessage(e, new StringBuilder("IOException converting stream to byte array: ")), e);
                }
            }
        }
    }
    @Override
    public final o0 readAsn1Object() throws IOException {
        switch (this.kind){
            case 0: {
                return new Asn1ByteParser(DateParser.toByteArray(new RawInputStream((ClipboardHelper) this.source)), null);
            }
            default: {
                return new Asn1StreamParser(((BodySource) this.source).toByteArray(), 0);
            }
        }
    }
}
