// Local stand-in for the app's backend (API.md §1–3, §5–6): in-memory accounts, sessions, shops, cars,
// orders, wallet and files behind the 40 POST endpoints under /api/. LocalServer does the HTTP side.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.ToIntFunction;

import javax.imageio.ImageIO;

final class Backend {
    static final Gson GSON = new Gson();
    static final long MINUTE = 60_000L, FREE_WAIT = 15 * MINUTE, FREE_RETURN = 5 * MINUTE, SMS_TTL = 5 * MINUTE;
    static final int UNLOGGED = 401;
    private static final SecureRandom RND = new SecureRandom();

    static final class Fail extends RuntimeException {
        final int code;
        Fail(String message) { this(400, message); }
        Fail(int code, String message) { super(message); this.code = code; }
    }

    /** What LocalServer parsed from one request: query, form, JSON and multipart values, the raw body, the session. */
    static final class Req {
        final Map<String, List<String>> params = new HashMap<>();
        final Map<String, Stored> files = new HashMap<>();
        String body = "", session, setCookie;
        User user;

        String param(String k) { List<String> v = params.get(k); return v == null ? "" : v.get(0).trim(); }
        Stored file(String field) {
            if (files.containsKey(field)) return files.get(field);
            for (Map.Entry<String, Stored> e : files.entrySet()) if (e.getKey().startsWith(field)) return e.getValue();
            return null;
        }
    }

    static final class Stored { String id, owner, type; byte[] bytes; }

    static final class Shop { String ShopId, ShopName, Address, TelPhone; double Latitude, Longitude; int CarsDistinguish, Status, NumberOfCars; }
    static final class Car {
        String CarId, VIN, CarClassId, CarName, CarPic = "", EnduranceMileage, CarNum, ShopId;
        int SeatSize, PriceOfHour, PriceOfDay, CarsDistinguish;
        double Battery;
        transient Order order;
        int range() { return (int) (Double.parseDouble(EnduranceMileage) * Battery / 100); }
    }
    static final class TBox { String VIN, TBoxName, PassWord, TBoxMac, TBoxNumber; }
    static final class Pack { String Id, Name, Remark, Starttime, Endtime, CarClassId, ShopId = ""; int Price, Status; Double TimeHour, Mileage, OverstepPrice; }
    static final class Insurance { String Id, Name, ShopID = ""; int Price, Status; }
    static final class User {
        String UserId, UserName, PhoneNumber, PassWord = "", AccName = "", Name = "", IdCardNum = "", SfStartTime = "",
                SfOverTime = "", IssuedBy = "", Legality = "", LicenseNumber = "", ClassCar = "", IssueDate = "",
                ValidDate = "", IssueUnit = "", ImageId = "";
        int Gender, TypeCar, Completeness;
        double Money, Deposit;
        int[] Documents = {};
        transient double invoiced;
        transient Map<Integer, String> files = new HashMap<>();
        transient List<Flow> flow = new ArrayList<>();
    }
    static final class Flow { String UserId, BalancesId, OrderId, PayName, PaymentAccount, OutTradeNo, TradeNo = "", Remark; double Money; int Status = 1; }
    static final class Order {
        String Id, OrderId, OrderNum, UserId, CarId, CarName, CarClassId, VIN, CarNum, CarPic, ShopId, PickupShopId, ShopName,
                Address, ReturnShopId = "", ReturnShopName = "", ReturnAddress = "", InsuranceId = "", IrreName = "",
                RentCarPackage = "", PackageName = "标准计时", CreateTime, StartTime = "", EndTime = "", ActualStartTime = "",
                ActualEndTime = "", Evaluation = "";
        double Latitude, Longitude, ReturnLatitude, ReturnLongitude, PackagePrice, TimeHour, Mileage, OverstepPrice,
                OrderMoney, Price, serviceMoney;
        int OrderStatus, PayWay, orderStateMileage, orderEndMileage;
        transient long created, opened;
        transient int insurancePrice, priceOfHour, priceOfDay;
    }
    static final class Data {
        List<Shop> shops; List<Car> cars; List<TBox> tboxes; List<Pack> packages; List<Insurance> insurances;
        List<User> accounts; JsonObject version; double NeedMoney;
    }
    private static final class Sms { String code; long expires; }
    private static final class Route { boolean open; Function<Req, Object> handler; }

    private final Data data;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, Stored> files = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, Route> routes = new HashMap<>();

