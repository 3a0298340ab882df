/*
 * Holds a vehicle record together with its TBox device fields: VIN, car number and class, device
 * id, MAC, name and number, two password strings, source and arrival garage codes, status and
 * audit fields. Every method is a plain getter or setter with no checks or conversion. Eleven
 * fields are typed Object. The class does not implement Parcelable, unlike ShopResp and
 * ReturnShopResp, so it cannot be written to a Parcel as it stands.
 */
package yzcx.fs.rentcar.cn.entity;

public class TboxResp {

    private String VIN;
    /**
     * CarNum is a String here but an int in ShopResp, so moving a value between the two needs an
     * explicit conversion.
     */
    private String CarNum;
    private String CarClassId;
    /**
     * This field and the other Object-typed fields default to null and hold whatever value was
     * assigned. Test the runtime type before casting or printing one.
     */
    private Object GPSnumber;
    private Object VideoNumber;
    private Object Machine;
    private Object CarAnnualTime;
    private String DicDetID;
    private String OwnerShipId;
    private Object TransportationWarrant;
    /**
     * SourceGarage and ArriveGarage are int codes that read 0 when never set. This class does not
     * define what the code values mean.
     */
    private int SourceGarage;
    private int ArriveGarage;
    private Object ApprovalReason;
    private Object Garage;
    private Object CarColor;
    private Object InsuranceAccessoryAppId;
    private Object GarageCarClassName;
    private Object CarImg;
    /**
     * Status is an int code that reads 0 when never set.
     */
    private int Status;
    /**
     * CarTBoxId, TBoxMac, TBoxName and TBoxNumber are stored exactly as assigned. Nothing here
     * checks their format or their presence.
     */
    private String CarTBoxId;
    private String TBoxMac;
    private String TBoxName;
    private String TBoxNumber;
    /**
     * TemporaryPwd and PassWord are String fields. Their getters return the value exactly as it
     * was set, with no transformation in this class.
     */
    private String TemporaryPwd;
    private String PassWord;
    private String ModifiedId;
    private String ModifiedName;
    private String ModifiedTime;
    private String Id;
    /**
     * IsDeleted and the Created and Modified fields repeat the audit set also declared in
     * SetMealResp and PrePayOrderResp. No base type shares them, so any change to that set has to
     * be made in each class separately.
     */
    private boolean IsDeleted;
    private String CreatedId;
    private String CreatedName;
    private String CreatedTime;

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

    public String getCarClassId() {
        return CarClassId;
    }

    public void setCarClassId(String CarClassId) {
        this.CarClassId = CarClassId;
    }

    public Object getGPSnumber() {
        return GPSnumber;
    }

    public void setGPSnumber(Object GPSnumber) {
        this.GPSnumber = GPSnumber;
    }

    public Object getVideoNumber() {
        return VideoNumber;
    }

    public void setVideoNumber(Object videoNumber) {
        VideoNumber = videoNumber;
    }

    public Object getMachine() {
        return Machine;
    }

    public void setMachine(Object Machine) {
        this.Machine = Machine;
    }

    public Object getCarAnnualTime() {
        return CarAnnualTime;
    }

    public void setCarAnnualTime(Object CarAnnualTime) {
        this.CarAnnualTime = CarAnnualTime;
    }

    public String getDicDetID() {
        return DicDetID;
    }

    public void setDicDetID(String dicDetID) {
        DicDetID = dicDetID;
    }

    public String getOwnerShipId() {
        return OwnerShipId;
    }

    public void setOwnerShipId(String ownerShipId) {
        OwnerShipId = ownerShipId;
    }

    public Object getTransportationWarrant() {
        return TransportationWarrant;
    }

    public void setTransportationWarrant(Object transportationWarrant) {
        TransportationWarrant = transportationWarrant;
    }

    public int getSourceGarage() {
        return SourceGarage;
    }

    public void setSourceGarage(int sourceGarage) {
        SourceGarage = sourceGarage;
    }

    public int getArriveGarage() {
        return ArriveGarage;
    }

    public void setArriveGarage(int arriveGarage) {
        ArriveGarage = arriveGarage;
    }

    public Object getApprovalReason() {
        return ApprovalReason;
    }

    public void setApprovalReason(Object approvalReason) {
        ApprovalReason = approvalReason;
    }

    public Object getGarage() {
        return Garage;
    }

    public void setGarage(Object garage) {
        Garage = garage;
    }

    public Object getCarColor() {
        return CarColor;
    }

    public void setCarColor(Object carColor) {
        CarColor = carColor;
    }

    public Object getInsuranceAccessoryAppId() {
        return InsuranceAccessoryAppId;
    }

    public void setInsuranceAccessoryAppId(Object insuranceAccessoryAppId) {
        InsuranceAccessoryAppId = insuranceAccessoryAppId;
    }

    public Object getGarageCarClassName() {
        return GarageCarClassName;
    }

    public void setGarageCarClassName(Object garageCarClassName) {
        GarageCarClassName = garageCarClassName;
    }

    public Object getCarImg() {
        return CarImg;
    }

    public void setCarImg(Object CarImg) {
        this.CarImg = CarImg;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getCarTBoxId() {
        return CarTBoxId;
    }

    public void setCarTBoxId(String CarTBoxId) {
        this.CarTBoxId = CarTBoxId;
    }

    public String getTBoxMac() {
        return TBoxMac;
    }

    public void setTBoxMac(String TBoxMac) {
        this.TBoxMac = TBoxMac;
    }

    public String getTBoxName() {
        return TBoxName;
    }

    public void setTBoxName(String TBoxName) {
        this.TBoxName = TBoxName;
    }

    public String getTBoxNumber() {
        return TBoxNumber;
    }

    public void setTBoxNumber(String TBoxNumber) {
        this.TBoxNumber = TBoxNumber;
    }

    public String getTemporaryPwd() {
        return TemporaryPwd;
    }

    public void setTemporaryPwd(String TemporaryPwd) {
        this.TemporaryPwd = TemporaryPwd;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String PassWord) {
        this.PassWord = PassWord;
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
