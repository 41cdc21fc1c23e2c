package app.barcode;

import com.google.zxing.common.BitArray;

/**
 * Segment written either as a byte shift (kind 0) or as a plain bit value.
 */
public final class ByteShiftSegment extends Segment {

  public final short start;
  public final short length;
  public final int kind;

  public ByteShiftSegment(Segment prev, int start, int length, int kind) {
    super(prev);
    this.kind = kind;
    // Both values are narrowed to short, so anything outside the short range wraps.
    this.start = (short) start;
    this.length = (short) length;
  }

  @Override
  public void writeTo(BitArray bits, byte[] text) {
    switch (this.kind) {
      // Other kinds write the stored value with the stored bit count
      default: {
        bits.appendBits(this.start, this.length);
        break;
      }
      // Byte shift: a 5-bit escape with a length, followed by the bytes. Up to 62 bytes are
      // written as one or two short runs, longer shifts use a 16-bit length.
      case 0: {
        for (int i = 0; i < this.length; i++) {
          // Headers go before byte 0 and, for 32 to 62 bytes, before byte 31. For example, 40
          // bytes give escape, 31, 31 bytes, escape, 9, 9 bytes. 70 bytes give escape, 16-bit 39,
          // 70 bytes.
          if (i == 0 || (i == 31 && this.length <= 62)) {
            // We start a new chunk or second chunk if total length is <63
            bits.appendBits(31, 5);
            if (this.length > 62) {
              // Long shift: length minus 31 in 16 bits
              bits.appendBits(this.length - 31, 16);
            } else if (i == 0) {
              // First short chunk, write the length
              bits.appendBits(Math.min(this.length, 31), 5);
            } else {
              // Second short chunk, write the length
              bits.appendBits(this.length - 31, 5);
            }
          }
          // Requires start + length <= text.length.
          bits.appendBits(text[this.start + i], 8);
        }
      }
    }
  }

  @Override
  public String toString() {
    switch (this.kind) {
      default: {
        int mask = (1 << this.length);
        int val = this.start & (mask - 1);
        val |= mask | (1 << this.length);
        // The extra top bit keeps leading zeros and is cut off by substring(1). Length 4 with
        // start 3 gives "<0011>".
        return '<' + Integer.toBinaryString(val).substring(1) + '>';
      }
      case 0: {
        // The range is inclusive: start 5 with length 3 prints "<5::7>".
        return "<" + this.start + "::" + (this.start + this.length - 1) + '>';
      }
    }
  }
}
