/*
 * Represents one shop entry (id, admin name and id, name, address, phone, coordinates, counts and
 * a remark) and implements Parcelable. writeToParcel and the Parcel constructor walk all thirteen
 * fields in declaration order. CREATOR rebuilds instances from that stream. The no-argument
 * constructor gives an empty object for filling through setters.
 */
package yzcx.fs.rentcar.cn.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 门店管理返回
 */

public class ShopResp implements Parcelable{

    private String ShopId;
    private String AdminName;
    private String ShopAdminID;
    private String ShopName;
    private String Address;
    private String TelPhone;
    private double Longitude;
    private double Latitude;
    private int CarsDistinguish;
    private int Status;
    /**
     * CarNum is an int here but a String in TboxResp, so moving a value between the two needs an
     * explicit conversion.
     */
    private int CarNum;
    /**
     * CarNumPicRes is carried through the parcel like the other ints. This class does not
     * interpret it.
     */
    private int CarNumPicRes;
    private String Remark;

    public String getShopId() {
        return ShopId;
    }

    public void setShopId(String shopId) {
        ShopId = shopId;
    }

    public String getAdminName() {
        return AdminName;
    }

    public void setAdminName(String adminName) {
        AdminName = adminName;
    }

    public String getShopAdminID() {
        return ShopAdminID;
    }

    public void setShopAdminID(String shopAdminID) {
        ShopAdminID = shopAdminID;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getTelPhone() {
        return TelPhone;
    }

    public void setTelPhone(String telphone) {
        TelPhone = telphone;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public int getCarsDistinguish() {
        return CarsDistinguish;
    }

    public void setCarsDistinguish(int carsDistinguish) {
        CarsDistinguish = carsDistinguish;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getCarNum() {
        return CarNum;
    }

    public void setCarNum(int carNum) {
        CarNum = carNum;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getCarNumPicRes() {
        return CarNumPicRes;
    }

    public void setCarNumPicRes(int carNumPicRes) {
        CarNumPicRes = carNumPicRes;
    }

    /**
     * Builds an empty instance for setters to fill. The protected Parcel constructor is the one
     * CREATOR uses.
     */
    public ShopResp() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ShopId);
        parcel.writeString(AdminName);
        parcel.writeString(ShopAdminID);
        parcel.writeString(ShopName);
        parcel.writeString(Address);
        parcel.writeString(TelPhone);
        parcel.writeDouble(Longitude);
        parcel.writeDouble(Latitude);
        parcel.writeInt(CarsDistinguish);
        parcel.writeInt(Status);
        parcel.writeInt(CarNum);
        parcel.writeInt(CarNumPicRes);
        parcel.writeString(Remark);
    }

    /**
     * Mirrors writeToParcel step for step. A mismatch in order or type here shifts every later
     * value and corrupts the rebuilt object.
     */
    protected ShopResp(Parcel in) {
        ShopId = in.readString();
        AdminName = in.readString();
        ShopAdminID = in.readString();
        ShopName = in.readString();
        Address = in.readString();
        TelPhone = in.readString();
        Longitude = in.readDouble();
        Latitude = in.readDouble();
        CarsDistinguish = in.readInt();
        Status = in.readInt();
        CarNum = in.readInt();
        CarNumPicRes = in.readInt();
        Remark = in.readString();
    }

    /**
     * Android requires this public static CREATOR to recreate instances. newArray returns an array
     * of the requested size filled with null.
     */
    public static final Creator<ShopResp> CREATOR = new Creator<ShopResp>() {
        @Override
        public ShopResp createFromParcel(Parcel in) {
            return new ShopResp(in);
        }

        @Override
        public ShopResp[] newArray(int size) {
            return new ShopResp[size];
        }
    };
}
