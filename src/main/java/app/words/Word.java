/*
 * Word row that Android components can pass to one another as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, from wordId to pronounce.
 * isDeleting and checked are not written, so a Word rebuilt from a parcel has both set to false.
 */
package app.words;

import android.os.Parcel;
import android.os.Parcelable;

public class Word implements Parcelable {

    /**
     * Id of the word entry.
     */
    public int wordId;

    public String extId;

    public boolean isDeleting = false;

    public boolean checked = false;

    public String categoryId;

    public String word;

    public String definition;

    public String pronounce;

    public Word()
    {}

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are in the parcelled content.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(wordId);
        dest.writeString(extId);
        dest.writeString(categoryId);
        dest.writeString(word);
        dest.writeString(definition);
        dest.writeString(pronounce);
    }

    /**
     * Android looks up this static CREATOR field to rebuild Words; a single Word goes through the
     * Parcel constructor, and an array comes back unfilled.
     */
    public static final Parcelable.Creator<Word> CREATOR = new Parcelable.Creator<Word>() {
        @Override
        public Word createFromParcel(Parcel source) {
            return new Word(source);
        }

        @Override
        public Word[] newArray(int size) {
            return new Word[size];
        }
    };

    public Word(Parcel in) {
        this.wordId = in.readInt();
        this.extId = in.readString();
        this.categoryId = in.readString();
        this.word = in.readString();
        this.definition = in.readString();
        this.pronounce = in.readString();
    }
}
