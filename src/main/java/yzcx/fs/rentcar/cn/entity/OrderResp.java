/*
 * Holds a summary of one rental order (ids, shop and car, planned and actual times, battery
 * levels, status, payment code, money and mileage) and moves it between Android components as a
 * Parcelable. Every accessor reads or writes its field unchanged, with no fallback labels or
 * derived values. writeToParcel and the Parcel constructor handle all 28 fields in one fixed
 * order, and CREATOR rebuilds instances through that constructor.
 */
package yzcx.fs.rentcar.cn.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderResp implements Parcelable {

    private String Id;
    private String OrderId;
    private String UserId;
    private String CarId;
    private String ShopId;
    private String ShopName;
    private String CarClassId;
    private String CarName;
    private String StartTime;
    private String EndTime;
    private String PickupShopId;
    private String ReturnShopId;
    /**
     * Returned as-is, so an order not yet picked up yields null or empty here, whereas
     * OrderDetailResp swaps in a label.
     */
    private String ActualStartTime;
    private String ActualEndTime;
    private int InitialBatVal;//初始电量
    private int RemainBatVal;//剩余电量
    private int OrderStatus;//订单状态
    private String OrderNum;//订单号
    /**
     * Kept as a plain int code that no method in this class interprets.
     */
    private int PayWay;//支付方式
    private String RentCarPackage;//租车套餐
    /**
     * A double here, while OrderDetailResp holds its budget as an int; converting to that form
     * drops any fraction.
     */
    private double BudgetCost;//预算费用
    private double OrderMoney;//订单金额
    private int OrderType;//订单类型
    /**
     * Whole numbers here, whereas OrderDetailResp keeps both order mileages as doubles; these are
     * parcelled with writeInt and readInt.
     */
    private int orderStateMileage;//订单开始里程
    private int orderEndMileage;//订单结束里程
    private String CouponId;//优惠券id


    private String InsuranceId;//保险id
    private String Remark;//备注原因

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getCarId() {
        return CarId;
    }

    public void setCarId(String carId) {
        CarId = carId;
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

    public String getActualStartTime() {
        return ActualStartTime;
    }

    public void setActualStartTime(String actualStartTime) {
        ActualStartTime = actualStartTime;
    }

    public String getActualEndTime() {
        return ActualEndTime;
    }

    public void setActualEndTime(String actualEndTime) {
        ActualEndTime = actualEndTime;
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

    public int getOrderStatus() {
        return OrderStatus;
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

    public int getPayWay() {
        return PayWay;
    }

    public void setPayWay(int payWay) {
        PayWay = payWay;
    }

    public String getRentCarPackage() {
        return RentCarPackage;
    }

    public void setRentCarPackage(String rentCarPackage) {
        RentCarPackage = rentCarPackage;
    }

    public double getBudgetCost() {
        return BudgetCost;
    }

    public void setBudgetCost(double budgetCost) {
        BudgetCost = budgetCost;
    }

    public double getOrderMoney() {
        return OrderMoney;
    }

    public void setOrderMoney(double orderMoney) {
        OrderMoney = orderMoney;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public int getOrderStateMileage() {
        return orderStateMileage;
    }

    public void setOrderStateMileage(int orderStateMileage) {
        this.orderStateMileage = orderStateMileage;
    }

    public int getOrderEndMileage() {
        return orderEndMileage;
    }

    public void setOrderEndMileage(int orderEndMileage) {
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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Starts with every field null or zero, for callers that fill the object through setters.
     */
    public OrderResp() {
    }

    @Override
    public int describeContents() {
        // Reports no special contents, since only strings, ints and doubles are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These 28 writes define the parcel format. OrderResp(Parcel) must read the same values in
        // the same order with matching types, because the Parcel holds no field names and a
        // mismatch misreads every later value.
        dest.writeString(this.Id);
        dest.writeString(this.OrderId);
        dest.writeString(this.UserId);
        dest.writeString(this.CarId);
        dest.writeString(this.ShopId);
        dest.writeString(this.ShopName);
        dest.writeString(this.CarClassId);
        dest.writeString(this.CarName);
        dest.writeString(this.StartTime);
        dest.writeString(this.EndTime);
        dest.writeString(this.PickupShopId);
        dest.writeString(this.ReturnShopId);
        dest.writeString(this.ActualStartTime);
        dest.writeString(this.ActualEndTime);
        dest.writeInt(this.InitialBatVal);
        dest.writeInt(this.RemainBatVal);
        dest.writeInt(this.OrderStatus);
        dest.writeString(this.OrderNum);
        dest.writeInt(this.PayWay);
        dest.writeString(this.RentCarPackage);
        dest.writeDouble(this.BudgetCost);
        dest.writeDouble(this.OrderMoney);
        dest.writeInt(this.OrderType);
        // Both mileages go out as ints to match the readInt calls. Changing their type means
        // changing the write and the read together.
        dest.writeInt(this.orderStateMileage);
        dest.writeInt(this.orderEndMileage);
        dest.writeString(this.CouponId);
        dest.writeString(this.InsuranceId);
        dest.writeString(this.Remark);
    }

    /**
     * Mirrors writeToParcel step for step. A new field needs its write and its read inserted at
     * the same position in both methods.
     */
    protected OrderResp(Parcel in) {
        this.Id = in.readString();
        this.OrderId = in.readString();
        this.UserId = in.readString();
        this.CarId = in.readString();
        this.ShopId = in.readString();
        this.ShopName = in.readString();
        this.CarClassId = in.readString();
        this.CarName = in.readString();
        this.StartTime = in.readString();
        this.EndTime = in.readString();
        this.PickupShopId = in.readString();
        this.ReturnShopId = in.readString();
        this.ActualStartTime = in.readString();
        this.ActualEndTime = in.readString();
        this.InitialBatVal = in.readInt();
        this.RemainBatVal = in.readInt();
        this.OrderStatus = in.readInt();
        this.OrderNum = in.readString();
        this.PayWay = in.readInt();
        this.RentCarPackage = in.readString();
        this.BudgetCost = in.readDouble();
        this.OrderMoney = in.readDouble();
        this.OrderType = in.readInt();
        this.orderStateMileage = in.readInt();
        this.orderEndMileage = in.readInt();
        this.CouponId = in.readString();
        this.InsuranceId = in.readString();
        this.Remark = in.readString();
    }

    /**
     * Android looks up this public static field by name when unparceling. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of null slots of the
     * requested size.
     */
    public static final Parcelable.Creator<OrderResp> CREATOR = new Parcelable.Creator<OrderResp>() {
        @Override
        public OrderResp createFromParcel(Parcel source) {
            return new OrderResp(source);
        }

        @Override
        public OrderResp[] newArray(int size) {
            return new OrderResp[size];
        }
    };
}
