/*
 * Holds one rental order's details (car, shops, pick-up and return points, battery, package,
 * mileage and money) and carries them between Android components as a Parcelable. Most accessors
 * pass a field through unchanged. A few build display values instead: the actual pick-up and
 * return times fall back to placeholder labels when empty, the usage duration comes from both
 * actual times through ConvertUtils.calcTimeLong, and several money getters turn doubles into
 * text. writeToParcel and the Parcel constructor must write and read the same fields in the same
 * order, and CREATOR rebuilds instances through that constructor.
 */
package yzcx.fs.rentcar.cn.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import unnamed.ConvertUtils;

public class OrderDetailResp implements Parcelable {


    /**
     * Stored as a double but exposed only as text by getOverstepPrice.
     */
    private double OverstepPrice;
    private int RemainBatVal;
    //破损说明
    private String IrreName;
    private double Longitude;
    /**
     * Feeds getOrderMoney, getOrderMoneyStr and the OrderMoney minus Price difference used by both
     * use-car money accessors.
     */
    private double OrderMoney;
    private String EnduranceMileage;
    private int InitialBatVal;
    private String CouponId;
    private String CarName;
    private String PackageName;
    /**
     * Null or empty means no return has been recorded; the getter then shows a label, while the
     * duration methods test this raw field.
     */
    private String ActualEndTime;
    private String VIN;
    /**
     * Null or empty means no pick-up has been recorded; the duration methods check this field
     * before ActualEndTime.
     */
    private String ActualStartTime;
    private String ShopName;
    private String CarClassId;//车型号
    private double ReturnLongitude;
    private String ReturnAddress;
    /**
     * Held as an int here, while OrderResp keeps its budget as a double.
     */
    private int BudgetCost;
    private String PickupShopId;
    /**
     * Kept as a double; getBattery hands callers a truncated int.
     */
    private double Battery;
    private String CarNum;
    private double PackagePrice;
    private double ReturnLatitude;
    private String ShopId;
    private int OrderType;
    private String CarPic;
    private String InsuranceId;//保险
    private String PackageEndTime;//套餐结束时间
    private int OrderStatus;
    private String ReturnShopId;
    private String OrderNum;
    private String PackageStartTime;//套餐开始时间
    private String RentCarPackage;
    private String ReturnShopName;
    private String CreateTime;
    private String StartTime;
    private String OrderId;
    private String EndTime;
    private double TimeHour;
    private String CarId;
    private double Latitude;
    private String Remark;
    private String Address;

    public int getBatteryMileage() {
        return BatteryMileage;
    }

    public void setBatteryMileage(int batteryMileage) {
        BatteryMileage = batteryMileage;
    }

    /**
     * Parcelled after Remark, unlike YuOpen, which the parcel methods leave out.
     */
    private double DateOpen;
    private double YuOpen;
    /**
     * Set by callers for display and not written to the parcel, so it reads 0 after a round trip.
     */
    private int orderColor;
    private String orderStatusStr;
    private int BatteryMileage;
    /**
     * Written only by setUseCarMoney; getUseCarMoney recomputes the difference instead of reading
     * this field.
     */
    private double useCarMoney;
    private double serviceMoney;
    private double orderEndMileage;
    /**
     * Written only by setUseCarTimeLong; getUseCarTimeLong recomputes the text from the actual
     * times instead of reading this field.
     */
    private String UseCarTimeLong;
    private double orderStateMileage;
    private String OrderMoneyStr;


    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getCarId() {
        return CarId;
    }

