/*
 * Answers the app's home, search and detail requests from the table rows kept in the stub server's
 * State. install binds each reply method to the method name the app sends. Most handlers read
 * params through Call, filter rows in memory and sort them where asked. List handlers then cut one
 * page with page and wrap it with paged; both read page_infos.curr_page and page_infos.page_size.
 * Distances use a haversine formula over each campus's lat and lng, and categories are walked up
 * their pid links at most four steps. goodsDetail alone writes back onto a row it looked up,
 * raising browse_number. The other handlers build new objects or deep copies.
 */
package com.renteto.parents.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Home, search, category and detail screens: nearest campus, featured and discounted courses,
 * regions, campus / course / teacher / one-to-one searches with their filters and pages, campus,
 * course and teacher details, media, comments by level, packages, banners and adverts.
 */
class HomeArea implements StubServer.Area {

    /**
     * Each of the twenty reply methods below is bound to one method name here. A method not listed
     * is never reached through these names, so a new handler needs a line here as well.
     */
    @Override
    public void install(StubServer server) {
        server.on("hps/Campus/getNearestCampus", this::nearestCampus);
        server.on("hps/Campus/getSearchRegion", this::searchRegion);
        server.on("hps/Campus/searchCampus", this::searchCampus);
        server.on("hps/Campus/getCampusDetail", this::campusDetail);
        server.on("hps/Campus/getGoodsImgVideo", this::medias);
        server.on("hps/Goods/getFeaturedGoods", this::featuredGoods);
        server.on("hps/Goods/getGoods", this::goods);
        server.on("hps/Goods/getGoodsDetail", this::goodsDetail);
        server.on("hps/Goods/getGoodsPackagesList", this::packages);
        server.on("hps/Goods/getDiscountHotRecommendGoods", this::discountHotGoods);
        server.on("hps/Teacher/getTeachers", this::teachers);
        server.on("hps/Teacher/getTeacherDetail", this::teacherDetail);
        server.on("hps/Comment/getGoodsComments", this::goodsComments);
        server.on("hps/Banner/getListBanner", this::listBanners);
        server.on("hps/Advert/getHomeAdvert", this::homeAdvert);
        server.on("hps/Oto/getOtoBaseData", this::otoBaseData);
        server.on("hps/Oto/getOtoGoodsList", this::otoGoods);
        server.on("hps/Oto/getOtoGoodsDetails", this::otoGoodsDetails);
        server.on("hps/SearchInstitution/getShopInstitution", this::institutions);
        server.on("hps/SearchGoodsClassOtm/getSearchCondition", this::searchCondition);
    }

    // ---- map search (RPC)

