/*
 * Plain holder filled from JSON by field name. Each getter returns the stored value as it is:
 * null, or 0 for type, when the reply lacks the key.
 */
package yzcx.fs.rentcar.cn.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Driving licence OCR reply: name, license_number, valid_date, type, class, issue_date
 * {year, month, day} and issued_by.
 */
public class DriverCardResp {

    private String name;
    private String license_number;
    private String valid_date;
    private int type;
    /**
     * class is a Java keyword, so the field is named classX and mapped back to the JSON key
     * "class".
     */
    @SerializedName("class")
    private String classX;
    private IssueDate issue_date;
    private String issued_by;

    public String getName() {
        return name;
    }

    public String getLicense_number() {
        return license_number;
    }

    public String getValid_date() {
        return valid_date;
    }

    public int getType() {
        return type;
    }

    public String getClassX() {
        return classX;
    }

    public IssueDate getIssue_date() {
        return issue_date;
    }

    public String getIssued_by() {
        return issued_by;
    }

    /**
     * Keeps the date parts as strings exactly as sent, with no parsing or range check.
     */
    public static class IssueDate {
        private String year;
        private String month;
        private String day;

        public String getYear() {
            return year;
        }

        public String getMonth() {
            return month;
        }

        public String getDay() {
            return day;
        }
    }
}