    public void setCarId(String carId) {
        CarId = carId;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public String getCarNum() {
        return CarNum;
    }

    public void setCarNum(String carNum) {
        CarNum = carNum;
    }

    public String getShopId() {
        return ShopId;
    }

    public void setShopId(String shopId) {
        ShopId = shopId;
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

    public String getCarClassId() {
        return CarClassId;
    }

    public void setCarClassId(String carClassId) {
        CarClassId = carClassId;
    }

    public String getCarName() {
        return CarName;
    }

    public void setCarName(String carName) {
        CarName = carName;
    }

    public String getCarPic() {
        return CarPic;
    }

    public void setCarPic(String carPic) {
        CarPic = carPic;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getActualStartTime() {
        // TextUtils.isEmpty treats null and "" alike, so an order with no pick-up time shows the
        // label rather than null.
        if (TextUtils.isEmpty(ActualStartTime)) {
            return "未取车";
        }
        return ActualStartTime;
    }

    public void setActualStartTime(String actualStartTime) {
        ActualStartTime = actualStartTime;
    }

    public String getActualEndTime() {
        // Same null-or-empty test as the pick-up getter, giving the not-returned label until a
        // return time arrives.
        if (TextUtils.isEmpty(ActualEndTime)) {
            return "未还车";
        }
        return ActualEndTime;
    }

    public void setActualEndTime(String actualEndTime) {
        ActualEndTime = actualEndTime;
    }

    public void setUseCarTimeLong(String useCarTimeLong) {
        // The stored value comes from ActualStartTime and ActualEndTime, so set both before
        // calling. The start time is tested first, so with both empty the result is the not-used
        // label.
        if (TextUtils.isEmpty(ActualStartTime)) {
            UseCarTimeLong = "未用车";
        } else if (TextUtils.isEmpty(ActualEndTime)) {
            UseCarTimeLong = "未还车";
        } else {
            UseCarTimeLong = ConvertUtils.calcTimeLong(ActualStartTime, ActualEndTime);
        }
    }

    public String getUseCarTimeLong() {
        // Reads the raw fields, not getActualStartTime/getActualEndTime, whose labels are never
        // empty and would reach calcTimeLong. Example: start set and end null gives the
        // not-returned label; both set gives whatever calcTimeLong returns for that pair.
        if (TextUtils.isEmpty(ActualStartTime)) {
            return "未用车";
        } else if (TextUtils.isEmpty(ActualEndTime)) {
            return "未还车";
        } else {
            return ConvertUtils.calcTimeLong(ActualStartTime, ActualEndTime);
        }
    }

    public String getPickupShopId() {
        return PickupShopId;
    }

    public void setPickupShopId(String pickupShopId) {
        PickupShopId = pickupShopId;
    }

    public String getReturnShopId() {
        return ReturnShopId;
    }

    public void setReturnShopId(String returnShopId) {
        ReturnShopId = returnShopId;
    }

    public String getReturnShopName() {
        return ReturnShopName;
    }

    public void setReturnShopName(String returnShopName) {
        ReturnShopName = returnShopName;
    }

    public double getReturnLongitude() {
        return ReturnLongitude;
    }

    public void setReturnLongitude(double returnLongitude) {
        ReturnLongitude = returnLongitude;
    }

    public double getReturnLatitude() {
        return ReturnLatitude;
    }

    public void setReturnLatitude(double returnLatitude) {
        ReturnLatitude = returnLatitude;
    }

    public String getReturnAddress() {
        return ReturnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        ReturnAddress = returnAddress;
    }

    public int getInitialBatVal() {
        return InitialBatVal;
    }

    public void setInitialBatVal(int initialBatVal) {
        InitialBatVal = initialBatVal;
    }

    public int getRemainBatVal() {
        return RemainBatVal;
    }

    public void setRemainBatVal(int remainBatVal) {
        RemainBatVal = remainBatVal;
    }

    public String getEnduranceMileage() {
        return EnduranceMileage;
    }

    public void setEnduranceMileage(String enduranceMileage) {
        EnduranceMileage = enduranceMileage;
    }

    /**
     * The cast truncates toward zero, so a stored 85.9 reports 85.
     */
    public int getBattery() {
        return (int) Battery;
    }

    public void setBattery(double battery) {
        Battery = battery;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public int getOrderColor() {
        return orderColor;
    }

    public void setOrderColor(int orderColor) {
        this.orderColor = orderColor;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    public String getRentCarPackage() {
        return RentCarPackage;
    }

    public void setRentCarPackage(String rentCarPackage) {
        RentCarPackage = rentCarPackage;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public double getPackagePrice() {
        return PackagePrice;
    }

    public void setPackagePrice(double packagePrice) {
        PackagePrice = packagePrice;
    }

    public String getPackageStartTime() {
        return PackageStartTime;
    }

    public void setPackageStartTime(String packageStartTime) {
        PackageStartTime = packageStartTime;
    }

    public String getPackageEndTime() {
        return PackageEndTime;
    }

    public void setPackageEndTime(String packageEndTime) {
        PackageEndTime = packageEndTime;
    }

    public double getTimeHour() {
        return TimeHour;
    }

    public void setTimeHour(double timeHour) {
        TimeHour = timeHour;
    }

    public double getMileage() {
        return Mileage;
    }

    public void setMileage(double mileage) {
        Mileage = mileage;
    }

    //超里程收费
    public String getOverstepPrice() {
        // Plain string concatenation of a double with no rounding: 3 gives "3.0" and 12.5 gives
        // "12.5".
        return OverstepPrice + "";
    }

    public void setOverstepPrice(double overstepPrice) {
        OverstepPrice = overstepPrice;
    }

    //预算费用
    public int getBudgetCost() {
        return BudgetCost;
    }

    public void setBudgetCost(int budgetCost) {
        BudgetCost = budgetCost;
    }

    //应付金额
    public double getOrderMoney() {
        return OrderMoney;
    }

    public void setOrderMoney(double orderMoney) {
        OrderMoney = orderMoney;
    }

    //实付金额
    public String getOrderMoneyStr() {
        // Text is built from OrderMoney, the same value getOrderMoney returns, e.g. 88.5 gives
        // "88.5".
        return OrderMoney + "";
    }

    public void setOrderMoneyStr(String orderMoneyStr) {
        OrderMoneyStr = orderMoneyStr;
    }

    //套餐费
    public String getServiceMoney() {
        // Same concatenation as getOverstepPrice; serviceMoney is not parcelled, so after a round
        // trip this gives "0.0".
        return serviceMoney + "";
    }

    public void setServiceMoney(double serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    //里程费
    public String getUseCarMoney() {
        // Computed on each call as OrderMoney minus Price and formatted to two decimals in the
        // default locale. For example, 50.5 and 20 give "30.50", and a negative difference prints
        // with a minus sign.
        return String.format("%.2f", OrderMoney - Price);
    }

    public void setUseCarMoney(double useCarMoney) {
        // Stores the same OrderMoney minus Price difference, so set both first; while Price is
        // still 0, the stored value equals OrderMoney.
        this.useCarMoney = OrderMoney - Price;

    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public double getOrderStateMileage() {
        return orderStateMileage;
    }

    public void setOrderStateMileage(double orderStateMileage) {
        this.orderStateMileage = orderStateMileage;
    }

    public double getOrderEndMileage() {
        return orderEndMileage;
    }

    public void setOrderEndMileage(double orderEndMileage) {
        this.orderEndMileage = orderEndMileage;
    }

    public String getCouponId() {
        return CouponId;
    }

    public void setCouponId(String couponId) {
        CouponId = couponId;
    }

    public String getInsuranceId() {
        return InsuranceId;
    }

    public void setInsuranceId(String insuranceId) {
        InsuranceId = insuranceId;
    }

    public String getIrreName() {
        return IrreName;
    }

    public void setIrreName(String irreName) {
        IrreName = irreName;
    }

    public String getPrice() {
        // Concatenated text such as "20.0", unlike the two-decimal form getUseCarMoney produces
        // from the same Price.
        return Price + "";
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public double getDateOpen() {
        return DateOpen;
    }

    public void setDateOpen(double dateOpen) {
        DateOpen = dateOpen;
    }

    public double getYuOpen() {
        return YuOpen;
    }

    public void setYuOpen(double yuOpen) {
        YuOpen = yuOpen;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence of 48 values is the parcel format. The Parcel constructor reads them back
        // in the same order and with the same types, because a Parcel holds no field names.
        // YuOpen, orderColor, orderStatusStr, BatteryMileage, serviceMoney, useCarMoney,
        // UseCarTimeLong and OrderMoneyStr are not written and come back as null or 0.
        dest.writeString(this.OrderId);
        dest.writeString(this.CarId);
        dest.writeString(this.VIN);
        dest.writeString(this.CarNum);
        dest.writeString(this.ShopId);
        dest.writeString(this.ShopName);
        dest.writeString(this.Address);
        dest.writeDouble(this.Longitude);
        dest.writeDouble(this.Latitude);
        dest.writeString(this.CarClassId);
        dest.writeString(this.CarName);
        dest.writeString(this.CarPic);
        dest.writeString(this.StartTime);
        dest.writeString(this.EndTime);
        dest.writeString(this.ActualStartTime);
        dest.writeString(this.ActualEndTime);
        dest.writeString(this.PickupShopId);
        dest.writeString(this.ReturnShopId);
        dest.writeString(this.ReturnShopName);
        dest.writeDouble(this.ReturnLongitude);
        dest.writeDouble(this.ReturnLatitude);
        dest.writeString(this.ReturnAddress);
        dest.writeInt(this.InitialBatVal);
        dest.writeInt(this.RemainBatVal);
        dest.writeString(this.EnduranceMileage);
        dest.writeDouble(this.Battery);
        dest.writeInt(this.OrderStatus);
        dest.writeString(this.OrderNum);
        dest.writeString(this.RentCarPackage);
        dest.writeString(this.PackageName);
        dest.writeDouble(this.PackagePrice);
        dest.writeString(this.PackageStartTime);
        dest.writeString(this.PackageEndTime);
        dest.writeDouble(this.TimeHour);
        // Mileage and Price are declared below the method but must keep these positions in both
        // parcel methods.
        dest.writeDouble(this.Mileage);
        dest.writeDouble(this.OverstepPrice);
        dest.writeInt(this.BudgetCost);
        dest.writeDouble(this.OrderMoney);
        dest.writeInt(this.OrderType);
        dest.writeDouble(this.orderStateMileage);
        dest.writeDouble(this.orderEndMileage);
        dest.writeString(this.CouponId);
        dest.writeString(this.InsuranceId);
        dest.writeString(this.IrreName);
        dest.writeDouble(this.Price);
        dest.writeString(this.Remark);
        dest.writeDouble(this.DateOpen);
        dest.writeString(this.CreateTime);
    }

    //里程
    private double Mileage;

    /**
     * Subtracted from OrderMoney by getUseCarMoney and setUseCarMoney, and parcelled between
     * IrreName and Remark.
     */
    private double Price;//里程原价


    /**
     * Leaves every field null or zero, for callers that fill the object through setters.
     */
    public OrderDetailResp() {
    }

    /**
     * Reads in exactly the writeToParcel order. Moving or dropping one read shifts every later
     * value into the wrong field or type.
     */
    protected OrderDetailResp(Parcel in) {
        this.OrderId = in.readString();
        this.CarId = in.readString();
        this.VIN = in.readString();
        this.CarNum = in.readString();
        this.ShopId = in.readString();
        this.ShopName = in.readString();
        this.Address = in.readString();
        this.Longitude = in.readDouble();
        this.Latitude = in.readDouble();
        this.CarClassId = in.readString();
        this.CarName = in.readString();
        this.CarPic = in.readString();
        this.StartTime = in.readString();
        this.EndTime = in.readString();
        this.ActualStartTime = in.readString();
        this.ActualEndTime = in.readString();
        this.PickupShopId = in.readString();
        this.ReturnShopId = in.readString();
        this.ReturnShopName = in.readString();
        this.ReturnLongitude = in.readDouble();
        this.ReturnLatitude = in.readDouble();
        this.ReturnAddress = in.readString();
        this.InitialBatVal = in.readInt();
        this.RemainBatVal = in.readInt();
        this.EnduranceMileage = in.readString();
        this.Battery = in.readDouble();
        this.OrderStatus = in.readInt();
        this.OrderNum = in.readString();
        this.RentCarPackage = in.readString();
        this.PackageName = in.readString();
        this.PackagePrice = in.readDouble();
        this.PackageStartTime = in.readString();
        this.PackageEndTime = in.readString();
        this.TimeHour = in.readDouble();
        this.Mileage = in.readDouble();
        this.OverstepPrice = in.readDouble();
        this.BudgetCost = in.readInt();
        this.OrderMoney = in.readDouble();
        this.OrderType = in.readInt();
        this.orderStateMileage = in.readDouble();
        this.orderEndMileage = in.readDouble();
        this.CouponId = in.readString();
        this.InsuranceId = in.readString();
        this.IrreName = in.readString();
        this.Price = in.readDouble();
        this.Remark = in.readString();
        this.DateOpen = in.readDouble();
        this.CreateTime = in.readString();
    }

    /**
     * Android finds this public static field by name when unparceling. createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates an array of null slots of the
     * requested size.
     */
    public static final Creator<OrderDetailResp> CREATOR = new Creator<OrderDetailResp>() {
        @Override
        public OrderDetailResp createFromParcel(Parcel source) {
            return new OrderDetailResp(source);
        }

        @Override
        public OrderDetailResp[] newArray(int size) {
            return new OrderDetailResp[size];
        }
    };
}
