/*
 * Appends each CategoryEntry from the category stream to the fragment's shared list and tells the
 * adapter about the new row; errors and completion are ignored.
 */
package app.goals;

import io.reactivex.subscribers.DisposableSubscriber;

import app.words.CategoryEntry;

public class CategoriesObserver extends DisposableSubscriber {
    public final ProgressFragment fragment;

    public CategoriesObserver(ProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object category) {
        CategoryEntry cat = (CategoryEntry)category;
        this.fragment.categories.add(cat);
        ProgressFragment progressFragment = this.fragment;
        // The index is the last position, the one just appended.
        progressFragment.adapter.onItemAdded(progressFragment.categories.size() - 1);
    }
}
