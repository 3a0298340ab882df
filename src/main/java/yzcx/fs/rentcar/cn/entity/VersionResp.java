/*
 * Holds app version details and lets them pass between Android components as a Parcelable.
 * writeToParcel flattens the six fields in a fixed order, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The no-argument constructor builds
 * an empty instance for the setters to fill.
 */
package yzcx.fs.rentcar.cn.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionResp implements Parcelable {

    private String Name;
    private String Version;
    private String OperatorID;
    private int IsNecessary;
    private String UpdateUrl;
    private String Notes;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public void setOperatorID(String OperatorID) {
        this.OperatorID = OperatorID;
    }

    public int getIsNecessary() {
        return IsNecessary;
    }

    public void setIsNecessary(int IsNecessary) {
        this.IsNecessary = IsNecessary;
    }

    public String getUpdateUrl() {
        return UpdateUrl;
    }

    public void setUpdateUrl(String UpdateUrl) {
        this.UpdateUrl = UpdateUrl;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String Notes) {
        this.Notes = Notes;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in VersionResp(Parcel); swapping two string writes
        // would, for example, put Version's text into Name on the receiving side.
        dest.writeString(this.Name);
        dest.writeString(this.Version);
        dest.writeString(this.OperatorID);
        dest.writeInt(this.IsNecessary);
        dest.writeString(this.UpdateUrl);
        dest.writeString(this.Notes);
    }

    public VersionResp() {
    }

    protected VersionResp(Parcel in) {
        this.Name = in.readString();
        this.Version = in.readString();
        this.OperatorID = in.readString();
        this.IsNecessary = in.readInt();
        this.UpdateUrl = in.readString();
        this.Notes = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR field; Android uses it to rebuild instances
     * from a Parcel and to allocate arrays of them.
     */
    public static final Creator<VersionResp> CREATOR = new Creator<VersionResp>() {
        @Override
        public VersionResp createFromParcel(Parcel source) {
            return new VersionResp(source);
        }

        @Override
        public VersionResp[] newArray(int size) {
            return new VersionResp[size];
        }
    };
}
