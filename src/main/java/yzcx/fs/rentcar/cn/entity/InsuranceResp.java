/*
 * Holds one insurance entry (name, int price, status, franchisee, store and shop ids, created and
 * modified audit fields, an id and a deleted flag) and implements Parcelable so it can be passed
 * between Android components. writeToParcel writes the fourteen fields in a fixed order, and the
 * protected Parcel constructor reads them back in that same order. CREATOR connects Android's
 * unparcelling to that constructor. Any new field must be added at the same position in both
 * methods.
 */
package yzcx.fs.rentcar.cn.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InsuranceResp implements Parcelable {

    private String Name;
    /**
     * Price is an int, so it holds whole units only and reads 0 when unset.
     */
    private int Price;
    private int Status;
    private String FranchiseeID;
    private String StoreID;
    private String ShopID;
    private String ModifiedId;
    private String ModifiedName;
    private String ModifiedTime;
    private String Id;
    /**
     * IsDeleted is a primitive boolean that defaults to false; its getter is named isIsDeleted.
     */
    private boolean IsDeleted;
    private String CreatedId;
    private String CreatedName;
    private String CreatedTime;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int Price) {
        this.Price = Price;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getFranchiseeID() {
        return FranchiseeID;
    }

    public void setFranchiseeID(String FranchiseeID) {
        this.FranchiseeID = FranchiseeID;
    }

    public String getStoreID() {
        return StoreID;
    }

    public void setStoreID(String StoreID) {
        this.StoreID = StoreID;
    }

    public String getShopID() {
        return ShopID;
    }

    public void setShopID(String ShopID) {
        this.ShopID = ShopID;
    }

    public String getModifiedId() {
        return ModifiedId;
    }

    public void setModifiedId(String ModifiedId) {
        this.ModifiedId = ModifiedId;
    }

    public String getModifiedName() {
        return ModifiedName;
    }

    public void setModifiedName(String ModifiedName) {
        this.ModifiedName = ModifiedName;
    }

    public String getModifiedTime() {
        return ModifiedTime;
    }

    public void setModifiedTime(String ModifiedTime) {
        this.ModifiedTime = ModifiedTime;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public boolean isIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(boolean IsDeleted) {
        this.IsDeleted = IsDeleted;
    }

    public String getCreatedId() {
        return CreatedId;
    }

    public void setCreatedId(String CreatedId) {
        this.CreatedId = CreatedId;
    }

    public String getCreatedName() {
        return CreatedName;
    }

    public void setCreatedName(String CreatedName) {
        this.CreatedName = CreatedName;
    }

    public String getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(String CreatedTime) {
        this.CreatedTime = CreatedTime;
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Name);
        dest.writeInt(this.Price);
        dest.writeInt(this.Status);
        dest.writeString(this.FranchiseeID);
        dest.writeString(this.StoreID);
        dest.writeString(this.ShopID);
        dest.writeString(this.ModifiedId);
        dest.writeString(this.ModifiedName);
        dest.writeString(this.ModifiedTime);
        dest.writeString(this.Id);
        // Parcel is written here without a boolean call, so the flag goes out as one byte: 1 for
        // true, 0 for false.
        dest.writeByte(this.IsDeleted ? (byte) 1 : (byte) 0);
        dest.writeString(this.CreatedId);
        dest.writeString(this.CreatedName);
        dest.writeString(this.CreatedTime);
    }

    /**
     * The public no-argument constructor is declared because the Parcel constructor would
     * otherwise remove the default one.
     */
    public InsuranceResp() {
    }

    /**
     * Each read follows the write order above. A mismatch shifts every later field, for example
     * reading Id into ModifiedTime.
     */
    protected InsuranceResp(Parcel in) {
        this.Name = in.readString();
        this.Price = in.readInt();
        this.Status = in.readInt();
        this.FranchiseeID = in.readString();
        this.StoreID = in.readString();
        this.ShopID = in.readString();
        this.ModifiedId = in.readString();
        this.ModifiedName = in.readString();
        this.ModifiedTime = in.readString();
        this.Id = in.readString();
        // Any nonzero byte is read back as true, which matches the 1 or 0 that writeToParcel
        // emits.
        this.IsDeleted = in.readByte() != 0;
        this.CreatedId = in.readString();
        this.CreatedName = in.readString();
        this.CreatedTime = in.readString();
    }

    /**
     * Android finds this static CREATOR by name. createFromParcel rebuilds through the Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<InsuranceResp> CREATOR = new Creator<InsuranceResp>() {
        @Override
        public InsuranceResp createFromParcel(Parcel source) {
            return new InsuranceResp(source);
        }

        @Override
        public InsuranceResp[] newArray(int size) {
            return new InsuranceResp[size];
        }
    };
}
