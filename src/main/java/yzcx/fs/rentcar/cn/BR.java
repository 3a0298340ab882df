package yzcx.fs.rentcar.cn;

/**
 * Ids of the data binding variables, as DataBinderMapperImpl.BrIdNames names them.
 */
public class BR {
  public static final int _all = 0;
  public static final int faultreport = 1;
  public static final int usernoticeModel = 2;
  public static final int costflow = 3;
  public static final int readIdcardModel = 4;
  public static final int commondescModel = 5;
  public static final int trafficeViewModel = 6;
  public static final int authenticalModel = 7;
  public static final int usecar = 8;
  public static final int selReturnModel = 9;
  public static final int homepageViewModel = 10;
  public static final int e400ViewModel = 11;
  public static final int walletModel = 12;
  public static final int invoiceViewModel = 13;
  public static final int modifyViewModel = 14;
  public static final int rechargeViewModel = 15;
  public static final int histripModel = 16;
  public static final int bleViewModel = 17;
  public static final int paytrip = 18;
  public static final int aboutusModel = 19;
  public static final int loginModel = 20;
  public static final int readDriverViewModel = 21;
  public static final int webModel = 22;
  public static final int registerModel = 23;
  public static final int costflowItem = 24;
  public static final int fastLoginModel = 25;
  public static final int splashModel = 26;
  public static final int leftMuenModel = 27;
  public static final int e200ViewModel = 28;
  public static final int feedbackModel = 29;
  public static final int mainViewModel = 30;
  public static final int reportCar = 31;
  public static final int checkUser = 32;
  public static final int tripItemViewModel = 33;
  public static final int waitPickViewModel = 34;
  public static final int settingModel = 35;
  public static final int userinfoModel = 36;
  public static final int selPark = 37;
  public static final int orderDetail = 38;
  public static final int insureDetail = 39;
  public static final int makeOrderModel = 40;
}
