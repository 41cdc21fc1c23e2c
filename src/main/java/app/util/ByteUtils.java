package app.util;

import com.google.protobuf.ByteString;

import com.google.firebase.firestore.FirebaseFirestoreException;

import database.TaskResultMapper;

import io.grpc.Status;
import io.grpc.StatusException;

import java.security.SecureRandom;
import java.util.Comparator;
import java.util.Random;

import numbers.NumberComparison;

import com.google.android.gms.tasks.Continuation;

/**
 * Static utility methods.
 */
public class ByteUtils {

  /**
   * Typed as Random but backed by SecureRandom, so every caller draws from a cryptographically
   * strong source.
   */
  public static final Random secureRandom = new SecureRandom();

  /**
   * Raw comparator: the two arguments must be Comparable to each other, otherwise compare throws
   * ClassCastException.
   */
  public static final Comparator naturalOrder = new Comparator() {
    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object left, Object right) {
      return ((Comparable) left).compareTo((Comparable) right);
    }
  };

  public static final Continuation<Void, Void> voidContinuation = TaskResultMapper.INSTANCE_2;

  /**
   * Compares a double with a long. NaN and values below the long range sort first, values at or
   * above the long range sort last. Otherwise the truncated double is compared with the long, and
   * when both are equal the exact values are compared.
   */
  public static int compareDoubleToLong(double doubleValue, long longValue) {
    int result;
    // NaN returns -1 even against Long.MIN_VALUE, so it never compares equal to any long.
    if (Double.isNaN(doubleValue)) {
      // Double.NaN is unordered with respect to all other numbers.
      result = -1;
    } else if (doubleValue < -9.223372036854776E18) {
      // The bounds are -2^63 and 2^63 as doubles. 2^63 is already above Long.MAX_VALUE, hence >=.
      // Checking them first keeps the cast below from saturating.
      result = -1;
    } else if (doubleValue >= 9.223372036854776E18) {
      result = 1;
    } else {
      // The cast truncates toward zero, so 2.5 and -2.5 become 2 and -2. When that equals
      // longValue, NumberComparison compares the exact values.
      long doubleAsLong = (long) doubleValue;
      result = doubleAsLong < longValue
          ? -1 : (doubleAsLong > longValue ? 1 : 0);
      if (result == 0) {
        result = NumberComparison.compare(doubleValue, longValue);
      }
    }

    return result;
  }


  /**
   * Lexicographical order for byte sequences.
   */
  public static int compareBytes(ByteString left, ByteString right) {
    int size = Math.min(left.size(), right.size());
    for (int i = 0; i < size; i++) {
      // Masking reads bytes as unsigned, so 0x80 sorts after 0x7F.
      int thisByte = left.byteAt(i) & 0xFF;
      int thatByte = right.byteAt(i) & 0xFF;
      if (thisByte < thatByte) {
        return -1;
      }
      if (thisByte > thatByte) {
        return 1;
      }
    }
    // With an equal common prefix the shorter sequence sorts first. Two empty sequences compare as
    // 0.
    return ByteUtils.compareInts(left.size(), right.size());
  }

  /**
   * Converts a gRPC status into a FirebaseFirestoreException.
   */
  public static FirebaseFirestoreException toFirestoreException(Status status) {
    Exception se = new StatusException(status);
    String message = se.getMessage();
    FirebaseFirestoreException.Code code = FirebaseFirestoreException.Code.J.get(status.getCode().value(),
        FirebaseFirestoreException.Code.UNKNOWN);
    return new FirebaseFirestoreException(message, code, se);
  }

  /**
   * Utility function to compare integers.
   */
  public static int compareInts(int left, int right) {
    if (left < right) {
      return -1;
    }
    if (left > right) {
      return 1;
    }
    return 0;
  }


  /**
   * Returns a hex representation of the given byte sequence.
   */
  public static String toHex(ByteString byteString) {
    StringBuilder builder = new StringBuilder(2 * byteString.size());
    for (int i = 0; i < byteString.size(); i++) {
      byte b = byteString.byteAt(i);
      // The high nibble goes first, in lowercase digits: byte -1 gives "ff" and 10 gives "0a".
      builder
          .append(Character.forDigit((b & 0xf0) >>> 4, 16))
          .append(Character.forDigit((b & 0x0f), 16));
    }
    return builder.toString();
  }


  /**
   * Returns a reasonable class name for the given object.
   */
  public static String describeClass(Object target) {
    if (target == null) {
      return "null";
    } else {
      return target.getClass().getName();
    }
  }


}
