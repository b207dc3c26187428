/*
 * RxJava helpers. One 500 ms first-item throttle is offered under several names. Two loaders use
 * CacheUtils expiry checks: campus cities come from the network when the cache has expired and
 * from the database otherwise. For categories, the expiry flag only decides whether the cached
 * JSON file and the database rows are wiped before CategoryApi.loadCategories is called. Any
 * categories response whose code is not "offline" then records a new cache time. The expiry check
 * runs when the Observable is built, and the loading runs inside flatMap at subscription.
 * findCategoryPosition locates a category in a three-level tree.
 */
package com.renteto.parents.jerryschool.utils;

import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.service.CategoryApi;
import com.renteto.parents.api.params.CampusCityParams;
import com.renteto.parents.api.response.CampusCityResponse;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.common.utils.ContextHolder;
import com.renteto.parents.jerryschool.utils.LogUtils;

import com.renteto.parents.x.ui.category.widget.CategoryPopup;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RxHelper {
    public static <T> Observable.Transformer<T, T> throttle() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable observable) {
                return throttle(observable);
            }

            public Observable<T> throttle(final Observable<T> observable) {
                // throttleFirst emits an item and then drops any item that arrives within the next
                // 500 ms; clicks at 0, 200 and 600 ms pass the first and the third.
                return observable.throttleFirst(500, TimeUnit.MILLISECONDS);
            }
        };
    }

    /**
     * The click screens' name for throttle.
     */
    public static <T> Observable.Transformer<T, T> transformer() {
        // Same transformer as throttle().
        return throttle();
    }

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        // Same 500 ms throttle as throttle(); no schedulers are set here.
        return throttle();
    }

    public static <T> Observable.Transformer<T, T> clickTransformer() {
        // Same transformer as throttle().
        return throttle();
    }

    public static Observable<CampusCityResponse> getCampusCities() {
        return campusCities();
    }

    public static Observable<CategoryResponse> getCategories() {
        return categories();
    }

    /**
     * Where a category sits in the three-level tree, counting from 1 at each level because
     * position 0 of each list is "all". A null or unknown category gives all zeros.
     */
    public static CategoryPopup.CategoryIndex findCategoryPosition(List<CategoryResponse.Result.Level0Category> categories, Category category) {
        if (categories == null || category == null || category.getId() == null) {
            return new CategoryPopup.CategoryIndex();
        }
        // The search goes depth-first in list order and checks each node's own id before its
        // children, so the first match wins. A target that is the first child of the second child
        // of the first root yields CategoryIndex(1, 2, 1).
        for (int i = 0; i < categories.size(); i++) {
            CategoryResponse.Result.Level0Category level0 = categories.get(i);
            if (category.getId().equals(level0.getId())) {
                return new CategoryPopup.CategoryIndex(i + 1);
            }
            // A null child list ends the search under that node.
            if (level0.child == null) continue;
            for (int j = 0; j < level0.child.size(); j++) {
                CategoryResponse.Result.Level0Category.Level1Category level1 = level0.child.get(j);
                if (category.getId().equals(level1.getId())) {
                    return new CategoryPopup.CategoryIndex(i + 1, j + 1);
                }
                if (level1.child == null) continue;
                for (int k = 0; k < level1.child.size(); k++) {
                    if (category.getId().equals(level1.child.get(k).getId())) {
                        return new CategoryPopup.CategoryIndex(i + 1, j + 1, k + 1);
                    }
                }
            }
        }
        // A category found nowhere gives the same result as null input.
        return new CategoryPopup.CategoryIndex();
    }

    public static Observable<CampusCityResponse> campusCities() {
        // Observable.just evaluates the expiry check when campusCities() is called, not at
        // subscription, so a stored Observable keeps that first answer.
        return Observable.just(CacheUtils.isCitiesCacheExpired()).flatMap(new Func1<Boolean, Observable<CampusCityResponse>>() {

            @Override
            public Observable<CampusCityResponse> call(Boolean fromNetwork) {
                return load(fromNetwork);
            }

            public Observable<CampusCityResponse> load(Boolean fromNetwork) {
                if (fromNetwork) {
                    LogUtils.LogConfig.Logger.log("RxExt", "Campus cities from network.");
                    return ApiClient2.loadCampusCities(new CampusCityParams.Builder().build());
                } else {
                    LogUtils.LogConfig.Logger.log("RxExt", "Campus cities from db.");
                    // Wraps the stored database rows in a CampusCityResponse with status set to
                    // true.
                    CampusCityResponse response = new CampusCityResponse();
                    response.status = true;
                    response.result = new CampusCityResponse.Result();
                    response.result.data = DaoSessionHelper.getDaoSession().getCampusCityDao().queryBuilder().list();
                    return Observable.just(response);
                }
            }
        });
    }

    public static Observable<CategoryResponse> categories() {
        return Observable.just(CacheUtils.isCategoriesCacheExpired()).flatMap(new Func1<Boolean, Observable<CategoryResponse>>() {

            @Override
            public Observable<CategoryResponse> call(Boolean fromNetwork) {
                return load(fromNetwork);
            }

            public Observable<CategoryResponse> load(Boolean fromNetwork) {
                if (fromNetwork) {
                    LogUtils.LogConfig.Logger.log("RxExt", "remove local cached categories");
                    // If the file cannot be deleted now, it is marked for deletion when the JVM
                    // exits.
                    File file = new File(ContextHolder.context.getFilesDir(), "categories.json");
                    if (!file.delete())
                        file.deleteOnExit();
                    DaoSessionHelper.getDaoSession().getCategoryDao().deleteAll();
                }
                // Called whether or not the cache has expired; the flag only decides whether the
                // local copies are cleared first.
                return CategoryApi.loadCategories();
            }
        }).flatMap(new Func1<CategoryResponse, Observable<CategoryResponse>>() {

            @Override
            public Observable<CategoryResponse> call(CategoryResponse response) {
                return store(response);
            }

            public Observable<CategoryResponse> store(CategoryResponse response) {
                // A null code also counts as not "offline", so the cache time is saved.
                if (!"offline".equals(response.code)) {
                    CacheUtils.saveCategoriesCacheTime();
                }
                return Observable.just(response);
            }
        });
    }
}
