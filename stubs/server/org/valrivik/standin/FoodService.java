package org.valrivik.standin;

import com.microsoft.thrifty.protocol.Protocol;

import org.json.JSONArray;
import org.json.JSONObject;
import org.valrivik.plugin.food.thrift.EpflMeal;
import org.valrivik.plugin.food.thrift.EpflRating;
import org.valrivik.plugin.food.thrift.EpflRestaurant;
import org.valrivik.plugin.food.thrift.FoodMenus;
import org.valrivik.plugin.food.thrift.FoodRequest;
import org.valrivik.plugin.food.thrift.FoodResponse2;
import org.valrivik.plugin.food.thrift.FoodStatusCode;
import org.valrivik.plugin.food.thrift.MealTime;
import org.valrivik.plugin.food.thrift.MealType;
import org.valrivik.plugin.food.thrift.PriceTarget;
import org.valrivik.plugin.food.thrift.SubmitStatus;
import org.valrivik.plugin.food.thrift.VoteRequest;
import org.valrivik.plugin.food.thrift.VoteResponse;

import java.io.File;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in server: the food service, from the "food" part of the data file. Each meal there is
 * served on the ISO days of the week it lists ("days", 1 = Monday) at one meal time; its texts
 * are given per language ("languages" says which ones are machine-translated). A served meal's id
 * is the day (epoch day) times 1000 plus its id in the data, so votes name the day they are for.
 * Meal-type pictures are files, given by their path from the working directory. Ratings are the
 * mean of the data's votes and the ones recorded here, one per meal.
 */
class FoodService implements StandInServer.Service {

    private static final int VOTING_DAYS = 7; // how long after its day a meal can still be rated

    private final JSONObject data;
    private final Map<Long, Double> votes = new HashMap<>();

    FoodService(JSONObject data) {
        this.data = data;
    }

    @Override
    public void call(String method, Protocol in, Protocol out) throws IOException {
        if (method.equals("getLocalizedFood")) {
            FoodRequest request = StandInServer.readRequest(in, FoodRequest.ADAPTER);
            StandInServer.writeResult(out, FoodResponse2.ADAPTER, menus(request));
        } else if (method.equals("vote")) {
            VoteRequest request = StandInServer.readRequest(in, VoteRequest.ADAPTER);
            StandInServer.writeResult(out, VoteResponse.ADAPTER, new VoteResponse.Builder().submitStatus(vote(request)).build());
        } else {
            throw new IllegalArgumentException("unknown method " + method);
        }
    }

    private FoodResponse2 menus(FoodRequest request) {
        long day = Instant.ofEpochMilli(request.mealDate).atZone(ZoneOffset.UTC).toLocalDate().toEpochDay();
        Map<String, FoodMenus> menus = new HashMap<>();
        Set<MealType> types = new HashSet<>();
        JSONObject languages = data.optJSONObject("languages");
        for (String lang : keys(languages)) {
            List<EpflRestaurant> restaurants = new ArrayList<>();
            JSONArray all = data.optJSONArray("restaurants");
            for (int i = 0; i < all.length(); i++) {
                JSONObject r = all.optJSONObject(i);
                List<EpflMeal> meals = new ArrayList<>();
                List<Double> restaurantVotes = new ArrayList<>();
                JSONArray ms = r.optJSONArray("meals");
                for (int j = 0; j < ms.length(); j++) {
                    JSONObject m = ms.optJSONObject(j);
                    if (served(m, day) && MealTime.valueOf(m.optString("time")) == request.mealTime) {
                        long id = day * 1000 + m.optLong("id");
                        List<Double> mealVotes = votes(m, id);
                        restaurantVotes.addAll(mealVotes);
                        meals.add(meal(m, id, lang, mealVotes, types));
                    }
                }
                if (!meals.isEmpty()) {
                    restaurants.add(new EpflRestaurant.Builder().rId(r.optLong("id")).rName(text(r, "name", lang))
                            .rMeals(meals).rRating(rating(restaurantVotes))
                            .rLocationUri(r.optString("location", null)).rPictureUrl(picture(r.optString("picture", null))).build());
                }
            }
            menus.put(lang, new FoodMenus.Builder().menu(restaurants).machineTranslated(languages.optBoolean(lang)).build());
        }
        Map<MealType, String> pictures = new HashMap<>();
        JSONObject typePictures = data.optJSONObject("typePictures");
        for (MealType t : types) {
            if (typePictures.has(t.name())) {
                pictures.put(t, picture(typePictures.optString(t.name())));
            }
        }
        String userStatus = data.optString("userStatus", null);
        return new FoodResponse2.Builder().statusCode(FoodStatusCode.OK).menus(menus).mealTypePictureUrls(pictures)
                .userStatus(userStatus == null ? null : PriceTarget.valueOf(userStatus)).build();
    }

