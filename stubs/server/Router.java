// Stand-in for the app's backend server (https://api.service.example/), for local runs and tests.
// Routes each path of app/network/ApiService.java to its work on the State and builds the beans the app reads.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import server.BackendServer.Part;
import server.BackendServer.Request;
import server.State.Device;
import server.State.FoodDto;
import server.State.Key;
import server.State.Order;
import server.State.Recipe;
import server.State.Step;
import server.State.User;

final class Router {

    /** The envelope BaseResponse reads: code, msg, data, token, total, pages, maxId. */
    static final class Reply {
        int httpStatus = 200;
        int code = 200;
        String msg = "success";
        Object data;
        String token;
        int total;
        int pages;
        int maxId;

        Reply(Object data) {
            this.data = data;
        }

        static Reply error(int code, String msg, Object data) {
            Reply reply = new Reply(data);
            reply.code = code;
            reply.msg = msg;
            return reply;
        }

        String toJson(Gson gson) {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", code);
            envelope.addProperty("msg", msg);
            if (data != null) {
                envelope.add("data", gson.toJsonTree(data));
            }
            envelope.addProperty("token", token);
            envelope.addProperty("total", total);
            envelope.addProperty("pages", pages);
            envelope.addProperty("maxId", maxId);
            return gson.toJson(envelope);
        }
    }

    /** A business error: HTTP 200 (unless set) with this code, a readable msg and optional data. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final Object data;
        int httpStatus = 200;

        ApiError(int code, String msg) {
            this(code, msg, null);
        }

        ApiError(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");
    private static final Map<String, Double> UNIT_GRAMS = new HashMap<>();
    static {
        for (String unit : new String[] {"", "g", "克", "ml", "毫升"}) {
            UNIT_GRAMS.put(unit, 1.0);
        }
        for (String unit : new String[] {"kg", "千克", "公斤", "l", "升"}) {
            UNIT_GRAMS.put(unit, 1000.0);
        }
        UNIT_GRAMS.put("斤", 500.0);
        UNIT_GRAMS.put("两", 50.0);
    }
    private static final Comparator<Recipe> NEWEST =
            Comparator.comparing((Recipe recipe) -> recipe.createTime).thenComparingInt(recipe -> recipe.id).reversed();

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final State s;

    Router(State state) {
        this.s = state;
    }

    synchronized Reply handle(Request r) {
        try {
            Object out = route(r);
            return out instanceof Reply ? (Reply) out : new Reply(out);
        } catch (ApiError e) {
            Reply reply = Reply.error(e.code, e.getMessage(), e.data);
            reply.httpStatus = e.httpStatus;
            return reply;
        }
    }

    private Object route(Request r) {
        JsonObject b = r.body;
        switch (r.key) {
            // accounts
            case "POST app/login": return login(b);
            case "POST app/login/third": return loginThird(b);
            case "POST app/register": return register(b);
            case "POST app/forget/pass": return forgetPassword(b);
            case "POST app/modify/pass": return modifyPassword(user(r), b);
            case "POST app/account/login/off": return logOff(user(r), b);
            case "POST app/family/update": return updateFamily(user(r), b);
            case "POST app/family/update/avatar": return updateAvatar(user(r), b);
            case "POST app/file/upload": return upload(r);
            case "GET app/msm/getMsg": return sendCode(r);
            case "POST app/account/bind/phone": return bindPhone(user(r), b);
            case "POST app/account/unBind/phone": return unbindThird(user(r), b);
            case "POST app/account/bind/account": return bindThird(user(r), b);
            case "GET app/account/third/status": return thirdStatus(user(r));
            case "POST app/account/change/phone": return changePhone(user(r), b);
            case "POST app/account/change/phone/confirm": return confirmChangePhone(user(r), b);
            case "POST app/account/bind/confirm": return confirmBind(user(r), b);
            // scales
            case "POST app/device/bind": return bindDevice(user(r), b);
            case "POST app/device/unbind": return unbindDevice(user(r), b);
            case "POST app/device/page": return page(user(r).devices, b, device -> device);
            case "POST app/app/update/checked": return checkVersion(b);
            // drafts and the user's own recipes
            case "POST app/book/make/draft": return saveDraft(user(r), b);
            case "GET app/book/make/draft/detail/{id}": return draft(user(r), r.id);
            case "POST app/book/make/draft/page": return draftPage(user(r), b, r.baseUrl);
            case "GET app/book/make/draft/delete/{id}": return deleteDraft(user(r), r.id);
            case "POST app/book/make/upload": return uploadRecipe(user(r), b);
            case "POST app/book/myBoosks": return myRecipes(user(r), b, r.baseUrl);
            case "GET app/book/myBoosk/{id}": return myRecipe(user(r), r.id, r.baseUrl);
            case "GET app/book/delete/{id}": return deleteRecipe(user(r), r.id);
            case "GET app/mine/statics": return statistics(user(r));
            // recipes
            case "GET app/book/type/querySimpleP": return categories(r.baseUrl);
            case "POST app/book/new/page": return recipePage(sorted(published(), NEWEST), b, r);
            case "POST app/book/hot/page": return recipePage(sorted(published(), Comparator.comparingInt(
                    (Recipe recipe) -> recipe.browseNums + recipe.colletedNums).reversed().thenComparing(NEWEST)), b, r);
            case "POST app/book/search/bytype": return searchByType(b, r);
            case "POST app/user/book/search/byName": return searchByName(b, r);
            case "GET app/book/queryBook/{id}": return recipeDetail(r);
            case "GET app/book/nutrion/analysis/{id}": return analysis(recipe(r.id, null));
            case "POST app/book/make/adviceFood": return adviceFoods(b, optionalUser(r));
            // the user's lists
            case "POST app/user/book/collect/page": return recipePage(recipes(user(r).collected), b, r);
            case "GET app/user/book/collect/{id}": return collect(user(r), r.id);
            case "GET app/user/book/collect/cancel/{id}": return cancelCollect(user(r), r.id);
            case "POST app/user/book/review/page": return recipePage(recipes(user(r).viewed), b, r);
            case "GET app/user/book/review/clear": user(r).viewed.clear(); return true;
            case "GET app/user/book/search/history": return searchHistory(optionalUser(r));
            case "GET app/user/book/search/history/clear": user(r).searches.clear(); return true;
            case "POST app/user/buy/book/page": return recipePage(recipes(user(r).bought), b, r);
            case "POST app/order/place": return placeOrder(user(r), b);
            // foods
            case "GET app/food/queryP": return foodClasses(r.baseUrl);
            case "POST app/food/page/type": return foodPage(b, r.baseUrl);
            case "POST app/food/list/byName": return searchFoods(b, r.baseUrl);
            case "GET app/food/detail/{id}": return foodDetail(r.id, r.baseUrl);
            case "POST app/food/nutrs": return foodNutrients(b, r.baseUrl);
            // diet diary
            case "POST app/diet/record/list": return dietRecords(user(r), b);
            case "GET app/diet/food/unit/{id}": return unitNutrition(r.id, r.baseUrl);
            case "POST app/diet/record/update": return updateDietFood(user(r), b);
            case "GET app/diet/record/delete/{id}": return s.dietFoods.remove(dietFood(user(r), r.id));
            case "POST app/diet/food/page": return dietFoodPage(num(b, "listType", 0) == 0 ? optionalUser(r) : user(r), b, r.baseUrl);
            case "GET app/diet/food/custom/delete/{id}": return customFoods(user(r)).removeIf(food -> food.get("id").getAsInt() == r.id);
            case "POST app/diet/record/save": return saveDietFoods(user(r), b);
            case "POST app/diet/food/custom/add": return addCustomFood(user(r), b);
            case "POST app/diet/history/page": return page(dietHistory(user(r)), b, day -> day);
            case "GET app/food/rank/types": return s.foodRanks;
            case "POST app/food/rank/page": return rankPage(b, r.baseUrl);
            case "GET app/food/search/history": return foodSearchHistory(optionalUser(r));
            case "GET app/food/search/history/clear": s.foodSearches.remove(user(r).id); return true;
            case "POST app/food/search/page": return foodSearchPage(b, optionalUser(r), r.baseUrl);
            // feedback
            case "POST app/advice/add": return addFeedback("advice", optionalUser(r), b);
            case "POST app/user/search/feedback": return addFeedback("search", optionalUser(r), b);
            default:
                ApiError error = new ApiError(404, "no such endpoint: " + r.key);
                error.httpStatus = 404;
                throw error;
        }
    }

    // ---- request helpers

    private static String str(JsonObject b, String key) {
        JsonElement value = b.get(key);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    private static int num(JsonObject b, String key, int fallback) {
        try {
            String value = str(b, key);
            return value == null ? fallback : (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String need(JsonObject b, String key, String message) {
        String value = str(b, key);
        if (blank(value)) {
            throw new ApiError(400, message);
        }
        return value.trim();
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static JsonObject obj(JsonObject b, String key) {
        JsonElement value = b.get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray array(JsonObject b, String key) {
        JsonElement value = b.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private User user(Request r) {
        if (r.token == null) {
            throw new ApiError(401, "请先登录");
        }
        User user = s.tokens.get(r.token);
        if (user == null) {
            throw new ApiError(401, "登录已失效，请重新登录");
        }
        return user;
    }

    private User optionalUser(Request r) {
        return r.token == null ? null : s.tokens.get(r.token);
    }

    /** One page of the list (page 1-based; past the end gives []), each item turned into its bean. */
    private static <T> Reply page(List<T> all, JsonObject b, Function<T, ?> toBean) {
        int page = Math.max(1, num(b, "page", 1));
        int size = num(b, "size", 10) > 0 ? num(b, "size", 10) : 10;
        List<Object> items = new ArrayList<>();
        for (long i = (long) (page - 1) * size; i < Math.min(all.size(), (long) page * size); i++) {
            items.add(toBean.apply(all.get((int) i)));
        }
        Reply reply = new Reply(items);
        reply.total = all.size();
        reply.pages = (all.size() + size - 1) / size;
        return reply;
    }

