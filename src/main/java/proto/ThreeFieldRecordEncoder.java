package proto;

import com.google.android.gms.internal.mlkit_translate.p_2;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ThreeFieldRecordEncoder implements ba.d_2 {
  public static final ThreeFieldRecordEncoder INSTANCE = new ThreeFieldRecordEncoder();

  static {
    p_2 encoding = p_2.DEFAULT;
    // Tags 1-2 are each put in a map and frozen; the frozen copies are not kept
    Annotation tag1 = new AnnotationImpl(1, encoding);
    Map map1 = new HashMap<>();
    map1.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(map1));
    Annotation tag2 = new AnnotationImpl(2, encoding);
    Map map2 = new HashMap<>();
    map2.put(tag2.annotationType(), tag2);
    Collections.unmodifiableMap(new HashMap<>(map2));
    AnnotationImpl lastTag = new AnnotationImpl(3, encoding);
    HashMap lastMap = new HashMap<>();
    AnnotationMaps.putAndFreeze(lastTag, lastMap, lastTag, lastMap);
  }

  @Override
  public final void a(Object object, Object object2) {
    ThreeFieldRecord record = (ThreeFieldRecord) object;
    ba.e_2 context = (ba.e_2) object2;
    throw null;
  }
}
