package com.renteto.parents.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The server's data: named tables of JSON rows, seeded from every stubs/server/seed/*.json
 * (each file an object of tables; files are merged, so each area keeps its own file).
 */
public class State {
    public final JsonObject tables = new JsonObject();
    private long lastId = 1000;

    static State seed() {
        State state = new State();
        File dir = new File(System.getProperty("basedir", System.getProperty("user.dir")), "stubs/server/seed");
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IllegalStateException("no seed directory " + dir);
        }
        Arrays.sort(files);
        for (File file : files) {
            if (!file.getName().endsWith(".json")) {
                continue;
            }
            try {
                JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                    state.tables.add(entry.getKey(), entry.getValue());
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return state;
    }

    /** The rows of a table (created empty when absent); changes are kept. */
    public JsonArray table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    /** The first row whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : rows(table, field, value)) {
            return row;
        }
        return null;
    }

    /** Every row whose field equals the value (value null: every row). */
    public List<JsonObject> rows(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            JsonElement v = row.get(field);
            if (value == null || (v != null && !v.isJsonNull() && value.equals(v.getAsString()))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Adds a row, giving it a new "id" when it has none. */
    public JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", newId());
        }
        table(table).add(row);
        return row;
    }

    public synchronized String newId() {
        return String.valueOf(++lastId);
    }
}
