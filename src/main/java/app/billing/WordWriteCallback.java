/*
 * Writes and logs word changes to Firestore. apply turns a list of Word objects into one unsaved
 * DocumentBatch, with one write per word into the userwords collection keyed by ext_id. It returns
 * the batch wrapped in a Single without committing it. The listener methods only log: onFailure
 * picks an InsertWord or DeleteWord message by mode, and onSuccess always logs the delete message.
 */
package app.billing;

import app.words.Word;

import checks.Checks;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import model.WritePrecondition;

import parsing.ParsedData;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import writes.DocumentBatch;
import writes.WriteOptions;

public final class WordWriteCallback implements Function,
    OnFailureListener, OnSuccessListener {

  public final int mode;
  public final CloudSync owner;

  public WordWriteCallback(CloudSync owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }


  @Override
  public Object apply(Object input) {
    CloudSync owner = this.owner;
    List<Word> words = (List) input;

    FirebaseFirestore firestore = owner.firestore;
    firestore.b();
    DocumentBatch batch = new DocumentBatch(firestore);
    // One map is refilled with the same four keys for each word and parsed within the same loop
    // pass.
    Map<String, Object> data = new HashMap<>();

    for (Word item : words) {
      data.put("cat_id", item.categoryId);
      data.put("definition", item.definition);
      data.put("ext_id", item.extId);
      data.put("word", item.word);


      DocumentReference docRef = owner.firestore.a("userwords").d(item.extId);

      WriteOptions options = WriteOptions.DEFAULT;
      FirebaseFirestore batchFirestore = batch.firestore;
      Checks.checkNotNull(docRef, "Provided DocumentReference must not be null.");
      // The reference is compared by identity with the batch's Firestore instance. A word whose
      // reference belongs to another instance stops the loop with an exception, and the batch is
      // never returned.
      if (docRef.b != batchFirestore) {
        throw new IllegalArgumentException(
            "Provided document reference is from a different Cloud Firestore instance.");
      }
      Checks.checkNotNull(data, "Provided data must not be null.");
      Checks.checkNotNull(options, "Provided options must not be null.");
      // The batch must still be uncommitted before each write is added.
      batch.verifyNotCommitted();
      // With WriteOptions.DEFAULT, whether merge or plain parsing runs depends on that option's
      // merge flag; the merge path limits the write to fieldMask.
      ParsedData parsed = options.merge
          ? batch.firestore.f.d(data, options.fieldMask)
          : batch.firestore.f.f(data);
      // Each write is added with no precondition, so it applies whether or not the document
      // exists.
      batch.mutations.add(parsed.toMutation(docRef.a, WritePrecondition.NONE));
    }

    return Single.just(batch);
  }

  @Override
  public void onFailure(Exception e) {
    // Mode 1 logs an insert failure; every other mode logs a delete failure.
    switch (this.mode) {
      default: {
        Exception ex = e;
        this.owner.logger.logError("CloudFunctions", "DeleteWord: Error deleting document" + ex);
        return;
      }
      case 1: {
        Exception ex = e;
        this.owner.logger.logError("CloudFunctions", "InsertWord: Error writing document: " + ex);
      }
    }
  }

  @Override
  public void onSuccess(Object result) {
    // The result must be a Void; the log text does not depend on mode.
    Void it = (Void) result;
    CloudSync owner = this.owner;
    String s = "DeleteWord: DocumentSnapshot successfully deleted!";
    owner.logger.logInfo("CloudFunctions", s);
  }
}
