// Stand-in for com.google.firebase.Timestamp of Cloud Firestore (not served) under its short
// name, as CloudSync.reportProblem writes it.
package y8;

import com.google.firebase.Timestamp;

import java.util.Date;

public final class f_2 extends Timestamp {

    public f_2(Date date) {
        super(date);
    }
}
