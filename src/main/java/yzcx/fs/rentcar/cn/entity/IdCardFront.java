/*
 * Each text value sits in a nested Field that holds result, so a missing key yields a null Field
 * rather than a null string. completeness reads 0 when absent.
 */
package yzcx.fs.rentcar.cn.entity;

/**
 * ID card OCR reply, front side: {"name":{"result":..},"idcard_number":{..},"gender":{..},"completeness":n}.
 */
public class IdCardFront {

    private Field name;
    private Field idcard_number;
    private Field gender;
    private int completeness;

    public Field getName() {
        return name;
    }

    public Field getIdcard_number() {
        return idcard_number;
    }

    public Field getGender() {
        return gender;
    }

    public int getCompleteness() {
        return completeness;
    }

    public static class Field {
        private String result;

        public String getResult() {
            return result;
        }
    }
}
