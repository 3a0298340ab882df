/*
 * Carries one return shop's data (address, coordinates, phone, status, admin id and car and seat
 * counts) and implements Parcelable so the object can travel between Android components.
 * writeToParcel and the Parcel constructor are a matched pair that write and read the same fixed
 * sequence of values. CREATOR is the hook the platform uses to rebuild instances from that
 * sequence. The public no-argument constructor makes an empty object to be filled through setters.
 */
package yzcx.fs.rentcar.cn.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**还车门店返回*/
public class ReturnShopResp implements Parcelable{


    /**
     * AvailableCarSeats : 派送车库车位数
     * CarsDistinguish : 是否区分车类别的车库
     * NumberOfCars : 门店车辆数
     */

    private String Address;
    /**
     * Coordinates are doubles. The parcel writes Longitude before Latitude, the reverse of their
     * declaration order here.
     */
    private double Latitude;
    private double Longitude;
    private String ShopId;
    private String ShopName;
    private int Status;
    private String TelPhone;
    private String ShopAdminID;
    private int AvailableCarSeats;
    private int CarsDistinguish;
    private int NumberOfCars;

    public String getShopId() {
        return ShopId;
    }

    public void setShopId(String ShopId) {
        this.ShopId = ShopId;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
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

    public void setTelPhone(String TelPhone) {
        this.TelPhone = TelPhone;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double Latitude) {
        this.Latitude = Latitude;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getShopAdminID() {
        return ShopAdminID;
    }

    public void setShopAdminID(String ShopAdminID) {
        this.ShopAdminID = ShopAdminID;
    }

    public int getNumberOfCars() {
        return NumberOfCars;
    }

    public void setNumberOfCars(int numberOfCars) {
        NumberOfCars = numberOfCars;
    }

    public int getAvailableCarSeats() {
        return AvailableCarSeats;
    }

    public void setAvailableCarSeats(int availableCarSeats) {
        AvailableCarSeats = availableCarSeats;
    }

    public int getCarsDistinguish() {
        return CarsDistinguish;
    }

    public void setCarsDistinguish(int carsDistinguish) {
        CarsDistinguish = carsDistinguish;
    }

    /**
     * Returns 0 because no file descriptors are placed in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ShopId);
        parcel.writeString(ShopName);
        parcel.writeString(Address);
        parcel.writeString(TelPhone);
        parcel.writeDouble(Longitude);
        parcel.writeDouble(Latitude);
        parcel.writeInt(Status);
        parcel.writeString(ShopAdminID);
        parcel.writeInt(NumberOfCars);
        parcel.writeInt(AvailableCarSeats);
        parcel.writeInt(CarsDistinguish);
    }

    public ReturnShopResp() {

    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them. A string written as null
     * comes back as null.
     */
    protected ReturnShopResp(Parcel in) {
        ShopId = in.readString();
        ShopName = in.readString();
        Address = in.readString();
        TelPhone = in.readString();
        Longitude = in.readDouble();
        Latitude = in.readDouble();
        Status = in.readInt();
        ShopAdminID = in.readString();
        NumberOfCars = in.readInt();
        AvailableCarSeats = in.readInt();
        CarsDistinguish = in.readInt();
    }

    /**
     * Android looks up a public static field named CREATOR to recreate objects from a parcel.
     * newArray returns an array whose slots are all null.
     */
    public static final Creator<ReturnShopResp> CREATOR = new Creator<ReturnShopResp>() {
        @Override
        public ReturnShopResp createFromParcel(Parcel in) {
            return new ReturnShopResp(in);
        }

        @Override
        public ReturnShopResp[] newArray(int size) {
            return new ReturnShopResp[size];
        }
    };
}
