/*
 * Holds the pre-settlement result of a rental order as a mutable bean: car, user and shop
 * references, planned and actual times, battery and odometer readings, money amounts, package
 * details and audit fields. Almost every member is a plain getter/setter pair with no validation.
 * Three getters derive display text instead. getPackageName falls back to a fixed label when no
 * package name is set. getUseCarTimeLong turns the actual pick-up and return times into a duration
 * or a status label. getUseCarMileage subtracts the two odometer readings. These derived getters
 * read only fields already on the object, so the matching setters must run before them.
 */
package yzcx.fs.rentcar.cn.entity;

import android.text.TextUtils;

import unnamed.ConvertUtils;

/**预结算返回*/
public class PrePayOrderResp {

    /**
     * UserId : 成员/用户Id
     * CarId : 车辆ID
     * StartTime : 取车时间
     * PickupShopId : 取车门店
     * ReturnShopId : 还车门店
     * ActualStartTime : 实际取车时间
     * ActualEndTime : 实际还车时间
     * ActualPickupShopId : 实际取车门店
     * ActualReturnShopId : 实际还车门店
     * InitialBatVal : 起始电量
     * RemainBatVal : 剩余电量
     * OrderStatus : 订单状态
     * OrderNum : 订单号
     * PayWay : 支付方式
     * CouponId : 优惠券ID
     * InsuranceId : 保险ID
     * RentCarPackage : 租车套餐
     * Remark : 备注
     * OrderType : 订单类型
     * orderStateMileage : 取车时车辆里程数（初始里程数）
     * orderEndMileage : 还车时车辆里程数（结束里程数）
     * IsDeleted : 是否删除
     * CreatedId : 创建人ID
     * CreatedName : 创建人名字
     * CreatedTime : 创建时间
     * ModifiedId : 修改人ID
     * ModifiedName : 修改人名字
     * ModifiedTime : 修改时间
     */

    private String UserId;
    private String CarId;
    private String StartTime;
    /**
     * EndTime is typed Object, unlike the String StartTime, so whatever value is assigned is kept
     * as is. A caller must check its runtime type before using it as text.
     */
    private Object EndTime;
    private String PickupShopId;
    private String ReturnShopId;
    /**
     * ActualStartTime and ActualEndTime are the only inputs to getUseCarTimeLong. A null or empty
     * value in either selects a status label instead of a computed duration.
     */
    private String ActualStartTime;
    private String ActualEndTime;
    private String ActualPickupShopId;
    private String ActualReturnShopId;
    /**
     * The battery readings and the status, pay-way and order-type codes are ints and read 0 when
     * never set. This class does not define what each code value means.
     */
    private int InitialBatVal;
    private int RemainBatVal;
    private int OrderStatus;
    private String OrderNum;
    private int PayWay;
    private String CouponId;
    private String InsuranceId;
    private String RentCarPackage;
    /**
     * BudgetCost, OrderMoney and Price are doubles, so an amount such as 12.5 keeps its fraction,
     * unlike the int Price of SetMealResp.
     */
    private double BudgetCost;
    private double OrderMoney;
    private String Remark;
    private int OrderType;
    /**
     * orderStateMileage and orderEndMileage feed getUseCarMileage. That getter treats a value of 0
     * or below in either one as not recorded.
     */
    private int orderStateMileage;
    private int orderEndMileage;
    private boolean IsDeleted;
    private String CreatedId;
    private String CreatedName;
    private String CreatedTime;
    /**
     * PackageName may be null or empty. Read it through getPackageName, which substitutes a fixed
     * label in that case.
     */
    private String PackageName;
    private String PackagePrice;
    private String IrreName;
    private double Price;
    private String OrderId;
    private String ModifiedId;
    private String ModifiedName;
    private String ModifiedTime;



    /**
     * Both fields are reassigned by their own getters on every call, so a value stored through
     * setUseCarTimeLong or setUseCarMileage is replaced as soon as the matching getter runs.
     */
    private String UseCarTimeLong;  //用车时长
    private String UseCarMileage;   //里程

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getCarId() {
        return CarId;
    }