    private static String url(String baseUrl, String ref) {
        if (blank(ref)) {
            return null;
        }
        return ref.startsWith("http://") || ref.startsWith("https://") ? ref : baseUrl + "files/" + ref;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    // ---- accounts

    private User newUser() {
        User user = new User();
        user.id = s.nextId();
        user.userCode = "U" + user.id;
        user.registerTime = State.now();
        s.users.put(user.id, user);
        return user;
    }

    private Reply signedIn(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, user);
        Reply reply = new Reply(user);
        reply.token = token;
        return reply;
    }

    private Object register(JsonObject b) {
        String phone = need(b, "username", "请输入手机号");
        String password = need(b, "password", "请输入密码");
        if (s.userByPhone(phone) != null) {
            throw new ApiError(400, "该手机号已注册");
        }
        if (!s.checkCode(phone, str(b, "captcha"))) {
            throw new ApiError(400, "验证码错误");
        }
        User user = newUser();
        user.bindPhone = phone;
        user.nickName = phone.length() >= 7 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone;
        user.passwordHash = State.hash(password);
        return signedIn(user);
    }

    private Object login(JsonObject b) {
        String phone = str(b, "username") != null ? str(b, "username") : str(b, "account");
        String password = str(b, "password");
        User user = s.userByPhone(phone);
        if (user == null || password == null || user.passwordHash == null || !user.passwordHash.equals(State.hash(password))) {
            throw new ApiError(400, "账号或密码错误");
        }
        return signedIn(user);
    }

    private Object loginThird(JsonObject b) {
        int loginWay = num(b, "loginWay", 0);
        String openId = !blank(str(b, "openId")) ? str(b, "openId") : need(b, "code", "缺少第三方授权信息");
        User user = s.userByThird(loginWay, openId);
        if (user == null) {
            user = newUser();
            user.thirdIds.put(loginWay, openId);
            user.openId = openId;
            user.nickName = blank(str(b, "nickName")) ? "用户" + user.id : str(b, "nickName");
            user.thirdAvatar = str(b, "thirdAvater");
            user.avatar = user.thirdAvatar;
            setSex(user, num(b, "sex", 0));
        }
        return signedIn(user);
    }

    private static void setSex(User user, int sex) {
        user.sex = sex;
        user.sexDesc = sex == 1 ? "男" : sex == 2 ? "女" : "未知";
    }

    private Object forgetPassword(JsonObject b) {
        String phone = need(b, "username", "请输入手机号");
        String password = need(b, "newPassword", "请输入新密码");
        if (!password.equals(str(b, "againPassword"))) {
            throw new ApiError(400, "两次输入的密码不一致");
        }
        User user = s.userByPhone(phone);
        if (user == null) {
            throw new ApiError(404, "该手机号未注册");
        }
        if (!s.checkCode(phone, str(b, "captcha"))) {
            throw new ApiError(400, "验证码错误");
        }
        user.passwordHash = State.hash(password);
        return "密码已重置";
    }

    private Object modifyPassword(User user, JsonObject b) {
        String password = need(b, "newPassword", "请输入新密码");
        String old = str(b, "password");
        if (user.passwordHash != null && (old == null || !user.passwordHash.equals(State.hash(old)))) {
            throw new ApiError(400, "原密码错误");
        }
        if (!password.equals(str(b, "againPassword"))) {
            throw new ApiError(400, "两次输入的密码不一致");
        }
        user.passwordHash = State.hash(password);
        return "密码修改成功";
    }

    private Object logOff(User user, JsonObject b) {
        if (!s.checkCode(user.bindPhone == null ? "" : user.bindPhone, str(b, "captcha"))) {
            throw new ApiError(400, "验证码错误");
        }
        s.users.remove(user.id);
        s.tokens.values().removeIf(owner -> owner == user);
        s.recipes.values().removeIf(recipe -> recipe.authorId == user.id);
        return true;
    }

    private Object updateFamily(User user, JsonObject b) {
        if (num(b, "userId", user.id) != user.id) {
            throw new ApiError(400, "只能修改自己的资料");
        }
        if (b.has("nickName")) {
            user.nickName = str(b, "nickName");
        }
        if (b.has("birthDay")) {
            user.birthDay = str(b, "birthDay");
            try {
                user.age = Period.between(LocalDate.parse(user.birthDay), LocalDate.now()).getYears();
            } catch (DateTimeParseException | NullPointerException e) {
                user.age = 0;
            }
        }
        if (b.has("sex")) {
            setSex(user, num(b, "sex", 0));
        }
        if (b.has("remark")) {
            user.remark = str(b, "remark");
        }
        user.ifPerfect = blank(user.nickName) ? 0 : 1;
        user.ifPerfectDesc = user.ifPerfect == 1 ? "已完善" : "未完善";
        return "修改成功";
    }

