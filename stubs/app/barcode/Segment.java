// Compile-only stand-in for ZXing's Aztec encoder Token (package-private in com.google.zxing.aztec.encoder, so the
// served core jar cannot be extended from here): only the unreached app.barcode.ByteShiftSegment copy uses it;
// nothing in the app calls it.
package app.barcode;

import com.google.zxing.common.BitArray;

public abstract class Segment {
    public Segment(Segment previous) {
    }

    public abstract void writeTo(BitArray bits, byte[] text);
}
