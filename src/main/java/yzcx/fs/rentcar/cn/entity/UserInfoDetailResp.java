/*
 * Plain data holder for a user's account and identity-document details, kept in private fields and
 * reached only through getter and setter pairs that do no validation or conversion. String fields
 * and the loosely typed Object fields start as null, while the int and boolean fields start at 0
 * and false, so an int field that was never set cannot be told apart from a real 0. Whoever reads
 * an Object-typed value must cast it, and its runtime type depends entirely on what was stored.
 */
package yzcx.fs.rentcar.cn.entity;

public class UserInfoDetailResp {
    private String UserId;
    private String UserName;
    private String PhoneNumber;
    /**
     * Declared as Object rather than String, so the getter hands back whatever was stored; a
     * reader needs an instanceof check before casting, and null is an ordinary value here.
     */
    private Object IdentityCard;
    private String Name;
    /**
     * Primitive int: reads 0 when never set, and it cannot hold null.
     */
    private int Gender;
    /**
     * Returns the stored Object as is; unlike Name, nothing here guarantees that it holds text.
     */
    private Object IdCardNum;
    private Object SfOverTime;
    private Object SfStartTime;
    private Object IssueUnit;
    private Object IssueDate;
    private Object ValidFor;
    private Object ValidFrom;
    private Object ClassCar;
    private int TypeCar;
    private Object ValidDate;
    private Object IssuedBy;
    private Object Legality;
    /**
     * Like the other int fields it defaults to 0, and setCompleteness passes any int through with
     * no range check.
     */
    private int Completeness;
    private Object LicenseNumber;
    private int AccClassifyStatus;
    private String ImageId;
    private String AccClassifyId;
    private String AccName;
    /**
     * Primitive boolean defaulting to false; its accessor is named isMes rather than getMes, the
     * usual JavaBean form for booleans.
     */
    private boolean Mes;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        // The parameter has the same name as the field and hides it, so the this. prefix is what
        // makes the value reach the field; every setter here relies on the same pattern.
        this.UserId = UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String PhoneNumber) {
        this.PhoneNumber = PhoneNumber;
    }

    public Object getIdentityCard() {
        return IdentityCard;
    }

    public void setIdentityCard(Object IdentityCard) {
        this.IdentityCard = IdentityCard;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int Gender) {
        this.Gender = Gender;
    }

    public Object getIdCardNum() {
        return IdCardNum;
    }

    public void setIdCardNum(Object IdCardNum) {
        this.IdCardNum = IdCardNum;
    }

    public Object getSfStartTime() {
        return SfStartTime;
    }

    public void setSfStartTime(Object SfStartTime) {
        this.SfStartTime = SfStartTime;
    }

    public Object getSfOverTime() {
        return SfOverTime;
    }

    public void setSfOverTime(Object SfOverTime) {
        this.SfOverTime = SfOverTime;
    }

    public Object getIssueUnit() {
        return IssueUnit;
    }

    public void setIssueUnit(Object IssueUnit) {
        this.IssueUnit = IssueUnit;
    }

    public Object getIssueDate() {
        return IssueDate;
    }

    public void setIssueDate(Object IssueDate) {
        this.IssueDate = IssueDate;
    }

    public Object getValidFor() {
        return ValidFor;
    }

    public void setValidFor(Object ValidFor) {
        this.ValidFor = ValidFor;
    }

    public Object getValidFrom() {
        return ValidFrom;
    }

    public void setValidFrom(Object ValidFrom) {
        this.ValidFrom = ValidFrom;
    }

    public Object getClassCar() {
        return ClassCar;
    }

    public void setClassCar(Object ClassCar) {
        this.ClassCar = ClassCar;
    }

    public int getTypeCar() {
        return TypeCar;
    }

    public void setTypeCar(int TypeCar) {
        this.TypeCar = TypeCar;
    }

    public Object getValidDate() {
        return ValidDate;
    }

    public void setValidDate(Object ValidDate) {
        this.ValidDate = ValidDate;
    }

    public Object getIssuedBy() {
        return IssuedBy;
    }

    public void setIssuedBy(Object IssuedBy) {
        this.IssuedBy = IssuedBy;
    }

    public Object getLegality() {
        return Legality;
    }

    public void setLegality(Object Legality) {
        this.Legality = Legality;
    }

    public int getCompleteness() {
        return Completeness;
    }

    public void setCompleteness(int Completeness) {
        this.Completeness = Completeness;
    }

    public Object getLicenseNumber() {
        return LicenseNumber;
    }

    public void setLicenseNumber(Object LicenseNumber) {
        this.LicenseNumber = LicenseNumber;
    }

    public int getAccClassifyStatus() {
        return AccClassifyStatus;
    }

    public void setAccClassifyStatus(int AccClassifyStatus) {
        this.AccClassifyStatus = AccClassifyStatus;
    }

    public String getImageId() {
        return ImageId;
    }

    public void setImageId(String ImageId) {
        this.ImageId = ImageId;
    }

    public String getAccClassifyId() {
        return AccClassifyId;
    }

    public void setAccClassifyId(String AccClassifyId) {
        this.AccClassifyId = AccClassifyId;
    }

    public String getAccName() {
        return AccName;
    }

    public void setAccName(String AccName) {
        this.AccName = AccName;
    }

    public boolean isMes() {
        return Mes;
    }

    public void setMes(boolean Mes) {
        this.Mes = Mes;
    }
}