    private Object updateAvatar(User user, JsonObject b) {
        if (num(b, "userId", user.id) != user.id) {
            throw new ApiError(400, "只能修改自己的资料");
        }
        user.thirdAvatar = need(b, "thirdAvatar", "缺少头像地址");
        user.avatar = user.thirdAvatar;
        return "修改成功";
    }

    private Object upload(Request r) {
        user(r);
        Part file = r.parts.get("file");
        for (Part part : r.parts.values()) {
            if (file == null && part.fileName != null) {
                file = part;
            }
        }
        if (file == null || file.data.length == 0) {
            throw new ApiError(400, "缺少文件");
        }
        Part typePart = r.parts.get("fileType");
        String type = typePart == null ? "" : new String(typePart.data, StandardCharsets.UTF_8).replaceAll("[^A-Za-z0-9_-]", "");
        type = type.isEmpty() ? "file" : type;
        Matcher extension = Pattern.compile("\\.[A-Za-z0-9]{1,5}$").matcher(file.fileName == null ? "" : file.fileName);
        String name = type + "/" + UUID.randomUUID().toString().replace("-", "").substring(0, 16)
                + (extension.find() ? extension.group().toLowerCase() : "");
        s.files.put(name, file.data);
        JsonObject bean = new JsonObject();
        bean.addProperty("fileUrl", r.baseUrl + "files/" + name);
        bean.addProperty("fileName", name);
        bean.addProperty("fileType", type);
        bean.addProperty("fileSize", file.data.length);
        return bean;
    }

    private Object sendCode(Request r) {
        String phone = r.query.get("phone");
        if (blank(phone)) {
            throw new ApiError(400, "请输入手机号");
        }
        int sendType;
        try {
            sendType = Integer.parseInt(String.valueOf(r.query.get("sendType")).trim());
        } catch (NumberFormatException e) {
            sendType = 0;
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("phone", phone);
        bean.addProperty("sendType", sendType);
        bean.addProperty("code", s.issueCode(phone.trim(), sendType));
        bean.addProperty("expireSeconds", State.CODE_LIFETIME_SECONDS);
        return bean;
    }

    private Object bindPhone(User user, JsonObject b) {
        String phone = need(b, "username", "请输入手机号");
        if (!s.checkCode(phone, str(b, "captcha"))) {
            throw new ApiError(400, "验证码错误");
        }
        User other = s.userByPhone(phone);
        if (other != null && other != user) {
            throw new ApiError(7038, "该手机号已绑定其他账号", other);
        }
        user.bindPhone = phone;
        return "绑定成功";
    }

    private Object bindThird(User user, JsonObject b) {
        int loginWay = num(b, "loginWay", 0);
        String openId = !blank(str(b, "openId")) ? str(b, "openId") : need(b, "code", "缺少第三方授权信息");
        User other = s.userByThird(loginWay, openId);
        if (other != null && other != user) {
            throw new ApiError(7038, "该第三方账号已绑定其他账号", other);
        }
        user.thirdIds.put(loginWay, openId);
        if (user.openId == null) {
            user.openId = openId;
        }
        return "绑定成功";
    }

    private Object unbindThird(User user, JsonObject b) {
        if (user.thirdIds.remove(num(b, "loginWay", 0)) == null) {
            throw new ApiError(400, "未绑定该第三方账号");
        }
        return "解绑成功";
    }

    private Object thirdStatus(User user) {
        JsonObject bean = new JsonObject();
        boolean wx = user.thirdIds.containsKey(1);
        boolean qq = user.thirdIds.containsKey(2);
        bean.addProperty("wxBindStatus", wx ? 1 : 0);
        bean.addProperty("wxBindStatusDesc", wx ? "已绑定" : "未绑定");
        bean.addProperty("qqBindStatus", qq ? 1 : 0);
        bean.addProperty("qqBindStatusDesc", qq ? "已绑定" : "未绑定");
        return bean;
    }

    private Object changePhone(User user, JsonObject b) {
        String phone = need(b, "username", "请输入手机号");
        if (phone.equals(user.bindPhone)) {
            throw new ApiError(400, "新手机号与当前手机号相同");
        }
        if (!s.checkCode(phone, str(b, "captcha"))) {
            throw new ApiError(400, "验证码错误");
        }
        User other = s.userByPhone(phone);
        if (other != null) {
            user.pendingPhone = phone;   // verified; confirm/change/phone may take it over
            throw new ApiError(7033, "该手机号已绑定其他账号", other);
        }
        user.bindPhone = phone;
        return "修改成功";
    }

    private Object confirmChangePhone(User user, JsonObject b) {
        String phone = need(b, "username", "请输入手机号");
        if (!phone.equals(user.pendingPhone)) {
            throw new ApiError(400, "请先验证新手机号");
        }
        User other = s.userByPhone(phone);
        if (other != null && other != user) {
            other.bindPhone = null;
        }
        user.bindPhone = phone;
        user.pendingPhone = null;
        return "修改成功";
    }

    private Object confirmBind(User user, JsonObject b) {
        String openId = need(b, "openId", "缺少第三方账号");
        User owner = s.userByPhone(need(b, "username", "请输入手机号"));
        if (owner == null) {
            throw new ApiError(404, "该手机号未注册");
        }
        for (User holder : s.users.values()) {
            for (Map.Entry<Integer, String> binding : holder.thirdIds.entrySet()) {
                if (openId.equals(binding.getValue())) {
                    holder.thirdIds.remove(binding.getKey());
                    owner.thirdIds.put(binding.getKey(), openId);
                    return "绑定成功";
                }
            }
        }
        throw new ApiError(404, "未找到该第三方账号");
    }

    // ---- scales and version

    private Object bindDevice(User user, JsonObject b) {
        String address = need(b, "productBleAddress", "缺少设备地址");
        String name = blank(str(b, "deviceName")) ? "厨房秤" : str(b, "deviceName");
        for (User holder : s.users.values()) {
            for (Device device : holder.devices) {
                if (address.equalsIgnoreCase(device.productBleAddress)) {
                    if (holder != user) {
                        throw new ApiError(400, "该设备已被其他用户绑定");
                    }
                    device.deviceName = name;
                    return "绑定成功";
                }
            }
        }
        Device device = new Device();
        device.id = s.nextId();
        device.userId = user.id;
        device.deviceName = name;
        device.productBleAddress = address;
        device.createTime = State.now();
        user.devices.add(0, device);
        return "绑定成功";
    }

    private Object unbindDevice(User user, JsonObject b) {
        String address = need(b, "productBleAddress", "缺少设备地址");
        if (!user.devices.removeIf(device -> address.equalsIgnoreCase(device.productBleAddress))) {
            throw new ApiError(404, "设备未绑定");
        }
        return "解绑成功";
    }

    private Object checkVersion(JsonObject b) {
        JsonObject bean = s.version.deepCopy();
        long current;
        try {
            current = Long.parseLong(String.valueOf(str(b, "currentVersion")).replaceAll("\\.0+$", ""));
        } catch (NumberFormatException e) {
            current = 0;
        }
        bean.addProperty("ifUpdate", current < bean.get("versionCode").getAsLong() ? 1 : 0);
        return bean;
    }

    // ---- recipes

    private List<Recipe> published() {
        return s.recipes.values().stream().filter(recipe -> recipe.checkStatus == 1).collect(Collectors.toList());
    }

    private static List<Recipe> sorted(List<Recipe> recipes, Comparator<Recipe> order) {
        recipes.sort(order);
        return recipes;
    }

    /** The recipes with these ids, in that order, skipping deleted ones. */
    private List<Recipe> recipes(List<Integer> ids) {
        return ids.stream().map(s.recipes::get).filter(recipe -> recipe != null).collect(Collectors.toList());
    }

    /** A published recipe, or the user's own one; else 404. */
    private Recipe recipe(int id, User user) {
        Recipe recipe = s.recipes.get(id);
        if (recipe == null || (recipe.checkStatus != 1 && (user == null || recipe.authorId != user.id))) {
            throw new ApiError(404, "菜谱不存在");
        }
        return recipe;
    }

    private Reply recipePage(List<Recipe> recipes, JsonObject b, Request r) {
        User user = optionalUser(r);
        return page(recipes, b, recipe -> cookbook(recipe, user, r.baseUrl));
    }

    /** The app's CookbookBean. */
    private JsonObject cookbook(Recipe recipe, User user, String baseUrl) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", recipe.id);
        bean.addProperty("cookName", recipe.cookName);
        bean.addProperty("cookBrief", recipe.cookBrief);
        bean.addProperty("cookResuourceUrl", url(baseUrl, recipe.image));
        bean.addProperty("cookTypeId", recipe.cookTypeId);
        bean.addProperty("cookTypeName", s.typeName(recipe.cookTypeId));
        User author = s.users.get(recipe.authorId);
        bean.addProperty("cookAuthorId", recipe.authorId);
        bean.addProperty("cookAuthorName", author != null ? author.nickName : s.author.get("name").getAsString());
        bean.addProperty("cookAuthorAvatar", author != null ? author.thirdAvatar : url(baseUrl, s.author.get("avatar").getAsString()));
        bean.addProperty("browseNums", recipe.browseNums);
        bean.addProperty("colletedNums", recipe.colletedNums);
        bean.addProperty("studyNums", recipe.studyNums);
        boolean collected = user != null && user.collected.contains(recipe.id);
        bean.addProperty("ifCollected", collected ? 1 : 0);
        bean.addProperty("ifCollectedDesc", collected ? "已收藏" : "未收藏");
        bean.addProperty("ifCharge", recipe.ifCharge);
        bean.addProperty("checkStatus", recipe.checkStatus);
        bean.addProperty("checkStatusDesc", checkStatusDesc(recipe.checkStatus));
        bean.addProperty("createTime", recipe.createTime);
        return bean;
    }

