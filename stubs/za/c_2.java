// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (firebase-config, not served)
// under its short name, as WordLoop builds it: a = the minimum interval between fetches in
// seconds; b_2 = its builder, whose a WordLoop sets (it checks the value itself).
package za;

public final class c_2 {

    public final long a;

    /** The second argument is unused (WordLoop passes null). */
    public c_2(b_2 builder, Object unused) {
        a = builder.a;
    }

    public static final class b_2 {

        public long a = com.google.firebase.remoteconfig.internal.a_2.i;
    }
}