    /**
     * The campuses of the city around a point: within "kilometre" km of lat/lng when given,
     * narrowed by name and category, nearest first, a page at a time.
     */
    private Reply institutions(Call call) {
        // The map search nests its filters under conditions.merchant and conditions.goods. A
        // missing or non-numeric coordinate becomes null through number, which turns off both the
        // distance filter and the nearest-first sort.
        String cityId = call.string("conditions.merchant.pcd_id");
        Double lat = number(call.string("conditions.merchant.lat"));
        Double lng = number(call.string("conditions.merchant.lng"));
        Double kilometre = number(call.string("conditions.merchant.kilometre"));
        String name = call.string("conditions.merchant.name.0");
        // The most specific category that is given wins: three before two before one. It is
        // matched as an exact id against the campus's own categories array, without walking up to
        // parent categories.
        String category = firstNonEmpty(call.string("conditions.goods.three_category_id"),
                call.string("conditions.goods.two_category_id"), call.string("conditions.goods.one_category_id"));
        List<JsonObject> found = new ArrayList<>();
        // An empty city id is handed to rows as null rather than as an empty string.
        for (JsonObject campus : call.state().rows("campuses", "city_id", empty(cityId) ? null : cityId)) {
            if (!empty(name) && !s(campus, "name").contains(name)) continue;
            if (!empty(category) && !contains(campus.getAsJsonArray("categories"), category)) continue;
            // The radius applies only when kilometre, lat and lng all parse. Otherwise every
            // campus that passed the name and category tests is kept.
            if (kilometre != null && lat != null && lng != null && km(campus, lng, lat) > kilometre) continue;
            found.add(campus);
        }
        // Without a position the campuses keep the order in which rows returned them.
        if (lat != null && lng != null) {
            found.sort(Comparator.comparingDouble(c -> km(c, lng, lat)));
        }
        JsonArray data = new JsonArray();
        for (JsonObject campus : page(call, found)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", s(campus, "id"));
            row.addProperty("merchant_name", s(campus, "name"));
            row.addProperty("address", s(campus, "address"));
            row.addProperty("lat", s(campus, "lat"));
            row.addProperty("lng", s(campus, "lng"));
            data.add(row);
        }
        // The page count is a ceiling division, with the size clamped to at least 1 so that a
        // page_size of 0 cannot divide by zero. For example, 23 campuses at size 10 give (23 + 9)
        // / 10 = 3. Unlike paged, this reply sends total and totalPage as strings, and under the
        // camelCase key.
        int size = Math.max(1, call.integer("page_infos.page_size", 10));
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(found.size()));
        result.addProperty("totalPage", String.valueOf((found.size() + size - 1) / size));
        result.add("data", data);
        return Reply.ok().put("result", result);
    }

    /**
     * The location choices of the map search: the city's districts (the app puts its own "附近"
     * entry with the distance levels first).
     */
    private Reply searchCondition(Call call) {
        JsonArray list = new JsonArray();
        // Each district goes out with an empty children array. The city id is used exactly as
        // sent.
        for (JsonObject district : call.state().rows("districts", "city_id", call.string("city_id"))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", s(district, "id"));
            item.addProperty("name", s(district, "name"));
            item.add("children", new JsonArray());
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("dataList", list);
        return Reply.ok().put("result", result);
    }

    /**
     * Returns the first argument that is neither null nor empty, or null when none is. For
     * example, (null, "", "12") gives "12".
     */
    private static String firstNonEmpty(String... values) {
        for (String value : values) {
            if (!empty(value)) return value;
        }
        return null;
    }

    // ---- campuses

    private Reply nearestCampus(Call call) {
        // Coordinates that are missing or unreadable become null here, which makes every distance
        // below 0.
        String cityId = call.string("city_id");
        Double lng = number(call.string("lng"));
        Double lat = number(call.string("lat"));
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject campus : call.state().rows("campuses", "city_id", cityId)) {
            double d = lng == null || lat == null ? 0 : km(campus, lng, lat);
            // Only a strictly smaller distance replaces the current pick, so ties keep the earlier
            // campus. Without coordinates every distance is 0, and the city's first campus wins.
            if (nearest == null || d < best) {
                nearest = campus;
                best = d;
            }
        }
        // A city with no campus row gets a failure reply instead of an empty result.
        if (nearest == null) {
            return Reply.fail("API_CAMPUS_404", "该城市暂无校区");
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", s(nearest, "id"));
        result.addProperty("name", s(nearest, "name"));
        result.addProperty("address", s(nearest, "address"));
        // The distance in km goes out with one decimal; 3.14159 gives "3.1". String.format uses
        // the default locale, so a locale with decimal commas writes "3,1". Without a position the
        // field is empty.
        result.addProperty("nearest", lng == null || lat == null ? "" : String.format("%.1f", best));
        return Reply.ok(result);
    }

    /**
     * The districts of the city and the distance steps around the user.
     */
    private Reply searchRegion(Call call) {
        String cityId = call.string("city_id");
        JsonArray regions = new JsonArray();
        for (JsonObject district : call.state().rows("districts", "city_id", cityId)) {
            JsonObject region = new JsonObject();
            region.addProperty("district_id", s(district, "id"));
            region.addProperty("district_name", s(district, "name"));
            // Each district's count is the number of campus rows whose district_id matches it,
            // looked up again on every call.
            region.addProperty("count", String.valueOf(call.state().rows("campuses", "district_id", s(district, "id")).size()));
            regions.add(region);
        }
        JsonArray nearby = new JsonArray();
        // The distance steps are read with a null id filter. Only their id and name are sent; the
        // km value stays here for radius to use.
        for (JsonObject distance : call.state().rows("distances", "id", null)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", s(distance, "id"));
            item.addProperty("name", s(distance, "name"));
            nearby.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("region", regions);
        result.add("nearby", nearby);
        return Reply.ok(result);
    }

    private Reply searchCampus(Call call) {
        String cityId = call.string("city_id");
        String districtId = call.string("district_id");
        String category = call.string("category");
        String name = call.string("campus_name");
        Double lng = number(call.string("lng"));
        Double lat = number(call.string("lat"));
        // nearby carries a distance step id, which radius turns into a km value. An empty or
        // unknown id gives null, and then no radius filter applies.
        Double radius = radius(call, call.string("nearby"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject campus : call.state().rows("campuses", "city_id", cityId)) {
            if (!empty(districtId) && !districtId.equals(s(campus, "district_id"))) continue;
            if (!empty(category) && !contains(campus.getAsJsonArray("categories"), category)) continue;
            // The keyword matches when it is a substring of either the campus name or its address.
            if (!empty(name) && !s(campus, "name").contains(name) && !s(campus, "address").contains(name)) continue;
            if (radius != null && lng != null && lat != null && km(campus, lng, lat) > radius) continue;
            found.add(campus);
        }
        // Sort "2" orders nearest first but needs both coordinates. Sort "3" orders by
        // browse_number, most viewed first, and needs every campus row to hold a whole number
        // there. Any other value keeps the filtered order.
        if ("2".equals(call.string("sort")) && lng != null && lat != null) {
            found.sort(Comparator.comparingDouble(c -> km(c, lng, lat)));
        } else if ("3".equals(call.string("sort"))) {
            found.sort(Comparator.comparingInt((JsonObject c) -> Integer.parseInt(s(c, "browse_number"))).reversed());
        }
        JsonArray data = new JsonArray();
        for (JsonObject campus : page(call, found)) {
            data.add(campusRow(call.state(), campus, lng, lat));
        }
        return Reply.ok(paged(call, found.size(), data));
    }

    /**
     * Builds the campus list row. Its teacher, course and comment counts are separate rows lookups
     * on the campus id. nearest is empty when no position was sent.
     */
    private JsonObject campusRow(State state, JsonObject campus, Double lng, Double lat) {
        String id = s(campus, "id");
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("name", s(campus, "name"));
        row.addProperty("district_name", s(campus, "district_name"));
        row.addProperty("address", s(campus, "address"));
        row.addProperty("teacher_count", String.valueOf(state.rows("teachers", "campus_id", id).size()));
        row.addProperty("goods_count", String.valueOf(state.rows("goods", "campus_id", id).size()));
        row.addProperty("comment_sum", String.valueOf(state.rows("goods_comments", "campus_id", id).size()));
        row.addProperty("comment_score", s(campus, "score"));
        row.addProperty("browse_number", s(campus, "browse_number"));
        row.addProperty("nearest", lng == null || lat == null ? "" : String.format("%.1f", km(campus, lng, lat)));
        return row;
    }

    private Reply campusDetail(Call call) {
        // campus_id is compared with the campuses' id field. A missing id or an unknown one both
        // give the failure reply.
        JsonObject campus = call.state().find("campuses", "id", call.string("campus_id"));
        if (campus == null) {
            return Reply.fail("API_CAMPUS_404", "校区不存在");
        }
        String id = s(campus, "id");
        JsonObject result = new JsonObject();
        // Every listed field is copied through s, so a field absent from the row goes out as an
        // empty string.
        for (String field : new String[]{"id", "name", "address", "telephone", "intro", "lng", "lat", "student_number"}) {
            result.addProperty(field, s(campus, field));
        }
        result.addProperty("goods_number", String.valueOf(call.state().rows("goods", "campus_id", id).size()));
        JsonArray imgs = new JsonArray();
        for (JsonObject img : call.state().rows("campus_imgs", "campus_id", id)) {
            JsonObject banner = new JsonObject();
            banner.addProperty("url", s(img, "url"));
            imgs.add(banner);
        }
        result.add("campus_imgs", imgs);
        return Reply.ok(result);
    }

    private Reply medias(Call call) {
        List<JsonObject> found = call.state().rows("medias", "campus_id", call.string("campus_id"));
        JsonArray data = new JsonArray();
        int images = 0;
        // Media of type 1 count as images and every other type counts as a video. The counts cover
        // all of the campus's media, not just the page shown. Each media row needs a numeric type,
        // since getAsInt is called on it directly.
        for (JsonObject media : found) {
            if (media.get("type").getAsInt() == 1) images++;
        }
        for (JsonObject media : page(call, found)) {
            JsonObject row = new JsonObject();
            row.addProperty("type", media.get("type").getAsInt());
            row.addProperty("url", s(media, "url"));
            data.add(row);
        }
        JsonObject result = paged(call, found.size(), data);
        result.addProperty("img_count", images);
        result.addProperty("video_count", found.size() - images);
        return Reply.ok(result);
    }

    // ---- courses

    /**
     * The city's top categories, each with its two best-selling courses and its sub-categories.
     */
    private Reply featuredGoods(Call call) {
        String cityId = call.string("city_id");
        JsonArray hot = new JsonArray();
        // Only categories whose pid is "0" start a group. For each one, all of the city's courses
        // are scanned, and those whose category climbs to that top id through topCategory are
        // kept. For example, a course in category 31 under parent 3, where 3 has pid "0", counts
        // for group 3.
        for (JsonObject top : call.state().rows("categories", "pid", "0")) {
            List<JsonObject> courses = new ArrayList<>();
            for (JsonObject goods : call.state().rows("goods", "city_id", cityId)) {
                if (top.get("id").getAsString().equals(topCategory(call.state(), s(goods, "category")))) courses.add(goods);
            }
            // Top categories without any course in the city are left out of the reply altogether.
            if (courses.isEmpty()) continue;
            // Courses are sorted by saled as whole numbers, highest first. List.sort is stable, so
            // equal sales keep the row order, and at most the first two are sent.
            courses.sort(Comparator.comparingInt((JsonObject g) -> Integer.parseInt(s(g, "saled"))).reversed());
            JsonObject item = new JsonObject();
            item.addProperty("name", s(top, "name"));
            JsonArray otm = new JsonArray();
            for (JsonObject goods : courses.subList(0, Math.min(2, courses.size()))) {
                JsonObject course = new JsonObject();
                course.addProperty("id", s(goods, "id"));
                course.addProperty("name", s(goods, "name"));
                course.addProperty("browse_number", s(goods, "browse_number"));
                otm.add(course);
            }
            item.add("goods_otm", otm);
            JsonArray subs = new JsonArray();
            for (JsonObject sub : call.state().rows("categories", "pid", s(top, "id"))) {
                // deepCopy keeps the reply from holding the category objects that State returned.
                subs.add(sub.deepCopy());
            }
            item.add("hot", subs);
            hot.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("hot", hot);
        return Reply.ok(result);
    }

    private Reply goods(Call call) {
        String cityId = call.string("conditions.city_id");
        String campusId = call.string("conditions.campus_id");
        String teacherId = call.string("conditions.teacher_id");
        String districtId = call.string("conditions.district_id");
        String category = call.string("conditions.category");
        String name = call.string("conditions.goods_name");
        String startDate = call.string("conditions.start_date");
        String privileges = call.string("conditions.privileges");
        String discountPlanId = call.string("conditions.discount_plan_id");
        Double lng = number(call.string("conditions.lng"));
        Double lat = number(call.string("conditions.lat"));
        Double radius = radius(call, call.string("conditions.nearby"));
        List<JsonObject> found = new ArrayList<>();
        // All filters come under conditions, and each one that is empty or missing is skipped.
        for (JsonObject goods : call.state().rows("goods", "id", null)) {
            JsonObject campus = call.state().find("campuses", "id", s(goods, "campus_id"));
            // The city filter is dropped once a campus or teacher id is given, so those lookups
            // can reach courses in any city.
            if (!empty(cityId) && empty(campusId) && empty(teacherId) && !cityId.equals(s(goods, "city_id"))) continue;
            if (!empty(campusId) && !campusId.equals(s(goods, "campus_id"))) continue;
            if (!empty(teacherId) && !teacherId.equals(s(goods, "teacher_id"))) continue;
            // The district comes from the course's campus row. A course whose campus row is
            // missing fails any district filter.
            if (!empty(districtId) && (campus == null || !districtId.equals(s(campus, "district_id")))) continue;
            // The wanted category matches the course's own category or any ancestor, up to four
            // steps up, through inCategory.
            if (!empty(category) && !inCategory(call.state(), s(goods, "category"), category)) continue;
            if (!empty(name) && !s(goods, "name").contains(name)) continue;
            // start_date keeps courses that open on or before it. The test compares strings, which
            // follows date order only while both sides use the same zero-padded year-month-day
            // form.
            if (!empty(startDate) && s(goods, "open_date").compareTo(startDate) > 0) continue;
            // A course passes when its privileges code equals the wanted one. It also passes for
            // code "1" when it allows an audition, and for code "2" when it allows a transfer. For
            // example, asking "1" keeps a course with privileges "3" and is_audition "1".
            if (!empty(privileges) && !privileges.equals(s(goods, "privileges"))
                    && !("1".equals(privileges) && "1".equals(s(goods, "is_audition")))
                    && !("2".equals(privileges) && "1".equals(s(goods, "is_transfer")))) continue;
            // discount_plan_id is a package id. Only courses listed in that package's goods array
            // pass.
            if (!empty(discountPlanId) && !inPackage(call.state(), discountPlanId, s(goods, "id"))) continue;
            // While a radius is in effect, a course without a campus row is dropped, because its
            // distance cannot be computed.
            if (radius != null && lng != null && lat != null && (campus == null || km(campus, lng, lat) > radius)) continue;
            found.add(goods);
        }
        JsonArray data = new JsonArray();
        for (JsonObject goods : page(call, found)) {
            data.add(goodsRow(call.state(), goods, lng, lat));
        }
        return Reply.ok(paged(call, found.size(), data));
    }

    /**
     * Builds the course row used by the list, detail and package replies. With null lng or lat,
     * nearest is empty, and a missing teacher or campus row leaves its fields empty.
     */
    private JsonObject goodsRow(State state, JsonObject goods, Double lng, Double lat) {
        JsonObject campus = state.find("campuses", "id", s(goods, "campus_id"));
        JsonObject teacher = state.find("teachers", "id", s(goods, "teacher_id"));
        JsonObject row = new JsonObject();
        row.addProperty("id", s(goods, "id"));
        row.addProperty("goods_id", s(goods, "id"));
        for (String field : new String[]{"name", "mall_cost", "cost", "open_date", "end_date", "is_audition", "is_transfer",
                "retreat_rule", "is_enforce", "saled", "total", "class_time_names", "teacher_id", "minutes"}) {
            row.addProperty(field, s(goods, field));
        }
        row.addProperty("lesson_total", s(goods, "lesson_count"));
        row.addProperty("teacher_name", teacher == null ? "" : s(teacher, "realname"));
        row.addProperty("teacher_photo", teacher == null ? "" : s(teacher, "photo"));
        row.addProperty("campus_name", campus == null ? "" : s(campus, "name"));
        row.addProperty("address", campus == null ? "" : s(campus, "address"));
        row.addProperty("districtinfo", campus == null ? "" : s(campus, "district_name"));
        row.addProperty("lng", campus == null ? "" : s(campus, "lng"));
        row.addProperty("lat", campus == null ? "" : s(campus, "lat"));
        row.addProperty("nearest", campus == null || lng == null || lat == null ? "" : String.format("%.1f", km(campus, lng, lat)));
        // The class is full once saled reaches total, compared as whole numbers; 20 sold of 20
        // gives "1". Both fields must parse.
        row.addProperty("is_full_class", Integer.parseInt(s(goods, "saled")) >= Integer.parseInt(s(goods, "total")) ? "1" : "0");
        // goods_week is the text before the first space of class_time_names. An empty value splits
        // to one empty part, so it gives an empty string.
        row.addProperty("goods_week", s(goods, "class_time_names").split(" ")[0]);
        JsonArray privileges = new JsonArray();
        // Only privileges code "3" adds the discount badge and the privilege_price_tag object.
        // Other codes send an empty privileges array and no tag key.
        if ("3".equals(s(goods, "privileges"))) {
            JsonObject privilege = new JsonObject();
            privilege.addProperty("name", "优惠");
            privilege.addProperty("colour", "#ff514c");
            privileges.add(privilege);
            JsonObject tag = new JsonObject();
            tag.addProperty("name", "优惠价");
            row.add("privilege_price_tag", tag);
        }
        row.add("privileges", privileges);
        return row;
    }

    private Reply goodsDetail(Call call) {
        JsonObject goods = call.state().find("goods", "id", call.string("goods_id"));
        if (goods == null) {
            return Reply.fail("API_GOODS_404", "课程不存在");
        }
        // The raised count is written onto the row that find returned, before the reply is built,
        // so this reply already carries the new value. browse_number must hold a whole number.
        goods.addProperty("browse_number", String.valueOf(Integer.parseInt(s(goods, "browse_number")) + 1));
        JsonObject result = goodsRow(call.state(), goods, null, null);
        for (String field : new String[]{"adaptive_population", "teaching_target", "course_highlight", "admissions",
                "teaching_program", "packages", "browse_number"}) {
            result.addProperty(field, s(goods, field));
        }
        result.addProperty("campus_id", s(goods, "campus_id"));
        // The cart is looked up by the parent_id param rather than by the token. Without it, both
        // cart fields report 0.
        String parentId = call.string("parent_id");
        int inCart = 0;
        boolean alreadyInCart = false;
        if (!empty(parentId)) {
            for (JsonObject line : call.state().rows("cart", "parent_id", parentId)) {
                inCart++;
                alreadyInCart |= s(goods, "id").equals(s(line, "goods_id"));
            }
        }
        result.addProperty("shiopping_cart_num", String.valueOf(inCart));
        result.addProperty("is_shiopping_cart", alreadyInCart ? "1" : "0");
        JsonArray lessons = new JsonArray();
        // A course without lesson_count gets no lessons. open_date is then never parsed, and that
        // field only has to be an ISO date when there are lessons.
        int count = goods.has("lesson_count") ? goods.get("lesson_count").getAsInt() : 0;
        String[] times = s(goods, "class_time_names").split(" ");
        for (int i = 1; i <= count; i++) {
            JsonObject lesson = new JsonObject();
            lesson.addProperty("lesson_num", String.valueOf(i));
            // one lesson a week from the first day on
            java.time.LocalDate day = java.time.LocalDate.parse(s(goods, "open_date")).plusWeeks(i - 1);
            lesson.addProperty("open_date", day.toString());
            // the weekday as a number, Sunday 0, as the app parses it
            lesson.addProperty("week", String.valueOf(day.getDayOfWeek().getValue() % 7));
            // The lesson time is the second space-separated part of class_time_names, or empty
            // when there is none.
            lesson.addProperty("class_time", times.length > 1 ? times[1] : "");
            lesson.addProperty("minutes", s(goods, "minutes"));
            lesson.addProperty("is_finished", "0");
            lessons.add(lesson);
        }
        result.add("lessons", lessons);
        JsonArray imgs = new JsonArray();
        for (JsonObject img : call.state().rows("campus_imgs", "campus_id", s(goods, "campus_id"))) {
            JsonObject item = new JsonObject();
            item.addProperty("url", s(img, "url"));
            imgs.add(item);
        }
        result.add("goods_imgs", imgs);
        JsonArray plans = new JsonArray();
        // Every package whose goods array lists this course becomes a discount plan, always with
        // use type "1".
        for (JsonObject pack : call.state().rows("packages", "id", null)) {
            if (!contains(pack.getAsJsonArray("goods"), s(goods, "id"))) continue;
            JsonObject plan = new JsonObject();
            plan.addProperty("id", s(pack, "id"));
            plan.addProperty("name", s(pack, "name"));
            plan.addProperty("start_date", s(pack, "start_date"));
            plan.addProperty("end_date", s(pack, "end_date"));
            plan.addProperty("discount_use_type", "1");
            plans.add(plan);
        }
        result.add("discount_plans", plans);
        // Today is formatted in the JVM's default time zone as year-month-day, so that it compares
        // with the course dates as strings.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        int status;
        // The checks run in order: ended before today gives 2, full gives 3, already open gives 4,
        // and not yet open gives 5. A course that has both ended and sold out therefore reports 2,
        // because the end date is tested first.
        if (s(goods, "end_date").compareTo(today) < 0) {
            status = 2;
        } else if (Integer.parseInt(s(goods, "saled")) >= Integer.parseInt(s(goods, "total"))) {
            status = 3;
        } else if (s(goods, "open_date").compareTo(today) <= 0) {
            status = 4;
        } else {
            status = 5;
        }
        result.addProperty("status", status);
        result.addProperty("parent_is_audition", s(goods, "is_audition"));
        result.addProperty("parent_is_transfer", s(goods, "is_transfer"));
        result.addProperty("panic_buying", "");
        JsonArray arrange = new JsonArray();
        arrange.add(times[0]);
        result.add("lession_arrange", arrange);
        JsonObject minutes = new JsonObject();
        minutes.addProperty("lessons", String.valueOf(count));
        // Total minutes are the lesson count times the minutes per lesson; 12 lessons of 90
        // minutes give "1080". minutes is parsed even when there are no lessons, so it must always
        // be a whole number.
        minutes.addProperty("minutes", String.valueOf(count * Integer.parseInt(s(goods, "minutes"))));
        result.add("lessons_minutes", minutes);
        JsonArray offers = new JsonArray();
        // Each plan found above is looked up again by its id to read discount_money for the offer
        // text.
        for (JsonElement planElement : plans) {
            JsonObject plan = planElement.getAsJsonObject();
            JsonObject pack = call.state().find("packages", "id", s(plan, "id"));
            JsonObject offer = new JsonObject();
            offer.addProperty("tag", "套餐");
            offer.addProperty("colour", "#f99630");
            offer.addProperty("msg", s(plan, "name") + "立减" + s(pack, "discount_money") + "元");
            offers.add(offer);
        }
        result.add("discount_info", offers);
        return Reply.ok(result);
    }

    /**
     * The packages holding the course, each with its courses and the package price (their price
     * less the package discount).
     */
    private Reply packages(Call call) {
        String goodsId = call.string("goods_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject pack : call.state().rows("packages", "id", null)) {
            if (contains(pack.getAsJsonArray("goods"), goodsId)) found.add(pack);
        }
        JsonArray data = new JsonArray();
        for (JsonObject pack : page(call, found)) {
            JsonObject row = new JsonObject();
            row.addProperty("package_id", s(pack, "id"));
            row.addProperty("package_name", s(pack, "name"));
            row.addProperty("start_date", s(pack, "start_date"));
            row.addProperty("end_date", s(pack, "end_date"));
            row.addProperty("is_buy", s(pack, "is_buy"));
            row.addProperty("discount_money", s(pack, "discount_money"));
            JsonArray subs = new JsonArray();
            int sum = 0;
            for (JsonElement id : pack.getAsJsonArray("goods")) {
                JsonObject goods = call.state().find("goods", "id", id.getAsString());
                // Package entries with no matching course row are left out of both sub_goods and
                // the price sum.
                if (goods == null) continue;
                JsonObject sub = goodsRow(call.state(), goods, null, null);
                sub.addProperty("package_id", s(pack, "id"));
                sub.addProperty("package_name", s(pack, "name"));
                sub.addProperty("goods_name", s(goods, "name"));
                sub.addProperty("start_date", s(goods, "open_date"));
                sub.addProperty("mall_price", s(goods, "cost"));
                sub.addProperty("package_price", s(goods, "mall_cost"));
                sub.addProperty("is_buy", s(pack, "is_buy"));
                sub.addProperty("type", "1");
                sum += Integer.parseInt(s(goods, "mall_cost"));
                subs.add(sub);
            }
            // The package price is the sum of the courses' mall_cost less the package discount.
            // For example, courses at 300 and 200 with a discount of 50 give "450". A discount
            // larger than the sum gives a negative price.
            row.addProperty("payment_price", String.valueOf(sum - Integer.parseInt(s(pack, "discount_money"))));
            row.add("sub_goods", subs);
            data.add(row);
        }
        JsonObject result = paged(call, found.size(), data);
        // This overwrites the numeric total that paged set with a string version.
        result.addProperty("total", String.valueOf(found.size()));
        return Reply.ok(result);
    }

    private Reply discountHotGoods(Call call) {
        String cityId = call.string("city_id");
        JsonArray discount = new JsonArray();
        JsonArray hot = new JsonArray();
        // Every course in the city goes into hot_goods, in row order. Those with privileges "3"
        // also go into discount_goods.
        for (JsonObject goods : call.state().rows("goods", "city_id", cityId)) {
            JsonObject teacher = call.state().find("teachers", "id", s(goods, "teacher_id"));
            if ("3".equals(s(goods, "privileges"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", s(goods, "id"));
                item.addProperty("name", s(goods, "name"));
                item.addProperty("cost", s(goods, "cost"));
                item.addProperty("mall_cost", s(goods, "mall_cost"));
                item.addProperty("saled", s(goods, "saled"));
                // The saving is cost minus mall_cost, both as whole numbers; 500 and 420 give
                // "立减80元".
                item.addProperty("discountinfo", "立减" + (Integer.parseInt(s(goods, "cost")) - Integer.parseInt(s(goods, "mall_cost"))) + "元");
                item.addProperty("teacher_name", teacher == null ? "" : s(teacher, "realname"));
                item.addProperty("teacher_photo", teacher == null ? "" : s(teacher, "photo"));
                discount.add(item);
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", s(goods, "id"));
            item.addProperty("name", s(goods, "name"));
            item.addProperty("price", s(goods, "mall_cost"));
            item.addProperty("teacher_id", s(goods, "teacher_id"));
            item.addProperty("teacher_name", teacher == null ? "" : s(teacher, "realname"));
            item.addProperty("teacher_photo", teacher == null ? "" : s(teacher, "photo"));
            hot.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("discount_goods", discount);
        result.add("hot_goods", hot);
        return Reply.ok(result);
    }

    // ---- teachers

    private Reply teachers(Call call) {
        String cityId = call.string("conditions.city_id");
        String campusId = call.string("conditions.campus_id");
        String districtId = call.string("conditions.district_id");
        String categoryId = call.string("conditions.category_id");
        String name = call.string("conditions.name");
        String sex = call.string("conditions.sex");
        String seniority = call.string("conditions.seniority");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject teacher : call.state().rows("teachers", "id", null)) {
            // A campus id overrides the city filter; the city is only checked when no campus is
            // given.
            if (!empty(campusId) && !campusId.equals(s(teacher, "campus_id"))) continue;
            if (empty(campusId) && !empty(cityId) && !cityId.equals(s(teacher, "city_id"))) continue;
            if (!empty(districtId) && !districtId.equals(s(teacher, "district_id"))) continue;
            if (!empty(categoryId) && !contains(teacher.getAsJsonArray("categories"), categoryId)) continue;
            if (!empty(name) && !s(teacher, "realname").contains(name)) continue;
            if (!empty(sex) && !sex.equals(s(teacher, "sex"))) continue;
            // The teacher's seniority must hold a whole number. inYears then places it in the
            // requested band.
            if (!empty(seniority) && !inYears(Integer.parseInt(s(teacher, "seniority")), seniority)) continue;
            found.add(teacher);
        }
        JsonArray data = new JsonArray();
        for (JsonObject teacher : page(call, found)) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "realname", "intro", "seniority", "photo", "comment_score", "comment_sum", "sex"}) {
                row.addProperty(field, s(teacher, field));
            }
            // The same goods_label value is sent twice, under goods_label and under label. Every
            // teacher row needs that field, because deepCopy is called on it directly.
            row.add("goods_label", teacher.get("goods_label").deepCopy());
            row.add("label", teacher.get("goods_label").deepCopy());
            JsonObject campus = call.state().find("campuses", "id", s(teacher, "campus_id"));
            row.addProperty("campus_name", campus == null ? "" : s(campus, "name"));
            data.add(row);
        }
        return Reply.ok(paged(call, found.size(), data));
    }

    /**
     * Teaching-years bands of the teacher filter: "1" 1-5, "2" 5-10, "3" 10-15, "4" over 15.
     */
    private static boolean inYears(int years, String band) {
        // Lower bounds are inclusive and upper bounds exclusive, so 5 years falls in "2", not "1".
        // Under 1 year matches no band, and an unknown band code matches every teacher.
        switch (band) {
            case "1":
                return years >= 1 && years < 5;
            case "2":
                return years >= 5 && years < 10;
            case "3":
                return years >= 10 && years < 15;
            case "4":
                return years >= 15;
            default:
                return true;
        }
    }

    private Reply teacherDetail(Call call) {
        // merchant_id below is the teacher's campus id. goods_total counts the courses that carry
        // this teacher's id.
        JsonObject teacher = call.state().find("teachers", "id", call.string("teacher_id"));
        if (teacher == null) {
            return Reply.fail("API_TEACHER_404", "老师不存在");
        }
        JsonObject campus = call.state().find("campuses", "id", s(teacher, "campus_id"));
        JsonObject result = new JsonObject();
        result.addProperty("teacher_id", s(teacher, "id"));
        for (String field : new String[]{"realname", "photo", "sex", "seniority", "intro", "good_comment_rate", "student_total"}) {
            result.addProperty(field, s(teacher, field));
        }
        result.addProperty("goods_total", String.valueOf(call.state().rows("goods", "teacher_id", s(teacher, "id")).size()));
        result.addProperty("merchant_id", s(teacher, "campus_id"));
        result.addProperty("merchant_name", campus == null ? "" : s(campus, "name"));
        return Reply.ok(result);
    }

    // ---- comments

    /**
     * The comments of a course, campus or teacher, filtered by level ("1" good, "2" average,
     * "3" bad), with the count of each level.
     */
    private Reply goodsComments(Call call) {
        // goods_id takes precedence over campus_id, which is only applied without a course id.
        // teacher_id narrows either choice.
        String goodsId = call.string("goods_id");
        String campusId = call.string("campus_id");
        String teacherId = call.string("teacher_id");
        String type = call.string("type");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject comment : call.state().rows("goods_comments", "id", null)) {
            if (!empty(goodsId) && !goodsId.equals(s(comment, "goods_id"))) continue;
            if (empty(goodsId) && !empty(campusId) && !campusId.equals(s(comment, "campus_id"))) continue;
            if (!empty(teacherId) && !teacherId.equals(s(comment, "teacher_id"))) continue;
            all.add(comment);
        }
        // levels is indexed directly by each comment's level, so a level must be 0 to 3. Slot 0 is
        // counted but never reported.
        int[] levels = new int[4];
        double scoreSum = 0;
        List<JsonObject> found = new ArrayList<>();
        // Level counts and scores are taken over all matching comments before the type filter, so
        // the per-level counts stay the same whichever level is shown.
        for (JsonObject comment : all) {
            levels[Integer.parseInt(s(comment, "level"))]++;
            scoreSum += Double.parseDouble(s(comment, "comment_score"));
            if (empty(type) || type.equals(s(comment, "level"))) found.add(comment);
        }
        // Comments are ordered by their modified string, largest first.
        found.sort(Comparator.comparing((JsonObject c) -> s(c, "modified")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject comment : page(call, found)) {
            JsonObject row = comment.deepCopy();
            JsonObject goods = call.state().find("goods", "id", s(comment, "goods_id"));
            row.addProperty("goods_name", goods == null ? "" : s(goods, "name"));
            data.add(row);
        }
        JsonObject result = paged(call, found.size(), data);
        result.addProperty("total", String.valueOf(found.size()));
        result.addProperty("good_comment", String.valueOf(levels[1]));
        result.addProperty("middle_comment", String.valueOf(levels[2]));
        result.addProperty("bad", String.valueOf(levels[3]));
        result.addProperty("comment_parent_num", String.valueOf(all.size()));
        // The overall score is the mean of comment_score to one decimal; scores 5, 4 and 4 give 13
        // / 3, which is "4.3". It is "0" when there are no comments.
        result.addProperty("comment_score_sum", all.isEmpty() ? "0" : String.format("%.1f", scoreSum / all.size()));
        // The three partial scores are averaged the same way. Every comment must hold all three as
        // numbers.
        for (String score : new String[]{"class_effect_score", "service_attitude_score", "teaching_environment_score"}) {
            double sum = 0;
            for (JsonObject comment : all) sum += Double.parseDouble(s(comment, score));
            result.addProperty(score, all.isEmpty() ? "0" : String.format("%.1f", sum / all.size()));
        }
        return Reply.ok(result);
    }

    // ---- banners, adverts, one-to-one

    private Reply listBanners(Call call) {
        JsonObject result = new JsonObject();
        JsonArray data = new JsonArray();
        // The banners are picked by the position param as sent, and only their img and link are
        // returned.
        for (JsonObject banner : call.state().rows("list_banners", "position", call.string("position"))) {
            JsonObject row = new JsonObject();
            row.addProperty("img", s(banner, "img"));
            row.addProperty("link", s(banner, "link"));
            data.add(row);
        }
        result.add("data", data);
        return Reply.ok(result);
    }

    private Reply homeAdvert(Call call) {
        // The advert is looked up by the city's id through find. When none is found, the reply has
        // no data key at all.
        JsonObject advert = call.state().find("home_adverts", "city_id", call.string("city_id"));
        JsonObject result = new JsonObject();
        if (advert != null) {
            JsonObject data = new JsonObject();
            data.addProperty("id", s(advert, "id"));
            data.addProperty("img", s(advert, "img"));
            data.addProperty("link", s(advert, "link"));
            result.add("data", data);
        }
        return Reply.ok(result);
    }

    /**
     * The grades (two levels) or the teaching modes offered by the one-to-one filters.
     */
    private Reply otoBaseData(Call call) {
        JsonObject result = new JsonObject();
        // The type "grade" returns the grade tree. Any other type, or none at all, returns the
        // names of the teach modes.
        if ("grade".equals(call.string("type"))) {
            JsonArray grades = new JsonArray();
            // Only two levels are built: top grades with pid "0", and their direct children.
            // Deeper rows are not included.
            for (JsonObject top : call.state().rows("oto_grades", "pid", "0")) {
                JsonObject grade = top.deepCopy();
                JsonArray sub = new JsonArray();
                for (JsonObject child : call.state().rows("oto_grades", "pid", s(top, "id"))) {
                    sub.add(child.deepCopy());
                }
                grade.add("sub", sub);
                grades.add(grade);
            }
            result.add("grade", grades);
        } else {
            JsonArray modes = new JsonArray();
            for (JsonObject mode : call.state().rows("teach_modes", "id", null)) {
                modes.add(s(mode, "name"));
            }
            result.add("teach_mode", modes);
        }
        return Reply.ok(result);
    }

    private Reply otoGoods(Call call) {
        String cityId = call.string("conditions.city_id");
        String name = call.string("conditions.oto_name");
        String categoryId = call.string("conditions.category_id");
        String gradeId = call.string("conditions.grade_id");
        String mode = call.string("conditions.teach_mode");
        // teach_mode is read as a position in the teach_modes list, in the order rows returns it;
        // "1" picks the second mode's id. An index out of range is used as the id itself. The
        // value must be a whole number for parseInt.
        List<JsonObject> modes = call.state().rows("teach_modes", "id", null);
        String modeId = null;
        if (!empty(mode)) {
            int index = Integer.parseInt(mode);
            modeId = index >= 0 && index < modes.size() ? s(modes.get(index), "id") : mode;
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject goods : call.state().rows("oto_goods", "city_id", cityId)) {
            if (!empty(name) && !s(goods, "oto_name").contains(name)) continue;
            if (!empty(categoryId) && !inCategory(call.state(), s(goods, "category_id"), categoryId)) continue;
            // A course passes when its grade is the wanted one, or when its grade's parent is. For
            // example, asking for top grade 1 also finds courses in a grade whose pid is 1. When
            // the grade row is missing, s gives null, and the course fails the filter.
            if (!empty(gradeId) && !gradeId.equals(s(goods, "grade_id"))
                    && !gradeId.equals(s(call.state().find("oto_grades", "id", s(goods, "grade_id")), "pid"))) continue;
            if (modeId != null && !modeId.equals(s(goods, "teach_mode"))) continue;
            found.add(goods);
        }
        JsonArray data = new JsonArray();
        for (JsonObject goods : page(call, found)) {
            data.add(goods.deepCopy());
        }
        JsonObject result = paged(call, found.size(), data);
        result.addProperty("total", found.size());
        return Reply.ok(result);
    }

    private Reply otoGoodsDetails(Call call) {
        // The one-to-one course is found by oto_id. The price system built by OtoArea for that id
        // is added to a deep copy of it.
        JsonObject goods = call.state().find("oto_goods", "oto_id", call.string("oto_id"));
        if (goods == null) {
            return Reply.fail("API_GOODS_404", "课程不存在");
        }
        JsonObject result = goods.deepCopy();
        result.add("price_system", OtoArea.priceSystems(call.state(), s(goods, "oto_id")));
        return Reply.ok(result);
    }

    // ---- helpers

    private static List<JsonObject> page(Call call, List<JsonObject> rows) {
        // Pages count from 1; page 3 at size 10 gives rows 20 to 29. A page of 0 or below is
        // clamped to the first row, and a start past the end gives an empty list. Otherwise the
        // result is a subList view of rows.
        int page = call.integer("page_infos.curr_page", 1);
        int size = call.integer("page_infos.page_size", 10);
        int from = Math.max(0, (page - 1) * size);
        if (from >= rows.size()) return new ArrayList<>();
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static JsonObject paged(Call call, int total, JsonArray data) {
        // The size is clamped to at least 1 before the ceiling division. For example, 0 rows give
        // total_page 0, and 11 rows at size 10 give 2.
        int size = Math.max(1, call.integer("page_infos.page_size", 10));
        JsonObject result = new JsonObject();
        result.addProperty("total", total);
        result.addProperty("total_page", (total + size - 1) / size);
        result.add("data", data);
        return result;
    }

    /**
     * The radius of a distance step id, or null for none.
     */
    private static Double radius(Call call, String distanceId) {
        if (empty(distanceId)) return null;
        // A distance row that is found must carry a numeric km field.
        JsonObject distance = call.state().find("distances", "id", distanceId);
        return distance == null ? null : distance.get("km").getAsDouble();
    }

    /**
     * Haversine distance in km on a sphere of radius 6371 km. Two points one degree of latitude
     * apart come to about 111.2 km. The row's lat and lng must parse as doubles; s turns a missing
     * field into an empty string, which parseDouble rejects.
     */
    private static double km(JsonObject row, double lng, double lat) {
        double lat1 = Math.toRadians(lat);
        double lat2 = Math.toRadians(Double.parseDouble(s(row, "lat")));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(Double.parseDouble(s(row, "lng")) - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Whether the category (or one of its ancestors) is the wanted one.
     */
    private static boolean inCategory(State state, String category, String wanted) {
        // At most four ids are tested: the category itself and up to three ancestors. The walk
        // stops at an empty id or a missing row. For example, category 31 under 3 matches wanted
        // "3" on the second step.
        String id = category;
        for (int i = 0; i < 4 && !empty(id); i++) {
            if (id.equals(wanted)) return true;
            JsonObject row = state.find("categories", "id", id);
            id = row == null ? null : s(row, "pid");
        }
        return false;
    }

    /**
     * Climbs pid links until it reaches a row whose pid is "0" and returns that row's id. An id
     * with no row is returned as it stands. After four climbs it returns wherever the walk
     * stopped. For example, 31 under 3, with 3 under "0", gives "3".
     */
    private static String topCategory(State state, String category) {
        String id = category;
        for (int i = 0; i < 4; i++) {
            JsonObject row = state.find("categories", "id", id);
            if (row == null || "0".equals(s(row, "pid"))) return id;
            id = s(row, "pid");
        }
        return id;
    }

    private static boolean inPackage(State state, String packageId, String goodsId) {
        JsonObject pack = state.find("packages", "id", packageId);
        return pack != null && contains(pack.getAsJsonArray("goods"), goodsId);
    }

    /**
     * Elements are compared through getAsString, so a numeric id such as 5 in the array matches
     * "5". A missing array counts as not containing the value.
     */
    private static boolean contains(JsonArray array, String value) {
        if (array == null) return false;
        for (JsonElement e : array) {
            if (value.equals(e.getAsString())) return true;
        }
        return false;
    }

    /**
     * An empty or missing value, and any text that Double.valueOf rejects, both give null. Callers
     * treat null as no coordinate or no distance.
     */
    private static Double number(String value) {
        try {
            return empty(value) ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * A null row gives null, which lets the grade filter in otoGoods fail cleanly. A field for
     * which StartArea.string gives null becomes an empty string, so callers can use contains,
     * equals or compareTo on it without a null check.
     */
    private static String s(JsonObject row, String field) {
        if (row == null) return null;
        String value = StartArea.string(row, field);
        return value == null ? "" : value;
    }
}