    private static String checkStatusDesc(int checkStatus) {
        return checkStatus == 1 ? "已通过" : checkStatus == 2 ? "未通过" : "审核中";
    }

    /** The app's DishesInfo: baseDto, courseDtos, foodDtos, nutrs. */
    private JsonObject dishesInfo(Recipe recipe, User user, String baseUrl) {
        JsonObject base = new JsonObject();
        String image = url(baseUrl, recipe.image);
        base.addProperty("id", recipe.id);
        base.addProperty("warehouseId", recipe.id);
        base.addProperty("cookName", recipe.cookName);
        base.addProperty("cookBrief", recipe.cookBrief);
        base.addProperty("cookDifficulty", recipe.cookDifficulty);
        base.addProperty("cookTime", recipe.cookTime);
        base.addProperty("cookResuourceType", 1);
        base.addProperty("cookResuourceTypeDesc", "图片");
        base.addProperty("cookResuourceUrl", image);
        base.addProperty("photoPath", image);
        base.addProperty("thumbPath", image);
        base.addProperty("originalPhotoPath", image);
        base.addProperty("cookTypeId", recipe.cookTypeId);
        base.addProperty("cookTypeName", s.typeName(recipe.cookTypeId));
        base.addProperty("cookTypeParentId", s.parentId(recipe.cookTypeId));
        base.addProperty("createTime", recipe.createTime);
        base.addProperty("checkStatus", recipe.checkStatus);
        base.addProperty("checkStatusDesc", checkStatusDesc(recipe.checkStatus));
        base.addProperty("ifCharge", recipe.ifCharge);
        base.addProperty("ifChargeDesc", recipe.ifCharge == 1 ? "收费" : "免费");
        base.addProperty("chargeAmount", recipe.chargeAmount);
        boolean bought = user != null && (user.bought.contains(recipe.id) || recipe.authorId == user.id);
        base.addProperty("ifBuy", bought ? 1 : 0);
        base.addProperty("ifBuyDesc", bought ? "已购买" : "未购买");
        base.addProperty("remark", recipe.remark);
        JsonArray steps = new JsonArray();
        for (Step step : recipe.steps) {
            JsonObject item = gson.toJsonTree(step).getAsJsonObject();
            item.addProperty("courseResuourceUrl", url(baseUrl, step.courseResuourceUrl));
            steps.add(item);
        }
        JsonObject info = new JsonObject();
        info.add("baseDto", base);
        info.add("courseDtos", steps);
        info.add("foodDtos", gson.toJsonTree(recipe.foods));
        info.add("nutrs", nutrs(totals(recipe)));
        return info;
    }

