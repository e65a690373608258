package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** Reads text files the app ships in its assets (SQL scripts, the global equivalent domains). */
public final class AssetFileReader {
    private AssetFileReader() {
    }

    /** Every line of the asset, in order. A missing or unreadable asset throws UncheckedIOException. */
    public static ArrayList<String> readLines(Context context, String path) {
        ArrayList<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(path), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return lines;
    }

    /** The whole asset as text, its lines joined with '\n'. */
    public static String readText(Context context, String path) {
        return String.join("\n", readLines(context, path));
    }

    /** Copies the file over the target, replacing it. */
    public static void copyFile(File source, File target) throws IOException {
        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
