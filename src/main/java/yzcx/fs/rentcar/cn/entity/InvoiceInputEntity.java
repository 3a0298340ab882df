/*
 * Gathers the values of one invoice: code, number, billing date, buyer name, tax identifier,
 * address, phone, bank and account, plus the price-and-tax total and the current operator. Every
 * value is a String stored exactly as set, with no format or range check. Any parsing of the date
 * or amount has to happen in the code that reads these values.
 */
package yzcx.fs.rentcar.cn.entity;

public class InvoiceInputEntity {

    /**
     * Fields have package access, so classes in this package can read or write them without going
     * through the accessors.
     */
    String InvoiceCode;  //发票代码
    String InvoiceNumber;  //发票号码
    /**
     * BillingDate is a plain String, so this class enforces no date format.
     */
    String BillingDate;    //开票日期
    String PurName;         //购方名称
    String PurIdentifier;    //购方纳税人识别号
    String PurAddress;       //购方地址
    String PurTel;           //购方电话
    String PurBank;          //购方开户行
    String PurAccount;       //购方银行账户

    /**
     * ActualAmount is held as text, so it must be parsed before any numeric comparison or sum.
     */
    String ActualAmount;   //价税合计
    /**
     * pageOwnerName starts lowercase, unlike the other fields, and its setter therefore uses
     * this.pageOwnerName.
     */
    String pageOwnerName;  //当前操作人

    public String getInvoiceCode() {
        return InvoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        InvoiceCode = invoiceCode;
    }

    public String getInvoiceNumber() {
        return InvoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        InvoiceNumber = invoiceNumber;
    }

    public String getBillingDate() {
        return BillingDate;
    }

    public void setBillingDate(String billingDate) {
        BillingDate = billingDate;
    }

    public String getPurName() {
        return PurName;
    }

    public void setPurName(String purName) {
        PurName = purName;
    }

    public String getPurIdentifier() {
        return PurIdentifier;
    }

    public void setPurIdentifier(String purIdentifier) {
        PurIdentifier = purIdentifier;
    }

    public String getPurAddress() {
        return PurAddress;
    }

    public void setPurAddress(String purAddress) {
        PurAddress = purAddress;
    }

    public String getPurTel() {
        return PurTel;
    }

    public void setPurTel(String purTel) {
        PurTel = purTel;
    }

    public String getPurBank() {
        return PurBank;
    }

    public void setPurBank(String purBank) {
        PurBank = purBank;
    }

    public String getPurAccount() {
        return PurAccount;
    }

    public void setPurAccount(String purAccount) {
        PurAccount = purAccount;
    }

    public String getActualAmount() {
        return ActualAmount;
    }

    public void setActualAmount(String actualAmount) {
        ActualAmount = actualAmount;
    }

    public String getPageOwnerName() {
        return pageOwnerName;
    }

    public void setPageOwnerName(String pageOwnerName) {
        this.pageOwnerName = pageOwnerName;
    }
}