    /**
     * All state lives in this object and starts from the seed JSON, and nothing is persisted. A
     * new instance has no sessions, orders, uploads or registrations beyond the seeded accounts.
     */
    Backend(String json) {
        data = GSON.fromJson(json, Data.class);
        for (Car c : data.cars)
            if (!(c.CarName.contains("200") || c.CarName.contains("400")) || tbox(c.VIN) == null
                    || tbox(c.VIN).PassWord.length() < 11 || tbox(c.VIN).PassWord.length() > 17)
                throw new IllegalStateException("data: car " + c.CarId + " needs a 200/400 name and a t-box key of 11-17 characters");
        for (User u : data.accounts) {
            users.put(u.UserId, u);
            for (int type : u.Documents) u.files.put(type, store(u.UserId, "image/jpeg", placeholder(type)).id);
            if (u.Money > 0) u.flow.add(flow(u, null, "期初余额", u.Money));
            if (u.Deposit > 0) u.flow.add(flow(u, null, "押金", u.Deposit));
        }
        open("UserInfo/AccRegistered", this::register);
        open("UserInfo/GetSMSTextMsg", this::sendSms);
        open("UserInfo/AccLogin", this::login);
        open("UserInfo/GetSMSTextMsgLogin", this::smsLogin);
        open("UserInfo/UpdatePassWord", this::updatePassword);
        open("UserInfo/SignOutLogin", this::signOut);
        open("APPVersion/GetAppVersionInfo", r -> data.version);
        open("Shop/SearchShops", r -> shops("CarNum", s -> freeCars(s.ShopId).size()));
        auth("UserInfo/GetUserInfoDetails", r -> details(r.user));
        auth("PersonOrder/GetUndoneOrder", r -> openOrder(r.user));
        auth("PersonOrder/CreatePersonOrder", this::createOrder);
        auth("PersonOrder/OverbyOrder", this::endOrder);
        auth("PersonOrder/CancelOrderByNoPay", this::cancelOrder);
        auth("PersonOrder/GetHistoryOrders", this::history);
        auth("PersonOrder/GetPersonOrderDetails", r -> detail(order(r, r.param("orderId"))));
        auth("PersonOrder/PrePayInfo", this::prePay);
        auth("PersonOrder/GetDoorOpen", this::openDoor);
        auth("PersonOrder/GetPickupCarInfo", this::tboxInfo);
        auth("PersonOrder/UpEvaluation", this::evaluate);
        auth("Wallet/CheckInvoiceAmount", r -> invoiceable(r.user));
        auth("Wallet/GetUserWallet", this::wallet);
        auth("Wallet/WalletSeriel", this::costFlow);
        auth("Wallet/GetInvoiceDetails", this::invoice);
        auth("Wallet/AlipayRechargeMoney", r -> payment(r, "支付宝"));
        auth("Wallet/WeChatRechargeMoney", r -> payment(r, "微信"));
        auth("Wallet/YuEPay", this::walletPay);
        auth("Shop/GetReturnShops", this::returnShops);
        auth("Shop/SearchCars", this::searchCars);
        auth("Shop/UpdateOrderReturnShop", this::changeReturnShop);
        auth("RentCarPackage/SearchIrrespective", r -> insurances(r.param("shopId")));
        auth("RentCarPackage/GetRentCarPackage", r -> packages(r.param("shopId"), r.param("carClassId")));
        auth("CarInfo/GetCarInfo", this::carInfo);
        auth("AllUploadFile/GetEasyUserInfo", this::easyUserInfo);
        auth("AllUploadFile/GetUserPic", r -> r.user.files.get(num(r.param("fileType"))));
        auth("AllUploadFile/UploadUserPersonInfo", this::personInfo);
        auth("AllUploadFile/UploadDriverLicense", this::driverLicense);
        auth("AllUploadFile/UserInfoFileUpload", this::userFile);
        auth("AllUploadFile/CarsFileUpload", this::carPhoto);
        auth("AllUploadFile/FaultInfosUpload", this::faultReport);
    }

    private void open(String path, Function<Req, Object> handler) { Route r = new Route(); r.open = true; r.handler = handler; routes.put(path, r); }
    private void auth(String path, Function<Req, Object> handler) { Route r = new Route(); r.handler = handler; routes.put(path, r); }

