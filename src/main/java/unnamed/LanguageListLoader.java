package unnamed;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.beans.Language;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

/**
 * The languages the app is translated into (active, translated rows of the device database, in
 * their order), read when made; a failed read gives none.
 */
public final class LanguageListLoader {
    public final Context context;
    public final int kind;
    public final List<Language> languages;

    public LanguageListLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
        this.languages = load(context);
    }

    private static List<Language> load(Context context) {
        try {
            Dao<Language, String> dao = DatabaseHelperNonSecure.getInstance(context).getDao(Language.class);
            return dao.queryBuilder().orderBy("order", true).where().eq("active", true).and().eq("translated", true).query();
        } catch (SQLException e) {
            Logger2.logError(e);
            return Collections.emptyList();
        }
    }
}