    private EpflMeal meal(JSONObject m, long id, String lang, List<Double> mealVotes, Set<MealType> types) {
        Map<PriceTarget, Double> prices = new HashMap<>();
        JSONObject ps = m.optJSONObject("prices");
        for (String target : keys(ps)) {
            prices.put(PriceTarget.valueOf(target), ps.optDouble(target));
        }
        List<MealType> mealTypes = new ArrayList<>();
        JSONArray ts = m.optJSONArray("types");
        for (int i = 0; ts != null && i < ts.length(); i++) {
            mealTypes.add(MealType.valueOf(ts.optString(i)));
        }
        types.addAll(mealTypes);
        return new EpflMeal.Builder().mId(id).mName(text(m, "name", lang)).mDescription(text(m, "description", lang))
                .mCategory(m.has("category") ? text(m, "category", lang) : null)
                .mPrices(prices).mTypes(mealTypes).mRating(rating(mealVotes)).build();
    }

    private SubmitStatus vote(VoteRequest request) {
        long day = Math.floorDiv(request.mealId, 1000);
        JSONObject meal = findMeal(request.mealId % 1000);
        if (meal == null || !served(meal, day) || request.rating < 0 || request.rating > 1) {
            throw new IllegalArgumentException("no such meal or rating: " + request);
        }
        long today = LocalDate.now().toEpochDay();
        if (day > today) {
            return SubmitStatus.TOO_EARLY;
        }
        if (day < today - VOTING_DAYS) {
            return SubmitStatus.MEAL_IN_DISTANT_PAST;
        }
        if (votes.containsKey(request.mealId)) {
            return SubmitStatus.ALREADY_VOTED;
        }
        votes.put(request.mealId, request.rating);
        return SubmitStatus.VALID;
    }

    private JSONObject findMeal(long id) {
        JSONArray all = data.optJSONArray("restaurants");
        for (int i = 0; i < all.length(); i++) {
            JSONArray ms = all.optJSONObject(i).optJSONArray("meals");
            for (int j = 0; j < ms.length(); j++) {
                if (ms.optJSONObject(j).optLong("id") == id) {
                    return ms.optJSONObject(j);
                }
            }
        }
        return null;
    }

    private static boolean served(JSONObject meal, long epochDay) {
        int dayOfWeek = LocalDate.ofEpochDay(epochDay).getDayOfWeek().getValue();
        JSONArray days = meal.optJSONArray("days");
        for (int i = 0; i < days.length(); i++) {
            if (days.optInt(i) == dayOfWeek) {
                return true;
            }
        }
        return false;
    }

    private List<Double> votes(JSONObject meal, long id) {
        List<Double> res = new ArrayList<>();
        JSONArray vs = meal.optJSONArray("votes");
        for (int i = 0; vs != null && i < vs.length(); i++) {
            res.add(vs.optDouble(i));
        }
        if (votes.containsKey(id)) {
            res.add(votes.get(id));
        }
        return res;
    }

    private static EpflRating rating(List<Double> votes) {
        double sum = 0;
        for (double v : votes) {
            sum += v;
        }
        return new EpflRating.Builder().ratingValue(votes.isEmpty() ? 0 : sum / votes.size()).voteCount(votes.size()).build();
    }

    private static String text(JSONObject o, String key, String lang) {
        return o.optJSONObject(key).optString(lang);
    }

    private static String picture(String path) {
        return path == null ? null : new File(path).getAbsoluteFile().toURI().toString();
    }

    private static List<String> keys(JSONObject o) {
        List<String> res = new ArrayList<>();
        o.keys().forEachRemaining(res::add);
        return res;
    }
}
