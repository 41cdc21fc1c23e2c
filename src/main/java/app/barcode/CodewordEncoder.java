package app.barcode;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import com.google.zxing.common.reedsolomon.GenericGF;

/**
 * Codeword helpers: bull's eye drawing, Reed-Solomon check words and bit stuffing.
 */
public final class CodewordEncoder {

  /**
   * Codeword sizes in bits
   */
  public static final int[] blockSizes = new int[]{
      4, 6, 6, // 1-3
      8, 8, 8, 8, 8, 8, // 4-9
      10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, // 10-23
      12, 12, 12, 12, 12, 12, 12, 12, 12, 12 // 24-33
  };

  /**
   * Draws alignment pattern (bull eye in the center)
   */
  public static void drawAlignmentPattern(BitMatrix matrix, int x0, int bias) {
    // Draws rings of radius 0, 2, 4 ... below bias around (x0, x0). The center must lie at least
    // bias cells from every edge.
    for (int i = 0; i < bias; i += 2) {
      for (int k = x0 - i; k <= x0 + i; k++) {
        matrix.set(k, x0 - i);
        matrix.set(k, x0 + i);
        matrix.set(x0 - i, k);
        matrix.set(x0 + i, k);
      }
    }
    // The corners get three, two, one and no marked cells, so the pattern is not symmetric.
    int x1 = x0 - bias;
    matrix.set(x1, x1);
    matrix.set(x1 + 1, x1);
    matrix.set(x1, x1 + 1);
    int x2 = x0 + bias;
    matrix.set(x2, x1);
    matrix.set(x2, x1 + 1);
    matrix.set(x2, x2 - 1);
  }

  /**
   * Splits the data bits into words of codeSize bits, appends Reed-Solomon check words up to
   * totalBits and pads the front with totalBits % codeSize zero bits.
   */
  public static BitArray reedSolomonEncode(
      BitArray dataBits,
      int totalBits,
      int codeSize
  ) {
    // Bits past the last whole word are ignored. dataBits must hold at most totalBits / codeSize
    // words.
    int wc = dataBits.getSize() / codeSize;
    GenericGF galois;
    switch (codeSize) {
      case 4:
        galois = GenericGF.AZTEC_PARAM;
        break;
      case 6:
        galois = GenericGF.AZTEC_DATA_6;
        break;
      case 8:
        galois = GenericGF.AZTEC_DATA_8;
        break;
      case 10:
        galois = GenericGF.AZTEC_DATA_10;
        break;
      case 12:
        galois = GenericGF.AZTEC_DATA_12;
        break;
      default:
        throw new IllegalArgumentException("Unsupported word size " + codeSize);
    }
    ReedSolomonEncoder reedSolomon = new ReedSolomonEncoder(galois);
    int totalWords = totalBits / codeSize;


    int[] dataWords = new int[totalWords];
    int size = dataBits.getSize() / codeSize;
    for (int i = 0; i < size; i++) {
      int flag = 0;
      for (int j = 0; j < codeSize; j++) {
        boolean bit = dataBits.get(i * codeSize + j);
        // The first bit becomes the most significant bit of the word.
        flag |= bit ? 1 << (codeSize - j - 1) : 0;
      }
      dataWords[i] = flag;
    }


    // The remaining totalWords - wc slots, still zero, receive the check words. With totalBits
    // 100, codeSize 6 and 60 data bits there are 16 words: 10 data, 6 check, plus 4 leading zero
    // bits.
    reedSolomon.encode(dataWords, totalWords - wc);
    int r = totalBits % codeSize;
    BitArray res = new BitArray();
    res.appendBits(0, r);
    for (int dataWord : dataWords) {
      res.appendBits(dataWord, codeSize);
    }
    return res;
  }


  /**
   * Splits bits into words of codeSize bits (missing bits count as ones).
   * If the upper bits of a word are all ones, the last bit is dropped; if they are all zeros,
   * the last bit is set to one. In both cases the next word starts one bit earlier.
   */
  public static BitArray stuffBits(BitArray bits, int codeSize) {
    BitArray res = new BitArray();
    int totalSize = bits.getSize();
    // Masks every bit but the lowest, e.g. 62 (111110) for codeSize 6.
    int endShift = (1 << codeSize) - 2;
    for (int i = 0; i < totalSize; i += codeSize) {
      int flag = 0;
      for (int j = 0; j < codeSize; j++) {
        // Bits past the end read as ones, so a short last word is padded with ones.
        flag |= (i + j >= totalSize || bits.get(i + j)) ? 1 << (codeSize - 1 - j) : 0;
      }

      if ((flag & endShift) == endShift) {  // upper bits are all ones
        res.appendBits(flag & endShift, codeSize);  // last bit written as zero
        // Backing up one bit re-reads the replaced bit as the start of the next word. No output
        // word is ever all zeros or all ones.
        i--;
      } else if ((flag & endShift) == 0) {
        res.appendBits(flag | 1, codeSize);
        i--;
      } else {
        res.appendBits(flag, codeSize);
      }
    }
    return res;
  }
}
