/*
 * Loads the texts on the first getProperty call and answers every call from that one table.
 */
package com.jalrorel.game.montezuma2.ifree.cn;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The game's texts, read once from strings.properties (UTF-8) shipped with the app.
 */
public class StringManager {
    private static Properties strings;

    public static String getProperty(String key) {
        // Lazy and unsynchronized, so it is meant for one thread.
        if (strings == null) {
            Properties p = new Properties();
            try (InputStreamReader in = new InputStreamReader(
                    StringManager.class.getResourceAsStream("/strings.properties"),
                    StandardCharsets.UTF_8)) {
                p.load(in);
            } catch (IOException e) {
                // A read error is only printed; the partly filled table is still kept below, so no
                // reload is tried.
                e.printStackTrace();
            }
            strings = p;
        }
        // Null for a key the file doesn't have.
        return strings.getProperty(key);
    }
}
