package app.billing;

import app.words.Word;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * mode only changes the failure log message: 1 logs an insert error, any other value a delete
 * error.
 */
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
    WriteBatch batch = firestore.batch();
    // One map is refilled for every word. All four keys are overwritten each pass, so no value
    // carries over from the previous word.
    Map<String, Object> data = new HashMap<>();

    // An empty list still yields a batch, with no mutations.
    for (Word item : words) {
      data.put("cat_id", item.categoryId);
      data.put("definition", item.definition);
      data.put("ext_id", item.extId);
      data.put("word", item.word);


      // The document id is extId, so two words with the same extId add two mutations for one
      // document.
      DocumentReference docRef = owner.firestore.a("userwords").d(item.extId);

      batch.set(docRef, data);
    }

    // No commit happens here; the batch is passed on wrapped.
    return Single.just(batch);
  }

  @Override
  public void onFailure(Exception e) {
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
    // Logs the delete message for every mode.
    Void it = (Void) result;
    CloudSync owner = this.owner;
    String s = "DeleteWord: DocumentSnapshot successfully deleted!";
    owner.logger.logInfo("CloudFunctions", s);
  }
}