    private Object categories(String baseUrl) {
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject category : s.categories) {
            JsonObject bean = categoryBean(category, 0, baseUrl);
            JsonArray subTypes = new JsonArray();
            for (JsonElement sub : category.getAsJsonArray("subTypes")) {
                subTypes.add(categoryBean(sub.getAsJsonObject(), category.get("id").getAsInt(), baseUrl));
            }
            bean.add("subTypes", subTypes);
            beans.add(bean);
        }
        return beans;
    }

    private static JsonObject categoryBean(JsonObject category, int parentId, String baseUrl) {
        JsonObject bean = new JsonObject();
        bean.add("id", category.get("id"));
        bean.add("typeName", category.get("typeName"));
        bean.addProperty("iconUrl", url(baseUrl, category.get("icon").getAsString()));
        bean.addProperty("parentId", parentId);
        return bean;
    }

    /** searchType: 0 newest, 1 most browsed, 2 most collected, 3 most learned; matches the type or its sub-types. */
    private Object searchByType(JsonObject b, Request r) {
        int typeId = num(b, "cookTypeId", 0);
        int searchType = num(b, "searchType", 0);
        Comparator<Recipe> order = searchType == 1 ? Comparator.comparingInt((Recipe recipe) -> recipe.browseNums)
                : searchType == 2 ? Comparator.comparingInt((Recipe recipe) -> recipe.colletedNums)
                : searchType == 3 ? Comparator.comparingInt((Recipe recipe) -> recipe.studyNums)
                : null;
        List<Recipe> found = published().stream()
                .filter(recipe -> typeId == 0 || recipe.cookTypeId == typeId || s.parentId(recipe.cookTypeId) == typeId
                        || mealRecipe(typeId, recipe))
                .collect(Collectors.toList());
        return recipePage(sorted(found, order == null ? NEWEST : order.reversed().thenComparing(NEWEST)), b, r);
    }

    /** Name search; maxId pins the result set across pages (every item carries it). Page 1 records the keyword. */
    private Object searchByName(JsonObject b, Request r) {
        String name = blank(str(b, "name")) ? "" : str(b, "name").trim();
        String lower = name.toLowerCase();
        int maxId = num(b, "maxId", 0);
        User user = optionalUser(r);
        if (num(b, "page", 1) <= 1 && !name.isEmpty()) {
            recordSearch(user, name);
        }
        int anchor = maxId > 0 ? maxId : s.recipes.keySet().stream().mapToInt(Integer::intValue).max().orElse(0);
        List<Recipe> found = published().stream()
                .filter(recipe -> recipe.id <= anchor)
                .filter(recipe -> recipe.cookName.toLowerCase().contains(lower)
                        || (recipe.cookBrief != null && recipe.cookBrief.toLowerCase().contains(lower)))
                .collect(Collectors.toList());
        Reply reply = page(sorted(found, NEWEST), b, recipe -> {
            JsonObject bean = cookbook(recipe, user, r.baseUrl);
            bean.addProperty("maxId", anchor);
            return bean;
        });
        reply.maxId = anchor;
        return reply;
    }

    private void recordSearch(User user, String name) {
        Key hot = s.hotKeys.get(name);
        if (hot == null) {
            hot = new Key();
            hot.id = s.hotKeys.size() + 1;
            hot.searchName = name;
            s.hotKeys.put(name, hot);
        }
        hot.searchNums++;
        if (user != null) {
            Key mine = user.searches.stream().filter(key -> key.searchName.equals(name)).findFirst().orElse(null);
            if (mine == null) {
                mine = new Key();
                mine.id = s.nextId();
                mine.searchName = name;
            }
            user.searches.remove(mine);
            mine.searchNums++;
            user.searches.add(0, mine);
        }
    }

    private Object searchHistory(User user) {
        JsonObject bean = new JsonObject();
        bean.add("historyKeys", gson.toJsonTree(user == null ? List.of()
                : user.searches.subList(0, Math.min(10, user.searches.size()))));
        bean.add("hotKeys", gson.toJsonTree(s.hotKeys.values().stream()
                .sorted(Comparator.comparingInt((Key key) -> key.searchNums).reversed())
                .limit(10).collect(Collectors.toList())));
        return bean;
    }

    private Object recipeDetail(Request r) {
        User user = optionalUser(r);
        Recipe recipe = recipe(r.id, user);
        recipe.browseNums++;
        if (user != null) {
            user.viewed.remove(Integer.valueOf(recipe.id));
            user.viewed.add(0, recipe.id);
        }
        return dishesInfo(recipe, user, r.baseUrl);
    }

    private Object collect(User user, int id) {
        Recipe recipe = recipe(id, user);
        if (!user.collected.contains(id)) {
            user.collected.add(0, id);
            recipe.colletedNums++;
        }
        return true;
    }

    private Object cancelCollect(User user, int id) {
        Recipe recipe = s.recipes.get(id);
        if (user.collected.remove(Integer.valueOf(id)) && recipe != null && recipe.colletedNums > 0) {
            recipe.colletedNums--;
        }
        return true;
    }

    private Object placeOrder(User user, JsonObject b) {
        Recipe recipe = recipe(num(b, "cookId", 0), user);
        Order order = new Order();
        order.orderId = "KS" + State.now().replaceAll("\\D", "") + s.nextId();
        order.cookId = recipe.id;
        order.amount = recipe.chargeAmount;
        order.remark = str(b, "remark");
        order.createTime = State.now();
        // Placed unpaid: paying is a pay service's job, which this stand-in doesn't have, so the
        // recipe is not added to the bought list.
        user.orders.add(order);
        return order;
    }

    // ---- nutrition

    private static double grams(FoodDto food) {
        Matcher number = NUMBER.matcher(food.foodWeight == null ? "" : food.foodWeight);
        Double perUnit = UNIT_GRAMS.get(food.foodUntil == null ? "" : food.foodUntil.trim().toLowerCase());
        return number.find() && perUnit != null ? Double.parseDouble(number.group()) * perUnit : 0;
    }

    /** Sum of every nutrient over the recipe's ingredients (known foods, weights in mass units). */
    private Map<String, Double> totals(Recipe recipe) {
        Map<String, Double> totals = new LinkedHashMap<>();
        for (String key : State.NUTRIENTS) {
            totals.put(key, 0.0);
        }
        for (FoodDto item : recipe.foods) {
            JsonObject food = s.foods.containsKey(item.foodId) ? s.foods.get(item.foodId) : s.foodByName(item.foodName);
            if (food == null) {
                continue;
            }
            double factor = grams(item) / 100;
            for (String key : State.NUTRIENTS) {
                if (food.has(key)) {
                    totals.merge(key, food.get(key).getAsDouble() * factor, Double::sum);
                }
            }
        }
        return totals;
    }

    /** DishesInfo.NutrsBean: main amounts and each one's share of the energy (percent). */
    private static JsonObject nutrs(Map<String, Double> totals) {
        double protein = totals.get("protein");
        double fat = totals.get("fat");
        double carbohydrate = totals.get("carbohydrate");
        double energy = protein * 4 + fat * 9 + carbohydrate * 4;
        JsonObject bean = new JsonObject();
        bean.addProperty("calory", round(totals.get("calory")));
        bean.addProperty("protein", round(protein));
        bean.addProperty("fat", round(fat));
        bean.addProperty("carbohydrate", round(carbohydrate));
        bean.addProperty("proteinPercentage", energy > 0 ? round(protein * 4 / energy * 100) : 0);
        bean.addProperty("fatPercentage", energy > 0 ? round(fat * 9 / energy * 100) : 0);
        bean.addProperty("carbohydratePercentage", energy > 0 ? round(carbohydrate * 4 / energy * 100) : 0);
        return bean;
    }

    /** NutritionalAnalysisBean: nutrs, tag chips and each tracked nutrient against its daily intake. */
    private Object analysis(Recipe recipe) {
        Map<String, Double> totals = totals(recipe);
        JsonObject bean = nutrs(totals);
        JsonArray labels = new JsonArray();
        if (bean.get("proteinPercentage").getAsDouble() >= 25) {
            labels.add("高蛋白");
        }
        if (bean.get("calory").getAsDouble() > 0 && bean.get("fatPercentage").getAsDouble() <= 20) {
            labels.add("低脂");
        }
        if (totals.get("fiberDietary") >= 6) {
            labels.add("高纤维");
        }
        if (totals.get("natrium") >= 2000) {
            labels.add("高钠");
        }
        bean.add("lables", labels);
        JsonArray list = new JsonArray();
        for (JsonObject intake : s.dailyIntake) {
            double value = round(totals.getOrDefault(intake.get("code").getAsString(), 0.0));
            double amount = intake.get("amount").getAsDouble();
            JsonObject item = new JsonObject();
            item.addProperty("cookId", recipe.id);
            item.add("nutritionCode", intake.get("code"));
            item.add("nutritionName", intake.get("name"));
            item.addProperty("nutritionValue", value);
            item.add("nutritionUnit", intake.get("unit"));
            item.addProperty("everydayAmount", amount);
            item.addProperty("differenceValue", round(amount - value));
            list.add(item);
        }
        bean.add("nutionsList", list);
        return bean;
    }

    /** Ingredients for a dish name: those of recipes whose name matches it, then foods named in it. */
    private Object adviceFoods(JsonObject b, User user) {
        String name = need(b, "name", "请输入菜名");
        Map<String, FoodDto> advice = new LinkedHashMap<>();
        for (Recipe recipe : s.recipes.values()) {
            boolean visible = recipe.checkStatus == 1 || (user != null && recipe.authorId == user.id);
            if (visible && (recipe.cookName.contains(name) || name.contains(recipe.cookName))) {
                for (FoodDto food : recipe.foods) {
                    FoodDto copy = gson.fromJson(gson.toJsonTree(food), FoodDto.class);
                    copy.id = 0;
                    copy.cookId = 0;
                    advice.putIfAbsent(food.foodId > 0 ? "#" + food.foodId : food.foodName, copy);
                }
            }
        }
        for (JsonObject food : s.foods.values()) {
            String foodName = food.get("name").getAsString();
            String alias = food.has("alias") ? food.get("alias").getAsString() : "";
            if (name.contains(foodName) || (!alias.isEmpty() && name.contains(alias))) {
                FoodDto item = new FoodDto();
                item.foodId = food.get("id").getAsInt();
                item.foodName = foodName;
                item.foodWeight = "100";
                item.foodUntil = "g";
                advice.putIfAbsent("#" + item.foodId, item);
            }
        }
        return new ArrayList<>(advice.values());
    }

    // ---- the user's own recipes and drafts

    private Object saveDraft(User user, JsonObject info) {
        JsonObject base = obj(info, "baseDto");
        int id = num(base, "id", 0);
        if (!user.drafts.containsKey(id)) {
            id = s.nextId();
        }
        base.addProperty("id", id);
        base.addProperty("createTime", State.now());
        info.add("baseDto", base);
        user.drafts.remove(id);
        user.drafts.put(id, info);   // last = newest
        return id;
    }

    private Object draft(User user, int id) {
        JsonObject info = user.drafts.get(id);
        if (info == null) {
            throw new ApiError(404, "草稿不存在");
        }
        return info;
    }

    private Object draftPage(User user, JsonObject b, String baseUrl) {
        List<JsonObject> drafts = new ArrayList<>(user.drafts.values());
        java.util.Collections.reverse(drafts);
        return page(drafts, b, info -> {
            JsonObject base = obj(info, "baseDto");
            JsonObject bean = new JsonObject();
            bean.add("id", base.get("id"));
            bean.addProperty("cookName", str(base, "cookName"));
            bean.addProperty("cookBrief", str(base, "cookBrief"));
            bean.addProperty("cookResuourceUrl", url(baseUrl, str(base, "cookResuourceUrl")));
            bean.addProperty("createTime", str(base, "createTime"));
            bean.addProperty("cookAuthorId", user.id);
            bean.addProperty("cookAuthorName", user.nickName);
            bean.addProperty("cookAuthorAvatar", user.thirdAvatar);
            return bean;
        });
    }

    private Object deleteDraft(User user, int id) {
        if (user.drafts.remove(id) == null) {
            throw new ApiError(404, "草稿不存在");
        }
        return true;
    }

    /** Publishes a DishesInfo: updates the user's recipe baseDto.id names, else creates one (and drops that draft). */
    private Object uploadRecipe(User user, JsonObject info) {
        JsonObject base = obj(info, "baseDto");
        String cookName = need(base, "cookName", "请输入菜谱名称");
        int id = num(base, "id", 0);
        Recipe recipe = s.recipes.get(id);
        if (recipe == null || recipe.authorId != user.id) {
            recipe = new Recipe();
            recipe.id = s.nextId();
            recipe.authorId = user.id;
            recipe.createTime = State.now();
            s.recipes.put(recipe.id, recipe);
        }
        recipe.cookName = cookName;
        recipe.cookBrief = str(base, "cookBrief");
        recipe.cookDifficulty = str(base, "cookDifficulty");
        recipe.cookTime = str(base, "cookTime");
        recipe.image = !blank(str(base, "cookResuourceUrl")) ? str(base, "cookResuourceUrl") : str(base, "photoPath");
        recipe.cookTypeId = num(base, "cookTypeId", 0);
        recipe.remark = str(base, "remark");
        recipe.ifCharge = num(base, "ifCharge", 0);
        recipe.chargeAmount = base.has("chargeAmount") ? base.get("chargeAmount").getAsDouble() : 0;
        recipe.checkStatus = 1;
        recipe.foods.clear();
        for (JsonElement element : array(info, "foodDtos")) {
            FoodDto food = gson.fromJson(element, FoodDto.class);
            if (blank(food.foodName)) {
                continue;
            }
            JsonObject known = s.foods.containsKey(food.foodId) ? s.foods.get(food.foodId) : s.foodByName(food.foodName);
            food.foodId = known == null ? 0 : known.get("id").getAsInt();
            food.id = s.nextId();
            food.cookId = recipe.id;
            recipe.foods.add(food);
        }
        recipe.steps.clear();
        for (JsonElement element : array(info, "courseDtos")) {
            Step step = gson.fromJson(element, Step.class);
            step.id = s.nextId();
            step.cookId = recipe.id;
            step.courseStep = recipe.steps.size() + 1;
            recipe.steps.add(step);
        }
        user.drafts.remove(id);
        return true;
    }

    private Object myRecipes(User user, JsonObject b, String baseUrl) {
        List<Recipe> mine = s.recipes.values().stream().filter(recipe -> recipe.authorId == user.id).collect(Collectors.toList());
        return page(sorted(mine, NEWEST), b, recipe -> cookbook(recipe, user, baseUrl));
    }

    private Object myRecipe(User user, int id, String baseUrl) {
        Recipe recipe = s.recipes.get(id);
        if (recipe == null || recipe.authorId != user.id) {
            throw new ApiError(404, "菜谱不存在");
        }
        return dishesInfo(recipe, user, baseUrl);
    }

    private Object deleteRecipe(User user, int id) {
        Recipe recipe = s.recipes.get(id);
        if (recipe == null || recipe.authorId != user.id) {
            throw new ApiError(404, "菜谱不存在");
        }
        s.recipes.remove(id);
        return "删除成功";
    }

    /** CookbookStatisticsBean: totals over the recipes the user wrote. */
    private Object statistics(User user) {
        JsonObject bean = new JsonObject();
        int browse = 0;
        int collected = 0;
        int study = 0;
        for (Recipe recipe : s.recipes.values()) {
            if (recipe.authorId == user.id) {
                browse += recipe.browseNums;
                collected += recipe.colletedNums;
                study += recipe.studyNums;
            }
        }
        bean.addProperty("cookAuthorId", user.id);
        bean.addProperty("browseNums", browse);
        bean.addProperty("colletedNums", collected);
        bean.addProperty("likesNums", collected);
        bean.addProperty("studyNums", study);
        return bean;
    }

    // ---- foods

    /** A food as IngredientInfo / IngredientsBean.FoodBean / IngredientChildBean, nutrients for the given grams. */
    private static JsonObject foodBean(JsonObject food, double grams, String baseUrl) {
        JsonObject bean = food.deepCopy();
        String image = url(baseUrl, bean.remove("image").getAsString());
        for (String key : State.NUTRIENTS) {
            bean.addProperty(key, round((food.has(key) ? food.get(key).getAsDouble() : 0) * grams / 100));
        }
        bean.addProperty("weight", round(grams));
        bean.addProperty("thumbImageUrl", image);
        bean.addProperty("largeImageUrl", image);
        int light = food.get("healthLight").getAsInt();
        bean.addProperty("healthLightDesc", light == 1 ? "推荐" : light == 2 ? "适量" : "少吃");
        bean.addProperty("hasWiki", 1);
        return bean;
    }

    private Object foodClasses(String baseUrl) {
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject foodClass : s.foodClasses) {
            JsonObject bean = new JsonObject();
            bean.add("id", foodClass.get("id"));
            bean.add("name", foodClass.get("name"));
            bean.addProperty("imageUrl", url(baseUrl, foodClass.get("image").getAsString()));
            beans.add(bean);
        }
        return beans;
    }

    private Object foodPage(JsonObject b, String baseUrl) {
        int classId = num(b, "parentId", 0);
        List<JsonObject> found = s.foods.values().stream()
                .filter(food -> food.get("foodCategoryId").getAsInt() == classId).collect(Collectors.toList());
        return page(found, b, food -> foodBean(food, 100, baseUrl));
    }

    /** IngredientsBean: food = exact name/alias match (or absent), recommends = a page of the other partial matches. */
    private Object searchFoods(JsonObject b, String baseUrl) {
        String name = need(b, "name", "请输入食材名称");
        JsonObject exact = s.foodByName(name);
        List<JsonObject> similar = s.foods.values().stream()
                .filter(food -> food != exact && partialMatch(food, name)).collect(Collectors.toList());
        Reply reply = page(similar, b, food -> foodBean(food, 100, baseUrl));
        JsonObject bean = new JsonObject();
        if (exact != null) {
            bean.add("food", foodBean(exact, 100, baseUrl));
        }
        bean.add("recommends", gson.toJsonTree(reply.data));
        reply.data = bean;
        return reply;
    }

    private static boolean partialMatch(JsonObject food, String name) {
        String foodName = food.get("name").getAsString();
        String alias = food.has("alias") ? food.get("alias").getAsString() : "";
        return foodName.contains(name) || name.contains(foodName) || (!alias.isEmpty() && (alias.contains(name) || name.contains(alias)));
    }

    private Object foodDetail(int id, String baseUrl) {
        JsonObject food = s.foods.get(id);
        if (food == null) {
            throw new ApiError(404, "食材不存在");
        }
        return foodBean(food, 100, baseUrl);
    }

    /** The food by exact name, else the closest partial match, with nutrients scaled to weight grams (default 100). */
    private Object foodNutrients(JsonObject b, String baseUrl) {
        String name = need(b, "name", "请输入食材名称");
        JsonObject food = s.foodByName(name);
        if (food == null) {
            food = s.foods.values().stream().filter(candidate -> partialMatch(candidate, name))
                    .min(Comparator.comparingInt(candidate ->
                            Math.abs(candidate.get("name").getAsString().length() - name.length()))).orElse(null);
        }
        if (food == null) {
            throw new ApiError(404, "未找到该食材");
        }
        String weight = str(b, "weight");
        double grams = 100;
        try {
            grams = blank(weight) ? 100 : Math.abs(Double.parseDouble(weight.trim()));
        } catch (NumberFormatException e) {
            // not a number: keep 100 g
        }
        return foodBean(food, grams, baseUrl);
    }

    // ---- feedback

    private Object addFeedback(String kind, User user, JsonObject b) {
        JsonObject record = b.deepCopy();
        record.addProperty("kind", kind);
        record.addProperty("userId", user == null ? 0 : user.id);
        record.addProperty("createTime", State.now());
        s.feedback.add(record);
        return true;
    }

    // ---- diet diary: a user's meals per day, foods to record (seed, custom, favourite), units, calorie history

    private static final String[] MEALS = {"早餐", "午餐", "晚餐", "加餐"};
    private static final double[] MEAL_SHARES = {0.3, 0.4, 0.25, 0.05};

    private static double dbl(JsonObject b, String key) {
        try {
            String value = str(b, key);
            return blank(value) ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A recipe of the meal sub-types of category 49 (their cookIds). */
    private boolean mealRecipe(int typeId, Recipe recipe) {
        JsonObject type = s.categoryById.get(typeId);
        return type != null && type.has("cookIds") && type.getAsJsonArray("cookIds").contains(new com.google.gson.JsonPrimitive(recipe.id));
    }

    private List<JsonObject> customFoods(User user) {
        return s.customFoods.computeIfAbsent(user.id, id -> new ArrayList<>());
    }

    /** DietRecordBean of a day: the meals with records (all, or dietType), the day's advice and what remains of it. */
    private Object dietRecords(User user, JsonObject b) {
        String date = need(b, "date", "请选择日期");
        int dietType = num(b, "dietType", 0);
        double advice = s.dailyIntake.get(0).get("amount").getAsDouble();
        double eaten = 0;
        JsonArray meals = new JsonArray();
        for (int type = 1; type <= MEALS.length; type++) {
            final int meal = type;
            List<State.DietFood> foods = s.dietFoods.stream()
                    .filter(food -> food.userId == user.id && food.dietDate.equals(date) && food.dietType == meal)
                    .collect(Collectors.toList());
            double calorie = foods.stream().mapToDouble(food -> food.calory).sum();
            eaten += calorie;
            if (foods.isEmpty() || (dietType != 0 && dietType != meal)) {
                continue;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("dietType", meal);
            bean.addProperty("dietTypeDesc", MEALS[meal - 1]);
            bean.addProperty("calorie", round(calorie));
            bean.addProperty("calorieAdvice", "建议" + Math.round(advice * MEAL_SHARES[meal - 1]) + "千卡");
            bean.add("foodList", gson.toJsonTree(foods));
            meals.add(bean);
        }
        JsonObject day = new JsonObject();
        day.addProperty("coloryAdvice", advice);
        day.addProperty("coloryRemainder", round(advice - eaten));
        day.add("returnDtos", meals);
        return day;
    }

    /** UnitNutritionBean: a seed food per 100 g, with its units: g (100 g) and those of foodUnits. */
    private Object unitNutrition(int id, String baseUrl) {
        JsonObject food = s.foods.get(id);
        if (food == null) {
            throw new ApiError(404, "食材不存在");
        }
        JsonObject bean = foodBean(food, 100, baseUrl);
        bean.addProperty("foodId", id);
        double calory = bean.get("calory").getAsDouble();
        JsonArray units = new JsonArray();
        JsonArray known = new JsonArray();
        known.add(new JsonArray());
        known.get(0).getAsJsonArray().add("g");
        known.get(0).getAsJsonArray().add(100);
        if (s.foodUnits.has(String.valueOf(id))) {
            known.addAll(s.foodUnits.getAsJsonArray(String.valueOf(id)));
        }
        for (JsonElement unit : known) {
            int grams = unit.getAsJsonArray().get(1).getAsInt();
            JsonObject item = new JsonObject();
            item.add("unit", unit.getAsJsonArray().get(0));
            item.addProperty("weight", grams);
            item.addProperty("calory", round(calory * grams / 100));
            units.add(item);
        }
        bean.add("untis", units);
        return bean;
    }

    private State.DietFood dietFood(User user, int id) {
        return s.dietFoods.stream().filter(food -> food.userId == user.id && food.id == id).findFirst()
                .orElseThrow(() -> new ApiError(404, "记录不存在"));
    }

    private Object updateDietFood(User user, JsonObject b) {
        State.DietFood food = dietFood(user, num(b, "id", 0));
        food.weight = dbl(b, "weight");
        food.unit = need(b, "unit", "请选择单位");
        food.calory = round(dbl(b, "calory"));
        food.protein = round(dbl(b, "protein"));
        food.fat = round(dbl(b, "fat"));
        food.carbohydrate = round(dbl(b, "carbohydrate"));
        return true;
    }

    /** SaveRecordBean: its list becomes the records of that meal of that day. */
    private Object saveDietFoods(User user, JsonObject b) {
        String date = need(b, "date", "请选择日期");
        int dietType = num(b, "dietType", 0);
        if (dietType < 1 || dietType > MEALS.length) {
            throw new ApiError(400, "餐次错误");
        }
        s.dietFoods.removeIf(food -> food.userId == user.id && food.dietDate.equals(date) && food.dietType == dietType);
        for (JsonElement item : array(b, "list")) {
            State.DietFood food = gson.fromJson(item, State.DietFood.class);
            food.id = s.nextId();
            food.userId = user.id;
            food.dietDate = date;
            food.dietType = dietType;
            food.calory = round(food.calory);
            food.protein = round(food.protein);
            food.fat = round(food.fat);
            food.carbohydrate = round(food.carbohydrate);
            s.dietFoods.add(food);
        }
        return true;
    }

    /** IngredientChildBean pages: 0 the seed foods (per 100 g), 1 the user's custom foods, 2 the user's favourites; name filters. */
    private Object dietFoodPage(User user, JsonObject b, String baseUrl) {
        String name = blank(str(b, "name")) ? "" : str(b, "name").trim();
        int listType = num(b, "listType", 0);
        List<JsonObject> found = new ArrayList<>();
        if (listType == 1) {
            found.addAll(customFoods(user));
        } else {
            List<Integer> favorites = listType == 2 ? s.favoriteFoods.getOrDefault(user.id, new ArrayList<>()) : null;
            for (JsonObject food : s.foods.values()) {
                if (favorites == null || favorites.contains(food.get("id").getAsInt())) {
                    JsonObject bean = foodBean(food, 100, baseUrl);
                    bean.addProperty("foodType", 1);
                    bean.addProperty("unit", "g");
                    found.add(bean);
                }
            }
        }
        found.removeIf(food -> !name.isEmpty() && !partialMatch(food, name));
        return page(found, b, food -> food);
    }

    /** A custom food (foodType 2): its values are for weight of its unit; energy in kJ (unitType 2) is kept in kcal. */
    private Object addCustomFood(User user, JsonObject b) {
        JsonObject food = new JsonObject();
        food.addProperty("id", s.nextId());
        food.addProperty("name", need(b, "name", "请输入食物名称"));
        food.addProperty("foodType", 2);
        food.addProperty("weight", dbl(b, "weight"));
        food.addProperty("unit", need(b, "unit", "请输入单位"));
        food.addProperty("calory", round(num(b, "unitType", 1) == 2 ? dbl(b, "calory") / 4.184 : dbl(b, "calory")));
        food.addProperty("protein", dbl(b, "protein"));
        food.addProperty("fat", dbl(b, "fat"));
        food.addProperty("carbohydrate", dbl(b, "carbohydrate"));
        food.addProperty("thumbImageUrl", str(b, "imageUrl"));
        customFoods(user).add(0, food);
        return true;
    }

    /** HistoryCaloryBean per recorded day, newest first. */
    private List<JsonObject> dietHistory(User user) {
        Map<String, Double> days = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (State.DietFood food : s.dietFoods) {
            if (food.userId == user.id) {
                days.merge(food.dietDate, food.calory, Double::sum);
            }
        }
        List<JsonObject> history = new ArrayList<>();
        days.forEach((date, calory) -> {
            JsonObject day = new JsonObject();
            day.addProperty("id", Integer.parseInt(date.replace("-", "")));
            day.addProperty("userId", user.id);
            day.addProperty("dietDate", date);
            day.addProperty("calory", round(calory));
            history.add(day);
        });
        return history;
    }

    // ---- food ranking and food search

    /** FoodClassRankBean of a ranking: the foods that hold its nutrient, most per 100 g first, one page of them. */
    private Object rankPage(JsonObject b, String baseUrl) {
        State.Rank rank = s.rankById.get(num(b, "parentId", 0));
        if (rank == null) {
            throw new ApiError(404, "排行不存在");
        }
        List<JsonObject> ranked = s.foods.values().stream()
                .filter(food -> amount(food, rank.nutrient) > 0)
                .sorted(Comparator.comparingDouble((JsonObject food) -> amount(food, rank.nutrient)).reversed())
                .collect(Collectors.toList());
        Reply reply = page(ranked, b, food -> {
            JsonObject bean = foodBean(food, 100, baseUrl);
            bean.addProperty("nutrition", new java.math.BigDecimal(String.valueOf(round(amount(food, rank.nutrient))))
                    .stripTrailingZeros().toPlainString() + rank.unit);
            bean.addProperty("nutritionName", rank.name);
            return bean;
        });
        JsonObject bean = new JsonObject();
        bean.addProperty("id", rank.id);
        bean.addProperty("name", rank.name);
        bean.addProperty("explains", rank.explains);
        bean.add("foodList", gson.toJsonTree(reply.data));
        reply.data = bean;
        return reply;
    }

    private static double amount(JsonObject food, String nutrient) {
        return food.has(nutrient) ? food.get(nutrient).getAsDouble() : 0;
    }

    /** HistorySearchBean: the user's last ten food keywords and the ten most searched ones. */
    private Object foodSearchHistory(User user) {
        JsonObject bean = new JsonObject();
        List<Key> mine = user == null ? List.of() : s.foodSearches.getOrDefault(user.id, List.of());
        bean.add("historyKeys", gson.toJsonTree(mine.subList(0, Math.min(10, mine.size()))));
        bean.add("hotKeys", gson.toJsonTree(s.foodHotKeys.values().stream()
                .sorted(Comparator.comparingInt((Key key) -> key.searchNums).reversed())
                .limit(10).collect(Collectors.toList())));
        return bean;
    }

    /** FoodBeans whose name or alias holds the keyword (exact matches first), paged; page 1 records the keyword. */
    private Object foodSearchPage(JsonObject b, User user, String baseUrl) {
        String name = blank(str(b, "name")) ? "" : str(b, "name").trim();
        if (name.isEmpty()) {
            return page(List.of(), b, food -> food);
        }
        if (num(b, "page", 1) <= 1) {
            recordFoodSearch(user, name);
        }
        JsonObject exact = s.foodByName(name);
        List<JsonObject> found = s.foods.values().stream()
                .filter(food -> food.get("name").getAsString().contains(name)
                        || (food.has("alias") && food.get("alias").getAsString().contains(name)))
                .sorted(Comparator.comparing((JsonObject food) -> food != exact))
                .collect(Collectors.toList());
        return page(found, b, food -> foodBean(food, 100, baseUrl));
    }

    private void recordFoodSearch(User user, String name) {
        Key hot = s.foodHotKeys.computeIfAbsent(name, key -> {
            Key created = new Key();
            created.id = s.foodHotKeys.size() + 1;
            created.searchName = key;
            return created;
        });
        hot.searchNums++;
        if (user != null) {
            List<Key> mine = s.foodSearches.computeIfAbsent(user.id, id -> new ArrayList<>());
            Key key = mine.stream().filter(k -> k.searchName.equals(name)).findFirst().orElseGet(() -> {
                Key created = new Key();
                created.id = s.nextId();
                created.searchName = name;
                return created;
            });
            mine.remove(key);
            key.searchNums++;
            mine.add(0, key);
        }
    }
}
