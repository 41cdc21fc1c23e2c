// Stand-in for ML Kit's shaded Guava RegularImmutableList: the list TranslateLanguage.getAllLanguages()
// (com.google.mlkit.nl.translate.a_2.b()) returns; u is its size.
package com.google.android.gms.internal.mlkit_translate;

import java.util.AbstractList;

public final class c_2<E> extends AbstractList<E> {

    public final int u;

    private final E[] items;

    @SafeVarargs
    public c_2(E... items) {
        this.items = items;
        this.u = items.length;
    }

    @Override
    public E get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return u;
    }
}
