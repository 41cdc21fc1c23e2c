package proto;

import com.google.android.gms.internal.mlkit_translate.p_2;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TwoFieldRecordEncoder implements ba.d_2 {
  public static final TwoFieldRecordEncoder INSTANCE = new TwoFieldRecordEncoder();

  static {
    p_2 encoding = p_2.DEFAULT;
    // Tag 1 is put in a map and frozen; the frozen copy is not kept
    Annotation tag1 = new AnnotationImpl(1, encoding);
    Map map1 = new HashMap<>();
    map1.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(map1));
    AnnotationImpl lastTag = new AnnotationImpl(2, encoding);
    HashMap lastMap = new HashMap<>();
    AnnotationMaps.putAndFreeze(lastTag, lastMap, lastTag, lastMap);
  }

  @Override
  public final void a(Object object, Object object2) {
    TwoFieldRecord record = (TwoFieldRecord) object;
    ba.e_2 context = (ba.e_2) object2;
    throw null;
  }
}