    public void setCarId(String CarId) {
        this.CarId = CarId;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public Object getEndTime() {
        return EndTime;
    }

    public void setEndTime(Object EndTime) {
        this.EndTime = EndTime;
    }

    public String getPickupShopId() {
        return PickupShopId;
    }

    public void setPickupShopId(String PickupShopId) {
        this.PickupShopId = PickupShopId;
    }

    public String getReturnShopId() {
        return ReturnShopId;
    }

    public void setReturnShopId(String ReturnShopId) {
        this.ReturnShopId = ReturnShopId;
    }

    public String getActualStartTime() {
        return ActualStartTime;
    }

    public void setActualStartTime(String ActualStartTime) {
        this.ActualStartTime = ActualStartTime;
    }

    public String getActualEndTime() {
        return ActualEndTime;
    }

    public void setActualEndTime(String ActualEndTime) {
        this.ActualEndTime = ActualEndTime;
    }

    public String getActualPickupShopId() {
        return ActualPickupShopId;
    }

    public void setActualPickupShopId(String ActualPickupShopId) {
        this.ActualPickupShopId = ActualPickupShopId;
    }

    public String getActualReturnShopId() {
        return ActualReturnShopId;
    }

    public void setActualReturnShopId(String ActualReturnShopId) {
        this.ActualReturnShopId = ActualReturnShopId;
    }

    public int getInitialBatVal() {
        return InitialBatVal;
    }

    public void setInitialBatVal(int InitialBatVal) {
        this.InitialBatVal = InitialBatVal;
    }

    public int getRemainBatVal() {
        return RemainBatVal;
    }

    public void setRemainBatVal(int RemainBatVal) {
        this.RemainBatVal = RemainBatVal;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(String OrderNum) {
        this.OrderNum = OrderNum;
    }

    public int getPayWay() {
        return PayWay;
    }

    public void setPayWay(int PayWay) {
        this.PayWay = PayWay;
    }

    public String getRentCarPackage() {
        return RentCarPackage;
    }

    public void setRentCarPackage(String RentCarPackage) {
        this.RentCarPackage = RentCarPackage;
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

    public void setRemark(String Remark) {
        this.Remark = Remark;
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

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    /**
     * The boolean accessor adds "is" to the field name, which gives the doubled prefix.
     */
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

    public String getPackageName() {
        // TextUtils.isEmpty is true for null and for a zero-length string, so both return the 实时计费
        // label. A string of only spaces is not empty and is returned unchanged.
        if (TextUtils.isEmpty(PackageName)){
            return "实时计费";
        }
        return PackageName;
    }

    public void setPackageName(String PackageName) {
        this.PackageName = PackageName;
    }

    public String getPackagePrice() {
        return PackagePrice;
    }

    public void setPackagePrice(String PackagePrice) {
        this.PackagePrice = PackagePrice;
    }

    public String getIrreName() {
        return IrreName;
    }

    public void setIrreName(String IrreName) {
        this.IrreName = IrreName;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    /**
     * The branch order decides the result. With no actual start time the text is 未用车, even if an
     * end time exists. With a start but no end it is 未还车. Only when both are non-empty are they
     * handed to ConvertUtils.calcTimeLong, start first, and its return value becomes the result.
     * Example: start set and end null gives 未还车; start null and end set gives 未用车.
     */
    public String getUseCarTimeLong() {
        UseCarTimeLong = "暂无";
        if (TextUtils.isEmpty(ActualStartTime)){
            UseCarTimeLong = "未用车";
        } else if (TextUtils.isEmpty(ActualEndTime)){
            UseCarTimeLong = "未还车";
        } else if (!TextUtils.isEmpty(ActualStartTime) && !TextUtils.isEmpty(ActualEndTime)){
            UseCarTimeLong = ConvertUtils.calcTimeLong(ActualStartTime, ActualEndTime);
        }
        return UseCarTimeLong;
    }

    public void setUseCarTimeLong(String useCarTimeLong) {
        UseCarTimeLong = useCarTimeLong;
    }

    /**
     * Builds the driven distance as end reading minus start reading, followed by "km". For
     * example, start 12000 and end 12350 give "350km". If either reading is 0 or negative, which
     * includes an int field never set, the text stays 暂无.
     */
    public String getUseCarMileage() {
        UseCarMileage = "暂无";
        if (orderStateMileage > 0 && orderEndMileage > 0){
            UseCarMileage = (orderEndMileage - orderStateMileage) + "km";
        }
        return UseCarMileage;
    }

    public void setUseCarMileage(String useCarMileage) {
        UseCarMileage = useCarMileage;
    }
}
