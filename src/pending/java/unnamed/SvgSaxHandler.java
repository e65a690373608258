/*
 * SAX handler that forwards parse events to a single SVG parser object: startDocument to F,
 * startElement to G, endElement to c and character data to H. Processing instructions wrap their
 * data in an o and pass it to the static z; endDocument forwards nothing.
 */
package unnamed;

import com.caverock.androidsvg.SVGParseException;

import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;

public final class SvgSaxHandler extends DefaultHandler2 {
    public final com.caverock.androidsvg.p svgParser;

    public SvgSaxHandler(com.caverock.androidsvg.p parser) {
        this.svgParser = parser;
    }

    @Override
    public final void characters(char[] chars, int start, int length) throws SVGParseException {
        this.svgParser.H(new String(chars, start, length));
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void endDocument() {
        this.svgParser.getClass();
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void endElement(String uri, String localName, String qName) {
        this.svgParser.c(uri, localName, qName);
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void processingInstruction(String target, String data) {
        com.caverock.androidsvg.o dataScanner = new com.caverock.androidsvg.o(data);
        this.svgParser.getClass();
        com.caverock.androidsvg.p.z(dataScanner);
        target.equals("xml-stylesheet");
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void startDocument() {
        this.svgParser.F();
    }

    @Override // org.xml.sax.helpers.DefaultHandler, org.xml.sax.ContentHandler
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SVGParseException {
        this.svgParser.G(uri, localName, qName, attributes);
    }
}
