/*
 * Holds four values with plain accessors: a VinNum string, Soc and MileageSum as doubles, and
 * DataTime kept as an unparsed string.
 */
package yzcx.fs.rentcar.cn.entity;

public class CarBatteryResp {

    private String VinNum;
    /**
     * Soc and MileageSum are primitive doubles, so an unset value reads 0.0 rather than null.
     */
    private double Soc;
    private String DataTime;
    private double MileageSum;

    public String getVinNum() {
        return VinNum;
    }

    public void setVinNum(String VinNum) {
        this.VinNum = VinNum;
    }

    public double getSoc() {
        return Soc;
    }

    public void setSoc(double Soc) {
        this.Soc = Soc;
    }

    public String getDataTime() {
        return DataTime;
    }

    public void setDataTime(String DataTime) {
        this.DataTime = DataTime;
    }

    public double getMileageSum() {
        return MileageSum;
    }

    public void setMileageSum(double MileageSum) {
        this.MileageSum = MileageSum;
    }
}
