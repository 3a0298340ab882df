/*
 * Holds wallet balance figures, with two helpers that format amounts for display.
 */
package yzcx.fs.rentcar.cn.entity;

public class WalletResp {
    private double Money;
    private double SubMoney;
    private double Deposit;
    private boolean Status;
    private double NeedMoney;

    public double getMoney() {
        return Money;
    }

    public String getMoneyText(){
        // Plain string concatenation of a double, so 12.5 becomes "12.5元" and a whole amount of 10
        // becomes "10.0元"; no rounding or fixed decimals are applied.
        return Money+"元";
    }

    public void setMoney(double money) {
        Money = money;
    }

    public double getSubMoney() {
        return SubMoney;
    }

    public void setSubMoney(double subMoney) {
        SubMoney = subMoney;
    }

    public double getDeposit() {
        return Deposit;
    }
    public String getDepositText(){
       // Same formatting as getMoneyText, applied to Deposit.
       return  Deposit+"元";
    }

    public void setDeposit(double deposit) {
        Deposit = deposit;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean status) {
        Status = status;
    }

    public double getNeedMoney() {
        return NeedMoney;
    }

    public void setNeedMoney(double needMoney) {
        NeedMoney = needMoney;
    }
}
