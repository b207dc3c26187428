package com.renteto.parents.utils;

import com.renteto.parents.api.dao.City;
import com.renteto.parents.x.ParentApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reads the region table that ships with the app (assets/regions.csv, one region a line:
 * id,parentId,level,name).
 */
public class LocalDataRepository {

    private static final String REGIONS = "regions.csv";

    /**
     * The regions of the given level under the given parent, read off the main thread; for example
     * ("0", "1") gives the provinces.
     */
    public static Observable<List<City>> queryCities(final String parentCode, final String level) {
        return Observable.fromCallable(new Callable<List<City>>() {
            @Override
            public List<City> call() throws IOException {
                List<City> cities = new ArrayList<>();
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        ParentApplication.getContext().getAssets().open(REGIONS), "UTF-8"));
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        String[] fields = line.split(",");
                        if (fields.length == 4 && fields[1].equals(parentCode) && fields[2].equals(level)) {
                            cities.add(new City(fields[0], fields[1], fields[2], fields[3]));
                        }
                    }
                } finally {
                    reader.close();
                }
                return cities;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
