/*
 * Holds one money-flow record: user, balance, order and charge ids, a double Money, payer name and
 * account, two trade numbers, an int Status and a remark. Alongside these it keeps a moneyColor
 * int for display. Each field is reached only through its own getter and setter, and no field
 * depends on another.
 */
package yzcx.fs.rentcar.cn.entity;

public class CostFlowResp {

    private String UserId;
    private String BalancesId;
    /**
     * OrderId is typed Object, so callers must check or cast what the getter returns before using
     * it as a string or number.
     */
    private Object OrderId;
    private String ChargeSerielId;
    /**
     * Money is a double, so it reads 0.0 when unset and carries floating-point rounding in any
     * arithmetic done with it.
     */
    private double Money;
    private String PayName;
    private String PaymentAccount;
    private String OutTradeNo;
    private String TradeNo;
    /**
     * Status is a primitive int and reads 0 until set.
     */
    private int Status;
    private String Remark;
    /**
     * moneyColor is not derived from Money or Status here; it stays 0 until setMoneyColor is
     * called.
     */
    private int moneyColor;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getBalancesId() {
        return BalancesId;
    }

    public void setBalancesId(String BalancesId) {
        this.BalancesId = BalancesId;
    }

    public Object getOrderId() {
        return OrderId;
    }

    public void setOrderId(Object OrderId) {
        this.OrderId = OrderId;
    }

    public String getChargeSerielId() {
        return ChargeSerielId;
    }

    public void setChargeSerielId(String ChargeSerielId) {
        this.ChargeSerielId = ChargeSerielId;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double Money) {
        this.Money = Money;
    }

    public int getMoneyColor() {
        return moneyColor;
    }

    public void setMoneyColor(int moneyColor) {
        this.moneyColor = moneyColor;
    }
    public String getPayName() {
        return PayName;
    }

    public void setPayName(String PayName) {
        this.PayName = PayName;
    }

    public String getPaymentAccount() {
        return PaymentAccount;
    }

    public void setPaymentAccount(String PaymentAccount) {
        this.PaymentAccount = PaymentAccount;
    }

    public String getOutTradeNo() {
        return OutTradeNo;
    }

    public void setOutTradeNo(String OutTradeNo) {
        this.OutTradeNo = OutTradeNo;
    }

    public String getTradeNo() {
        return TradeNo;
    }

    public void setTradeNo(String TradeNo) {
        this.TradeNo = TradeNo;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}
