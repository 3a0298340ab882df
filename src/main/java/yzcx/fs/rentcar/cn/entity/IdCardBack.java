/*
 * Each text entry arrives as an object that wraps its value in "result". The getters therefore
 * return a Field, and callers read getResult only after checking that Field for null when the key
 * may be missing.
 */
package yzcx.fs.rentcar.cn.entity;

import com.google.gson.annotations.SerializedName;

/**
 * ID card OCR reply, back side: issued_by, valid_date_start, valid_date_end ({"result":..}) and
 * legality {"ID Photo": score}.
 */
public class IdCardBack {

    private Field issued_by;
    private Field valid_date_start;
    private Field valid_date_end;
    private Legality legality;

    public Field getIssued_by() {
        return issued_by;
    }

    public Field getValid_date_start() {
        return valid_date_start;
    }

    public Field getValid_date_end() {
        return valid_date_end;
    }

    public Legality getLegality() {
        return legality;
    }

    public static class Field {
        private String result;

        public String getResult() {
            return result;
        }
    }

    public static class Legality {
        /**
         * The JSON key contains a space, which no Java field name can hold, hence the explicit
         * mapping. An absent score reads as 0.0.
         */
        @SerializedName("ID Photo")
        private double ID_Photo;

        public double getID_Photo() {
            return ID_Photo;
        }
    }
}
