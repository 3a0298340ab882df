/*
 * Holds a Vin and a CarType string that are set as given and read back unchanged.
 */
package yzcx.fs.rentcar.cn.entity;

public class CarBatteryInputEntity {
    /**
     * The fields are package-private, so code in this package can bypass the setters.
     */
    String Vin;   //车架号
    String CarType;   //车类型

    public String getVin() {
        return Vin;
    }

    public void setVin(String vin) {
        Vin = vin;
    }

    public String getCarType() {
        return CarType;
    }

    public void setCarType(String carType) {
        CarType = carType;
    }
}
