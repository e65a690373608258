/*
 * Walks the program one character at a time, copying it into the current statement while it tracks
 * an open quote and a nesting depth. A semicolon ends a statement only when no quote is open and
 * the depth is zero. Trimmed, non-empty statements come back in source order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Splits an SQL program into its statements at the semicolons that end them: not inside quotes,
 * comments, or a trigger's BEGIN ... END body.
 */
public final class SqlStatementSplitter {

    /**
     * Stored but never read by split.
     */
    public final int kind;

    public SqlStatementSplitter(int kind) {
        this.kind = kind;
    }

    public String[] split(String program) {
        List<String> statements = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        int depth = 0;
        char quote = 0;
        int n = program.length();
        for (int i = 0; i < n; i++) {
            char c = program.charAt(i);
            // Inside a quote, characters are copied unchanged until the same quote character comes
            // again; 'it''s' closes and reopens the quote, with the same result.
            if (quote != 0) {
                current.append(c);
                if (c == quote) {
                    quote = 0;
                }
                continue;
            }
            if (c == '-' && i + 1 < n && program.charAt(i + 1) == '-') {
                int end = program.indexOf('\n', i);
                // i lands on the newline and the loop's i++ steps past it, so the comment and its
                // newline become one '\n'; without a newline the scan ends.
                i = end < 0 ? n : end;
                current.append('\n');
                continue;
            }
            if (c == '/' && i + 1 < n && program.charAt(i + 1) == '*') {
                int end = program.indexOf("*/", i + 2);
                i = end < 0 ? n : end + 1;
                current.append(' ');
                continue;
            }
            if (c == '\'' || c == '"' || c == '`') {
                quote = c;
                current.append(c);
                continue;
            }
            // Only whole words are checked: the character before must not be a letter, digit or
            // underscore, so "myEND" leaves the depth alone.
            if (Character.isLetter(c) && (i == 0 || !isWordChar(program.charAt(i - 1)))) {
                int end = i;
                while (end < n && isWordChar(program.charAt(end))) {
                    end++;
                }
                String word = program.substring(i, end).toUpperCase(Locale.ROOT);
                // && binds tighter than ||, so CASE always nests and BEGIN nests only when no
                // transaction word follows it; in "BEGIN UPDATE x; END;" the inner ';' stays
                // because the depth is 1 there.
                if (word.equals("CASE") || word.equals("BEGIN") && !startsTransaction(program, end)) {
                    depth++;
                } else if (word.equals("END") && depth > 0) {
                    depth--;
                }
                current.append(program, i, end);
                i = end - 1;
                continue;
            }
            if (c == ';' && depth == 0) {
                add(statements, current);
                current.setLength(0);
                continue;
            }
            current.append(c);
        }
        add(statements, current);
        return statements.toArray(new String[0]);
    }

    /** BEGIN that opens a transaction ("BEGIN;", "BEGIN TRANSACTION", "BEGIN IMMEDIATE"...) holds no body. */
    private static boolean startsTransaction(String program, int from) {
        String rest = program.substring(from).trim().toUpperCase(Locale.ROOT);
        return rest.isEmpty() || rest.startsWith(";") || rest.startsWith("TRANSACTION") || rest.startsWith("DEFERRED")
            || rest.startsWith("IMMEDIATE") || rest.startsWith("EXCLUSIVE");
    }

    private static boolean isWordChar(char ch) {
        return Character.isLetterOrDigit(ch) || ch == '_';
    }

    private static void add(List<String> statements, StringBuilder statement) {
        String text = statement.toString().trim();
        if (!text.isEmpty()) {
            statements.add(text);
        }
    }
}
