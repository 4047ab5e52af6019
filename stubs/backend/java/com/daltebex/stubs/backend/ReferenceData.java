/*
 * Part of the backend stand-in (stubs/backend): a local server that stands in for the app's
 * backend, which can't be had here. Test code only; nothing of it ships with the app.
 */
package com.daltebex.stubs.backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The reference data file, stubs/backend/reference-data.txt: sections of "|"-separated records
 * (countries, ID types, banks, collection points, rates, fees and so on). Read once at start.
 */
final class ReferenceData {

    private final Map<String, List<String[]>> sections = new LinkedHashMap<>();

    private ReferenceData() {
    }

    static ReferenceData load(Path file) throws IOException {
        ReferenceData data = new ReferenceData();
        List<String[]> current = null;
        int lineNumber = 0;
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            lineNumber++;
            String trimmed = line.trim();
            if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                continue;
            }
            if (trimmed.startsWith("[") && trimmed.endsWith("]")) {
                current = new ArrayList<>();
                data.sections.put(trimmed.substring(1, trimmed.length() - 1), current);
                continue;
            }
            if (current == null) {
                throw new IOException(file + ":" + lineNumber + ": record before any [section]");
            }
            String[] fields = trimmed.split("\\|", -1);
            for (int i = 0; i < fields.length; i++) {
                fields[i] = fields[i].trim();
            }
            current.add(fields);
        }
        return data;
    }

    /**
     * The records of a section, in file order; empty for a section the file lacks.
     */
    List<String[]> rows(String section) {
        List<String[]> rows = sections.get(section);
        return rows == null ? Collections.emptyList() : Collections.unmodifiableList(rows);
    }

    List<String[]> rows(String section, Predicate<String[]> filter) {
        List<String[]> matching = new ArrayList<>();
        for (String[] row : rows(section)) {
            if (filter.test(row)) {
                matching.add(row);
            }
        }
        return matching;
    }

    /**
     * The first record of the section whose field at column equals value (ignoring case).
     */
    String[] find(String section, int column, String value) {
        if (value == null) {
            return null;
        }
        for (String[] row : rows(section)) {
            if (row.length > column && row[column].equalsIgnoreCase(value.trim())) {
                return row;
            }
        }
        return null;
    }

    /**
     * The first field of every record of a one-column section.
     */
    List<String> column(String section, int column) {
        List<String> values = new ArrayList<>();
        for (String[] row : rows(section)) {
            values.add(row[column]);
        }
        return values;
    }

    String setting(String key) {
        String[] row = find("settings", 0, key);
        return row == null ? null : row[1];
    }

    /**
     * A ";"-separated list field as a list.
     */
    static List<String> list(String field) {
        if (field == null || field.isEmpty()) {
            return Collections.emptyList();
        }
        return Arrays.asList(field.split(";"));
    }
}
