/*
 * Runs when the upstream Completable finishes. It builds a query on the "userwords" collection
 * where cat_id equals the category's extId, and checks the new filter against the filters and
 * ordering already on the collection's query. It then registers a snapshot listener, and
 * TaskHandler receives the result task. Conflicting filters throw IllegalArgumentException inside
 * onComplete instead of failing the task. onSubscribe and onError are both empty, so an upstream
 * error starts no query and reaches no callback.
 */
package app.billing;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;

import app.tasks.TaskHandler;
import app.words.CategoryEntry;

import database.u_2;

import ha.a0_2;
import ha.b0_2;
import ha.v_2;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public class CategoryWordsQuery implements CompletableObserver {

    /**
     * Its extId is the value every returned document's cat_id must equal.
     */
    public final CategoryEntry category;

    /**
     * Supplies the Firestore instance that the collection reference is taken from.
     */
    public final CloudSync cloud;

    public CategoryWordsQuery(CloudSync cloud, CategoryEntry category) {
        this.cloud = cloud;
        this.category = category;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onComplete() {
        // The collection reference's query and Firestore instance are both reused below to build
        // the extended query.
        com.google.firebase.firestore.e_2 collection = cloud.firestore.a("userwords");

        String value = category.extId;

        fa.h_2 field = fa.h_2.a("cat_id");

        // These operator constants only serve to build the conflict lists chosen by ordinal
        // further down.
        ha.l_2.a_2 operator = ha.l_2.a_2.EQUAL;
        ha.l_2.a_2 arrayContains = ha.l_2.a_2.ARRAY_CONTAINS;
        ha.l_2.a_2 arrayContainsAny = ha.l_2.a_2.ARRAY_CONTAINS_ANY;
        ha.l_2.a_2 inOperator = ha.l_2.a_2.IN;
        ha.l_2.a_2 notIn = ha.l_2.a_2.NOT_IN;

        // Build the cat_id equality filter and validate it against the existing query
        bb.s_2 parsedValue = field.a.F() ? collection.a(value) : collection.b.f.e(value, false);
        // The new filter pairs the cat_id field with EQUAL and the parsed value, so filterOp is
        // the operator whose conflicts are looked up below.
        ha.k_2 filter = ha.k_2.c(field.a, operator, parsedValue);
        ha.l_2.a_2 filterOp = filter.a;
        // When filter.d() holds, the new filter's field must equal any inequality field and any
        // first orderBy field already on the query. Otherwise the matching message below is
        // thrown.
        if (filter.d()) {
            ja.i_2 existingInequality = collection.a.g();
            ja.i_2 filterField = filter.c;
            if (existingInequality != null && !existingInequality.equals(filterField)) {
                String message = String.format("All where filters with an inequality (notEqualTo, notIn, lessThan, lessThanOrEqualTo, greaterThan, or greaterThanOrEqualTo) must be on the same field. But you have filters on '%s' and '%s'",
                        existingInequality.k(), filterField.k());
                throw new IllegalArgumentException(message);
            }
            ja.i_2 firstOrderBy = collection.a.c();
            if (firstOrderBy != null && !firstOrderBy.equals(filterField)) {
                String fieldName = filterField.k();
                String message = String.format("Invalid query. You have an inequality where filter (whereLessThan(), whereGreaterThan(), etc.) on field '%s' and so you must also have '%s' as your first orderBy() field, but your first orderBy() is currently on field '%s' instead.",
                        fieldName, fieldName, firstOrderBy.k());
                throw new IllegalArgumentException(message);
            }
        }

        a0_2 query = collection.a;
        ha.l_2.a_2 notEqual = ha.l_2.a_2.NOT_EQUAL;
        // The ordinal of filterOp picks which existing operators clash with it. Ordinal 3 clashes
        // with NOT_EQUAL and NOT_IN, ordinals 6 to 9 each have their own list, and every other
        // ordinal gets an empty list, so the scan below cannot find a conflict.
        int ordinal = filterOp.ordinal();
        List conflictingOperators;
        if (ordinal != 3) {
            switch (ordinal) {
                case 6:
                    conflictingOperators = Arrays.asList(new ha.l_2.a_2[]{arrayContains, arrayContainsAny, notIn});
                    break;
                case 7:
                    conflictingOperators = Arrays.asList(new ha.l_2.a_2[]{arrayContains, arrayContainsAny, inOperator, notIn});
                    break;
                case 8:
                    conflictingOperators = Arrays.asList(new ha.l_2.a_2[]{arrayContainsAny, inOperator, notIn});
                    break;
                case 9:
                    conflictingOperators = Arrays.asList(new ha.l_2.a_2[]{arrayContains, arrayContainsAny, inOperator, notIn, notEqual});
                    break;
                default:
                    conflictingOperators = new ArrayList<>();
                    break;
            }
        } else {
            conflictingOperators = Arrays.asList(new ha.l_2.a_2[]{notEqual, notIn});
        }
        // Only existing filters that are ha.k_2 instances are checked. The scan stops at the first
        // one whose operator is in the list, and conflictingOp ends null when none is.
        Iterator<ha.l_2> iterator = query.d.iterator();
        ja.i_2 newInequalityField;
        ha.l_2.a_2 conflictingOp;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // Resetting on every pass leaves newInequalityField null after the loop; it is only
            // set at the filter.d() check below.
            newInequalityField = null;
            if (!hasNext) {
                conflictingOp = null;
                break;
            }
            ha.l_2 existingFilter = iterator.next();
            if (!(existingFilter instanceof ha.k_2)) {
                continue;
            }
            conflictingOp = ((ha.k_2) existingFilter).a;
            if (conflictingOperators.contains(conflictingOp)) {
                break;
            }
        }
        // An existing filter with the same operator gets the "more than one" message; a different
        // clashing operator gets the combined message naming both.
        if (conflictingOp != null) {
            if (conflictingOp == filterOp) {
                String message = "Invalid Query. You cannot use more than one '" + filterOp.r
                        + "' filter.";
                throw new IllegalArgumentException(message);
            }
            String message = "Invalid Query. You cannot use '" + filterOp.r + "' filters with '"
                    + conflictingOp.r + "' filters.";
            throw new IllegalArgumentException(message);
        }

        a0_2 baseQuery = collection.a;
        w8.b_2.c(!baseQuery.i(), "No filter is allowed for document query");
        if (filter.d()) {
            // newInequalityField stays null unless filter.d() holds, and a null value makes both
            // of the following inequality conditions true.
            newInequalityField = filter.c;
        }
        ja.a_2 queryInequality = baseQuery.g();
        w8.b_2.c(queryInequality == null || newInequalityField == null || queryInequality.equals(newInequalityField), "Query must only have one inequality field");
        w8.b_2.c(baseQuery.a.isEmpty() || newInequalityField == null || baseQuery.a.get(0).b.equals(newInequalityField), "First orderBy must match inequality field");
        List existingFilters = baseQuery.d;
        // The existing filter list is copied before the new filter is appended. The base query's
        // list object is left as it was, and a new a0_2 is built from the base query's other
        // parts.
        ArrayList updatedFilters = new ArrayList<>(existingFilters);
        updatedFilters.add(filter);
        a0_2 newQuery = new a0_2(baseQuery.e, baseQuery.f, updatedFilters, baseQuery.a, baseQuery.g, baseQuery.h, baseQuery.i, baseQuery.j);


        FirebaseFirestore db = collection.b;
        // Wraps the extended query with the same Firestore instance the collection came from.
        com.google.firebase.firestore.e_2 collectionQuery = new com.google.firebase.firestore.e_2(newQuery, db);
        collectionQuery.b();

        // Fetch the matching documents once through a snapshot listener
        TaskCompletionSource querySource = new TaskCompletionSource<>();
        TaskCompletionSource listenerRegistrationSource = new TaskCompletionSource<>();
        ha.j_2.a_2 listenOptions = new ha.j_2.a_2();
        listenOptions.a = true;
        listenOptions.b = true;
        listenOptions.c = true;

        Executor userExecutor = na.f_2.b;
        // eventListener holds both sources. querySource's task is the one TaskHandler waits on,
        // and listenerRegistrationSource is completed at the setResult call below.
        fa.d_2 eventListener = new fa.d_2(querySource, listenerRegistrationSource, 1, 1);
        collectionQuery.b();
        fa.o_2 wrappedListener = new fa.o_2(collectionQuery, eventListener);

        ha.e_2 listener = new ha.e_2<>(userExecutor, wrappedListener);
        ha.p_2 client = collectionQuery.b.h;
        a0_2 listenQuery = collectionQuery.a;
        client.b();
        b0_2 queryListener = new b0_2(listenQuery, listenOptions, listener);
        na.a_2 asyncQueue = client.c;
        u_2 addListener = new u_2(client, queryListener);
        // Adding the listener is posted to the client's async queue, so onComplete returns before
        // any snapshot arrives.
        asyncQueue.a(new ma.o_2(addListener));
        ha.p_2 client2 = collectionQuery.b.h;
        v_2 registration = new v_2(client2, queryListener, listener);
        // The registration completes listenerRegistrationSource, which eventListener was given at
        // construction. This happens after the add was queued.
        listenerRegistrationSource.setResult(registration);
        // TaskHandler receives this observer and runs only when querySource's task completes;
        // nothing in this method completes that task.
        querySource.getTask().addOnCompleteListener(new TaskHandler(this));

    }

    /**
     * Upstream errors are dropped here, so no query is made and the caller is not notified.
     */
    @Override
    public void onError(Throwable e) {

    }
}