    /** Runs one endpoint and wraps its answer in the BaseResp envelope. */
    synchronized JsonObject call(String path, Req r) {
        r.user = r.session == null ? null : users.get(sessions.get(r.session));
        Route route = routes.get(path);
        try {
            if (route == null) throw new Fail(404, "接口不存在");
            if (!route.open && r.user == null) throw new Fail(UNLOGGED, "请先登录");
            return envelope(true, 200, "成功", GSON.toJsonTree(route.handler.apply(r)));
        } catch (Fail f) {
            return envelope(false, f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            return envelope(false, 400, "请求参数错误", null);
        }
    }

    static JsonObject envelope(boolean ok, int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", ok);
        o.addProperty("Code", code);
        o.addProperty("Message", message);
        o.add("Data", data);
        return o;
    }

    /** AllUploadFile/GetFileInfo: the session user's file, or null. */
    synchronized Stored file(Req r) {
        String uid = r.session == null ? null : sessions.get(r.session);
        Stored f = files.get(r.param("id"));
        return uid != null && f != null && f.owner.equals(uid) ? f : null;
    }

    // ---- accounts ----

    private Object sendSms(Req r) {
        String tel = r.param("tel");
        if (!tel.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        Sms s = new Sms();
        s.code = String.format("%06d", RND.nextInt(1_000_000));
        s.expires = System.currentTimeMillis() + SMS_TTL;
        sms.put(tel, s);
        // No text message is sent: the six-digit code is only printed to standard output, so a
        // tester reads it from the server log. checkCode accepts it once within SMS_TTL.
        System.out.println("[sms] " + tel + ": 验证码 " + s.code + " (5分钟内有效)");
        return null;
    }

    private void checkCode(String tel, String code) {
        Sms s = sms.get(tel);
        if (s == null || s.expires < System.currentTimeMillis() || !s.code.equals(code)) throw new Fail("验证码错误或已过期");
        sms.remove(tel);
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (u.PhoneNumber.equals(phone)) return u;
        return null;
    }

    private User newUser(String phone, String md5) {
        User u = new User();
        u.UserId = id();
        u.UserName = u.PhoneNumber = u.AccName = phone;
        u.PassWord = md5;
        users.put(u.UserId, u);
        return u;
    }

    private static String md5(String v) {
        if (!v.matches("[0-9a-fA-F]{32}")) throw new Fail("密码格式不正确");
        return v.toLowerCase();
    }

    private Object register(Req r) {
        String phone = r.param("PhoneNumber").isEmpty() ? r.param("UserName") : r.param("PhoneNumber");
        String pwd = md5(r.param("PassWord"));
        if (byPhone(phone) != null) throw new Fail("该手机号已注册");
        checkCode(phone, r.param("code"));
        newUser(phone, pwd);
        return null;
    }

    private Object startSession(Req r, User u) {
        String token = id();
        sessions.put(token, u.UserId);
        r.setCookie = "SESSIONID=" + token + "; Path=/";
        return null;
    }

    private Object login(Req r) {
        User u = byPhone(r.param("UserName"));
        if (u == null || u.PassWord.isEmpty() || !u.PassWord.equalsIgnoreCase(r.param("PassWord"))) throw new Fail("用户名或密码错误");
        return startSession(r, u);
    }

    private Object smsLogin(Req r) {
        String tel = r.param("tel");
        checkCode(tel, r.param("code"));
        User u = byPhone(tel);
        return startSession(r, u != null ? u : newUser(tel, ""));
    }

    private Object updatePassword(Req r) {
        String pwd = md5(r.param("Pwd"));
        User u = byPhone(r.param("tel"));
        if (u == null) throw new Fail("该手机号未注册");
        checkCode(u.PhoneNumber, r.param("code"));
        u.PassWord = pwd;
        return null;
    }

    private Object signOut(Req r) {
        if (r.session != null) sessions.remove(r.session);
        r.setCookie = "SESSIONID=; Max-Age=0; Path=/";
        return null;
    }

    static boolean verified(User u) {
        return u.files.containsKey(10) && u.files.containsKey(15) && u.files.containsKey(20)
                && !u.Name.isEmpty() && !u.IdCardNum.isEmpty() && !u.LicenseNumber.isEmpty();
    }

    private JsonObject details(User u) {
        JsonObject o = GSON.toJsonTree(u).getAsJsonObject();
        for (String k : new String[]{"PassWord", "Money", "Deposit", "Documents"}) o.remove(k);
        o.addProperty("Mes", verified(u));
        return o;
    }

    // ---- documents and files ----

    private Stored store(String owner, String type, byte[] bytes) {
        Stored f = new Stored();
        f.id = id();
        f.owner = owner;
        f.type = type;
        f.bytes = bytes;
        files.put(f.id, f);
        return f;
    }

    /** The seeded account's documents on file: a plain placeholder picture per document type. */
    private static byte[] placeholder(int type) {
        BufferedImage img = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(new Color(0x40 + type, 0x80, 0xC0 - type));
        g.fillRect(0, 0, 160, 100);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private Stored upload(Req r) {
        Stored in = r.file("userFiles");
        if (in == null || in.bytes.length == 0) throw new Fail("未收到文件");
        return store(r.user.UserId, in.type, in.bytes);
    }

    private Object userFile(Req r) {
        int type = num(r.param("fileType"));
        if (type != 10 && type != 15 && type != 20 && type != 30 && type != 40) throw new Fail("文件类型错误");
        String id = upload(r).id;
        r.user.files.put(type, id);
        if (type == 40) r.user.ImageId = id;
        return null;
    }

    private Object personInfo(Req r) {
        User u = r.user;
        if (r.param("name").isEmpty() || !r.param("idCarNum").matches("\\d{17}[\\dXx]")) throw new Fail("姓名或身份证号不正确");
        u.Name = r.param("name");
        u.IdCardNum = r.param("idCarNum").toUpperCase();
        u.Gender = num(r.param("gender"));
        u.Completeness = num(r.param("completeness"));
        u.SfStartTime = r.param("sfStartDate");
        u.SfOverTime = r.param("sfOverDate");
        u.IssuedBy = r.param("issuedBy");
        u.Legality = r.param("legality");
        return null;
    }

    private Object driverLicense(Req r) {
        User u = r.user;
        if (!r.param("licenseNumber").matches("\\d{17}[\\dXx]")) throw new Fail("驾驶证号不正确");
        u.LicenseNumber = r.param("licenseNumber").toUpperCase();
        u.TypeCar = num(r.param("typeCar"));
        u.ClassCar = r.param("classCar");
        u.IssueDate = r.param("issueDate");
        u.ValidDate = r.param("validDate");
        u.IssueUnit = r.param("issueUnit");
        return null;
    }

    private List<JsonObject> easyUserInfo(Req r) {
        User u = r.user;
        int type = num(r.param("fileType"));
        List<JsonObject> list = new ArrayList<>();
        if (type == 10 && !u.Name.isEmpty()) {
            list.add(record(u, 10, u.Name, u.IdCardNum));
            list.add(record(u, 15, u.Name, u.IdCardNum));
        } else if (type == 20 && !u.LicenseNumber.isEmpty()) {
            JsonObject o = record(u, 20, u.Name, u.LicenseNumber);
            o.addProperty("ValidDate", u.ValidDate);
            list.add(o);
        } else if (type == 30 && u.files.containsKey(30)) {
            list.add(record(u, 30, u.Name, u.IdCardNum));
        }
        return list;
    }

    private static JsonObject record(User u, int type, String name, String number) {
        JsonObject o = new JsonObject();
        o.addProperty("FileType", type);
        o.addProperty("UserId", u.UserId);
        o.addProperty("Name", name);
        o.addProperty("IdCardNum", number);
        o.addProperty("SfStartTime", u.SfStartTime);
        o.addProperty("SfOverTime", u.SfOverTime);
        o.addProperty("PicId", u.files.get(type));
        return o;
    }

    private Object carPhoto(Req r) {
        Order o = order(r, r.param("orderId"));
        if (!o.CarId.equals(r.param("carsId"))) throw new Fail("车辆与订单不符");
        upload(r);
        return null;
    }

    private Object faultReport(Req r) {
        upload(r);
        if (!r.param("PersonOrderId").isEmpty()) order(r, r.param("PersonOrderId"));
        // The report is only printed. The uploaded picture is stored under the user but is not
        // linked to the order, and nothing else acts on it.
        System.out.println("[fault] user " + r.user.UserId + " order " + r.param("PersonOrderId") + ": " + r.param("Remark"));
        return null;
    }

    // ---- shops, cars, packages ----

    private Shop shop(String id) {
        for (Shop s : data.shops) if (s.ShopId.equals(id)) return s;
        return null;
    }

    private Car car(String id) {
        for (Car c : data.cars) if (c.CarId.equals(id)) return c;
        return null;
    }

    private TBox tbox(String vin) {
        for (TBox t : data.tboxes) if (t.VIN.equals(vin)) return t;
        return null;
    }

    private List<Car> freeCars(String shopId) {
        List<Car> list = new ArrayList<>();
        for (Car c : data.cars) if (c.ShopId.equals(shopId) && c.order == null) list.add(c);
        return list;
    }

    /** The open shops, each with one count under the given field. */
    private List<JsonObject> shops(String field, ToIntFunction<Shop> count) {
        List<JsonObject> list = new ArrayList<>();
        for (Shop s : data.shops) {
            if (s.Status != 1) continue;
            JsonObject o = GSON.toJsonTree(s).getAsJsonObject();
            o.addProperty(field, count.applyAsInt(s));
            list.add(o);
        }
        return list;
    }

    /** Capacity minus cars parked there (not on the road) minus open orders that will return there. */
    private int freeSeats(Shop s) {
        int used = 0;
        for (Car c : data.cars) if (c.ShopId.equals(s.ShopId) && (c.order == null || c.order.OrderStatus == 10)) used++;
        for (Order o : orders)
            if (o.ReturnShopId.equals(s.ShopId) && (o.OrderStatus == 20 || o.OrderStatus == 10 && !o.ReturnShopId.equals(o.PickupShopId))) used++;
        return s.NumberOfCars - used;
    }

    private List<JsonObject> returnShops(Req r) {
        if (shop(r.param("shopId")) == null) throw new Fail("网点不存在");
        return shops("AvailableCarSeats", this::freeSeats);
    }

    private List<JsonObject> searchCars(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (Car c : freeCars(r.param("shopId"))) list.add(carJson(c));
        return list;
    }

    private static JsonObject carJson(Car c) {
        JsonObject o = GSON.toJsonTree(c).getAsJsonObject();
        o.addProperty("BatteryMileage", c.range());
        return o;
    }

    private List<Insurance> insurances(String shopId) {
        List<Insurance> list = new ArrayList<>();
        for (Insurance i : data.insurances) if (i.ShopID.isEmpty() || i.ShopID.equals(shopId)) list.add(i);
        return list;
    }

    private List<Pack> packages(String shopId, String carClassId) {
        List<Pack> list = new ArrayList<>();
        for (Pack p : data.packages)
            if ((p.ShopId.isEmpty() || p.ShopId.equals(shopId)) && p.CarClassId.equals(carClassId)) list.add(p);
        return list;
    }

    private List<JsonObject> carInfo(Req r) {
        JsonArray in = GSON.fromJson(r.body, JsonArray.class);
        if (in == null) throw new Fail("参数错误");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : in) {
            String vin = e.getAsJsonObject().get("Vin").getAsString();
            Car c = null;
            for (Car x : data.cars) if (x.VIN.equals(vin)) c = x;
            if (c == null) throw new Fail("未找到车辆 " + vin);
            JsonObject o = new JsonObject();
            o.addProperty("VinNum", c.VIN);
            o.addProperty("Soc", c.Battery);
            o.addProperty("MileageSum", c.range());
            // DataTime is always the moment of the call. Soc and MileageSum come from the stored
            // Battery and EnduranceMileage, not from a reading taken from the car.
            o.addProperty("DataTime", time(System.currentTimeMillis()));
            list.add(o);
        }
        return list;
    }

    // ---- orders ----

    private static boolean isOpen(Order o) { return o.OrderStatus == 10 || o.OrderStatus == 20 || o.OrderStatus == 30; }

    private Order orderById(String id) {
        for (Order o : orders) if (o.Id.equals(id)) return o;
        return null;
    }

    private Order order(Req r, String id) {
        Order o = orderById(id);
        if (o == null || !o.UserId.equals(r.user.UserId)) throw new Fail("订单不存在");
        return o;
    }

    private Order openOrder(User u) {
        for (int i = orders.size() - 1; i >= 0; i--)
            if (orders.get(i).UserId.equals(u.UserId) && isOpen(orders.get(i))) return orders.get(i);
        return null;
    }

    private void setReturnShop(Order o, Shop s) {
        boolean ownSeat = o.OrderStatus != 20 && s.ShopId.equals(o.PickupShopId); // the car still parks there
        if (!ownSeat && !s.ShopId.equals(o.ReturnShopId) && freeSeats(s) <= 0) throw new Fail("该网点没有空余车位");
        o.ReturnShopId = s.ShopId;
        o.ReturnShopName = s.ShopName;
        o.ReturnAddress = s.Address;
        o.ReturnLatitude = s.Latitude;
        o.ReturnLongitude = s.Longitude;
    }

    private Order createOrder(Req r) {
        User u = r.user;
        if (!verified(u)) throw new Fail("请先完成实名认证");
        if (openOrder(u) != null) throw new Fail("您有未完成的订单");
        Car c = car(r.param("carId"));
        Shop s = shop(r.param("pickupShopId"));
        if (c == null || s == null || !c.ShopId.equals(s.ShopId)) throw new Fail("车辆不在该网点");
        if (c.order != null) throw new Fail("车辆已被预订");
        long now = System.currentTimeMillis();
        Order o = new Order();
        o.Id = o.OrderId = id();
        o.OrderNum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + String.format("%04d", orders.size() + 1);
        o.UserId = u.UserId;
        o.created = now;
        o.CreateTime = o.StartTime = time(now);
        o.CarId = c.CarId; o.CarName = c.CarName; o.CarClassId = c.CarClassId; o.VIN = c.VIN; o.CarNum = c.CarNum; o.CarPic = c.CarPic;
        o.priceOfHour = c.PriceOfHour; o.priceOfDay = c.PriceOfDay;
        o.ShopId = o.PickupShopId = s.ShopId; o.ShopName = s.ShopName; o.Address = s.Address;
        o.Latitude = s.Latitude; o.Longitude = s.Longitude;
        if (!r.param("returnShopId").isEmpty()) {
            Shop back = shop(r.param("returnShopId"));
            if (back == null) throw new Fail("还车网点不存在");
            setReturnShop(o, back);
        }
        if (!r.param("insuranceId").isEmpty()) {
            Insurance ins = null;
            for (Insurance i : insurances(s.ShopId)) if (i.Id.equals(r.param("insuranceId"))) ins = i;
            if (ins == null) throw new Fail("保险不存在");
            o.InsuranceId = ins.Id;
            o.IrreName = ins.Name;
            o.insurancePrice = ins.Price;
        }
        if (!r.param("packageId").isEmpty()) {
            Pack p = null;
            for (Pack x : packages(s.ShopId, c.CarClassId)) if (x.Id.equals(r.param("packageId"))) p = x;
            if (p == null) throw new Fail("套餐不存在");
            o.RentCarPackage = p.Id;
            o.PackageName = p.Name;
            o.PackagePrice = p.Price;
            o.TimeHour = p.TimeHour == null ? 0 : p.TimeHour;
            o.Mileage = p.Mileage == null ? 0 : p.Mileage;
            o.OverstepPrice = p.OverstepPrice == null ? 0 : p.OverstepPrice;
        }
        o.OrderStatus = 10;
        c.order = o;
        orders.add(o);
        return o;
    }

    private JsonObject detail(Order o) {
        long now = System.currentTimeMillis();
        JsonObject j = GSON.toJsonTree(o).getAsJsonObject();
        Car c = car(o.CarId);
        j.addProperty("DateOpen", o.OrderStatus == 10 ? Math.max(0, o.created + FREE_WAIT - now)
                : o.OrderStatus == 20 ? Math.max(1, now - o.opened) : 0);
        j.addProperty("YuOpen", o.OrderStatus == 20 ? Math.max(0, o.opened + FREE_RETURN - now) : 0);
        j.addProperty("Battery", c.Battery);
        j.addProperty("BatteryMileage", c.range());
        j.addProperty("EnduranceMileage", c.EnduranceMileage);
        return j;
    }

    private List<JsonObject> history(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) if (orders.get(i).UserId.equals(r.user.UserId)) list.add(detail(orders.get(i)));
        return page(r, list);
    }

    private JsonObject openDoor(Req r) {
        Order o = order(r, r.param("orderId"));
        long now = System.currentTimeMillis();
        if (o.OrderStatus == 10) {
            o.OrderStatus = 20;
            o.opened = now;
            o.ActualStartTime = time(now);
        } else if (o.OrderStatus != 20) throw new Fail("订单状态不允许开门");
        JsonObject j = new JsonObject();
        j.addProperty("mesg", "开门成功");
        j.addProperty("minNow", Math.max(1, now - o.opened));
        j.addProperty("yuMin", Math.max(0, o.opened + FREE_RETURN - now));
        return j;
    }

    private JsonObject tboxInfo(Req r) {
        Order o = order(r, r.param("orderId"));
        if (o.OrderStatus != 10 && o.OrderStatus != 20) throw new Fail("订单状态不允许用车");
        JsonObject j = GSON.toJsonTree(tbox(o.VIN)).getAsJsonObject();
        j.addProperty("CarNum", o.CarNum);
        j.addProperty("CarClassId", o.CarClassId);
        return j;
    }

    /** Hourly: whole hours (at least one), capped by the day price per started day; package: its price plus overtime. */
    static void settle(Order o, long now) {
        if (o.opened == 0) { o.OrderMoney = o.Price = o.serviceMoney = 0; return; }
        long hours = Math.max(1, (now - o.opened + 60 * MINUTE - 1) / (60 * MINUTE));
        double base = o.RentCarPackage.isEmpty()
                ? Math.min(hours * o.priceOfHour, (hours + 23) / 24 * o.priceOfDay)
                : o.PackagePrice + o.OverstepPrice * Math.max(0, hours - Math.ceil(o.TimeHour));
        o.serviceMoney = o.insurancePrice;
        o.OrderMoney = o.Price = base + o.insurancePrice;
    }

    private void release(Order o, String shopId) {
        Car c = car(o.CarId);
        c.order = null;
        c.ShopId = shopId;
        // Simulates battery use: one point per whole ten minutes since the door opened, never
        // below 5. For example, 80 with 45 minutes of use gives 80 - 4 = 76.
        if (o.opened > 0) c.Battery = Math.max(5, c.Battery - (System.currentTimeMillis() - o.opened) / (10 * MINUTE));
    }

    private Object endOrder(Req r) {
        Order o = order(r, r.param("orderId"));
        if (o.OrderStatus != 10 && o.OrderStatus != 20) throw new Fail("订单状态不允许还车");
        long now = System.currentTimeMillis();
        o.ActualEndTime = time(now);
        settle(o, now);
        o.OrderStatus = 30;
        release(o, o.ReturnShopId.isEmpty() ? o.PickupShopId : o.ReturnShopId);
        return null;
    }

    private Object cancelOrder(Req r) {
        Order o = order(r, r.param("orderId"));
        if (o.OrderStatus == 20 && System.currentTimeMillis() - o.opened > FREE_RETURN) throw new Fail("已超过免费还车时间");
        if (o.OrderStatus != 10 && o.OrderStatus != 20) throw new Fail("订单状态不允许取消");
        if (o.OrderStatus == 20) o.ActualEndTime = time(System.currentTimeMillis());
        o.OrderStatus = 0;
        o.OrderMoney = o.Price = o.serviceMoney = 0;
        release(o, o.PickupShopId);
        return null;
    }

    private Order prePay(Req r) {
        Order o = order(r, r.param("orderId"));
        if (o.OrderStatus != 30 && o.OrderStatus != 40) throw new Fail("订单尚未结束");
        return o;
    }

    private Object evaluate(Req r) {
        Order o = order(r, r.param("orderId"));
        String text = r.param("evaluation");
        if (o.OrderStatus != 40) throw new Fail("订单未完成");
        if (!text.equals("好") && !text.equals("差")) throw new Fail("评价内容错误");
        o.Evaluation = text;
        return null;
    }

    private Object changeReturnShop(Req r) {
        Order o = order(r, r.param("orderId"));
        if (o.OrderStatus != 10 && o.OrderStatus != 20) throw new Fail("订单状态不允许修改");
        Shop s = shop(r.param("shopId"));
        if (s == null) throw new Fail("网点不存在");
        setReturnShop(o, s);
        return null;
    }

    // ---- wallet ----

    private Flow flow(User u, String orderId, String name, double money) {
        Flow f = new Flow();
        f.UserId = u.UserId;
        f.BalancesId = id();
        f.OrderId = orderId;
        f.PayName = name;
        f.PaymentAccount = name.equals("订单支付") ? "钱包" : "";
        f.OutTradeNo = tradeNo();
        f.Remark = name;
        f.Money = money;
        return f;
    }

    private JsonObject wallet(Req r) {
        JsonObject j = new JsonObject();
        j.addProperty("Money", r.user.Money);
        j.addProperty("Deposit", r.user.Deposit);
        j.addProperty("NeedMoney", data.NeedMoney);
        j.addProperty("SubMoney", 0);
        j.addProperty("Status", r.user.Deposit >= data.NeedMoney);
        return j;
    }

    private List<Flow> costFlow(Req r) {
        List<Flow> list = new ArrayList<>();
        for (int i = r.user.flow.size() - 1; i >= 0; i--) list.add(r.user.flow.get(i));
        return page(r, list);
    }

    /** The page asked for by pageIndex (from 1) and pageSize; the whole list when no page size is given. */
    private static <T> List<T> page(Req r, List<T> list) {
        int size = num(r.param("pageSize"));
        long from = (long) (Math.max(1, num(r.param("pageIndex"))) - 1) * size;
        if (size <= 0) return list;
        return new ArrayList<>(list.subList((int) Math.min(from, list.size()), (int) Math.min(from + size, list.size())));
    }

    private double invoiceable(User u) {
        double paid = 0;
        for (Order o : orders) if (o.UserId.equals(u.UserId) && o.OrderStatus == 40) paid += o.OrderMoney;
        return Math.round((paid - u.invoiced) * 100) / 100.0;
    }

    private Object invoice(Req r) {
        String name = r.param("PurName");
        if (name.isEmpty() || name.equals("null")) throw new Fail("请输入发票抬头");
        double amount = money(r.param("ActualAmount"));
        if (amount <= 0) throw new Fail("开票金额不正确");
        if (amount > invoiceable(r.user) + 1e-9) throw new Fail("开票金额不能大于可开票金额");
        r.user.invoiced += amount;
        // No invoice is produced: the request is printed and only the invoiced total grows, which
        // lowers what invoiceable reports next time.
        System.out.println("[invoice] user " + r.user.UserId + ": " + amount + " 元, 抬头 " + name);
        return null;
    }

    /** Alipay / WeChat: the payment gets a trade number and stays pending; nothing here completes it. */
    private Object payment(Req r, String channel) {
        String type = r.param("rechargType");
        double money = money(r.param("money"));
        if (!type.equals("YE") && !type.equals("YJ") && !type.equals("DD")) throw new Fail("充值类型错误");
        if (money <= 0) throw new Fail("金额必须大于0");
        if (type.equals("DD")) {
            Order o = order(r, r.param("orderId"));
            if (o.OrderStatus != 30) throw new Fail("订单不是待支付状态");
            if (Math.abs(o.OrderMoney - money) > 0.005) throw new Fail("支付金额与订单金额不符");
        }
        String tradeNo = tradeNo();
        System.out.println("[pay] " + channel + " " + type + " " + money + " 元 " + tradeNo + ": 待支付");
        JsonObject j = new JsonObject();
        if (channel.equals("支付宝")) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", tradeNo);
            biz.addProperty("total_amount", String.format("%.2f", money));
            biz.addProperty("subject", type);
            // The order string carries no app id or signature, only method, charset, version,
            // timestamp and the business content.
            j.addProperty("Parms", "method=alipay.trade.app.pay&charset=utf-8&version=1.0&timestamp="
                    + time(System.currentTimeMillis()).replace(' ', '+') + "&biz_content=" + biz);
        } else {
            // The app id, partner id and signature are left empty, and prepayid is just the local
            // trade number, so these values cannot complete a payment with the payment service.
            j.addProperty("appid", "");
            j.addProperty("partnerid", "");
            j.addProperty("prepayid", tradeNo);
            j.addProperty("package", "Sign=WXPay");
            j.addProperty("noncestr", id());
            j.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            j.addProperty("sign", "");
        }
        return j;
    }

    private Object walletPay(Req r) {
        Order o = order(r, r.param("orderId"));
        User u = r.user;
        if (o.OrderStatus != 30) throw new Fail("订单不是待支付状态");
        if (u.Money + 1e-9 < o.OrderMoney) throw new Fail("余额不足");
        u.Money = Math.round((u.Money - o.OrderMoney) * 100) / 100.0;
        o.OrderStatus = 40;
        o.PayWay = 3; // wallet
        u.flow.add(flow(u, o.Id, "订单支付", -o.OrderMoney));
        return null;
    }

    // ---- helpers ----

    private static int num(String v) {
        try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) { return 0; }
    }

    private static double money(String v) {
        try { return Double.parseDouble(v.trim()); } catch (NumberFormatException e) { throw new Fail("金额格式不正确"); }
    }

    static String id() { return Long.toHexString(RND.nextLong() | Long.MIN_VALUE) + Long.toHexString(RND.nextLong() | Long.MIN_VALUE); }

    private static String tradeNo() { return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", RND.nextInt(1_000_000)); }

    static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }
}
