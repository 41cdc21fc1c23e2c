/*
 * Static helpers for the translate code: argument checks, an ordinal-to-value mapping, builders
 * that wrap a future into a d5.a_2 step, directory creation, guarded trace sections and a
 * non-empty-string append.
 */
package translate;

import android.os.Trace;
import android.text.TextUtils;

import app.signals.d01;
import app.signals.le1;
import app.signals.me1;
import app.signals.n51;
import app.signals.od_2;
import app.signals.s51;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public class TranslateUtils {
  // Maps a zero-based ordinal to the matching value of 1..5, defaulting to 1.
  public static int fromOrdinal(int i) {
    int[] iArr = {1, 2, 3, 4, 5};
    for (int i2 = 0; i2 < 5; i2++) {
      int i3 = iArr[i2];
      if (i3 == 0) {
        throw null;
      } else if (i3 - 1 == i) {
        return i3;
      }
    }
    return 1;
  }

  public static int checkNonNegative(int i) {
    // Zero passes; only negatives throw.
    if (i >= 0) {
      return i;
    }
    throw new IllegalArgumentException();
  }

  public static <T> T checkNotNull(T t, Object obj) {
    if (t != null) {
      return t;
    }
    // The message is String.valueOf(obj), so a null obj gives the text null.
    throw new NullPointerException(String.valueOf(obj));
  }

  public static final <O> d5.a_2 createTask(le1<O> future, Object obj,
      s51 step) {
    // Every builder passes s51.d and an empty list and differs only in where the future comes
    // from.
    return new d5.a_2(step, obj, s51.d, Collections.emptyList(), future);
  }

  public static final <O> d5.a_2 createCallableTask(
      Callable<O> callable, me1 executor, Object obj, s51 step) {
    // The future here is whatever executor.d returns for the callable.
    return new d5.a_2(step, obj, s51.d, Collections.emptyList(),
        executor.d(callable));
  }

  public static final d5.a_2 createSourceTask(
      n51 operation, me1 executor, Object obj, s51 step) {
    // Adapts the operation to a Callable through d01, then reuses createCallableTask.
    return createCallableTask(new d01(operation), executor, obj, step);
  }

  public static synchronized void ensureDirectory(File file)
      throws IOException {
    // The method and the block lock the same class monitor, so two callers in this process cannot
    // interleave the exists check and mkdirs.
    synchronized (TranslateUtils.class) {
      // An existing directory is accepted as it is; an existing non-directory throws.
      if (file.exists()) {
        if (!file.isDirectory()) {
          String valueOf = String.valueOf(file);
          // Capacity is the path length plus the 31 characters of the appended text.
          StringBuilder sb = new StringBuilder(valueOf.length() + 31);
          sb.append(valueOf);
          sb.append(" exists, but is not a directory");
          throw new IOException(sb.toString());
        }
      } else if (!file.mkdirs()) {
        String valueOf2 = String.valueOf(file);
        StringBuilder sb2 = new StringBuilder(valueOf2.length() + 25);
        sb2.append("Can not create directory ");
        sb2.append(valueOf2);
        throw new IOException(sb2.toString());
      }
    }
  }

  public static void beginTrace(String str) {
    // Begin and end use the same od_2.a check, so pairing beginTrace with endTrace keeps Trace
    // sections balanced.
    if (od_2.a >= 18) {
      Trace.beginSection(str);
    }
  }

  public static void endTrace() {
    if (od_2.a >= 18) {
      Trace.endSection();
    }
  }

  public static void addIfNotEmpty(List<String> list, androidx.navigation.c_2 source) {
    String str = (String) source.p();
    // TextUtils.isEmpty rejects both null and the empty string, so neither is added.
    if (!TextUtils.isEmpty(str)) {
      list.add(str);
    }
  }
}
