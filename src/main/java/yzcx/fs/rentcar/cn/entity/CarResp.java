/*
 * Holds thirteen car values (ids, VIN, name, picture, mileage, seats, battery, number, hour and
 * day prices, and a type code) and implements Parcelable so a CarResp can be passed between
 * Android components. writeToParcel writes the fields in a fixed order. The protected Parcel
 * constructor reads them back in exactly that order, and the CREATOR field is how Android reaches
 * that constructor. A new field must be written and read at the same position in both methods, or
 * every later value is read from the wrong slot.
 */
package yzcx.fs.rentcar.cn.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CarResp implements Parcelable {

    private String CarId;
    private String VIN;
    private String CarClassId;
    private String CarName;
    private String CarPic;
    /**
     * EnduranceMileage is a String while BatteryMileage is an int, so the two mileage values are
     * not interchangeable without parsing.
     */
    private String EnduranceMileage;
    private int SeatSize;
    /**
     * Battery is a double and is parcelled with writeDouble and readDouble; changing its type
     * requires changing both calls.
     */
    private double Battery;
    private int BatteryMileage;
    private String CarNum;
    private int PriceOfHour;
    private int PriceOfDay;

    /**
     * CarsDistinguish is the last value written and read, so a field added after it must also go
     * after it in both parcel methods.
     */
    private int CarsDistinguish;   //车辆类型

    public String getCarId() {
        return CarId;
    }

    public void setCarId(String CarId) {
        this.CarId = CarId;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public String getCarClassId() {
        return CarClassId;
    }

    public void setCarClassId(String CarClassId) {
        this.CarClassId = CarClassId;
    }

    public String getCarName() {
        return CarName;
    }

    public void setCarName(String CarName) {
        this.CarName = CarName;
    }

    public String getCarPic() {
        return CarPic;
    }

    public void setCarPic(String CarPic) {
        this.CarPic = CarPic;
    }

    public String getEnduranceMileage() {
        return EnduranceMileage;
    }

    public void setEnduranceMileage(String EnduranceMileage) {
        this.EnduranceMileage = EnduranceMileage;
    }

    public int getSeatSize() {
        return SeatSize;
    }

    public void setSeatSize(int SeatSize) {
        this.SeatSize = SeatSize;
    }

    public double getBattery() {
        return Battery;
    }

    public void setBattery(double Battery) {
        this.Battery = Battery;
    }

    public int getBatteryMileage() {
        return BatteryMileage;
    }

    public void setBatteryMileage(int BatteryMileage) {
        this.BatteryMileage = BatteryMileage;
    }

    public String getCarNum() {
        return CarNum;
    }

    public void setCarNum(String CarNum) {
        this.CarNum = CarNum;
    }
    public int getPriceOfHour() {
        return PriceOfHour;
    }

    public void setPriceOfHour(int priceOfHour) {
        PriceOfHour = priceOfHour;
    }

    public int getPriceOfDay() {
        return PriceOfDay;
    }

    public void setPriceOfDay(int priceOfDay) {
        PriceOfDay = priceOfDay;
    }
    public int getCarsDistinguish() {
        return CarsDistinguish;
    }

    public void setCarsDistinguish(int carsDistinguish) {
        CarsDistinguish = carsDistinguish;
    }
    /**
     * An explicit no-argument constructor is needed because declaring the Parcel constructor
     * removes the implicit default one.
     */
    public CarResp() {
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CarId);
        dest.writeString(this.VIN);
        dest.writeString(this.CarClassId);
        dest.writeString(this.CarName);
        dest.writeString(this.CarPic);
        dest.writeString(this.EnduranceMileage);
        dest.writeInt(this.SeatSize);
        dest.writeDouble(this.Battery);
        dest.writeInt(this.BatteryMileage);
        dest.writeString(this.CarNum);
        dest.writeInt(this.PriceOfHour);
        dest.writeInt(this.PriceOfDay);
        dest.writeInt(this.CarsDistinguish);
    }

    /**
     * Reads must match writeToParcel type for type and in order. For example, swapping SeatSize
     * and BatteryMileage here would silently exchange their values rather than fail.
     */
    protected CarResp(Parcel in) {
        this.CarId = in.readString();
        this.VIN = in.readString();
        this.CarClassId = in.readString();
        this.CarName = in.readString();
        this.CarPic = in.readString();
        this.EnduranceMileage = in.readString();
        this.SeatSize = in.readInt();
        this.Battery = in.readDouble();
        this.BatteryMileage = in.readInt();
        this.CarNum = in.readString();
        this.PriceOfHour = in.readInt();
        this.PriceOfDay = in.readInt();
        this.CarsDistinguish = in.readInt();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild CarResp objects. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<CarResp> CREATOR = new Creator<CarResp>() {
        @Override
        public CarResp createFromParcel(Parcel source) {
            return new CarResp(source);
        }

        @Override
        public CarResp[] newArray(int size) {
            return new CarResp[size];
        }
    };
}
