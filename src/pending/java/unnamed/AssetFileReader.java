package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Reads text files the app ships in its assets (SQL scripts, the global equivalent domains). */
public final class AssetFileReader {
    private AssetFileReader() {
    }

    /** Every line of the asset, in order. */
    public static List<String> readLines(Context context, String path) throws IOException {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(path), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** The whole asset as text, its lines joined with '\n'. */
    public static String readText(Context context, String path) throws IOException {
        return String.join("\n", readLines(context, path));
    }
}
