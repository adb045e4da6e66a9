// Part of the stand-in backend (test scope): the server's in-memory data. Tables are lists of JSON
// rows, seeded from every stubs/server/seed/*.json file ({"table": [rows], ...}; the lists of one table
// name in several files are joined; "${BASE}" in a seed file becomes the server's base URL).
package com.solranex.etrip.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class State {
    /** Where the seed files and seed/files/ (served as upload/<name>) are; a setting, default relative to the repo. */
    static final File SEED_DIR = new File(System.getProperty("etrip.server.seed", "stubs/server/seed"));

    public final Map<String, List<JSONObject>> tables = new HashMap<>();
    /** token -> userCode */
    public final Map<String, String> tokens = new HashMap<>();
    /** mobile -> last SMS code sent */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** file name -> bytes, served back as baseUrl + "upload/" + name */
    public final Map<String, byte[]> uploads = new HashMap<>();
    private long counter;

    State(String baseUrl) throws Exception {
        File[] seeds = SEED_DIR.listFiles((dir, name) -> name.endsWith(".json"));
        if (seeds == null) {
            throw new IllegalStateException("no seed dir " + SEED_DIR.getAbsolutePath());
        }
        Arrays.sort(seeds);
        for (File seed : seeds) {
            String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8).replace("${BASE}", baseUrl);
            JSONObject json = JSON.parseObject(text);
            for (String name : json.keySet()) {
                JSONArray rows = json.getJSONArray(name);
                for (int i = 0; i < rows.size(); i++) {
                    table(name).add(rows.getJSONObject(i));
                }
            }
        }
    }

    /** The rows of a table (an empty, stored list when there are none yet). */
    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row whose field equals value, or null. */
    public JSONObject find(String table, String field, String value) {
        for (JSONObject row : table(table)) {
            if (value != null && value.equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    /** All rows whose field equals value, in table order. */
    public List<JSONObject> where(String table, String field, String value) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (value != null && value.equals(row.getString(field))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A new unique code, 32 hex digits like the app's codes. */
    public String newCode() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A new unique number (1, 2, 3 ...), for ids shown to the user. */
    public long nextId() {
        return ++counter;
    }

    /** The current time as the server writes it: yyyy-MM-dd HH:mm:ss. */
    public String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Stores bytes under a new name with the given file's extension; returns the name. */
    public String store(String filename, byte[] data) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        String name = newCode() + (dot >= 0 ? filename.substring(dot) : "");
        uploads.put(name, data);
        return name;
    }

    /** A stored upload, else a file of seed/files/, else null. */
    byte[] upload(String name) throws Exception {
        byte[] data = uploads.get(name);
        File file = new File(SEED_DIR, "files/" + name);
        if (data == null && !name.contains("..") && file.isFile()) {
            data = Files.readAllBytes(file.toPath());
        }
        return data;
    }
}
