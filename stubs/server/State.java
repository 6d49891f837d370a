// Stand-in for the app's backend server (https://api.service.example/), for local runs and tests.
// The server's whole state: seed data from data.json plus what clients create, held in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class State {

    /** An account; the non-transient fields are the app's UserBean. */
    static final class User {
        int id;
        String nickName;
        String avatar;
        String thirdAvatar;
        String bindPhone;
        String registerTime;
        int ifPerfect;
        String ifPerfectDesc = "未完善";
        int sex;
        String sexDesc = "未知";
        String birthDay;
        int age;
        String remark;
        String openId;
        String userCode;
        int mainUser = 1;
        String mainUserDesc = "主用户";
        transient String passwordHash;
        transient String pendingPhone;                                     // verified by change/phone, owned by another
        transient final Map<Integer, String> thirdIds = new HashMap<>();   // loginWay -> openId
        transient final List<Device> devices = new ArrayList<>();
        transient final List<Integer> collected = new ArrayList<>();       // recipe ids, newest first
        transient final List<Integer> viewed = new ArrayList<>();          // recipe ids, newest first
        transient final List<Integer> bought = new ArrayList<>();          // recipe ids, newest first
        transient final List<Order> orders = new ArrayList<>();
        transient final List<Key> searches = new ArrayList<>();            // newest first
        transient final Map<Integer, JsonObject> drafts = new LinkedHashMap<>(); // id -> DishesInfo
    }

    /** The app's DeviceBean. */
    static final class Device {
        int id;
        int userId;
        String deviceName;
        String productBleAddress;
        String productName = "厨房秤";
        String productModel = "KS-1";
        int productType = 1;
        String productTypeDesc = "厨房秤";
        String createTime;
    }

    /** An order; its fields are the app's UserPlaceBean (plus remark and time). */
    static final class Order {
        String orderId;
        int cookId;
        double amount;
        int payStatus;           // 0 = unpaid; nothing here marks an order paid
        String remark;
        String createTime;
    }

    /** A search keyword with its count (HistorySearchBean's historyKeys and hotKeys items). */
    static final class Key {
        int id;
        String searchName;
        int searchNums;
    }

    /** A recipe; foods and steps are serialized as DishesInfo's foodDtos and courseDtos. */
    static final class Recipe {
        int id;
        int cookTypeId;
        int authorId;            // 0 = the kitchen's own recipes
        int browseNums;
        int colletedNums;
        int studyNums;
        int ifCharge;
        double chargeAmount;
        int checkStatus = 1;     // uploads are approved at once
        String cookName;
        String cookBrief;
        String cookDifficulty;
        String cookTime;
        String image;            // file name under /files/ or an absolute URL
        String createTime;
        String remark;
        transient List<FoodDto> foods = new ArrayList<>();
        transient List<Step> steps = new ArrayList<>();
    }

    /** DishesInfo.FoodDtosBean. */
    static final class FoodDto {
        int id;
        int cookId;
        int foodId;
        String foodName;
        String foodWeight;
        String foodUntil;
    }

    /** DishesInfo.CourseDtosBean. */
    static final class Step {
        int id;
        int cookId;
        int courseStep;
        String courseDescribe;
        String courseResuourceUrl;
        int courseResuourceType = 1;
        int courseDuration;
        int durationUntil;
    }

    /** An issued verification code. */
    static final class Code {
        String code;
        long expiresAt;
    }

    /** Nutrient fields of a food (IngredientInfo), per 100 g in the seed data. */
    static final String[] NUTRIENTS = {"calory", "protein", "fat", "carbohydrate", "fiberDietary", "sugar",
            "saturatedFat", "mufa", "pufa", "fattyAcid", "cholesterol", "natrium", "kalium", "calcium", "magnesium",
            "iron", "zinc", "copper", "manganese", "selenium", "iodine", "fluorine", "phosphor", "vitaminA",
            "vitaminB6", "vitaminB12", "vitaminC", "vitaminD", "vitaminE", "vitaminK", "carotene", "thiamine",
            "lactoflavin", "niacin", "folacin", "pantothenic", "biotin", "choline", "alcohol"};

    static final long CODE_LIFETIME_SECONDS = 300;
    /** RegisteredActivity sends this code without asking for one (its screen has no code field). */
    static final String DEV_CODE = "4444";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final Gson gson = new Gson();
    final JsonObject author;
    final JsonObject version;
    final List<JsonObject> categories = new ArrayList<>();            // top level, with subTypes
    final Map<Integer, JsonObject> categoryById = new HashMap<>();   // every level
    final Map<Integer, Integer> parentOf = new HashMap<>();
    final List<JsonObject> foodClasses = new ArrayList<>();
    final Map<Integer, JsonObject> foods = new LinkedHashMap<>();
    final List<JsonObject> dailyIntake = new ArrayList<>();
    final Map<Integer, Recipe> recipes = new LinkedHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();     // served outside the router's lock
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();                 // "phone#sendType" -> code
    final Map<String, Key> hotKeys = new LinkedHashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    private int lastId = 1000;

    private State(JsonObject data) {
        author = data.getAsJsonObject("author");
        version = data.getAsJsonObject("version");
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("images").entrySet()) {
            files.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("hotKeys").entrySet()) {
            Key key = new Key();
            key.id = hotKeys.size() + 1;
            key.searchName = e.getKey();
            key.searchNums = e.getValue().getAsInt();
            hotKeys.put(key.searchName, key);
        }
        for (JsonElement e : data.getAsJsonArray("dailyIntake")) {
            dailyIntake.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject category = e.getAsJsonObject();
            categories.add(category);
            int id = category.get("id").getAsInt();
            categoryById.put(id, category);
            for (JsonElement sub : category.getAsJsonArray("subTypes")) {
                categoryById.put(sub.getAsJsonObject().get("id").getAsInt(), sub.getAsJsonObject());
                parentOf.put(sub.getAsJsonObject().get("id").getAsInt(), id);
            }
        }
        for (JsonElement e : data.getAsJsonArray("foodClasses")) {
            foodClasses.add(e.getAsJsonObject());
        }
        foodUnits = data.has("foodUnits") ? data.getAsJsonObject("foodUnits") : new JsonObject();
        for (JsonElement e : data.getAsJsonArray("foods")) {
            foods.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        loadFoodRanks(data);
        for (JsonElement e : data.getAsJsonArray("recipes")) {
            JsonObject seed = e.getAsJsonObject();
            Recipe recipe = gson.fromJson(seed, Recipe.class);
            for (JsonElement ingredient : seed.getAsJsonArray("ingredients")) {
                JsonArray row = ingredient.getAsJsonArray();   // [name, weight, unit]
                FoodDto food = new FoodDto();
                food.id = nextId();
                food.cookId = recipe.id;
                food.foodName = row.get(0).getAsString();
                food.foodWeight = row.get(1).getAsString();
                food.foodUntil = row.get(2).getAsString();
                JsonObject known = foodByName(food.foodName);
                food.foodId = known == null ? 0 : known.get("id").getAsInt();
                recipe.foods.add(food);
            }
            for (JsonElement text : seed.getAsJsonArray("steps")) {
                Step step = new Step();
                step.id = nextId();
                step.cookId = recipe.id;
                step.courseStep = recipe.steps.size() + 1;
                step.courseDescribe = text.getAsString();
                recipe.steps.add(step);
            }
            recipes.put(recipe.id, recipe);
        }
    }

    /** Loads data.json from the class path, else from stubs/server/data.json under the working directory. */
    static State load() throws IOException {
        byte[] bytes;
        try (InputStream in = State.class.getResourceAsStream("data.json")) {
            bytes = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/server/data.json"));
        }
        return new State(JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    int nextId() {
        return ++lastId;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    User userByPhone(String phone) {
        for (User user : users.values()) {
            if (phone != null && phone.equals(user.bindPhone)) {
                return user;
            }
        }
        return null;
    }

    User userByThird(int loginWay, String openId) {
        for (User user : users.values()) {
            if (openId != null && openId.equals(user.thirdIds.get(loginWay))) {
                return user;
            }
        }
        return null;
    }

    /** The food whose name or alias equals the given name, or null. */
    JsonObject foodByName(String name) {
        for (JsonObject food : foods.values()) {
            if (food.get("name").getAsString().equals(name)
                    || (food.has("alias") && food.get("alias").getAsString().equals(name))) {
                return food;
            }
        }
        return null;
    }

    String typeName(int typeId) {
        JsonObject type = categoryById.get(typeId);
        return type == null ? null : type.get("typeName").getAsString();
    }

    int parentId(int typeId) {
        return parentOf.getOrDefault(typeId, 0);
    }

    /** Stores a verification code for (phone, sendType) and returns it. */
    String issueCode(String phone, int sendType) {
        Code code = new Code();
        code.code = String.format("%04d", new java.util.Random().nextInt(10000));
        code.expiresAt = System.currentTimeMillis() + CODE_LIFETIME_SECONDS * 1000;
        codes.put(phone + "#" + sendType, code);
        return code.code;
    }

    /** True for DEV_CODE or a live code issued for this phone (of any send type); the latter is used up. */
    boolean checkCode(String phone, String captcha) {
        if (DEV_CODE.equals(captcha)) {
            return true;
        }
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Code> e : codes.entrySet()) {
            if (e.getKey().startsWith(phone + "#") && e.getValue().code.equals(captcha) && e.getValue().expiresAt > now) {
                codes.remove(e.getKey());
                return true;
            }
        }
        return false;
    }

    // ---- diet diary: recorded foods, custom and favourite foods, units of the seed foods

    /** A recorded food of a user's meal (DietRecordBean.ReturnDtosBean.FoodListBean). */
    static final class DietFood {
        int id;
        transient int userId;
        String dietDate;
        int dietType;          // 1 早餐, 2 午餐, 3 晚餐, 4 加餐
        int foodId;
        int foodType;          // 1 a seed food, 2 a custom food
        String name;
        String unit;
        double weight;         // the amount, in unit
        double calory;
        double protein;
        double fat;
        double carbohydrate;
        String thumbImageUrl;
    }

    final JsonObject foodUnits;                                        // food id -> [[unit, grams], …]
    final List<DietFood> dietFoods = new ArrayList<>();
    final Map<Integer, List<JsonObject>> customFoods = new HashMap<>();  // user id -> IngredientChildBean, newest first
    final Map<Integer, List<Integer>> favoriteFoods = new HashMap<>();   // user id -> food ids

    // ---- food ranking and food search

    /** A ranking: the foods ordered by one nutrient (a subType of data.json "foodRanks"). */
    static final class Rank {
        int id;
        String name;
        String nutrient;
        String unit;
        String explains;
    }

    final List<JsonObject> foodRanks = new ArrayList<>();                // groups {name, subTypes}
    final Map<Integer, Rank> rankById = new HashMap<>();
    final Map<String, Key> foodHotKeys = new LinkedHashMap<>();
    final Map<Integer, List<Key>> foodSearches = new HashMap<>();     // user id -> keywords, newest first

    private void loadFoodRanks(JsonObject data) {
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("foodHotKeys").entrySet()) {
            Key key = new Key();
            key.id = foodHotKeys.size() + 1;
            key.searchName = e.getKey();
            key.searchNums = e.getValue().getAsInt();
            foodHotKeys.put(key.searchName, key);
        }
        for (JsonElement e : data.getAsJsonArray("foodRanks")) {
            foodRanks.add(e.getAsJsonObject());
            for (JsonElement sub : e.getAsJsonObject().getAsJsonArray("subTypes")) {
                Rank rank = gson.fromJson(sub, Rank.class);
                rankById.put(rank.id, rank);
            }
        }
    }
}
