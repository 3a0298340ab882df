/*
 * Holds one record of an int FileType, a PicId and six strings: user id, name, ID card number,
 * start time, end time and valid date. Each field is read and written only through its own getter
 * and setter. Nothing is validated or converted, so the date-like values stay exactly as the
 * strings they were set with.
 */
package yzcx.fs.rentcar.cn.entity;

public class AuthenticationResp {

    /**
     * FileType is a primitive int, so it reads 0 until setFileType is called, never null.
     */
    private int FileType;
    private String UserId;

    private String Name;
    private String IdCardNum;
    private String SfStartTime;
    private String SfOverTime;
    private String ValidDate;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getIdCardNum() {
        return IdCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        IdCardNum = idCardNum;
    }

    public String getSfStartTime() {
        return SfStartTime;
    }

    public void setSfStartTime(String sfStartTime) {
        SfStartTime = sfStartTime;
    }

    public String getSfOverTime() {
        return SfOverTime;
    }

    public void setSfOverTime(String sfOverTime) {
        SfOverTime = sfOverTime;
    }

    public String getValidDate() {
        return ValidDate;
    }

    public void setValidDate(String validDate) {
        ValidDate = validDate;
    }

    public int getFileType() {
        return FileType;
    }

    public void setFileType(int fileType) {
        FileType = fileType;
    }

    public String getPicId() {
        return PicId;
    }

    public void setPicId(String picId) {
        PicId = picId;
    }
    /**
     * PicId is declared after its accessors but behaves like the other fields: it is null until
     * setPicId is called.
     */
    private String PicId;
}
