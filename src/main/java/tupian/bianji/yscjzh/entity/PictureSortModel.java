/*
 * Carries a path and a time across intents as a Parcelable; only the path has a getter.
 */
package tupian.bianji.yscjzh.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of the sorting screen: its file and when it was added.
 */
public class PictureSortModel implements Parcelable {
    private final String path;
    private final long time;

    public PictureSortModel(String path, long time) {
        this.path = path;
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Path then time must match the reads in createFromParcel, since a parcel is read back in
        // the order it was written.
        dest.writeString(path);
        dest.writeLong(time);
    }

    public static final Creator<PictureSortModel> CREATOR = new Creator<PictureSortModel>() {
        @Override
        public PictureSortModel createFromParcel(Parcel in) {
            return new PictureSortModel(in.readString(), in.readLong());
        }

        @Override
        public PictureSortModel[] newArray(int size) {
            return new PictureSortModel[size];
        }
    };
}
