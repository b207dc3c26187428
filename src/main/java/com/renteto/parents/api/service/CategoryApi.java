/*
 * Loads the course category tree from a local JSON file or, when that is missing or unreadable,
 * from the server, and after a successful fetch rewrites both the file and the CATEGORY table.
 * Region lookups are handed to LocalDataRepository, and search history is read from its DAO table.
 * File and database work runs on the io scheduler, while results reach subscribers on the Android
 * main thread.
 */
package com.renteto.parents.api.service;

import com.renteto.parents.api.ApiClient;
import com.renteto.parents.api.ApiClient2;
import com.renteto.parents.api.ApiInitializer;
import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.dao.CategoryDao;
import com.renteto.parents.api.dao.City;
import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.api.dao.SearchHistoryDao;
import com.renteto.parents.api.params.CategoryParams;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.utils.LocalDataRepository;

import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Categories (kept in filesDir/categories.json and table CATEGORY), regions and search history.
 */
public class CategoryApi {

    /**
     * The file sits in the app's private files directory, so ApiInitializer.appContext must be set
     * before any call.
     */
    private static File categoriesFile() {
        return new File(ApiInitializer.appContext.getFilesDir(), "categories.json");
    }

    /**
     * The stored categories when there are any (reply code "offline"), else the server's, which
     * are then stored.
     */
    public static Observable<CategoryResponse> loadCategories() {
        return Observable.fromCallable(new Callable<CategoryResponse>() {
            @Override
            public CategoryResponse call() throws Exception {
                // A null result means nothing usable is stored; RxJava 1 passes the null on to
                // flatMap, which then asks the server.
                File file = categoriesFile();
                if (!file.exists()) {
                    return null;
                }
                Reader reader = new FileReader(file);
                try {
                    // Gson returns null for an empty file; that case and a JsonParseException both
                    // fall back to the server, while other read errors end the stream with
                    // onError.
                    CategoryResponse response = ApiClient.gson.fromJson(reader, CategoryResponse.class);
                    if (response == null) {
                        return null;
                    }
                    // Marks the reply as coming from the file, so callers can tell it from a live
                    // one.
                    response.code = "offline";
                    return response;
                } catch (JsonParseException e) {
                    return null;
                } finally {
                    reader.close();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<CategoryResponse, Observable<CategoryResponse>>() {
            @Override
            public Observable<CategoryResponse> call(CategoryResponse stored) {
                // Once a parsable file exists, this method never asks the server again.
                if (stored != null) {
                    return Observable.just(stored);
                }
                // After post the stream moves to io so that store's file and database writes stay
                // off the main thread, then returns to the main thread for the subscriber.
                return ApiClient2.post("hps/Category/getCategories", new CategoryParams.Builder().build(), CategoryResponse.class)
                        .observeOn(Schedulers.io())
                        .map(new Func1<CategoryResponse, CategoryResponse>() {
                            @Override
                            public CategoryResponse call(CategoryResponse response) {
                                // Only successful replies are stored, so a failed fetch leaves no
                                // file and the next call tries the server again.
                                if (response.status) {
                                    store(response);
                                }
                                return response;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread());
            }
        });
    }

    private static void store(CategoryResponse response) {
        try {
            Writer writer = new FileWriter(categoriesFile());
            try {
                ApiClient.gson.toJson(response, writer);
            } finally {
                writer.close();
            }
        } catch (Exception e) {
            // A failed file write is only printed; the table is still rebuilt.
            e.printStackTrace();
        }
        // Three levels are flattened into one list, each row keeping id, name and pid; one top
        // category with two children each holding one grandchild gives 5 rows.
        List<Category> rows = new ArrayList<>();
        if (response.result != null && response.result.category != null) {
            for (CategoryResponse.Result.Level0Category level0 : response.result.category) {
                rows.add(new Category(level0.id, level0.name, level0.pid));
                // A null child list ends that branch instead of throwing.
                if (level0.child == null) continue;
                for (CategoryResponse.Result.Level0Category.Level1Category level1 : level0.child) {
                    rows.add(new Category(level1.id, level1.name, level1.pid));
                    if (level1.child == null) continue;
                    for (CategoryResponse.Result.Level0Category.Level1Category.Level2Category level2 : level1.child) {
                        rows.add(new Category(level2.id, level2.name, level2.pid));
                    }
                }
            }
        }
        CategoryDao dao = DaoSessionHelper.getDaoSession().getCategoryDao();
        // Old rows go first so categories the server dropped disappear; the delete is a separate
        // step, outside the insert transaction.
        dao.deleteAll();
        dao.insertOrReplaceInTx(rows);
    }

    /**
     * Same query as loadAreas; both only delegate to LocalDataRepository.queryCities.
     */
    public static Observable<List<City>> getCities(String parentId, String level) {
        return LocalDataRepository.queryCities(parentId, level);
    }

    public static Observable<List<City>> loadAreas(String parentId, String level) {
        return LocalDataRepository.queryCities(parentId, level);
    }

    /**
     * The searches of one type, newest first: the signed-in parent's, or with anyOwner every one.
     */
    public static Observable<List<SearchHistory>> querySearchHistory(final int type, final boolean anyOwner) {
        return Observable.fromCallable(new Callable<List<SearchHistory>>() {
            @Override
            public List<SearchHistory> call() {
                List<SearchHistory> list = new ArrayList<>();
                String owner = UserSession.getParentId();
                // The type filter and newest-first order come from the query; the owner filter
                // runs afterwards in memory.
                for (SearchHistory history : DaoSessionHelper.getDaoSession().getSearchHistoryDao().queryBuilder()
                        .where(SearchHistoryDao.Properties.Type.eq(type))
                        .orderDesc(SearchHistoryDao.Properties.CreatedTime).list()) {
                    // With anyOwner the owner check is skipped; otherwise owners must be equal,
                    // and a null parent id matches only rows with a null owner.
                    if (anyOwner || (owner == null ? history.getOwner() == null : owner.equals(history.getOwner()))) {
                        list.add(history);
                    }
                }
                return list;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
