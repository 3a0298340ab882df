/*
 * Holds one set-meal package record as a plain bean: name, price, start and end times, shop and
 * car class references, status and audit fields. It has no logic; each method stores or returns a
 * single field. It is not Parcelable, unlike ShopResp and ReturnShopResp. Four fields are typed
 * Object, so their contents are whatever was assigned and callers must check the runtime type.
 */
package yzcx.fs.rentcar.cn.entity;

/**
 * 套餐
 */

public class SetMealResp {

    private String Name;
    /**
     * Sign, TimeHour, Mileage and OverstepPrice are typed Object. They default to null, and a
     * caller must test with instanceof before treating one as a number or as text.
     */
    private Object Sign;
    private Object TimeHour;
    /**
     * Starttime and Endtime are kept as raw strings. No parsing or comparison is done in this
     * class.
     */
    private String Endtime;
    private Object Mileage;
    /**
     * Price is an int, so a fractional amount cannot be held here, unlike the double Price of
     * PrePayOrderResp.
     */
    private int Price;
    private String ModifiedId;
    private String ModifiedName;
    private String ModifiedTime;
    private Object OverstepPrice;
    private String Id;
    private String Remark;
    private String CarClassId;
    /**
     * Status reads 0 and IsDeleted reads false when never set.
     */
    private int Status;
    private String ShopId;
    private boolean IsDeleted;
    private String Starttime;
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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getStarttime() {
        return Starttime;
    }

    public void setStarttime(String Starttime) {
        this.Starttime = Starttime;
    }

    public String getEndtime() {
        return Endtime;
    }

    public void setEndtime(String Endtime) {
        this.Endtime = Endtime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getShopId() {
        return ShopId;
    }

    public void setShopId(String ShopId) {
        this.ShopId = ShopId;
    }

    public String getCarClassId() {
        return CarClassId;
    }

    public void setCarClassId(String CarClassId) {
        this.CarClassId = CarClassId;
    }

    public Object getTimeHour() {
        return TimeHour;
    }

    public void setTimeHour(Object TimeHour) {
        this.TimeHour = TimeHour;
    }

    public Object getMileage() {
        return Mileage;
    }

    public void setMileage(Object Mileage) {
        this.Mileage = Mileage;
    }

    public Object getOverstepPrice() {
        return OverstepPrice;
    }

    public void setOverstepPrice(Object OverstepPrice) {
        this.OverstepPrice = OverstepPrice;
    }

    public Object getSign() {
        return Sign;
    }

    public void setSign(Object Sign) {
        this.Sign = Sign;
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
}
